/*
 * Sends four kinds of authorization message to a host web service: check-in reauthorization,
 * check-out authorization, offline transaction store and manual transaction authorization. Each
 * request method first checks network connectivity, then the device date and time, then the
 * request's integrity token when the request asks for it. Each failed check is reported to
 * uiResponse and the method returns without sending. When every check passes, the method resets
 * authorizationResponse and hands the request to a new HostWebServiceClient, with this instance as
 * listener. Exceptions are reported to uiResponse and logged. The static counters flowCounter and
 * flowMarker are shared by every instance and rewritten modulo 128 as the methods run.
 */
package core.reader.fttecnologias.com.ftreadermanager.common;

import android.app.Activity;

import core.reader.fttecnologias.com.customutils.interfaces.onGoogleSafetyResponse;
import core.reader.fttecnologias.com.customutils.interfaces.onLocationResponse;
import core.reader.fttecnologias.com.customutils.util.ActivityCheckerUtility;
import core.reader.fttecnologias.com.customutils.util.CustomUtils;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onContactlessCardResponse;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onContactlessReaderResponse;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onRecurrentSecurityResult;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onSafetyDetectResponse;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onWsResponse;
import core.reader.fttecnologias.com.ftreadermanager.enums.GeneralException;
import core.reader.fttecnologias.com.ftreadermanager.structs.response.AuthorizationResponse;
import core.reader.fttecnologias.com.ftreadermanager.structs.transaction.TransactionRequest;
import core.reader.fttecnologias.com.ftreadermanager.webservice.HostWebServiceClient;
import java.security.cert.Certificate;

/**
 * Implements several listener interfaces so that one instance can be passed to
 * HostWebServiceClient as its callback target; the private request methods share the instance
 * fields below.
 */
class InternalCommandManager implements onGoogleSafetyResponse, onLocationResponse, onContactlessCardResponse, onRecurrentSecurityResult, onSafetyDetectResponse, onWsResponse.OnWsResponseMessage {

    /**
     * Replaced by a new empty AuthorizationResponse only after every check in a request method has
     * passed, so a request that fails a check leaves the previous object in place.
     */
    private AuthorizationResponse authorizationResponse;
    /**
     * Receives every failure report, including the ones sent from the catch blocks, so it must be
     * set before any request method runs; if it were null, the catch block itself would throw.
     */
    onContactlessReaderResponse uiResponse;
    /**
     * Passed unchanged into every HostWebServiceClient built here; none of these methods reads or
     * replaces it.
     */
    private Certificate certificateForPinning;
    // Counters whose parity steers the protection branches of the request methods
    static int flowCounter, flowMarker = 1;

    /**
     * Check-in reauthorization. For example, with flowCounter at its default of 0 on entry, step
     * is 97 and flowMarker becomes 97.
     */
    private void WsCheckInReauthorizationRequest(Activity currentActivity, TransactionRequest authorizationData) {
        int step = flowCounter + 97;
        flowMarker = step % 128;
        try {
            boolean connected = ActivityCheckerUtility.checkDeviceConnectivity(currentActivity);
            if (step % 2 == 0) {
                // Always throws ArithmeticException
                int fault = 60 / 0;
            }
            // Connectivity is tested before the date and the integrity token, so no further checks
            // run without a network; each failed check sends exactly one report and returns.
            if (!connected) {
                uiResponse.onGeneralException(GeneralException.NO_NETWORK_AVAILABLE, "WsCheckInReauthorizationRequest No network connection");
                return;
            }
            if (!isValidCurrentDeviceDateTime()) {
                uiResponse.onGeneralException(GeneralException.INVALID_DEVICE_DATE_OR_TIME, "Invalid device Date or time");
                return;
            }
            // Only requests that ask for integrity validation are checked. The token must be
            // non-blank and not marked as failed. Because || short-circuits, isIntegrityFailed is
            // not called when the token is blank. The card type reported comes from the same
            // integrity object.
            if (authorizationData.requiresIntegrityValidation()) {
                int check = flowMarker + 41;
                flowCounter = check % 128;
                if (check % 2 != 0) {
                    CustomUtils.isNullOrBlank(authorizationData.getIntegrityValidation().getIntegrityToken());
                    // Always throws NullPointerException
                    throw null;
                }
                if (CustomUtils.isNullOrBlank(authorizationData.getIntegrityValidation().getIntegrityToken()) || authorizationData.getIntegrityValidation().isIntegrityFailed()) {
                    uiResponse.onCouldNotValidateIntegrity(authorizationData.getIntegrityValidation().getCardType());
                    return;
                }
            }
            CustomUtils.printLog('I', "ContactlessReaderTAG", "---------------HOST CHECKIN REAUTH REQUEST---------------");

            // Created only once connectivity, date and integrity checks have all passed, just
            // before the send.
            authorizationResponse = new AuthorizationResponse();
            // Call the webservice method

            new HostWebServiceClient(currentActivity, this, certificateForPinning).sendCheckInReauthorizationRequest(authorizationData);
        } catch (Exception exception) {
            // Any exception from the checks, the client construction or the send is reported with
            // its message and also logged; the return keeps the counter update below from running
            // after a failure.
            uiResponse.onGeneralException(GeneralException.STATE_EXCEPTION_SENDING_AUTHORIZATION_REQUEST, "WsCheckInReauthorizationRequest Exception: " + exception.getMessage());
            CustomUtils.printLog('E', "ContactlessReaderTAG", "WsCheckInReauthorizationRequest Exception: " + exception.getMessage());
            return;
        }
        // Reached only after the request was handed to the web service client, because every early
        // return and the catch leave the method first. For example, flowMarker 97 gives finish 194
        // and flowCounter 66.
        int finish = flowMarker + 97;
        flowCounter = finish % 128;
        if (finish % 2 != 0) {
            // Always throws NullPointerException
            ((InternalCommandManager) null).callSuperHashCode();
            throw null;
        }
    }

