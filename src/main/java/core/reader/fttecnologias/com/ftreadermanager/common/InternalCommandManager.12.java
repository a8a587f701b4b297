/*
 * Builds and sends web-service requests for settlement, user sign-up, security-check counts and
 * merchant rapid onboarding. Each request method calls reloadActivity first. The settlement,
 * sign-up and onboarding methods then store the activity and callback, validate connectivity,
 * input and device date/time, and report problems through the onContactlessReaderResponse
 * callbacks. Requests are filled from the shared crypto data, account fields, package,
 * manufacturer and SDK version, then handed to a new WsRequestClient together with this instance
 * and the pinning certificate. Two static counters, sessionCounter and sessionSlot, are rewritten
 * on each call, and their parity picks which branch runs, so the order of calls across all
 * instances matters.
 */
package core.reader.fttecnologias.com.ftreadermanager.common;

import android.app.Activity;

import core.reader.fttecnologias.com.customutils.interfaces.onGoogleSafetyResponse;
import core.reader.fttecnologias.com.customutils.interfaces.onLocationResponse;
import core.reader.fttecnologias.com.customutils.util.ActivityCheckerUtility;
import core.reader.fttecnologias.com.customutils.util.CacheDataUtility;
import core.reader.fttecnologias.com.customutils.util.CustomUtils;
import core.reader.fttecnologias.com.customutils.util.CustomValidator;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onContactlessCardResponse;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onContactlessReaderResponse;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onRecurrentSecurityResult;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onSafetyDetectResponse;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onWsResponse;
import core.reader.fttecnologias.com.ftreadermanager.enums.GeneralException;
import core.reader.fttecnologias.com.ftreadermanager.enums.GeneralSecurityException;
import core.reader.fttecnologias.com.ftreadermanager.structs.config.MposGeneralConfig;
import core.reader.fttecnologias.com.ftreadermanager.structs.general.AppSecurityCryptoData;
import core.reader.fttecnologias.com.ftreadermanager.structs.general.RapidOnBoardData;
import core.reader.fttecnologias.com.ftreadermanager.structs.e.ReaderState;
import core.reader.fttecnologias.com.ftreadermanager.structs.requests.SecurityCheckCountRequest;
import core.reader.fttecnologias.com.ftreadermanager.structs.requests.SettlementRequest;
import core.reader.fttecnologias.com.ftreadermanager.structs.requests.SignUpUserRequest;
import core.reader.fttecnologias.com.ftreadermanager.util.MerchantSearch;
import core.reader.fttecnologias.com.ftreadermanager.webservice.WsRequestClient;
import java.security.cert.Certificate;

/**
 * Each WsRequestClient built below receives this instance as its second argument, so the same
 * object that sends a request is the one passed on for its response handling.
 */
class InternalCommandManager implements onWsResponse.OnWsResponseMessage, onGoogleSafetyResponse, onLocationResponse, onContactlessCardResponse, onRecurrentSecurityResult, onSafetyDetectResponse {

    /**
     * Copied into the application package field of every request built in this class.
     */
    private String applicationPackage;

    /**
     * Starts as an empty string rather than null and is copied into every request.
     */
    private String deviceManufacturer = "";

    // Shared counters; the parity of each update selects which path a request method takes.
    static int sessionCounter = 121;

    /**
     * As a static int it starts at 0. The first settlement call gives step 0 + 121 = 121, which is
     * odd, so the full request path runs. In general an even sessionSlot makes that step odd.
     */
    static int sessionSlot;

    /**
     * Passed to every WsRequestClient constructor along with the activity.
     */
    private Certificate certificateForPinning;

    /**
     * The crypto id and key are read from this object for every request. If it is null, the getter
     * call throws NullPointerException. Three of the methods catch that and report a
     * STATE_EXCEPTION code; the security-check method logs it and rethrows it.
     */
    private AppSecurityCryptoData appSecurityCryptoData;

    /**
     * Read only by the merchant lookup in WsSignUpUser.
     */
    private MposGeneralConfig mposGeneralConfig;

    private Activity mActivity;
    /**
     * Overwritten by each of three methods below. The error reports in those methods go through
     * this field rather than through the parameter.
     */
    onContactlessReaderResponse uiResponse;

