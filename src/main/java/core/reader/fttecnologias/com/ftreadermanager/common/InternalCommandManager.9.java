/*
 * Builds and sends host web-service requests for a contactless card reader: two key-exchange
 * requests (transaction PEK and PIN PEK) and three authorization requests (sale, refund and
 * check-in). Every method runs the same gates in order: device connectivity first, then the device
 * date and time. Only when both pass does it fill a request from instance fields (device type,
 * manufacturer, crypto data, package, pinning certificate) and hand it to a new WebServiceClient,
 * with this object as the callback. Gate failures and any exception are reported to uiResponse
 * with a GeneralException code instead of being thrown, so uiResponse must be set before any of
 * these methods run.
 */
package core.reader.fttecnologias.com.ftreadermanager.common;

import android.app.Activity;

import core.reader.fttecnologias.com.customutils.interfaces.onGoogleSafetyResponse;
import core.reader.fttecnologias.com.customutils.interfaces.onLocationResponse;
import core.reader.fttecnologias.com.customutils.util.ActivityCheckerUtility;
import core.reader.fttecnologias.com.customutils.util.CacheDataUtility;
import core.reader.fttecnologias.com.customutils.util.CustomUtils;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onContactlessCardResponse;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onContactlessReaderResponse;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onRecurrentSecurityResult;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onSafetyDetectResponse;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onWsResponse;
import core.reader.fttecnologias.com.ftreadermanager.enums.GeneralException;
import core.reader.fttecnologias.com.ftreadermanager.session.PendingRequests;
import core.reader.fttecnologias.com.ftreadermanager.session.SessionState;
import core.reader.fttecnologias.com.ftreadermanager.structs.general.AppSecurityCryptoData;
import core.reader.fttecnologias.com.ftreadermanager.structs.general.ApplicationIntegrityData;
import core.reader.fttecnologias.com.ftreadermanager.structs.request.HostAuthorizationRequest;
import core.reader.fttecnologias.com.ftreadermanager.structs.request.PinPekRequest;
import core.reader.fttecnologias.com.ftreadermanager.structs.request.TransactionPekRequest;
import core.reader.fttecnologias.com.ftreadermanager.structs.response.HostAuthorizationResponse;
import core.reader.fttecnologias.com.ftreadermanager.webservice.WebServiceClient;
import java.security.cert.Certificate;

/**
 * Implements several response interfaces, and each WebServiceClient built here receives this
 * object as its listener, so replies to the requests below come back through the
 * onWsResponse.OnWsResponseMessage side of this same instance.
 */
class InternalCommandManager implements  onGoogleSafetyResponse, onLocationResponse, onContactlessCardResponse, onRecurrentSecurityResult , onSafetyDetectResponse, onWsResponse.OnWsResponseMessage {
    /**
     * Log tag shared by the error and info logs written in this class.
     */
    private static final String TAG = "ContactlessReaderTAG";
    private static final String SPACE = " ";

    // Step counters shared across the class
    static int flowCounter;
    static int flowCheckCounter;
    /**
     * Passed unchanged into every WebServiceClient this class creates, for all five request types.
     */
    private Certificate certificateForPinning;
    /**
     * Sent as the device type in both PEK requests; it keeps this default unless it is reassigned
     * elsewhere.
     */
    private String deviceType = "K2P";
    /**
     * Starts empty, so the PEK requests carry an empty manufacturer until it is assigned.
     */
    private String deviceManufacturer = "";
    /**
     * Receives every outcome of the request methods, including caught exceptions, so a null value
     * here fails even inside the catch blocks.
     */
    onContactlessReaderResponse uiResponse;
    /**
     * Supplies the key and IV for both PEK requests; if it is null, the resulting exception is
     * reported as STATE_EXCEPTION_SENDING_SECURITY_REQUEST.
     */
    private AppSecurityCryptoData appSecurityCryptoData;
    private String applicationPackage;
    /**
     * Replaced with a fresh, empty object just before each authorization, refund or check-in
     * request is sent.
     */
    private HostAuthorizationResponse authorizationResponse;
    /**
     * Read only by the transaction PEK request, which is the only request here that carries an
     * integrity hash.
     */
    private ApplicationIntegrityData applicationIntegrityData;


