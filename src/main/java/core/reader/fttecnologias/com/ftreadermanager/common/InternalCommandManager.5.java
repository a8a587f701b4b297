/*
 * Builds and dispatches card-transaction authorization requests and reports each step to a UI
 * listener. doRefundTransaction validates a refund, builds a fresh REFUND authorizationRequest
 * with location, merchant, currency, security data and DUKPT keys, then hands it to
 * WsTransactionPEKDataRequest. sendTransactionAuthorization later reuses that stored request: it
 * may adjust the amount from AdditionalTransactionInfo, then routes it by authorization type to
 * one Ws* call, or, when not confirmed, resets the request and reports a cancellation. Both entry
 * points overwrite the shared mActivity and uiResponse fields, and two static counters change on
 * some branches, with their parity deciding whether a branch throws.
 */
package core.reader.fttecnologias.com.ftreadermanager.common;

import android.app.Activity;

import core.reader.fttecnologias.com.customutils.enums.DukptAlgorithm;
import core.reader.fttecnologias.com.customutils.interfaces.onGoogleSafetyResponse;
import core.reader.fttecnologias.com.customutils.interfaces.onLocationResponse;
import core.reader.fttecnologias.com.customutils.structs.CurrencyInfo;
import core.reader.fttecnologias.com.customutils.structs.MerchantDetail;
import core.reader.fttecnologias.com.customutils.util.ActivityCheckerUtility;
import core.reader.fttecnologias.com.customutils.util.CacheDataUtility;
import core.reader.fttecnologias.com.customutils.util.CryptoUtility;
import core.reader.fttecnologias.com.customutils.util.CustomUtils;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onContactlessCardResponse;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onContactlessReaderResponse;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onRecurrentSecurityResult;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onSafetyDetectResponse;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onWsResponse;
import core.reader.fttecnologias.com.ftreadermanager.enums.AuthorizationType;
import core.reader.fttecnologias.com.ftreadermanager.enums.GeneralException;
import core.reader.fttecnologias.com.ftreadermanager.enums.SpecialProcessClient;
import core.reader.fttecnologias.com.ftreadermanager.enums.TransactionConfirmationMode;
import core.reader.fttecnologias.com.ftreadermanager.structs.data.AuthorizationResponse;
import core.reader.fttecnologias.com.ftreadermanager.structs.data.MposGeneralConfig;
import core.reader.fttecnologias.com.ftreadermanager.structs.general.AdditionalTransactionInfo;
import core.reader.fttecnologias.com.ftreadermanager.structs.general.AppSecurityCryptoData;
import core.reader.fttecnologias.com.ftreadermanager.structs.general.ApplicationIntegrityData;
import core.reader.fttecnologias.com.ftreadermanager.structs.request.AuthorizationRequest;
import core.reader.fttecnologias.com.ftreadermanager.structs.request.StoreVoucherDataRequest;
import core.reader.fttecnologias.com.ftreadermanager.util.MerchantSearch;

/**
 * Holds one transaction at a time: each entry point overwrites mActivity and uiResponse, and the
 * refund path replaces authorizationRequest, so overlapping calls share and overwrite the same
 * fields.
 */
