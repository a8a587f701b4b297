/*
 * Asks a device integrity service for an attestation, picking the provider from the manufacturer
 * string, then handles the asynchronous success and error callbacks. Each callback stores a fresh
 * ApplicationIntegrityData and, unless the current authorizationRequest is canceled, either starts
 * the web-service logon with the returned data or reports code "96" to uiResponse. A nested
 * Handler turns service status messages into security findings or PIN events, and security
 * findings are reported by build variant. uiResponse, authorizationRequest and
 * appSecurityCryptoData must be set before any callback arrives, because the callbacks dereference
 * them without null checks.
 */
package core.reader.fttecnologias.com.ftreadermanager.common;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;

import core.reader.fttecnologias.com.customutils.build.BuildVariant;
import core.reader.fttecnologias.com.customutils.interfaces.onGoogleSafetyResponse;
import core.reader.fttecnologias.com.customutils.interfaces.onLocationResponse;
import core.reader.fttecnologias.com.customutils.util.CustomUtils;
import core.reader.fttecnologias.com.customutils.util.GoogleSafetyUtility;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onContactlessCardResponse;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onContactlessReaderResponse;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onRecurrentSecurityResult;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onSafetyDetectResponse;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onWsResponse;
import core.reader.fttecnologias.com.ftreadermanager.enums.GeneralSecurityException;
import core.reader.fttecnologias.com.ftreadermanager.structs.general.AppSecurityCryptoData;
import core.reader.fttecnologias.com.ftreadermanager.structs.general.ApplicationIntegrityData;
import core.reader.fttecnologias.com.ftreadermanager.structs.request.AuthorizationRequest;
import core.reader.fttecnologias.com.ftreadermanager.structs.response.TransactionReversalResponse;
import core.reader.fttecnologias.com.ftreadermanager.util.BuildVariantUtil;
import core.reader.fttecnologias.com.ftreadermanager.util.SafetyDetectUtility;
import java.util.List;

class InternalCommandManager implements onGoogleSafetyResponse, onLocationResponse, onContactlessCardResponse, onRecurrentSecurityResult, onSafetyDetectResponse, onWsResponse.OnWsResponseMessage {
    // State shared by the control-flow checks of this class.
    static int flowCheckCounter;
    static int flowCheckState;
    /**
     * Used only to reach the content resolver for the automatic-time setting.
     */
    private Activity mActivity;
    /**
     * Receives every failure, security and PIN-cancel notification produced here.
     */
    onContactlessReaderResponse uiResponse;
    /**
     * Supplies the logon user and password passed to WsLogonRequest after a successful
     * attestation.
     */
    private AppSecurityCryptoData appSecurityCryptoData;
    /**
     * Checked for cancellation in each integrity callback before anything is reported or sent.
     */
    AuthorizationRequest authorizationRequest;
    private ApplicationIntegrityData applicationIntegrityData;
    private GoogleSafetyUtility googleSafetyUtility;
    private SafetyDetectUtility huaweiSafetyDetectUtility;
    /**
     * Selects the attestation provider in integrityDataRequest.
     */
    private String deviceManufacturer = "";

    /**
     * Manda a llamar al peticion al servicio para pedir datos de seguridad que puede ser SafetyNet, Google Play Integrity o Huawei Safety Detect
     */
    private void integrityDataRequest(boolean firstTime, String applicationPackageName, String nonce) {
        CustomUtils.printLog('W', "ContactlessReaderTAG", "Sending integrityDataRequest");
        CustomUtils.printLog('W', "ContactlessReaderTAG", "integrityDataRequest useIntegrityApi: " + firstTime);
        CustomUtils.printLog('W', "ContactlessReaderTAG", "integrityDataRequest nonce: " + nonce);

        // Matching is case-insensitive because of toUpperCase, so "Huawei" takes the Safety Detect
        // path. A value starting with "IA_" uses Play Integrity, and any other value uses
        // SafetyNet. The firstTime flag is only logged and does not affect the choice.
        if (deviceManufacturer.toUpperCase().equals("HUAWEI")) {
            huaweiSafetyDetectUtility.sendSafetyDetectRequest(applicationPackageName, nonce);
        } else if (deviceManufacturer.toUpperCase().startsWith("IA_")) {
            googleSafetyUtility.sendGooglePlayIntegrityRequest(applicationPackageName, nonce);
        } else {
            googleSafetyUtility.sendSafetyNetRequest(applicationPackageName, nonce);
        }
    }