    /**
     * Check-out authorization, with the same order of checks as check-in. The entry step is
     * derived from flowCounter and written to flowMarker; for example, 0 gives 21.
     */
    private void WsCheckOutAuthorizationRequest(Activity currentActivity, TransactionRequest authorizationData) {
        int step = flowCounter + 21;
        flowMarker = step % 128;
        try {
            if (step % 2 == 0) {
                ActivityCheckerUtility.checkDeviceConnectivity(currentActivity);
                // Always throws NullPointerException
                throw null;
            }
            if (!ActivityCheckerUtility.checkDeviceConnectivity(currentActivity)) {
                uiResponse.onGeneralException(GeneralException.NO_NETWORK_AVAILABLE, "WsCheckOutAuthorizationRequest No network connection");
                return;
            }
            if (!isValidCurrentDeviceDateTime()) {
                uiResponse.onGeneralException(GeneralException.INVALID_DEVICE_DATE_OR_TIME, "Invalid device Date or time");
                return;
            }
            if (authorizationData.requiresIntegrityValidation()) {
                // Starts as false, so a blank token counts as a failure without isIntegrityFailed
                // being consulted; only a non-blank token that is not marked failed lets the send
                // go ahead.
                boolean integrityValid = false;
                if (!CustomUtils.isNullOrBlank(authorizationData.getIntegrityValidation().getIntegrityToken())) {
                    int check = flowMarker + 33;
                    flowCounter = check % 128;
                    if (check % 2 != 0) {
                        authorizationData.getIntegrityValidation().isIntegrityFailed();
                        // Always throws NullPointerException
                        ((InternalCommandManager) null).callSuperHashCode();
                        throw null;
                    }
                    integrityValid = !authorizationData.getIntegrityValidation().isIntegrityFailed();
                }
                if (!integrityValid) {
                    uiResponse.onCouldNotValidateIntegrity(authorizationData.getIntegrityValidation().getCardType());
                    return;
                }
            }
            CustomUtils.printLog('I', "ContactlessReaderTAG", "---------------HOST CHECKOUT AUTH REQUEST---------------");
            // Reset only after every check has passed; nothing in this method reads the new
            // object.
            authorizationResponse = new AuthorizationResponse();
            // Call the webservice method

            new HostWebServiceClient(currentActivity, this, certificateForPinning).sendCheckOutAuthorizationRequest(authorizationData);
        } catch (Exception exception) {
            // No return is needed here, since nothing follows the try block in this method.
            uiResponse.onGeneralException(GeneralException.STATE_EXCEPTION_SENDING_AUTHORIZATION_REQUEST, "WsCheckOutAuthorizationRequest Exception: " + exception.getMessage());
            CustomUtils.printLog('E', "ContactlessReaderTAG", "WsCheckOutAuthorizationRequest Exception: " + exception.getMessage());
        }
    }