    /**
     * Sent as the user name in settlement and security-check requests only; the sign-up and
     * onboarding requests do not carry it.
     */
    private String userName = "k2pAndroidUser";

    /**
     * Sent with the user name in settlement and security-check requests only.
     */
    private String userPassword = "YOUR_SERVICE_PASSWORD";

    /**
     * Sent as the device type in all four request kinds.
     */
    private String deviceType = "K2P";

    /**
     * Sends a settlement request once connectivity and the device clock pass their checks. The
     * outcome is reported through uiResponse: NO_NETWORK_AVAILABLE, INVALID_DEVICE_DATE_OR_TIME,
     * or STATE_EXCEPTION_SENDING_ANNULMENT with the exception message for anything thrown along
     * the way.
     */
    void WsSettlementRequest(Activity mActivity, onContactlessReaderResponse uiResponse) {
        // Parity picks the branch. With sessionSlot = 0, step = 121 is odd and leads to the full
        // request path, and sessionCounter becomes 121 % 128 = 121.
        int step = sessionSlot + 121;
        sessionCounter = step % 128;
        Exception failure;
        // The labelled blocks act as forward jumps: a break leaves the named block and resumes at
        // the code right after it. Breaking invalidDateTime therefore runs the date report, and
        // breaking reportFailure runs the general failure report at the end.
        reportFailure: {
            invalidDateTime: {
                try {
                    // On the even branch the method only stores the activity and callback and
                    // evaluates connectivity. It then leaves the try and enters the block below,
                    // whose exception is caught and sent to the general failure report.
                    if (step % 2 == 0) {
                        reloadActivity(mActivity);
                        this.mActivity = mActivity;
                        this.uiResponse = uiResponse;
                        ActivityCheckerUtility.checkDeviceConnectivity(mActivity);
                    } else {
                        reloadActivity(mActivity);
                        this.mActivity = mActivity;
                        this.uiResponse = uiResponse;
                        // Connectivity is checked before the clock, so an offline device with a
                        // wrong clock is reported only as having no network.
                        if (!ActivityCheckerUtility.checkDeviceConnectivity(mActivity)) {
                            this.uiResponse.onGeneralException(GeneralException.NO_NETWORK_AVAILABLE, "WsSettlementRequest No network connection");
                            return;
                        }
                        if (!isValidCurrentDeviceDateTime()) {
                            break invalidDateTime;
                        }
                        // The caller is told processing has started before the system trace number
                        // is drawn and the request is built.
                        uiResponse.onProcessingCommand();
                        SettlementRequest settlementRequest = new SettlementRequest();
                        // A fresh system trace number is taken from the activity's cached data for
                        // each request.
                        settlementRequest.setSystemTraceNumber(CacheDataUtility.GetNextSystemTrace(mActivity));
                        settlementRequest.setCryptoId(this.appSecurityCryptoData.getCryptoId());
                        settlementRequest.setCryptoKey(this.appSecurityCryptoData.getCryptoKey());
                        settlementRequest.setUserName(this.userName);
                        settlementRequest.setUserPassword(this.userPassword);
                        settlementRequest.setDeviceType(this.deviceType);
                        settlementRequest.setApplicationPackage(this.applicationPackage);
                        settlementRequest.setDeviceManufacturer(this.deviceManufacturer);
                        settlementRequest.setSdkVersion(GetSDKVersion());
                        // A new client is created for each request, and the method returns right
                        // after handing the request over.
                        new WsRequestClient(mActivity, this, this.certificateForPinning).sendSettlementRequest(settlementRequest);
                        return;
                    }
                } catch (Exception exc) {
                    failure = exc;
                    break reportFailure;
                }
                // Deliberate failure on the alternate path
                try {
                    ((InternalCommandManager) null).superHashCode();
                    throw null;
                } catch (Exception exc) {
                    failure = exc;
                    break reportFailure;
                }
            }
            // The date branch advances sessionCounter and reports an invalid date or time. It
            // falls to the general failure report only if that callback itself throws.
            int dateStep = sessionSlot + 123;
            sessionCounter = dateStep % 128;
            try {
                this.uiResponse.onGeneralException(GeneralException.INVALID_DEVICE_DATE_OR_TIME, "Invalid device Date or time");
                return;
            } catch (Exception exc) {
                failure = exc;
            }
        }
        // The exception message is sent to the caller first and then written to the error log
        // under the same prefix.
        this.uiResponse.onGeneralException(GeneralException.STATE_EXCEPTION_SENDING_ANNULMENT, "WsSettlementRequest Exception: " + failure.getMessage());
        CustomUtils.printLog('E', "ContactlessReaderTAG", "WsSettlementRequest Exception: " + failure.getMessage());
    }