class InternalCommandManager implements
        onGoogleSafetyResponse,
        onLocationResponse,
        onContactlessCardResponse,
        onRecurrentSecurityResult,
        onSafetyDetectResponse,
        onWsResponse.OnWsResponseMessage {

    private Activity mActivity;
    private String applicationPackage;
    /**
     * While this stays blank the refund request gets no location at all, because the switch at the
     * refund path has no label for the blank case.
     */
    private String smartPhoneLocation = "";
    /**
     * Must be non-null before sendTransactionAuthorization runs, since that method dereferences it
     * without a check; a null here becomes a NullPointerException that the catch reports as
     * STATE_EXCEPTION_PROCESSING_THE_COMMAND.
     */
    AuthorizationRequest authorizationRequest;
    private AuthorizationResponse authorizationResponse;
    private StoreVoucherDataRequest storeVoucherDataRequest;
    private MposGeneralConfig mposGeneralConfig;
    private ApplicationIntegrityData applicationIntegrityData;
    private AppSecurityCryptoData appSecurityCryptoData;
    private String userName = "k2pAndroidUser";
    private String deviceType = "K2P";
    private String appVersion = "1.0.0";
    /**
     * THREE_DES selects 192-bit keys with the DES KSN sequence, AES selects 256-bit keys with the
     * AES sequence, and any other value leaves KSN and both keys unset on the refund request.
     */
    DukptAlgorithm dukptAlgorithm;
    /**
     * Static, so every instance derives its next KSN from the same headers through
     * CacheDataUtility.
     */
    private static String ksnHeader, aesKsnHeader;
    private String deviceManufacturer = "";
    onContactlessReaderResponse uiResponse;
    // Counters that drive the parity checks on some branches
    static int branchCounter;
    /**
     * Every update reduces modulo 128, so both counters stay within 0 to 127; being static, their
     * values carry across instances and calls, so whether a parity check passes depends on earlier
     * calls.
     */
    static int branchState = 1;

    /**
     * With confirmTransaction true, applies any amount override, checks the external API data
     * length, dispatches by type and reports onTransactionConfirmed(true); with false, reports
     * onTransactionConfirmed(false), replaces request and response with empty NONE objects and
     * reports onTransactionCancelled.
     */
    void sendTransactionAuthorization(
            Activity _activity,
            onContactlessReaderResponse onUiResponse,
            boolean confirmTransaction,
            core.reader.fttecnologias.com.ftreadermanager.structs.general.AdditionalTransactionInfo additionalTransactionInfo) {
        try {
            reloadActivity(_activity);
            mActivity = _activity;
            uiResponse = onUiResponse;
            authorizationRequest.setIntegrityData(applicationIntegrityData);

            switch (confirmTransaction ? 1 : 0) {
                case 1:
                    if (additionalTransactionInfo != null) {
                        // The client value must be copied in first, because both amount overrides
                        // below read it back from additionalTransactionInfo.
                        additionalTransactionInfo.setSpecialProcessClient(mposGeneralConfig.getSpecialProcessClient());
                        authorizationRequest.setAdditionalInfo(additionalTransactionInfo);

                        // The request amount is replaced only when the final amount is above zero
                        // and the client is TOTALNET or HANDY; a zero or negative amount jumps to
                        // default, whose inner check fails, leaving the amount untouched.
                        switch (additionalTransactionInfo.getUruguayFinalTransactionAmountValue() > 0.00 ? 1 : 0) {
                            case 1:
                                // Example: branchCounter 0 gives 79, which is odd, so branchState
                                // becomes 79 and the TOTALNET test runs; branchCounter 1 gives 80,
                                // which is even, so the next block throws a NullPointerException
                                // that the catch reports as
                                // STATE_EXCEPTION_PROCESSING_THE_COMMAND.
                                int totalnetState = branchCounter + 79;
                                branchState = totalnetState % 128;
                                if (totalnetState % 2 == 0) {
                                    additionalTransactionInfo.getSpecialProcessClient().equals(SpecialProcessClient.TOTALNET);
                                    throw null;
                                }
                                if (additionalTransactionInfo.getSpecialProcessClient().equals(SpecialProcessClient.TOTALNET)) {
                                    authorizationRequest.setAmount(additionalTransactionInfo.getUruguayFinalTransactionAmountValue());
                                    branchState = (branchCounter + 43) % 128;
                                    break;
                                }
                                // Not TOTALNET: falls through to the HANDY check
                            default:
                                // The amount is tested again because default is also reached
                                // directly when the amount is not positive.
                                switch (additionalTransactionInfo.getUruguayFinalTransactionAmountValue() > 0.00 ? 1 : 0) {
                                    case 1:
                                        // The double quote character has code 34 and matches case
                                        // 34; 'L' has no label, so any client other than HANDY
                                        // leaves the amount unchanged.
                                        switch (additionalTransactionInfo.getSpecialProcessClient().equals(SpecialProcessClient.HANDY) ? '\"' : 'L') {
                                            case 34:
                                                authorizationRequest.setAmount(additionalTransactionInfo.getUruguayFinalTransactionAmountValue());
                                                branchState = (branchCounter + 71) % 128;
                                                break;
                                        }
                                        break;
                                    default:
                                        break;
                                }

                        }

                        // The char 23 has no label, so only non-blank external data gets the
                        // length check.
                        switch (!CustomUtils.isNullOrBlank(additionalTransactionInfo.getExternalAPIDataRequest()) ? 'W' : (char) 23) {
                            case 'W':
                                branchCounter = (branchState + 91) % 128;
                                // A length of 999 passes; 1000 reports the error and returns
                                // before any request is sent and before onTransactionConfirmed is
                                // called.
                                if (additionalTransactionInfo.getExternalAPIDataRequest().length() <= 999) {
                                    break;
                                } else {
                                    uiResponse.onGeneralException(GeneralException.INVALID_EXTERNAL_API_REQUEST_DATA_LENGTH, "Please validate the length of the externalAPIRequestData, must not be greater than 999");
                                    return;
                                }
                        }
                    }
                    // NONE and any type without a label fall to default, so nothing is sent, yet
                    // onTransactionConfirmed(true) is still reported below.
                    switch (authorizationRequest.getAuthorizationType()) {
                        case SALE:
                            // An offline-enabled SALE is stored locally through the offline
                            // request instead of being sent for online authorization.
                            if (authorizationRequest.getOfflineInfo().isOfflineEnabled()) {
                                uiResponse.onStoringOfflineAuthorizedTransaction();
                                uiResponse.onProcessingCommand();
                                WsOfflineTransactionStoreRequest(mActivity, authorizationRequest);
                                break;
                            } else {
                                uiResponse.onSendingTransactionAuthorization();
                                uiResponse.onProcessingCommand();
                                WsTransactionAuthorizationRequest(mActivity, authorizationRequest);
                                break;
                            }
                        case REFUND:
                            uiResponse.onSendingRefundTransactionAuthorization();
                            uiResponse.onProcessingCommand();
                            WsRefundTransactionAuthorizationRequest(mActivity, authorizationRequest);
                            break;
                        case CHECK_IN:
                            uiResponse.onSendingCheckInTransactionAuthorization();
                            uiResponse.onProcessingCommand();
                            WsCheckInAuthorizationRequest(mActivity, authorizationRequest);
                            break;
                        case CHECK_IN_REAUTHORIZATION:
                            uiResponse.onSendingCheckInReathorizationTransaction();
                            uiResponse.onProcessingCommand();
                            WsCheckInReauthorizationRequest(mActivity, authorizationRequest);
                            break;
                        case CHECK_OUT:
                            uiResponse.onSendingCheckOutTransactionAuthorization();
                            uiResponse.onProcessingCommand();
                            WsCheckOutAuthorizationRequest(mActivity, authorizationRequest);
                            break;
                        default:
                            break;
                    }
                    // Reported as soon as the dispatch call returns, using whatever
                    // getTransactionResult holds at that moment.
                    uiResponse.onTransactionConfirmed(true, authorizationRequest.getTransactionResult());
                    break;
                default:
                    // The result is read before the reset so it reflects the cancelled request,
                    // not the empty replacement.
                    uiResponse.onTransactionConfirmed(false, authorizationRequest.getTransactionResult());
                    authorizationRequest = new AuthorizationRequest(AuthorizationType.NONE);
                    authorizationResponse = new AuthorizationResponse();
                    uiResponse.onTransactionCancelled();
                    break;
            }
        } catch (Exception ex) {
            // If reloadActivity throws, uiResponse still holds the previous call's listener, which
            // is null on first use.
            uiResponse.onGeneralException(GeneralException.STATE_EXCEPTION_PROCESSING_THE_COMMAND, "sendTransactionAuthorization Exception: " + ex.getMessage());
            CustomUtils.printLog('E', "ContactlessReaderTAG", "sendTransactionAuthorization Exception: " + ex.getMessage());
        }
    }

    /**
     * Checks, in order, merchant id, refund permission, currency object, currency code,
     * connectivity and device time; the first failure reports its exception and returns before any
     * request state is replaced.
     */
    void doRefundTransaction(Activity _activity, onContactlessReaderResponse onUiResponse, double refundAmount, CurrencyInfo transactionCurrency, String transactionDateTime, int merchantDetailId, TransactionConfirmationMode transactionConfirmationMode) {
        try {
            reloadActivity(_activity);
            mActivity = _activity;
            uiResponse = onUiResponse;
            // An id that matches no merchant in mposGeneralConfig yields null and stops with
            // INVALID_MERCHANT_ID.
            MerchantDetail selectedMerchant = MerchantSearch.findMerchantDetail(mposGeneralConfig, merchantDetailId);
            if (selectedMerchant == null) {
                uiResponse.onGeneralException(GeneralException.INVALID_MERCHANT_ID, "doRefundTransaction Invalid merchantDetailId");
                return;
            }
            if (selectedMerchant.isAllowRefund()) {
                if (transactionCurrency == null) {
                    uiResponse.onGeneralException(GeneralException.INVALID_TRANSACTION_CURRENCY, "doRefundTransaction Invalid transactionCurrency");
                    return;
                }
                // Example: with the initial branchState 1 the sum is 36, which is even, so checks
                // continue and branchCounter becomes 36; with branchState 2 the sum is 37, which
                // is odd, and the throw below is reported as STATE_EXCEPTION_SENDING_REFUND.
                int refundState = branchState + 35;
                branchCounter = refundState % 128;
                if (refundState % 2 != 0) {
                    CustomUtils.isBlank(transactionCurrency.getCurrencyCode());
                    ((InternalCommandManager) null).callSuperHashCode();
                    throw null;
                }
                if (CustomUtils.isBlank(transactionCurrency.getCurrencyCode())) {
                    uiResponse.onGeneralException(GeneralException.INVALID_TRANSACTION_CURRENCY, "doRefundTransaction Invalid transactionCurrency");
                    return;
                }
                if (!ActivityCheckerUtility.checkDeviceConnectivity(mActivity)) {
                    uiResponse.onGeneralException(GeneralException.NO_NETWORK_AVAILABLE, "doRefundTransaction No network connection");
                    return;
                }
                if (!isValidCurrentDeviceDateTime()) {
                    branchState = (branchCounter + 17) % 128;
                    uiResponse.onGeneralException(GeneralException.INVALID_DEVICE_DATE_OR_TIME, "Invalid device Date or time");
                    return;
                }
                // Processing is signalled only after every check has passed.
                uiResponse.onProcessingCommand();
                // Request, response and voucher data are all rebuilt so nothing from an earlier
                // transaction carries into this refund.
                authorizationRequest = new AuthorizationRequest(AuthorizationType.REFUND, transactionConfirmationMode);
                authorizationResponse = new AuthorizationResponse();
                storeVoucherDataRequest = new StoreVoucherDataRequest();
                authorizationRequest.setApplicationPackage(applicationPackage);
                authorizationRequest.setDeviceManufacturer(deviceManufacturer);
                authorizationRequest.setSdkVersion(GetSDKVersion());
                // The label 'A' has no case, so a blank location skips setLocation.
                switch (CustomUtils.isBlank(smartPhoneLocation) ? 'A' : '6') {
                    case '6':
                        branchCounter = (branchState + 69) % 128;
                        authorizationRequest.setLocation(smartPhoneLocation);
                        branchCounter = (branchState + 39) % 128;
                        break;
                }
                authorizationRequest.setDateTime(transactionDateTime);
                authorizationRequest.setAmount(refundAmount);
                authorizationRequest.setMerchantDetail(selectedMerchant);
                authorizationRequest.setCurrencyInfo(transactionCurrency);
                authorizationRequest.setSecurityData(appSecurityCryptoData.getSecurityData());
                authorizationRequest.setSecurityToken(appSecurityCryptoData.getSecurityToken());
                authorizationRequest.setAppVersion(appVersion);
                authorizationRequest.setDeviceType(deviceType);
                authorizationRequest.setUserName(userName);
                // Each refund takes the next system trace number from CacheDataUtility, so every
                // call advances that sequence.
                authorizationRequest.setSystemTrace(CacheDataUtility.GetNextSystemTrace(mActivity));

                // Each refund draws a new KSN from the header of its algorithm and two new random
                // keys of the matching size.
                if (!dukptAlgorithm.equals(DukptAlgorithm.THREE_DES)) {
                    if (dukptAlgorithm.equals(DukptAlgorithm.AES)) {
                        String AES_KSN = CacheDataUtility.GetNextAesksn(mActivity, aesKsnHeader);
                        authorizationRequest.setKsn(AES_KSN);
                        String AES_KEY_ONE = CryptoUtility.generateRandomKey(CryptoUtility.keyLength.kl256Bits);
                        authorizationRequest.setKeyOne(AES_KEY_ONE);
                        String AES_KEY_TWO = CryptoUtility.generateRandomKey(CryptoUtility.keyLength.kl256Bits);
                        authorizationRequest.setKeyTwo(AES_KEY_TWO);
                    }
                } else {
                    String DES_KSN = CacheDataUtility.GetNextksn(mActivity, ksnHeader);
                    authorizationRequest.setKsn(DES_KSN);
                    String DES_KEY_ONE = CryptoUtility.generateRandomKey(CryptoUtility.keyLength.kl192Bits);
                    authorizationRequest.setKeyOne(DES_KEY_ONE);
                    String DES_KEY_TWO = CryptoUtility.generateRandomKey(CryptoUtility.keyLength.kl192Bits);
                    authorizationRequest.setKeyTwo(DES_KEY_TWO);
                    branchState = (branchCounter + 15) % 128;
                }
                // Reads location date-time and command result back from the request just built.
                WsTransactionPEKDataRequest(mActivity, authorizationRequest.getLocationDateTime(), authorizationRequest.getCommandResult());
            } else {
                // Reached when the merchant exists but does not allow refunds.
                branchCounter = (branchState + 61) % 128;
                uiResponse.onGeneralException(GeneralException.REFUND_TRANSACTION_NOT_ALLOWED, "doRefundTransaction Refund not allowed for this merchant (Terminal)");
                return;
            }
        } catch (Exception ex) {
            // The catch returns, so the check after the try runs only when the request was built
            // and passed to WsTransactionPEKDataRequest without an exception.
            uiResponse.onGeneralException(GeneralException.STATE_EXCEPTION_SENDING_REFUND, "doRefundTransaction Exception: " + ex.getMessage());
            CustomUtils.printLog('E', "ContactlessReaderTAG", "doRefundTransaction Exception: " + ex.getMessage());
            return;
        }
        // Outside the try: an exception thrown here reaches the caller
        int pekState = branchCounter + 55;
        // Example: branchCounter 36 gives 91, which is odd, so the method returns normally;
        // branchCounter 37 gives 92, which is even, and execution continues to the throwing lines
        // below.
        branchState = pekState % 128;
        if (pekState % 2 != 0) {
            return;
        }
        ((InternalCommandManager) null).callSuperHashCode();
        throw null;
    }

}
