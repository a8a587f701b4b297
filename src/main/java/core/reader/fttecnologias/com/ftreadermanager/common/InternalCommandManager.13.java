/*
 * Builds and sends the merchant rapid-onboarding SMS requests (send, resend, validate code) and
 * handles the host's IMEI/PEK reply that leads into device integrity checks. Each request method
 * stores the caller's activity and response delegate. It then walks a fixed chain of checks
 * (connectivity, argument validation, device date and time). Only after every check passes does it
 * fill a request object and hand it to a WsRequestClient with this instance as listener. Outcomes
 * and failures all flow back through the stored delegate. The PEK reply decrypts the key with the
 * current security key, replaces the shared crypto data and, if the stored validation result shows
 * no rooted, debug or emulator flag, creates both safety utilities and starts the integrity
 * request.
 */
package core.reader.fttecnologias.com.ftreadermanager.common;

import android.app.Activity;

import core.reader.fttecnologias.com.customutils.interfaces.onGoogleSafetyResponse;
import core.reader.fttecnologias.com.customutils.interfaces.onLocationResponse;
import core.reader.fttecnologias.com.customutils.util.ActivityCheckerUtility;
import core.reader.fttecnologias.com.customutils.util.CacheDataUtility;
import core.reader.fttecnologias.com.customutils.util.CryptoUtility;
import core.reader.fttecnologias.com.customutils.util.CustomUtils;
import core.reader.fttecnologias.com.customutils.util.CustomValidator;
import core.reader.fttecnologias.com.customutils.util.GoogleSafetyUtility;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onContactlessCardResponse;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onContactlessReaderResponse;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onRecurrentSecurityResult;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onSafetyDetectResponse;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onWsResponse;
import core.reader.fttecnologias.com.ftreadermanager.enums.GeneralException;
import core.reader.fttecnologias.com.ftreadermanager.enums.GeneralSecurityException;
import core.reader.fttecnologias.com.ftreadermanager.structs.general.AppSecurityCryptoData;
import core.reader.fttecnologias.com.ftreadermanager.structs.general.InternalValidationResult;
import core.reader.fttecnologias.com.ftreadermanager.structs.requests.RobResendSmsRequest;
import core.reader.fttecnologias.com.ftreadermanager.structs.requests.RobSendSmsRequest;
import core.reader.fttecnologias.com.ftreadermanager.structs.requests.RobValidateSmsCodeRequest;
import core.reader.fttecnologias.com.ftreadermanager.structs.responses.ImeiPekResponse;
import core.reader.fttecnologias.com.ftreadermanager.util.SafetyDetectUtility;
import core.reader.fttecnologias.com.ftreadermanager.webservice.WsRequestClient;
import java.security.cert.Certificate;

/**
 * Acts as its own listener for web-service, safety and card callbacks, so replies to requests
 * built here come back into this same instance and rely on the state that the starting request
 * stored.
 */
