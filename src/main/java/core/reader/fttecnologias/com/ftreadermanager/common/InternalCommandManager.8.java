/*
 * Drives a contactless card payment through the web service. WsImeiPEKDataRequest sends a freshly
 * generated terminal key, the KSN and a trace number. WsLogonRequest sends the device credentials
 * and key material. When the reader reports a finished card read, the result joins the shared
 * authorization request and leads either to a PIN key request or to transaction confirmation. The
 * activity, UI listener and authorization request are shared state that must be in place before
 * the card and web service callbacks arrive. Failures go to the UI listener as GeneralException
 * codes and are logged under one tag.
 */
package core.reader.fttecnologias.com.ftreadermanager.common;

import android.app.Activity;
import android.os.Handler;

import core.reader.fttecnologias.com.customutils.interfaces.onGoogleSafetyResponse;
import core.reader.fttecnologias.com.customutils.interfaces.onLocationResponse;
import core.reader.fttecnologias.com.customutils.util.ActivityCheckerUtility;
import core.reader.fttecnologias.com.customutils.util.CacheDataUtility;
import core.reader.fttecnologias.com.customutils.util.CryptoUtility;
import core.reader.fttecnologias.com.customutils.util.CustomUtils;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onCertificationLog;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onContactlessCardResponse;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onContactlessReaderResponse;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onRecurrentSecurityResult;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onSafetyDetectResponse;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onWsResponse;
import core.reader.fttecnologias.com.ftreadermanager.nfc.NfcCardCommandManager;
import core.reader.fttecnologias.com.ftreadermanager.enums.GeneralException;
import core.reader.fttecnologias.com.ftreadermanager.enums.TransactionConfirmationMode;
import core.reader.fttecnologias.com.ftreadermanager.structs.card.CardReadResult;
import core.reader.fttecnologias.com.ftreadermanager.structs.request.AuthorizationRequest;
import core.reader.fttecnologias.com.ftreadermanager.structs.request.PinPadSeriesKeysDataRequest;
import core.reader.fttecnologias.com.ftreadermanager.structs.request.WsLogonRequestBody;
import core.reader.fttecnologias.com.ftreadermanager.structs.general.AppSecurityCryptoData;
import core.reader.fttecnologias.com.ftreadermanager.structs.general.CurrentTransactionInfo;
import core.reader.fttecnologias.com.ftreadermanager.structs.general.InitialInternalValidationResult;
import core.reader.fttecnologias.com.ftreadermanager.ws.WsClient;
import java.security.cert.Certificate;

/**
 * Coordinates card reading, web service requests and transaction confirmation.
 */