    /**
     * Sends the transaction key exchange. For example, with a network available but an invalid
     * device clock, control skips the whole block and reports INVALID_DEVICE_DATE_OR_TIME; no
     * request is built and no system trace is taken.
     */
    private void WsTransactionPEKDataRequest(Activity activity, String encryptedKey, String keyCheckValue) {

        try {

            if (ActivityCheckerUtility.checkDeviceConnectivity(activity)) {

                if (isValidCurrentDeviceDateTime()) {

                    // Signals the UI before the request is assembled; the PIN variant below makes
                    // no such call.
                    uiResponse.onProcessingCommand();

                    final TransactionPekRequest pekRequest = new TransactionPekRequest();
                    // A new trace is taken from the cache utility for each request, so only
                    // attempts that pass both gates consume one.
                    pekRequest.setSystemTrace(CacheDataUtility.GetNextSystemTrace(activity));

                    pekRequest.setDeviceType(deviceType);
                    pekRequest.setEncryptedKey(encryptedKey);
                    pekRequest.setKeyCheckValue(keyCheckValue);
                    // The IV goes to setSecurityIv here, while the PIN request stores the same
                    // value through setDesIv.
                    pekRequest.setSecurityKey(appSecurityCryptoData.getSecurityKey());
                    pekRequest.setSecurityIv(appSecurityCryptoData.getSecurityIv());
                    pekRequest.setIntegrityHash(applicationIntegrityData.getIntegrityHash());
                    pekRequest.setApplicationPackage(applicationPackage);
                    pekRequest.setDeviceManufacturer(deviceManufacturer);
                    pekRequest.setSdkVersion(GetSDKVersion());

                    // A new client is created for each request; none is kept on the instance.
                    WebServiceClient webServiceClient = new WebServiceClient(activity, this, certificateForPinning);
                    webServiceClient.sendTransactionPekRequest(pekRequest);

                    // Session state and pending requests are cleared once the request has been
                    // handed to the client, not when its reply arrives; the PIN request skips this
                    // step.
                    SessionState.resetSession();
                    PendingRequests.clearPendingRequests();

                    // Returning here keeps the invalid date or time report below from firing after
                    // a successful send.
                    return;
                }

                uiResponse.onGeneralException(GeneralException.INVALID_DEVICE_DATE_OR_TIME, "Invalid device Date or time");

            } else {

                uiResponse.onGeneralException(GeneralException.NO_NETWORK_AVAILABLE, "WsTransactionPEKDataRequest No network connection");

            }

        } catch (Exception ex) {
            // Catches failures from any step, including a null crypto or integrity object, and
            // reports them with the security-request code.
            uiResponse.onGeneralException(GeneralException.STATE_EXCEPTION_SENDING_SECURITY_REQUEST, "WsTransactionPEKDataRequest Exception: " + ex.getMessage());

            CustomUtils.printLog('E', TAG, "WsTransactionPEKDataRequest" + SPACE + "Exception: " + ex.getMessage());
        }
    }