class InternalCommandManager implements onGoogleSafetyResponse, onLocationResponse, onContactlessCardResponse,
        onRecurrentSecurityResult, onSafetyDetectResponse, onWsResponse.OnWsResponseMessage {
    // Branch-guard counters shared across the class
    static int branchCounter;
    static int branchCounterMirror;

    /**
     * Activity from the latest request call; the PEK reply handler uses it to build the safety
     * utilities and to report security counts, so a request must have run first.
     */
    private Activity mActivity;
    /**
     * Delegate for every outcome; each request method sets it before its first check so that the
     * catch block can report through it.
     */
    onContactlessReaderResponse uiResponse;
    
    /**
     * When blank, the PEK handler leaves the encrypted serial empty and stores that empty value as
     * the new security key.
     */
    private String klapSerial;
    /**
     * Passed to every WsRequestClient built here for certificate pinning.
     */
    private Certificate certificateForPinning;
    /**
     * Supplies the access key and token to outgoing requests and the key used to decrypt the PEK;
     * it is replaced wholesale when a PEK reply arrives.
     */
    private AppSecurityCryptoData appSecurityCryptoData;
    /**
     * Read by the PEK handler for its root, debug, debugger and emulator flags, so it must be
     * non-null by then.
     */
    private InternalValidationResult initialInternalValidationResult;

    /**
     * Sent unchanged as the device type in all three SMS requests.
     */
    private String deviceType = "K2P";
    /**
     * Passed as the app id when the Huawei safety utility is built.
     */
    private String huaweiSafetyDetectAppId = " ";
    private String deviceManufacturer = "";
    /**
     * Starts null and is copied into each request as is.
     */
    private String applicationPackage;

    private GoogleSafetyUtility googleSafetyUtility;
    private SafetyDetectUtility huaweiSafetyDetectUtility;

    /**
     * Sends the code the merchant received by SMS for validation. The operationBusinessModel
     * argument is what goes out as the confirmation code, checked with bounds 4 and 4. The caller
     * id is checked with 8 and the country code with 3 and 3. A check passes when basicValidation
     * returns false. The first failing check decides the single callback, tested in this order: no
     * network, bad code, bad caller id, bad country code, bad device clock.
     */
    void WsMerchantRapidOnBoardingValidateSMSCodeRequest(final Activity activity, final onContactlessReaderResponse responseDelegate,
                                                         final String operationBusinessModel, final String userCallerId,
                                                         final String countryCallerCode) {

        try {

            this.reloadActivity(activity);
            this.mActivity = activity;
            this.uiResponse = responseDelegate;

            // Connectivity is tested first, so an offline device gets NO_NETWORK_AVAILABLE even
            // when every argument is wrong.
            if (ActivityCheckerUtility.checkDeviceConnectivity(activity)) {
                if (!CustomValidator.basicValidation(operationBusinessModel, 4, 4)) {
                    // String.valueOf turns a null id into the text "null", so a null argument is
                    // validated as that four-character string rather than throwing.
                    if (!CustomValidator.basicValidation(String.valueOf(userCallerId), 8)) {
                        if (!CustomValidator.basicValidation(String.valueOf(countryCallerCode), 3, 3)) {

                            if (isValidCurrentDeviceDateTime()) {

                                // The delegate hears onProcessingCommand only after all checks
                                // pass, just before the request is built.
                                this.uiResponse.onProcessingCommand();

                                RobValidateSmsCodeRequest validateRequest = new RobValidateSmsCodeRequest();

                                // A fresh system trace is drawn from the cache for each request,
                                // so every message carries its own trace value.
                                validateRequest.setSystemTrace(
                                        CacheDataUtility.GetNextSystemTrace(activity)
                                );

                                validateRequest.setUserCallerId(userCallerId);
                                validateRequest.setCountryCallerCode(countryCallerCode);
                                validateRequest.setConfirmationCode(operationBusinessModel);
                                // appSecurityCryptoData must already be set; if it is null the
                                // call throws and the catch reports
                                // STATE_EXCEPTION_SENDING_ROB_CONFIRMATION_REQUEST.
                                validateRequest.setAccessKey(appSecurityCryptoData.getAccessKey());
                                validateRequest.setAccessToken(appSecurityCryptoData.getAccessToken());
                                validateRequest.setDeviceType(this.deviceType);
                                validateRequest.setApplicationPackage(applicationPackage);
                                validateRequest.setDeviceManufacturer(deviceManufacturer);
                                validateRequest.setSdkVersion(this.GetSDKVersion());

                                // The reply arrives later on this instance as the onWsResponse
                                // listener; this method returns without waiting for it.
                                new WsRequestClient(
                                        activity,
                                        this,
                                        this.certificateForPinning)
                                        .sendValidateSmsCodeRequest(validateRequest);

                            } else {
                                this.uiResponse.onGeneralException(
                                        GeneralException.INVALID_DEVICE_DATE_OR_TIME,
                                        "Invalid device Date or time");
                            }

                        } else {
                            this.uiResponse.onROBDataException(
                                    "INVALID USER CALLER COUNTRY CODE"
                            );
                        }

                    } else {
                        this.uiResponse.onROBDataException(
                                "INVALID USER CALLER ID"
                        );
                    }
                } else {
                    this.uiResponse.onROBDataException(
                            "INVALID CONFIRMATION CODE"
                    );
                }
            } else {
                this.uiResponse.onGeneralException(
                        GeneralException.NO_NETWORK_AVAILABLE,
                        "WsMerchantRapidOnBoardingValidateSMSCodeRequest No network connection"
                );
            }

        } catch (Exception e) {
            // Any exception in the chain, including one from the request client, ends here with
            // one delegate callback and one error log line.
            this.uiResponse.onGeneralException(GeneralException.STATE_EXCEPTION_SENDING_ROB_CONFIRMATION_REQUEST,
                    "WsMerchantRapidOnBoardingValidateSMSCodeRequest Exception: " + e.getMessage());
            CustomUtils.printLog('E', "ContactlessReaderTAG",
                    "WsMerchantRapidOnBoardingValidateSMSCodeRequest Exception: " + e.getMessage());
        }

    }

    /**
     * Asks the host to send the SMS code to a merchant. It follows the same chain as the validate
     * request but takes no code argument: network, caller id (bound 8), country code (bounds 3 and
     * 3), device clock. The request then goes out through sendSmsRequest.
     */
    void WsMerchantRapidOnBoardSendSMSRequest(final Activity activity,
                                                     final onContactlessReaderResponse responseDelegate,
                                                     final String userCallerId,
                                                     final String countryCallerCode) {
        try {

            this.reloadActivity(activity);
            this.mActivity = activity;
            this.uiResponse = responseDelegate;

            if (ActivityCheckerUtility.checkDeviceConnectivity(activity)) {
                if (!CustomValidator.basicValidation(String.valueOf(userCallerId), 8)) {
                    if (!CustomValidator.basicValidation(String.valueOf(countryCallerCode), 3, 3)) {

                        if (isValidCurrentDeviceDateTime()) {

                            this.uiResponse.onProcessingCommand();

                            RobSendSmsRequest sendRequest = new RobSendSmsRequest();

                            sendRequest.setSystemTrace(
                                    CacheDataUtility.GetNextSystemTrace(activity)
                            );

                            sendRequest.setUserCallerId(userCallerId);
                            sendRequest.setCountryCallerCode(countryCallerCode);
                            sendRequest.setAccessKey(appSecurityCryptoData.getAccessKey());
                            sendRequest.setAccessToken(appSecurityCryptoData.getAccessToken());
                            sendRequest.setDeviceType(this.deviceType);
                            sendRequest.setApplicationPackage(applicationPackage);
                            sendRequest.setDeviceManufacturer(deviceManufacturer);
                            sendRequest.setSdkVersion(this.GetSDKVersion());

                            new WsRequestClient(
                                    activity,
                                    this,
                                    this.certificateForPinning)
                                    .sendSmsRequest(sendRequest);

                        } else {
                            this.uiResponse.onGeneralException(
                                    GeneralException.INVALID_DEVICE_DATE_OR_TIME,
                                    "Invalid device Date or time");
                        }

                    } else {
                        this.uiResponse.onROBDataException(
                                "INVALID USER CALLER COUNTRY CODE"
                        );
                    }

                } else {
                    this.uiResponse.onROBDataException(
                            "INVALID USER CALLER ID"
                    );
                }
            } else {
                this.uiResponse.onGeneralException(
                        GeneralException.NO_NETWORK_AVAILABLE,
                        "WsMerchantRapidOnBoardSendSMSRequest No network connection"
                );
            }

        } catch (Exception e) {
            // Reports the same exception state as the validate call, so only the message text
            // tells the caller which operation failed.
            this.uiResponse.onGeneralException(GeneralException.STATE_EXCEPTION_SENDING_ROB_CONFIRMATION_REQUEST,
                    "WsMerchantRapidOnBoardSendSMSRequest Exception: " + e.getMessage());
            CustomUtils.printLog('E', "ContactlessReaderTAG",
                    "WsMerchantRapidOnBoardSendSMSRequest Exception: " + e.getMessage());
        }

    }

    /**
     * Asks the host to send the SMS code again. It checks and fills the same fields as the send
     * request and differs only in building a RobResendSmsRequest and calling sendResendSmsRequest.
     */
    void WsMerchantRapidOnBoardResendSMSRequest(final Activity activity,
                                                       final onContactlessReaderResponse responseDelegate,
                                                       final String userCallerId,
                                                       final String countryCallerCode) {

        try {
            
            this.reloadActivity(activity);
            this.mActivity = activity;
            this.uiResponse = responseDelegate;

            if (ActivityCheckerUtility.checkDeviceConnectivity(activity)) {
                if (!CustomValidator.basicValidation(String.valueOf(userCallerId), 8)) {
                    if (!CustomValidator.basicValidation(String.valueOf(countryCallerCode), 3, 3)) {

                        if (isValidCurrentDeviceDateTime()) {

                            this.uiResponse.onProcessingCommand();

                            RobResendSmsRequest resendRequest = new RobResendSmsRequest();

                            resendRequest.setSystemTrace(
                                    CacheDataUtility.GetNextSystemTrace(activity)
                            );

                            resendRequest.setUserCallerId(userCallerId);
                            resendRequest.setCountryCallerCode(countryCallerCode);
                            resendRequest.setAccessKey(appSecurityCryptoData.getAccessKey());
                            resendRequest.setAccessToken(appSecurityCryptoData.getAccessToken());
                            // Reads the field without this, which is the same value the other two
                            // requests send.
                            resendRequest.setDeviceType(deviceType);
                            resendRequest.setApplicationPackage(applicationPackage);
                            resendRequest.setDeviceManufacturer(deviceManufacturer);
                            resendRequest.setSdkVersion(this.GetSDKVersion());

                            new WsRequestClient(
                                    activity,
                                    this,
                                    this.certificateForPinning)
                                    .sendResendSmsRequest(resendRequest);

                        } else {
                            this.uiResponse.onGeneralException(
                                    GeneralException.INVALID_DEVICE_DATE_OR_TIME,
                                    "Invalid device Date or time");
                        }

                    } else {
                        this.uiResponse.onROBDataException(
                                "INVALID USER CALLER COUNTRY CODE"
                        );
                    }

                } else {
                    this.uiResponse.onROBDataException(
                            "INVALID USER CALLER ID"
                    );
                }
            } else {
                this.uiResponse.onGeneralException(
                        GeneralException.NO_NETWORK_AVAILABLE,
                        "WsMerchantRapidOnBoardResendSMSRequest No network connection"
                );
            }

        } catch (Exception e) {
            this.uiResponse.onGeneralException(GeneralException.STATE_EXCEPTION_SENDING_ROB_CONFIRMATION_REQUEST,
                    "WsMerchantRapidOnBoardResendSMSRequest Exception: " + e.getMessage());
            CustomUtils.printLog('E', "ContactlessReaderTAG",
                    "WsMerchantRapidOnBoardResendSMSRequest Exception: " + e.getMessage());
        }

    }

    /**
     * Handles the host's PEK reply. A failed reply goes to onCouldNotConnectService. A successful
     * one needs both an encrypted PEK and a security code, or it is reported as
     * STATE_INVALID_HOST_RESPONSE. The PEK is decrypted with the current security key, then the
     * crypto data is replaced. The device flags are checked in order: rooted, then debuggable or
     * debugger attached, then emulator. The first flag that is set is counted through
     * WsSendSecurityCheckCount and reported as a security exception. A device with none of these
     * flags set moves on to the integrity request.
     */
    @Override
    public void onWsImeiPEKResponse(ImeiPekResponse imeiPEKResponse) {

        try {
            String encryptedSerial = "";
            if (imeiPEKResponse.isSuccess()) {

                if (!CustomUtils.isBlank(imeiPEKResponse.getEncryptedPek())) {
                    // A present PEK with a blank security code is treated as a malformed host
                    // response, and handling stops here.
                    if (CustomUtils.isBlank(imeiPEKResponse.getSecurityCode())) {
                        this.uiResponse.onGeneralException(GeneralException.STATE_INVALID_HOST_RESPONSE,
                                "onWsImeiPEKResponse INVALID_HOST_RESPONSE");
                        return;
                    }
                    // Must run before appSecurityCryptoData is replaced below, since it uses the
                    // old security key; moved after the replacement, it would decrypt with the
                    // serial-derived value instead.
                    String pek = CryptoUtility.tripleDESHEXDecrypt(
                            imeiPEKResponse.getEncryptedPek(),
                            appSecurityCryptoData.getSecurityKey());

                    String securityCode = imeiPEKResponse.getSecurityCode();
                    String finalVersion = imeiPEKResponse.getFinalVersion();

                    if (!CustomUtils.isNullOrBlank(this.klapSerial)) {
                        encryptedSerial = getEncryptedSerial(pek, this.klapSerial);
                    }

                    // The new object takes the project number and security code from this reply
                    // and the encrypted serial in the security key slot, so later reads of the
                    // security key get the serial.
                    appSecurityCryptoData = new AppSecurityCryptoData();
                    appSecurityCryptoData.setProjectNumber(imeiPEKResponse.getProjectNumber());
                    appSecurityCryptoData.setSecurityCode(securityCode);
                    appSecurityCryptoData.setSecurityKey(encryptedSerial);

                    // Root is checked before debug state, and a debuggable build or an attached
                    // debugger both map to STATE_DEVICE_IS_DEBUG.
                    if (!initialInternalValidationResult.isRooted()) {
                        if (!initialInternalValidationResult.isDebuggable()
                                && !initialInternalValidationResult.isDebuggerAttached()) {
                            if (!initialInternalValidationResult.isEmulator()) {

                                CustomUtils.printLog('W', "ContactlessReaderTAG",
                                        "GoogleSafetyRequest projectNo: " + appSecurityCryptoData.getProjectNumber());

                                // Both safety utilities are created with this instance as
                                // listener, so their verdicts come back into this class.
                                this.huaweiSafetyDetectUtility = new SafetyDetectUtility(
                                        this.mActivity,
                                        this.huaweiSafetyDetectAppId,
                                        this);

                                // The project number from the reply is passed in both positions of
                                // this constructor call that take it.
                                this.googleSafetyUtility = new GoogleSafetyUtility(
                                        this.mActivity,
                                        appSecurityCryptoData.getProjectNumber(),
                                        this, appSecurityCryptoData.getProjectNumber());

                                // Continues with the integrity data and final version from the
                                // same reply, forwarding the true flag as given.
                                integrityDataRequest(true, imeiPEKResponse.getIntegrityData(), finalVersion);
                            } else {
                                // The failed check is sent to the host count first and only then
                                // reported to the delegate, both with the same security state.
                                WsSendSecurityCheckCount(mActivity, uiResponse, GeneralSecurityException.STATE_DEVICE_IS_EMULATOR);
                                this.uiResponse.GeneralSecurityException(GeneralSecurityException.STATE_DEVICE_IS_EMULATOR);
                            }
                        } else {
                            WsSendSecurityCheckCount(mActivity, uiResponse, GeneralSecurityException.STATE_DEVICE_IS_DEBUG);
                            this.uiResponse.GeneralSecurityException(GeneralSecurityException.STATE_DEVICE_IS_DEBUG);
                        }
                    } else {
                        WsSendSecurityCheckCount(mActivity, uiResponse, GeneralSecurityException.STATE_DEVICE_IS_ROOTED);
                        this.uiResponse.GeneralSecurityException(GeneralSecurityException.STATE_DEVICE_IS_ROOTED);
                    }
                } else {
                    this.uiResponse.onGeneralException(GeneralException.STATE_INVALID_HOST_RESPONSE,
                            "onWsImeiPEKResponse INVALID_HOST_RESPONSE");
                }

            } else {
                // Joins code and message with a dash; for example, code "05" and message
                // "Declined" give "05 - Declined", while the bare message is passed as the second
                // argument.
                String hostDataResponseErrorMessage =
                        new StringBuilder()
                                .append(imeiPEKResponse.getResponseCode())
                                .append(" - ")
                                .append(imeiPEKResponse.getResponseMessage())
                                .toString();

                this.uiResponse.onCouldNotConnectService(
                        hostDataResponseErrorMessage,
                        imeiPEKResponse.getResponseMessage());
            }

        } catch (Exception e) {
            // Any failure here, including a decryption error, ends as
            // STATE_ERROR_PARSING_WS_RESPONSE plus an error log line.
            this.uiResponse.onGeneralException(
                    GeneralException.STATE_ERROR_PARSING_WS_RESPONSE,
                    "onWsImeiPEKResponse Exception: " + e.getMessage());
            CustomUtils.printLog('E', "ContactlessReaderTAG",
                    "onWsImeiPEKResponse Exception: " + e.getMessage());
        }
    }


}