    /**
     * When the google services sends the informs about the integrity data, this method receive it.
     */
    @Override
    public void onGoogleSafetySuccess(String isValidIntegrity, String applicationPackageName, String stringifiedResponse) {
        CustomUtils.printLog('I', "ContactlessReaderTAG", "onGoogleSafetySuccess ");

        // Each callback builds a new object, replacing whatever an earlier attempt stored.
        applicationIntegrityData = new ApplicationIntegrityData();
        applicationIntegrityData.setIsValidIntegrity(isValidIntegrity);
        applicationIntegrityData.setApplicationPackageName(applicationPackageName);
        applicationIntegrityData.setStringifiedResponse(stringifiedResponse);

        AuthorizationRequest deviceApplicationsSelectable = authorizationRequest;
        // On a canceled request the result is still stored, but no logon is sent and the UI is not
        // notified.
        if (!deviceApplicationsSelectable.isCanceled()) {
            try {
                WsLogonRequest(appSecurityCryptoData.getLogonUser(), appSecurityCryptoData.getLogonPassword(), isValidIntegrity, applicationPackageName, stringifiedResponse);
            } catch (Exception e) {
                CustomUtils.printLog('E', "ContactlessReaderTAG", "onGoogleSafetySuccess " + "Exception: " + e.getMessage());
                uiResponse.onCouldNotConnectService("INTERNAL EXCEPTION - IA", "96");
            }
        }
    }

    /**
     * When the google services sends the error, this method receive it.
     */
    @Override
    public void onGoogleSafetyError(String isValidIntegrity, String applicationPackageName, String statusCode, String statusMessage) {
        // For example, statusCode "7" and statusMessage "timeout" produce "INTERNAL EXCEPTION - IA
        // \n-STATUS CODE 7\n-STATUS MESSAGE: timeout", and the UI shows this text as is.
        String customizedMessage = "INTERNAL EXCEPTION - IA \n-STATUS CODE " + statusCode
                + "\n-STATUS MESSAGE: " + statusMessage;
        CustomUtils.printLog('E', "ContactlessReaderTAG", "onGoogleSafetyError - " + customizedMessage);

        applicationIntegrityData = new ApplicationIntegrityData();
        applicationIntegrityData.setApplicationPackageName(isValidIntegrity);
        applicationIntegrityData.setStringifiedResponse(applicationPackageName);
        // markAsError flags the stored record as a failure, so it is not mistaken for a successful
        // attestation.
        applicationIntegrityData.markAsError();
        applicationIntegrityData.setErrorMessage(customizedMessage);

        AuthorizationRequest deviceApplicationsSelectable = authorizationRequest;
        if (!deviceApplicationsSelectable.isCanceled()) {
            // Errors use the same code "96" as exceptions on the success path. No logon is
            // attempted.
            uiResponse.onCouldNotConnectService(customizedMessage, "96");
        }
    }

    /**
     * When the huawei services sends the information about the integrity data, this method receive it.
     */
    @Override
    public void onSafetyDetectSuccess(String isValidIntegrity, String applicationPackageName, String stringifiedResponse) {
        applicationIntegrityData = new ApplicationIntegrityData();
        applicationIntegrityData.setIsValidIntegrity(isValidIntegrity);
        applicationIntegrityData.setApplicationPackageName(applicationPackageName);
        applicationIntegrityData.setStringifiedResponse(stringifiedResponse);

        CustomUtils.printLog('I', "ContactlessReaderTAG", "onSafetyDetectSuccess");
        // Same cancellation rule as the Google path, written as an early return.
        if (authorizationRequest.isCanceled()) return;
        try {
            WsLogonRequest(appSecurityCryptoData.getLogonUser(), appSecurityCryptoData.getLogonPassword(), isValidIntegrity, applicationPackageName, stringifiedResponse);
        } catch (Exception e) {
            CustomUtils.printLog('E', "ContactlessReaderTAG", "onSafetyDetectSuccess " + "Exception: " + e.getMessage());
            // The "SD" tag separates Huawei failures from Google ones, since both report code
            // "96".
            uiResponse.onCouldNotConnectService("INTERNAL EXCEPTION - SD", "96");
        }
    }