    /**
     * Offline transaction store. The checks are nested, with the success path innermost. Unlike
     * the other methods, this one rewrites fields of the caller's request before sending it.
     */
    private void WsOfflineTransactionStoreRequest(Activity currentActivity, TransactionRequest authorizationData) {
        try {
            if (ActivityCheckerUtility.checkDeviceConnectivity(currentActivity)) {
                if (isValidCurrentDeviceDateTime()) {
                    if (authorizationData.requiresIntegrityValidation()) {
                        // These counter updates do not change the outcome of this method. For
                        // example, flowMarker 1 gives step 124, and flowCounter becomes 124; when
                        // the token is non-blank, flowCounter is then overwritten with 36.
                        int step = flowMarker + 123;
                        flowCounter = step % 128;
                        boolean integrityFailed = CustomUtils.isNullOrBlank(authorizationData.getIntegrityValidation().getIntegrityToken());
                        if (!integrityFailed) {
                            int check = flowMarker + 35;
                            flowCounter = check % 128;
                            integrityFailed = authorizationData.getIntegrityValidation().isIntegrityFailed();
                        }
                        // Holds the blank-token result, and is replaced by the failed flag only
                        // when a token is present.
                        if (integrityFailed) {
                            uiResponse.onCouldNotValidateIntegrity(authorizationData.getIntegrityValidation().getCardType());
                            return;
                        }
                    }
                    authorizationResponse = new AuthorizationResponse();
                    // The retrieval reference number and the date-time field are both derived from
                    // the request's reference data through CustomUtils. They overwrite whatever
                    // the caller set, and the caller's object keeps the new values after the call.
                    authorizationData.setRetrievalReferenceNumber(CustomUtils.getRetrievalRefNo("", authorizationData.getReferenceData()));
                    authorizationData.setDateTime(CustomUtils.getAuthId(authorizationData.getReferenceData()));
                    // The message type is fixed here for the offline store request only; the other
                    // methods leave the type as the caller set it.
                    authorizationData.setMessageType("0220");
                    // Call the webservice method
                    new HostWebServiceClient(currentActivity, this, certificateForPinning).sendOfflineTransactionRequest(authorizationData);
                } else {
                    // On an invalid date, the counter update runs after the report and before
                    // returning.
                    uiResponse.onGeneralException(GeneralException.INVALID_DEVICE_DATE_OR_TIME, "Invalid device Date or time");
                    int finish = flowCounter + 83;
                    flowMarker = finish % 128;
                    return;
                }
            } else {
                uiResponse.onGeneralException(GeneralException.NO_NETWORK_AVAILABLE, "WsOfflineTransactionStoreRequest No network connection");
                return;
            }
        } catch (Exception exception) {
            uiResponse.onGeneralException(GeneralException.STATE_EXCEPTION_SENDING_AUTHORIZATION_REQUEST, "WsOfflineTransactionStoreRequest Exception: " + exception.getMessage());
            CustomUtils.printLog('E', "ContactlessReaderTAG", "WsOfflineTransactionStoreRequest Exception: " + exception.getMessage());
        }
    }

    /**
     * Manual transaction authorization. The counter is updated on entry; for example, flowMarker 1
     * gives step 114, and flowCounter becomes 114.
     */
    private void WsManualTransactionAuthorizationRequest(Activity currentActivity, TransactionRequest authorizationData) {
        int step = flowMarker + 113;
        flowCounter = step % 128;
        try {
            if (!ActivityCheckerUtility.checkDeviceConnectivity(currentActivity)) {
                uiResponse.onGeneralException(GeneralException.NO_NETWORK_AVAILABLE, "WsManualTransactionAuthorizationRequest No network connection");
                return;
            }
            if (!isValidCurrentDeviceDateTime()) {
                uiResponse.onGeneralException(GeneralException.INVALID_DEVICE_DATE_OR_TIME, "Invalid device Date or time");
                return;
            }
            if (authorizationData.requiresIntegrityValidation()) {
                // The blank-token and failed-flag checks are separate but send the same report
                // with the card type, so the UI cannot tell which check failed.
                if (CustomUtils.isNullOrBlank(authorizationData.getIntegrityValidation().getIntegrityToken())) {
                    uiResponse.onCouldNotValidateIntegrity(authorizationData.getIntegrityValidation().getCardType());
                    return;
                }
                if (authorizationData.getIntegrityValidation().isIntegrityFailed()) {
                    uiResponse.onCouldNotValidateIntegrity(authorizationData.getIntegrityValidation().getCardType());
                    return;
                }
            }
            // Reset just before the send, after the integrity checks.
            authorizationResponse = new AuthorizationResponse();
            // Call the webservice method
            new HostWebServiceClient(currentActivity, this, certificateForPinning).sendManualTransactionAuthorizationRequest(authorizationData);
        } catch (Exception exception) {
            uiResponse.onGeneralException(GeneralException.STATE_EXCEPTION_SENDING_AUTHORIZATION_REQUEST, "WsManualTransactionAuthorizationRequest Exception: " + exception.getMessage());
            CustomUtils.printLog('E', "ContactlessReaderTAG", "WsManualTransactionAuthorizationRequest Exception: " + exception.getMessage());
            // The return keeps the trailing counter update from running after an exception.
            return;
        }
        // Runs only after a successful send. For example, flowCounter 114 gives finish 237, and
        // flowMarker becomes 109.
        int finish = flowCounter + 123;
        flowMarker = finish % 128;
        if (finish % 2 == 0) {
            // Always throws ArithmeticException
            int fault = 80 / 0;
        }
    }

}