    /**
     * Same gates and reporting as the transaction PEK request, but it sends no integrity hash,
     * gives no processing notice and leaves the session and pending requests untouched.
     */
    private void WsPINPEKDataRequest(Activity activity, String encryptedKey, String keyCheckValue) {

        try {

            if (ActivityCheckerUtility.checkDeviceConnectivity(activity)) {

                if (isValidCurrentDeviceDateTime()) {

                    final PinPekRequest pinPekRequest = new PinPekRequest();
                    pinPekRequest.setSystemTrace(CacheDataUtility.GetNextSystemTrace(activity));

                    pinPekRequest.setDeviceType(deviceType);
                    pinPekRequest.setEncryptedKey(encryptedKey);
                    pinPekRequest.setKeyCheckValue(keyCheckValue);
                    pinPekRequest.setSecurityKey(appSecurityCryptoData.getSecurityKey());
                    // The value read from getSecurityIv is stored through setDesIv.
                    pinPekRequest.setDesIv(appSecurityCryptoData.getSecurityIv());
                    pinPekRequest.setApplicationPackage(applicationPackage);
                    pinPekRequest.setDeviceManufacturer(deviceManufacturer);
                    pinPekRequest.setSdkVersion(GetSDKVersion());

                    WebServiceClient webServiceClient = new WebServiceClient(activity, this, certificateForPinning);
                    webServiceClient.sendPinRequest(pinPekRequest);

                    // Skips the invalid date or time report that follows.
                    return;
                }

                uiResponse.onGeneralException(GeneralException.INVALID_DEVICE_DATE_OR_TIME, "Invalid device Date or time");

            } else {

                uiResponse.onGeneralException(GeneralException.NO_NETWORK_AVAILABLE, "WsPINPEKDataRequest No network connection");

            }

        } catch (Exception ex) {
            uiResponse.onGeneralException(GeneralException.STATE_EXCEPTION_SENDING_SECURITY_REQUEST, "WsPINPEKDataRequest Exception: " + ex.getMessage());

            CustomUtils.printLog('E', TAG, "WsPINPEKDataRequest" + SPACE + "Exception: " + ex.getMessage());
        }
    }


    /**
     * Sends a sale authorization after the connectivity and clock gates. If
     * setCurrencyDescription() returns false, the condition short-circuits, the currency getters
     * are not called, and the request is sent.
     */
    private void WsTransactionAuthorizationRequest(Activity activity, HostAuthorizationRequest authorizationRequest) {

        try {

            if (ActivityCheckerUtility.checkDeviceConnectivity(activity)) {

                if (isValidCurrentDeviceDateTime()) {

                    // With a currency description, a blank payment type or a raised isValid() flag is reported as an integrity failure
                    if (authorizationRequest.setCurrencyDescription()
                            && (CustomUtils.isNullOrBlank(authorizationRequest.getCurrencyDescription().getPaymentType())
                            || authorizationRequest.getCurrencyDescription().isValid())) {

                        // Nothing is sent in this branch; the UI receives the currency
                        // description's own description text instead.
                        uiResponse.onCouldNotValidateIntegrity(authorizationRequest.getCurrencyDescription().getDescription());

                    } else {

                        CustomUtils.printLog('I', TAG, "---------------" + "HOST AUTH REQUEST" + "---------------");
                        // Reset before sending, so any data from a previous authorization is
                        // dropped.
                        authorizationResponse = new HostAuthorizationResponse();
                        WebServiceClient webServiceClient = new WebServiceClient(activity, this, certificateForPinning);

                        // The reply arrives through this object's web-service callback, not as a
                        // return value.
                        webServiceClient.sendAuthorizationRequest(authorizationRequest);

                    }

                } else {

                    uiResponse.onGeneralException(GeneralException.INVALID_DEVICE_DATE_OR_TIME, "Invalid device Date or time");

                }
            } else {

                uiResponse.onGeneralException(GeneralException.NO_NETWORK_AVAILABLE, "WsTransactionAuthorizationRequest No network connection");

            }

        } catch (Exception ex) {
            // Authorization failures use a separate code from the PEK requests, so callers can
            // tell which kind of request failed.
            uiResponse.onGeneralException(GeneralException.STATE_EXCEPTION_SENDING_AUTHORIZATION_REQUEST, "WsTransactionAuthorizationRequest Exception: " + ex.getMessage());

            CustomUtils.printLog('E', TAG, "WsTransactionAuthorizationRequest" + SPACE + "Exception: " + ex.getMessage());
        }
    }