    /**
     * When the huawei services sends the error, this method receive it.
     */
    @Override
    public void onSafetyDetectError(String isValidIntegrity, String applicationPackageName, String statusCode, String statusMessage) {
        // Same message layout as onGoogleSafetyError, but with the "SD" prefix.
        String customizedMessage = "INTERNAL EXCEPTION - SD \n-STATUS CODE " + statusCode
                + "\n-STATUS MESSAGE: " + statusMessage;
        CustomUtils.printLog('E', "ContactlessReaderTAG", "onSafetyDetectError - " + customizedMessage);

        applicationIntegrityData = new ApplicationIntegrityData();
        applicationIntegrityData.setApplicationPackageName(isValidIntegrity);
        applicationIntegrityData.setStringifiedResponse(applicationPackageName);
        applicationIntegrityData.markAsError();
        applicationIntegrityData.setErrorMessage(customizedMessage);

        AuthorizationRequest deviceApplicationsSelectable = authorizationRequest;
        if (!deviceApplicationsSelectable.isCanceled()) {
            uiResponse.onCouldNotConnectService(customizedMessage, "96");
        }
    }

    /**
     * Handles the service status messages: security findings, PIN entry and PIN cancel.
     */
    private class serviceResponseHandler extends Handler {
        @Override
        public void handleMessage(Message message) {
            // Message codes not listed below are silently ignored.
            switch (message.what) {
                case 25: { // emulator detected
                    // Security findings (emulator, debug, root) are routed through
                    // onRecurrentSecurityResult, so the build-variant rules apply to them as well.
                    onRecurrentSecurityResult(GeneralSecurityException.STATE_DEVICE_IS_EMULATOR);
                    break;
                }

                case 80: { // debug detected
                    onRecurrentSecurityResult(GeneralSecurityException.STATE_DEVICE_IS_DEBUG);
                    break;
                }

                case 26: { // root detected
                    onRecurrentSecurityResult(GeneralSecurityException.STATE_DEVICE_IS_ROOTED);
                    break;
                }

                case 55: { // PIN entered
                    // A PIN message without a payload is dropped. The encrypted PIN is read from
                    // the Bundle key "epin", which may itself be null if the key is absent.
                    if (message.obj != null) {
                        Bundle setting = (Bundle) message.obj;
                        String epin = setting.getString("epin");
                        pinEntered(epin);
                    }

                    break;
                }

                case 56: { // PIN entry canceled
                    // Cancellation is forwarded straight to the UI, with no other state change.
                    uiResponse.onUserCardPinCanceled();
                    break;
                }
            }
        }
    }

    /**
     * DEBUG builds ignore the finding. RELEASE_FOR_DEVELOP builds pass both checks and do nothing.
     * Every other variant first reports the finding to the service and then notifies the UI.
     * Because exceptions are only logged, a failure in WsSendSecurityCheckCount stops the UI from
     * being told.
     */
    @Override
    public void onRecurrentSecurityResult(GeneralSecurityException result) {
        try {
            if (BuildVariantUtil.getBuildVariant().equals(BuildVariant.DEBUG)) {
                return;
            }

            if (!BuildVariantUtil.getBuildVariant().equals(BuildVariant.RELEASE_FOR_DEVELOP)) {
                WsSendSecurityCheckCount(mActivity, uiResponse, result);
                uiResponse.GeneralSecurityException(result);
                return;
            }
        } catch (Exception e) {
            CustomUtils.printLog('E', "ContactlessReaderTAG", "onRecurrentSecurityResult " + "Exception: " + e.getMessage());
        }
    }

    /**
     * This method is for verify if the user has modified fraudulently their date or time
     */
    public void onDateTimeChanged() {
        try {
            // AUTO_TIME equal to 1 means the clock is set automatically by the network, so only a
            // manually set clock goes on to validation.
            if (Settings.Global.getInt(mActivity.getContentResolver(), Settings.Global.AUTO_TIME) == 1)
                return;
            isValidCurrentDeviceDateTime();
        } catch (Settings.SettingNotFoundException ignored) {
        }
    }

    /**
     * Required by the implemented interface. A selection list passed here is discarded.
     */
    @Override
    public void onDeviceApplicationSelectionResponse(List<Object> list) {
        // Application selection is not handled here.
    }

    /**
     * Required by the implemented interface. Reversal results passed here are discarded.
     */
    @Override
    public void onWsTransactionReversalResponse(TransactionReversalResponse success) {
        // Reversal responses are not handled here.
    }
}