    /**
     * Registers a user for a merchant detail found in the general config. The merchant is checked
     * first, then connectivity, then the device clock. Only when all three pass are the personal
     * fields copied into a SignUpUserRequest and sent.
     */
    void WsSignUpUser(Activity mActivity, onContactlessReaderResponse uiResponse, int merchantDetailId, String userDocumentId, String userDocumentType, String userFirstName, String userLastName, String lastDigitsPanCard, String userEmail) {
        // Here the parity of sessionCounter decides: after the first settlement call it is 121, so
        // step = 136 is even and the full path runs, while sessionSlot becomes 136 % 128 = 8.
        int step = sessionCounter + 15;
        sessionSlot = step % 128;
        Exception failure;
        reportFailure: {
            noNetwork: {
                invalidDateTime: {
                    try {
                        if (step % 2 != 0) {
                            reloadActivity(mActivity);
                            this.mActivity = mActivity;
                            this.uiResponse = uiResponse;
                            MerchantSearch.findMerchantDetail(this.mposGeneralConfig, merchantDetailId);
                        } else {
                            reloadActivity(mActivity);
                            this.mActivity = mActivity;
                            this.uiResponse = uiResponse;
                            // An unknown merchantDetailId is rejected before connectivity is
                            // checked, so it is reported with INVALID_MERCHANT_ID even when the
                            // device is offline.
                            if (MerchantSearch.findMerchantDetail(this.mposGeneralConfig, merchantDetailId) == null) {
                                uiResponse.onGeneralException(GeneralException.INVALID_MERCHANT_ID, "WsSignUpUser Invalid merchantDetailId");
                                return;
                            }
                            if (!ActivityCheckerUtility.checkDeviceConnectivity(mActivity)) {
                                break noNetwork;
                            }
                            if (!isValidCurrentDeviceDateTime()) {
                                break invalidDateTime;
                            }
                            // Unlike settlement, this request carries no user name or password; it
                            // carries the caller's document, name, card digits and email instead.
                            uiResponse.onProcessingCommand();
                            SignUpUserRequest signUpUserRequest = new SignUpUserRequest();
                            signUpUserRequest.setDeviceType(this.deviceType);
                            signUpUserRequest.setCryptoId(this.appSecurityCryptoData.getCryptoId());
                            signUpUserRequest.setCryptoKey(this.appSecurityCryptoData.getCryptoKey());
                            signUpUserRequest.setSystemTraceNumber(CacheDataUtility.GetNextSystemTrace(mActivity));
                            signUpUserRequest.setUserDocumentId(userDocumentId);
                            signUpUserRequest.setUserDocumentType(userDocumentType);
                            signUpUserRequest.setUserFirstName(userFirstName);
                            signUpUserRequest.setUserLastName(userLastName);
                            signUpUserRequest.setLastDigitsPanCard(lastDigitsPanCard);
                            signUpUserRequest.setUserEmail(userEmail);
                            signUpUserRequest.setApplicationPackage(this.applicationPackage);
                            signUpUserRequest.setDeviceManufacturer(this.deviceManufacturer);
                            signUpUserRequest.setSdkVersion(GetSDKVersion());
                            new WsRequestClient(mActivity, this, this.certificateForPinning).sendSignUpUserRequest(signUpUserRequest);
                            return;
                        }
                    } catch (Exception exc) {
                        failure = exc;
                        break reportFailure;
                    }
                    // Deliberate failure on the alternate path
                    try {
                        ((InternalCommandManager) null).superHashCode();
                        throw null;
                    } catch (Exception exc) {
                        failure = exc;
                        break reportFailure;
                    }
                }
                // Both branches report the invalid date or time. With an odd dateStep the method
                // returns there. With an even one it continues into the next try block.
                int dateStep = sessionSlot + 65;
                sessionCounter = dateStep % 128;
                try {
                    if (dateStep % 2 != 0) {
                        this.uiResponse.onGeneralException(GeneralException.INVALID_DEVICE_DATE_OR_TIME, "Invalid device Date or time");
                        return;
                    }
                    this.uiResponse.onGeneralException(GeneralException.INVALID_DEVICE_DATE_OR_TIME, "Invalid device Date or time");
                } catch (Exception exc) {
                    failure = exc;
                    break reportFailure;
                }
                // The division by zero raises ArithmeticException, which is caught and passed to
                // the general failure report below.
                try {
                    int trap = 99 / 0;
                    return;
                } catch (Exception exc) {
                    failure = exc;
                    break reportFailure;
                }
            }
            // The no-network branch advances sessionSlot before reporting. It reaches the general
            // report only if the callback throws.
            int networkStep = sessionCounter + 9;
            sessionSlot = networkStep % 128;
            try {
                this.uiResponse.onGeneralException(GeneralException.NO_NETWORK_AVAILABLE, "WsSignUpUser No network connection");
                return;
            } catch (Exception exc) {
                failure = exc;
            }
        }
        // Any caught exception ends here as STATE_EXCEPTION_SENDING_SIGN_UP_USER and is also
        // logged.
        this.uiResponse.onGeneralException(GeneralException.STATE_EXCEPTION_SENDING_SIGN_UP_USER, "WsSignUpUser Exception: " + failure.getMessage());
        CustomUtils.printLog('E', "ContactlessReaderTAG", "WsSignUpUser Exception: " + failure.getMessage());
    }