    /**
     * Same flow as the sale authorization, but it sends through the refund endpoint of the client.
     */
    private void WsRefundTransactionAuthorizationRequest(Activity activity, HostAuthorizationRequest authorizationRequest) {

        try {

            if (ActivityCheckerUtility.checkDeviceConnectivity(activity)) {

                if (isValidCurrentDeviceDateTime()) {

                    // With a currency description, a blank payment type or a raised isValid() flag is reported as an integrity failure
                    if (authorizationRequest.setCurrencyDescription()
                            && (CustomUtils.isNullOrBlank(authorizationRequest.getCurrencyDescription().getPaymentType())
                            || authorizationRequest.getCurrencyDescription().isValid())) {

                        // The refund is not sent when the currency check fails; only the
                        // description is reported.
                        uiResponse.onCouldNotValidateIntegrity(authorizationRequest.getCurrencyDescription().getDescription());

                    } else {

                        CustomUtils.printLog('I', TAG, "---------------" + "HOST REFUND AUTH REQUEST" + "---------------");
                        // Cleared before each refund send, as it is for sales and check-ins.
                        authorizationResponse = new HostAuthorizationResponse();
                        WebServiceClient webServiceClient = new WebServiceClient(activity, this, certificateForPinning);
                        // The only difference from the sale path is which client method receives
                        // the request.
                        webServiceClient.sendRefundAuthorizationRequest(authorizationRequest);

                    }

                } else {

                    uiResponse.onGeneralException(GeneralException.INVALID_DEVICE_DATE_OR_TIME, "Invalid device Date or time");

                }
            } else {

                uiResponse.onGeneralException(GeneralException.NO_NETWORK_AVAILABLE, "WsRefundTransactionAuthorizationRequest No network connection");

            }

        } catch (Exception ex) {
            uiResponse.onGeneralException(GeneralException.STATE_EXCEPTION_SENDING_AUTHORIZATION_REQUEST, "WsRefundTransactionAuthorizationRequest Exception: " + ex.getMessage());

            CustomUtils.printLog('E', TAG, "WsRefundTransactionAuthorizationRequest" + SPACE + "Exception: " + ex.getMessage());
        }
    }


    /**
     * Same gate and currency check as the other authorizations, ending in the check-in send
     * method.
     */
    private void WsCheckInAuthorizationRequest(Activity activity, HostAuthorizationRequest authorizationRequest) {

        try {

            if (ActivityCheckerUtility.checkDeviceConnectivity(activity)) {

                if (isValidCurrentDeviceDateTime()) {

                    // With a currency description, a blank payment type or a raised isValid() flag is reported as an integrity failure
                    if (authorizationRequest.setCurrencyDescription()
                            && (CustomUtils.isNullOrBlank(authorizationRequest.getCurrencyDescription().getPaymentType())
                            || authorizationRequest.getCurrencyDescription().isValid())) {

                        // Reports the description and stops, so the check-in request is never
                        // built into a client call.
                        uiResponse.onCouldNotValidateIntegrity(authorizationRequest.getCurrencyDescription().getDescription());

                    } else {

                        CustomUtils.printLog('I', TAG, "---------------" + "HOST CHECKIN AUTH REQUEST" + "---------------");
                        // Shared with the sale and refund paths, so a check-in overwrites any
                        // response object left from them.
                        authorizationResponse = new HostAuthorizationResponse();
                        WebServiceClient webServiceClient = new WebServiceClient(activity, this, certificateForPinning);
                        // The reply comes back asynchronously through this instance's callback,
                        // like the other sends.
                        webServiceClient.sendCheckInAuthorizationRequest(authorizationRequest);

                    }

                } else {

                    uiResponse.onGeneralException(GeneralException.INVALID_DEVICE_DATE_OR_TIME, "Invalid device Date or time");

                }
            } else {

                uiResponse.onGeneralException(GeneralException.NO_NETWORK_AVAILABLE, "WsCheckInAuthorizationRequest No network connection");

            }

        } catch (Exception ex) {
            // Uses the authorization exception code, matching the sale and refund paths.
            uiResponse.onGeneralException(GeneralException.STATE_EXCEPTION_SENDING_AUTHORIZATION_REQUEST, "WsCheckInAuthorizationRequest Exception: " + ex.getMessage());

            CustomUtils.printLog('E', TAG, "WsCheckInAuthorizationRequest" + SPACE + "Exception: " + ex.getMessage());
        }
    }

}