class InternalCommandManager implements onGoogleSafetyResponse, onLocationResponse, onContactlessCardResponse,
                                        onRecurrentSecurityResult, onSafetyDetectResponse, onWsResponse.OnWsResponseMessage {

    // Flow-state counters shared with the rest of the class.
    static int flowSeed;
    static int flowState;

    /**
     * Passed with the activity to CacheDataUtility.GetNextksn to get the KSN for each key request;
     * being static, it is shared by every instance.
     */
    private static String ksnHeader;

    /**
     * Receives progress, result and error callbacks. WsImeiPEKDataRequest sets it, and several
     * paths call it without a null check, so it must be set before they run.
     */
    onContactlessReaderResponse uiResponse;
    /**
     * Handed to each WsClient built here, for both the key request and the logon request.
     */
    private Certificate certificateForPinning;

    /**
     * Sent as the logon credentials together with the password below.
     */
    private String userName = "YOUR_SERVICE_USER";
    private String userPassword = "YOUR_SERVICE_PASSWORD";
    /**
     * Sent as the device type in both the key request and the logon request.
     */
    private String deviceType = "K2P";
    private String appVersion = "1.0.0";
    private String appFranchiseId = "";
    private String deviceManufacturer = "";
    /**
     * Optional; when set, onLogResponse forwards each log line to it on the UI thread.
     */
    onCertificationLog certificationLog;

    /**
     * Collects the card read data and the PIN and feeds every field of the transaction summary, so
     * it must be non-null before a card read completes.
     */
    AuthorizationRequest authorizationRequest;

    private Activity mActivity;
    /**
     * Recreated on each WsImeiPEKDataRequest call to hold the terminal key generated for that
     * request.
     */
    private AppSecurityCryptoData appSecurityCryptoData;
    private InitialInternalValidationResult initialInternalValidationResult;

    private NfcCardCommandManager nfcCardCommandManager;

    /**
     * Stops card reading, attaches the read result to the authorization request, then asks for PIN
     * key data when the card requires a PIN and otherwise confirms the transaction at once. Any
     * exception, including one rethrown by transactionConfirmation, is reported to the UI as a
     * command-processing error.
     */
    @Override
    public void onDeviceReadingCardCompleteResponse(CardReadResult emvTlvCardRead) {

        try {
            // Skipped when no NFC command manager exists; the read result is still processed.
            if (nfcCardCommandManager != null) {
                nfcCardCommandManager.stopCardReading();
            }
            authorizationRequest.setCardReadData(emvTlvCardRead);
            if (emvTlvCardRead.isPinRequired()) {
                WsPINPEKDataRequest(mActivity, authorizationRequest.getPekRequestId(), authorizationRequest.getPekRequestData());
            } else {
                // An empty PIN is stored when the card needs no PIN.
                transactionConfirmation("");
            }
        } catch (Exception e) {

            uiResponse.onGeneralException(GeneralException.STATE_EXCEPTION_PROCESSING_THE_COMMAND,"onDeviceReadingCardCompleteResponse Exception: "+e.getMessage());
            CustomUtils.printLog('E', "ContactlessReaderTAG", "onDeviceReadingCardCompleteResponse Exception: "+e.getMessage());
        }

    }

    /**
     * Stores the PIN, copies amounts, currency, card details and identifiers into a
     * CurrentTransactionInfo, and shows it to the UI listener together with the confirmation mode.
     */
    private void transactionConfirmation(String pin) {

        try {
            authorizationRequest.setPin(pin);

            final CurrentTransactionInfo currentTransactionInfo = new CurrentTransactionInfo();

            currentTransactionInfo.setAuthorizationType(authorizationRequest.getAuthorizationType());
            currentTransactionInfo.setTransactionAmount(authorizationRequest.getTransactionAmount());
            // Both currency codes come from getCurrency(), so the request must carry a currency.
            currentTransactionInfo.setTransactionCurrencyCode(authorizationRequest.getCurrency().getCurrencyCode());
            currentTransactionInfo.setTransactionCurrencyCode3(authorizationRequest.getCurrency().getCurrencyCode3());
            currentTransactionInfo.setQuotas(authorizationRequest.getQuotas());

                    // Card holder and PAN parts come from the card info attached to the request.
                    currentTransactionInfo.setCardHolderName(authorizationRequest.getCardInfo().getCardHolderName());
                    currentTransactionInfo.setCardObfPan(authorizationRequest.getCardInfo().getObfuscatedPan());
                    currentTransactionInfo.setCardPanBIN(authorizationRequest.getCardInfo().getPanBin());
                    currentTransactionInfo.setCardPanAdditional(authorizationRequest.getCardInfo().getPanAdditional());
                    currentTransactionInfo.setCardPanTail(authorizationRequest.getCardInfo().getPanTail());
                    currentTransactionInfo.setCardAID(authorizationRequest.getCardInfo().getAid());
                    currentTransactionInfo.setCardLabel(authorizationRequest.getCardInfo().getLabel());

            currentTransactionInfo.setSystemTrace(authorizationRequest.getSystemTrace());
            currentTransactionInfo.setTransactionWithTax(authorizationRequest.isTransactionWithTax());
            currentTransactionInfo.setBaseAmount(authorizationRequest.getBaseAmount());
            currentTransactionInfo.setTaxAmount(authorizationRequest.getTaxAmount());
            currentTransactionInfo.setTaxAmountDiscounted(authorizationRequest.getTaxAmountDiscounted());
            currentTransactionInfo.setLoyaltyTransaction(authorizationRequest.isLoyaltyTransaction());
            currentTransactionInfo.setExtrafinancing(authorizationRequest.getExtrafinancing());
            currentTransactionInfo.setTransactionId(authorizationRequest.getTransactionId());
            currentTransactionInfo.setDateTimeTransaction(authorizationRequest.getDateTimeTransaction());


            // The listener callback and the Handler below both run on the UI thread, so the
            // Handler posts to the main looper.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if (uiResponse != null)
                        uiResponse.onReturnCurrentTransactionInfo(currentTransactionInfo, authorizationRequest.getConfirmationMode());

                    // Only in automatic mode is the authorization submitted from here, 3000 ms
                    // after the summary is shown; in any other mode nothing further happens in
                    // this method.
                    if (authorizationRequest.getConfirmationMode() == TransactionConfirmationMode.AUTOMATIC_CONFIRMATION)
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    sendTransactionAuthorization(mActivity, uiResponse, true, null);
                                } catch (Exception e) {
                                    // Errors inside the delayed task happen after the outer try
                                    // has returned, so they must be caught and reported here.
                                    CustomUtils.printLog('E', "ContactlessReaderTAG", "sendTransactionAuthorization Exception: " + e.getMessage());
                                    if (uiResponse != null)
                                        uiResponse.onGeneralException(GeneralException.STATE_EXCEPTION_PROCESSING_THE_COMMAND, "sendTransactionAuthorization Exception: " + e.getMessage());
                                }
                            }
                        }, 3000);
                    }
            });
        } catch (Exception e) {
            CustomUtils.printLog('E', "ContactlessReaderTAG", "transactionConfirmation Exception: " + e.getMessage());
            // Rethrown so that the caller's catch reports the failure to the UI listener.
            throw e;
        }

    }

    /**
     * Only a disabled NFC interface is passed on; a true status causes no callback.
     */
    @Override
    public void onContactlessInterfaceStatusResponse(boolean deviceNfcStatus) {

        if (!deviceNfcStatus) {
            if (uiResponse != null)
                uiResponse.onNFCStateOff();
        }
    }

    /**
     * Prints every log line at level 'Y' and, when a certification listener exists, forwards it on
     * the UI thread; all exceptions are swallowed so logging never interrupts the flow.
     */
    @Override
    public void onLogResponse(final String logContent){

        try {
            CustomUtils.printLog('Y', "ContactlessReaderTAG",logContent);

            if (certificationLog != null){
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        certificationLog.onLogResponse(logContent);
                    }
                });
            }

        }catch (Exception e){ }

    }

    /**
     * Entry point of the key exchange: stores the activity, UI listener and validation result used
     * by the later callbacks, then builds and sends the key request with this object as the
     * response listener.
     */
    void WsImeiPEKDataRequest(Activity mActivity, onContactlessReaderResponse uiResponse, InitialInternalValidationResult initialInternalValidationResult) {

        try {
            reloadActivity(mActivity);
            this.mActivity = mActivity;
            this.uiResponse = uiResponse;
            this.initialInternalValidationResult = initialInternalValidationResult;

            // Without connectivity the call stops here, before any key is generated or KSN and
            // trace number are read.
            if (!ActivityCheckerUtility.checkDeviceConnectivity(mActivity)) {

                this.uiResponse.onGeneralException(GeneralException.NO_NETWORK_AVAILABLE,"WsImeiPEKDataRequest No network connection");
                return;
            }

                appSecurityCryptoData = new AppSecurityCryptoData();

                // Tells the UI that a service call is starting before the request is built.
                uiResponse.onConnectingService();

                String currentKsnId = CacheDataUtility.GetNextksn(this.mActivity, ksnHeader);

            // A random 192-bit key is stored in appSecurityCryptoData and also sent in the
            // request, so the same value is kept locally and sent to the service.
            String tmkKeyTest = CryptoUtility.generateRandomKey(CryptoUtility.keyLength.kl192Bits);

            appSecurityCryptoData.setTmk(tmkKeyTest);

                PinPadSeriesKeysDataRequest wsPinPadSeriesKeysDataRequest = new PinPadSeriesKeysDataRequest();

                // Each request reads its own system trace from the cache; the logon request reads
                // another one.
                wsPinPadSeriesKeysDataRequest.setSystemTrace(CacheDataUtility.GetNextSystemTrace(mActivity));
                wsPinPadSeriesKeysDataRequest.setDeviceType(deviceType);
                wsPinPadSeriesKeysDataRequest.setTmk(tmkKeyTest);

                wsPinPadSeriesKeysDataRequest.setKsn(currentKsnId);
                wsPinPadSeriesKeysDataRequest.setApplicationPackage(CustomUtils.getApplicationPackage(this.mActivity));
                wsPinPadSeriesKeysDataRequest.setDeviceManufacturer(deviceManufacturer);
                wsPinPadSeriesKeysDataRequest.setSdkVersion(GetSDKVersion());

                new WsClient(mActivity, this,certificateForPinning).sendPinPadSeriesKeysDataRequest(wsPinPadSeriesKeysDataRequest);

        } catch (Exception e) {

            // Reports request-building or sending failures as a security request error; this
            // assumes the listener was set.
            this.uiResponse.onGeneralException(GeneralException.STATE_EXCEPTION_SENDING_SECURITY_REQUEST,"WsImeiPEKDataRequest Exception: "+e.getMessage());
            CustomUtils.printLog('E', "ContactlessReaderTAG", "WsImeiPEKDataRequest Exception: "+e.getMessage());

        }
    }

    /**
     * Validates network and device time, then sends the logon body built from the fields and the
     * given franchise id, key material and load flags.
     */
    private void WsLogonRequest(String franchiseId, String tmk, String keyHmackeykeyModulus2K, String pinKeyLoadFlag, String macKeyLoadFlag) {

        try {

            if (!ActivityCheckerUtility.checkDeviceConnectivity(mActivity)) {

                    uiResponse.onGeneralException(GeneralException.NO_NETWORK_AVAILABLE,"WsLogonRequest No network connection");

                return;
            }


            // Logon is sent only when the device date and time pass this check; otherwise the UI
            // gets INVALID_DEVICE_DATE_OR_TIME.
            if (!isValidCurrentDeviceDateTime()) {

                uiResponse.onGeneralException(GeneralException.INVALID_DEVICE_DATE_OR_TIME,"Invalid device Date or time");
                return;
            }

            WsLogonRequestBody wsLogonRequestBody = new WsLogonRequestBody();

            wsLogonRequestBody.setDeviceType(deviceType);
            wsLogonRequestBody.setSystemTrace(CacheDataUtility.GetNextSystemTrace(mActivity));
            wsLogonRequestBody.setUserName(userName);
            wsLogonRequestBody.setUserPassword(userPassword);
            wsLogonRequestBody.setAppVersion(appVersion);
            wsLogonRequestBody.setFranchiseId(franchiseId);
            wsLogonRequestBody.setTmk(tmk);
            wsLogonRequestBody.setHmacKeyModulus(keyHmackeykeyModulus2K);
            wsLogonRequestBody.setPinKeyLoadFlag(pinKeyLoadFlag);
            wsLogonRequestBody.setMacKeyLoadFlag(macKeyLoadFlag);
            wsLogonRequestBody.setApplicationPackage(CustomUtils.getApplicationPackage(mActivity));
            wsLogonRequestBody.setDeviceManufacturer(deviceManufacturer);
            wsLogonRequestBody.setSdkVersion(GetSDKVersion());
            // The app franchise id from the field is sent as well as the franchiseId argument.
            wsLogonRequestBody.setAppFranchiseId(appFranchiseId);

            new WsClient(mActivity, this,certificateForPinning).sendLogonRequest(wsLogonRequestBody);

        } catch (Exception e) {

                // Failures here are reported as an initial request error, unlike the security
                // request error used by the key request.
                uiResponse.onGeneralException(GeneralException.STATE_EXCEPTION_SENDING_INITIAL_REQUEST,"WsLogonRequest Exception: "+e.getMessage());
                CustomUtils.printLog('E', "ContactlessReaderTAG", "WsLogonRequest Exception: "+e.getMessage());

        }

    }

}