    /**
     * Sends a count request for a security exception without the connectivity or clock checks and
     * without storing the activity or callback. The exception value is copied into the request
     * next to the stored account and crypto fields.
     */
    void WsSendSecurityCheckCount(Activity activity, onContactlessReaderResponse response, GeneralSecurityException e) {
        try {
            reloadActivity(activity);
            SecurityCheckCountRequest securityCheckRequest = new SecurityCheckCountRequest();
            securityCheckRequest.setDeviceType(this.deviceType);
            securityCheckRequest.setCryptoId(this.appSecurityCryptoData.getCryptoId());
            securityCheckRequest.setCryptoKey(this.appSecurityCryptoData.getCryptoKey());
            securityCheckRequest.setSystemTraceNumber(CacheDataUtility.GetNextSystemTrace(activity));
            securityCheckRequest.setUserName(this.userName);
            securityCheckRequest.setUserPassword(this.userPassword);
            securityCheckRequest.setSecurityException(e);
            securityCheckRequest.setApplicationPackage(this.applicationPackage);
            securityCheckRequest.setDeviceManufacturer(this.deviceManufacturer);
            securityCheckRequest.setSdkVersion(GetSDKVersion());
            new WsRequestClient(activity, this, this.certificateForPinning).sendSecurityCheckCount(securityCheckRequest);
        } catch (Exception exc) {
            CustomUtils.printLog('E', "ContactlessReaderTAG", "WsSendSendSecurityCheck Exception: " + exc.getMessage());
            throw exc;
        }
        // The counter update runs only after the request has been handed over. When step is odd,
        // the division below throws ArithmeticException to the caller, because it sits outside the
        // try.
        int step = sessionCounter + 103;
        sessionSlot = step % 128;
        if (step % 2 != 0) {
            int trap = 55 / 0;
        }
    }

    /**
     * Validates rapid-onboarding data field by field in a fixed order and reports the first
     * failure through onROBDataException. It stops at that first failure, so the caller sees one
     * field per call. When every field passes and the clock is valid, the data and stored device
     * fields are copied into a ReaderState and sent.
     */
    void WsMerchantRapidOnBoardRequest(Activity mActivity, onContactlessReaderResponse uiResponse, RapidOnBoardData robData) {
        Exception failure;
        reportFailure: {
            invalidFirstName: {
                invalidEmail: {
                    invalidCountryCode: {
                        try {
                            reloadActivity(mActivity);
                            this.mActivity = mActivity;
                            this.uiResponse = uiResponse;
                            // Connectivity is checked before any field, so bad data on an offline
                            // device is reported only as no network.
                            if (!ActivityCheckerUtility.checkDeviceConnectivity(mActivity)) {
                                this.uiResponse.onGeneralException(GeneralException.NO_NETWORK_AVAILABLE, "WsMerchantRapidOnBoardRequest No network connection");
                                return;
                            }
                            // Each check either returns directly after its callback or breaks to a
                            // labelled block that reports the same kind of error after updating
                            // the counters. Either way the order of checks decides which message
                            // the caller gets.
                            if (CustomUtils.isBlank(robData.getUserName())) {
                                this.uiResponse.onROBDataException("INVALID USER NAME");
                                return;
                            }
                            if (CustomUtils.isBlank(robData.getUserFirstName())) {
                                break invalidFirstName;
                            }
                            if (CustomUtils.isBlank(robData.getUserLastName())) {
                                this.uiResponse.onROBDataException("INVALID USER LAST NAME");
                                return;
                            }
                            if (!CustomValidator.isValidEmail(robData.getUserEmail())) {
                                break invalidEmail;
                            }
                            // basicValidation returns true when the value fails the check
                            if (CustomValidator.basicValidation(String.valueOf(robData.getUserCallerId()), 8)) {
                                this.uiResponse.onROBDataException("INVALID USER CALLER ID");
                                return;
                            }
                            // The country code is checked with the same limits passed twice,
                            // unlike the caller id and document id, which pass a single limit.
                            if (CustomValidator.basicValidation(String.valueOf(robData.getUserCallerCountryCode()), 3, 3)) {
                                break invalidCountryCode;
                            }
                            if (CustomValidator.basicValidation(String.valueOf(robData.getUserDocumentId()), 9)) {
                                this.uiResponse.onROBDataException("INVALID USER DOCUMENT ID");
                                return;
                            }
                            if (CustomUtils.isBlank(robData.getMerchantName())) {
                                this.uiResponse.onROBDataException("INVALID MERCHANT NAME");
                                return;
                            }
                            if (CustomValidator.basicValidation(String.valueOf(robData.getMerchantType()), 3)) {
                                this.uiResponse.onROBDataException("INVALID MERCHANT TYPE");
                                return;
                            }
                            if (CustomValidator.basicValidation(robData.getUserCardPan(), 16)) {
                                this.uiResponse.onROBDataException("INVALID USER CARD PAN");
                                return;
                            }
                            // Card expiry is a single value covering both month and year, so one
                            // message covers both.
                            if (CustomValidator.basicValidation(robData.getCardExpiry(), 4, 4)) {
                                this.uiResponse.onROBDataException("INVALID CARD EXP MONTH OR EXP YEAR");
                                return;
                            }
                            if (CustomValidator.basicValidation(String.valueOf(robData.getCardCvv()), 3, 3)) {
                                this.uiResponse.onROBDataException("INVALID CARD CVV");
                                return;
                            }
                            // A failing clock check skips the request and falls through to the
                            // date report after the try.
                            if (isValidCurrentDeviceDateTime()) {
                                uiResponse.onProcessingCommand();
                                // The onboarding request is built as a ReaderState carrying the
                                // user, merchant and card fields plus the stored crypto and device
                                // fields.
                                ReaderState readerState = new ReaderState();
                                readerState.setSystemTraceNumber(CacheDataUtility.GetNextSystemTrace(mActivity));
                                readerState.setUserName(robData.getUserName());
                                readerState.setUserFirstName(robData.getUserFirstName());
                                readerState.setUserLastName(robData.getUserLastName());
                                readerState.setUserEmail(robData.getUserEmail());
                                readerState.setUserCallerId(robData.getUserCallerId());
                                readerState.setUserCallerCountryCode(robData.getUserCallerCountryCode());
                                readerState.setUserDocumentId(robData.getUserDocumentId());
                                readerState.setUserCardPan(robData.getUserCardPan());
                                readerState.setCardExpiry(robData.getCardExpiry());
                                readerState.setCardCvv(robData.getCardCvv());
                                readerState.setAdditionalInfo(robData.getAdditionalInfo());
                                readerState.setAdditionalReference(robData.getAdditionalReference());
                                readerState.setMerchantName(robData.getMerchantName());
                                readerState.setMerchantType(robData.getMerchantType());
                                readerState.setCryptoId(this.appSecurityCryptoData.getCryptoId());
                                readerState.setCryptoKey(this.appSecurityCryptoData.getCryptoKey());
                                readerState.setDeviceType(this.deviceType);
                                readerState.setApplicationPackage(this.applicationPackage);
                                readerState.setDeviceManufacturer(this.deviceManufacturer);
                                readerState.setSdkVersion(GetSDKVersion());
                                new WsRequestClient(mActivity, this, this.certificateForPinning).sendRapidOnBoardRequest(readerState);
                                return;
                            }
                        } catch (Exception exc) {
                            failure = exc;
                            break reportFailure;
                        }
                        // The date report runs on both branches. With an even dateStep the method
                        // then throws NullPointerException, which is caught and sent to the
                        // general onboarding failure report.
                        int dateStep = sessionSlot + 99;
                        sessionCounter = dateStep % 128;
                        try {
                            if (dateStep % 2 != 0) {
                                this.uiResponse.onGeneralException(GeneralException.INVALID_DEVICE_DATE_OR_TIME, "Invalid device Date or time");
                                return;
                            }
                            this.uiResponse.onGeneralException(GeneralException.INVALID_DEVICE_DATE_OR_TIME, "Invalid device Date or time");
                        } catch (Exception exc) {
                            failure = exc;
                            break reportFailure;
                        }
                        try {
                            throw null;
                        } catch (Exception exc) {
                            failure = exc;
                            break reportFailure;
                        }
                    }
                    // Reached by breaking invalidCountryCode: the country code message is sent
                    // first, and the counters are then updated.
                    int countryStep = sessionSlot + 51;
                    sessionCounter = countryStep % 128;
                    try {
                        this.uiResponse.onROBDataException("INVALID USER CALLER COUNTRY CODE");
                    } catch (Exception exc) {
                        failure = exc;
                        break reportFailure;
                    }
                    // When countryTrapStep is odd, the throw below is outside any try here, so the
                    // NullPointerException reaches the caller after the message has already been
                    // sent.
                    int countryTrapStep = sessionCounter + 117;
                    sessionSlot = countryTrapStep % 128;
                    if (countryTrapStep % 2 != 0) {
                        throw null;
                    }
                    return;
                }
                // Reached by breaking invalidEmail. The message goes out and the method returns;
                // only a throwing callback leads to the general report.
                int emailStep = sessionSlot + 109;
                sessionCounter = emailStep % 128;
                try {
                    this.uiResponse.onROBDataException("INVALID USER EMAIL");
                    return;
                } catch (Exception exc) {
                    failure = exc;
                    break reportFailure;
                }
            }
            // Reached by breaking invalidFirstName, after the blank-name check has already passed.
            int firstNameStep = sessionCounter + 87;
            sessionSlot = firstNameStep % 128;
            try {
                this.uiResponse.onROBDataException("INVALID USER FIRST NAME");
            } catch (Exception exc) {
                failure = exc;
                break reportFailure;
            }
            // An even firstNameTrapStep makes the division below throw ArithmeticException to the
            // caller, after the first-name message has been sent.
            int firstNameTrapStep = sessionSlot + 15;
            sessionCounter = firstNameTrapStep % 128;
            if (firstNameTrapStep % 2 == 0) {
                int trap = 39 / 0;
            }
            return;
        }
        // Exceptions caught in the onboarding steps are reported as
        // STATE_EXCEPTION_SENDING_ROB_REQUEST and also logged.
        this.uiResponse.onGeneralException(GeneralException.STATE_EXCEPTION_SENDING_ROB_REQUEST, "WsMerchantRapidOnBoardRequest Exception: " + failure.getMessage());
        CustomUtils.printLog('E', "ContactlessReaderTAG", "WsMerchantRapidOnBoardRequest Exception: " + failure.getMessage());
    }

}
