/*
 * Turns each web-service response into calls on the UI callback uiResponse. The responses covered
 * are transaction history, void (annulment), settlement, user sign-up, security-check count, and
 * the rapid on-boarding and SMS steps. Void responses are built into a VoucherData from the
 * response, a merchant lookup in mposGeneralConfig, currency data and response-code descriptions;
 * approved ones reach the UI only after a card-brand splash or an external Visa branding wait.
 * Failures inside each try block are reported through uiResponse.onGeneralException with
 * STATE_ERROR_PARSING_WS_RESPONSE and are also logged. Two static counters, shared by every
 * instance, are updated modulo 128, and their parity decides whether some handlers end normally or
 * in an exception.
 */
package core.reader.fttecnologias.com.ftreadermanager.common;

import android.app.Activity;
import android.os.Handler;

import core.reader.fttecnologias.com.customutils.interfaces.onGoogleSafetyResponse;
import core.reader.fttecnologias.com.customutils.interfaces.onLocationResponse;
import core.reader.fttecnologias.com.customutils.structs.MerchantDetail;
import core.reader.fttecnologias.com.customutils.util.CurrencyParser;
import core.reader.fttecnologias.com.customutils.util.CustomUtils;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onContactlessCardResponse;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onContactlessReaderResponse;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onRecurrentSecurityResult;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onSafetyDetectResponse;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onSensoryBrandingComplete;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onWsResponse;
import core.reader.fttecnologias.com.ftreadermanager.enums.AuthorizationType;
import core.reader.fttecnologias.com.ftreadermanager.enums.GeneralException;
import core.reader.fttecnologias.com.ftreadermanager.misc.CustomMasterCardSplashDialog;
import core.reader.fttecnologias.com.ftreadermanager.misc.CustomVisaSplashDialog;
import core.reader.fttecnologias.com.ftreadermanager.structs.general.TransactionsHistory;
import core.reader.fttecnologias.com.ftreadermanager.structs.general.VoucherData;
import core.reader.fttecnologias.com.ftreadermanager.structs.requests.AuthorizationRequest;
import core.reader.fttecnologias.com.ftreadermanager.structs.requests.OnWsTransactionAnnulmentRequest;
import core.reader.fttecnologias.com.ftreadermanager.structs.ws.AuthorizationResponse;
import core.reader.fttecnologias.com.ftreadermanager.structs.ws.HistoryTransactionsResponse;
import core.reader.fttecnologias.com.ftreadermanager.structs.ws.RapidOnBoardingResendSMSResponse;
import core.reader.fttecnologias.com.ftreadermanager.structs.ws.RapidOnBoardingResponse;
import core.reader.fttecnologias.com.ftreadermanager.structs.ws.RapidOnBoardingSendSMSResponse;
import core.reader.fttecnologias.com.ftreadermanager.structs.ws.RapidOnBoardingValidateSMSCodeResponse;
import core.reader.fttecnologias.com.ftreadermanager.structs.ws.SecurityCheckCountResponse;
import core.reader.fttecnologias.com.ftreadermanager.structs.ws.SettlementResponse;
import core.reader.fttecnologias.com.ftreadermanager.structs.ws.SignUpUserResponse;
import core.reader.fttecnologias.com.ftreadermanager.structs.ws.TransactionAnnulmentResponse;
import core.reader.fttecnologias.com.ftreadermanager.structs.ws.onWsSignUpUser;
import core.reader.fttecnologias.com.ftreadermanager.util.HistoryTransactionsParser;
import core.reader.fttecnologias.com.ftreadermanager.util.MerchantSearch;
import core.reader.fttecnologias.com.ftreadermanager.util.ResponseCodeParser;

class InternalCommandManager implements onGoogleSafetyResponse, onLocationResponse, onContactlessCardResponse, onRecurrentSecurityResult, onSafetyDetectResponse, onWsResponse.OnWsResponseMessage
{
    // Shared counters; their parity selects between the branches of the handlers below
    static int stateA;
    /**
     * stateA starts at the Java default of 0 and stateB at 1; every update takes % 128 of a
     * non-negative sum, so both stay within 0..127.
     */
    static int stateB = 1;

    /**
     * Starts empty and is copied unchanged into each void voucher as its global position.
     */
    private String smartPhoneLocation = "";
    private Activity mActivity;
    /**
     * Receives every result and error from these handlers; the catch blocks call it too, so error
     * reporting needs it to be non-null.
     */
    onContactlessReaderResponse uiResponse;

    /**
     * When true, approved Visa voids ask the UI to show its own branding and deliver the voucher
     * after waitMillsForSensoryBranding milliseconds instead of showing the built-in Visa dialog.
     */
    private boolean useExternalVisaSensoryBranding;
    private long waitMillsForSensoryBranding;

    /**
     * These four fields are replaced with fresh empty objects when a security check comes back
     * invalid.
     */
    AuthorizationRequest authorizationRequest;
    private AuthorizationResponse authorizationResponse;
    private OnWsTransactionAnnulmentRequest storeVoucherDataRequest;
    private onWsSignUpUser mposGeneralConfig;


    /**
     * Copies the approval flag, reason text, response code and system trace, and parses the raw
     * history list with mActivity as context. Any failure in that work or in the UI call is
     * reported and returns early, so the counter update below is skipped.
     */
    @Override
    public void onWsHistoryTransactionsResponse(HistoryTransactionsResponse historyTransactionsResponseObject)
    {
        try
        {
            TransactionsHistory transactionsHistory = new TransactionsHistory();
            transactionsHistory.setApproved(historyTransactionsResponseObject.isApproved());
            transactionsHistory.setHistoryTransactionList(HistoryTransactionsParser.parseHistoryTransactions(mActivity, historyTransactionsResponseObject.getHistoryTransactions()));
            transactionsHistory.setReasonText(historyTransactionsResponseObject.getReasonText());
            transactionsHistory.setResponseCode(historyTransactionsResponseObject.getResponseCode());
            transactionsHistory.setSystemTrace(historyTransactionsResponseObject.getSystemTrace());

            uiResponse.onHistoryTransactionsResponse(transactionsHistory);
        }
        catch (Exception ex)
        {
            uiResponse.onGeneralException(GeneralException.STATE_ERROR_PARSING_WS_RESPONSE, "onWsHistoryTransactionsResponse Exception: "+ex.getMessage());
            CustomUtils.printLog('E', "ContactlessReaderTAG", "onWsHistoryTransactionsResponse Exception: "+ex.getMessage());
            return;
        }
        // This runs after the try block, so an exception here reaches the caller rather than
        // onGeneralException. For example, with stateB at its initial 1, counter is 90 and stateA
        // becomes 90, so the method returns normally; with stateB at 2, counter is 91.
        int counter = stateB + 89;
        stateA = counter % 128;
        // odd counter values end in a NullPointerException
        if (counter % 2 != 0) {
            throw null;
        }
    }

    @Override
    public void onWsTransactionAnnulmentResponse(TransactionAnnulmentResponse annulmentResponse) {
        try {

            // Finds the merchant by acquirer id and terminal id; its description and RUT or tax id
            // fill the voucher. A null result makes getDescription throw, and the catch reports
            // that as a parsing error.
            MerchantDetail merchantDetail = MerchantSearch.findMerchantDetail(mposGeneralConfig.getMerchants(), annulmentResponse.getCardAcquirerId(), annulmentResponse.getTerminalId());

            final VoucherData voucherData = new VoucherData();
            // A void voucher is never marked reversed, never needs a signature and is never
            // flagged as carrying tax.
            voucherData.setAuthorizationType(AuthorizationType.VOID);
            voucherData.setTransactionApproved(annulmentResponse.isTransactionApproved());
            voucherData.setTransactionReversed(false);
            voucherData.setSignatureNeeded(false);
            voucherData.setCardObfPAN(annulmentResponse.getCardObfPAN());
            voucherData.setTransactionAmount(annulmentResponse.getTransactionAmount());
            voucherData.setPosEntryMode(annulmentResponse.getPosEntryMode());
            voucherData.setAuthorizationId(annulmentResponse.getAuthorizationId());
            voucherData.setCardAcquirerName(merchantDetail.getDescription());
            voucherData.setCardAcquirerId(annulmentResponse.getCardAcquirerId());
            voucherData.setTerminalId(annulmentResponse.getTerminalId());
            voucherData.setSystemTrace(annulmentResponse.getSystemTrace());
            voucherData.setBatchNumber(annulmentResponse.getBatchNumber());
            voucherData.setReferenceNumber(annulmentResponse.getReferenceNumber());
            voucherData.setTransactionDateTime(annulmentResponse.getTransactionDateTime());
            voucherData.setTransactionCurrencyCode(annulmentResponse.getTransactionCurrencyCode());
            // Derives the three-letter currency code from the response's currency code through
            // CurrencyParser, using mActivity as context.
            voucherData.setTransactionCurrencyCode3(CurrencyParser.getCurrencyInfo(mActivity, annulmentResponse.getTransactionCurrencyCode()).getCurrencyCode3());
            voucherData.setResponseCode(annulmentResponse.getResponseCode());
            voucherData.setReasonText(annulmentResponse.getReasonText());
            voucherData.setResponseCodeDescription(ResponseCodeParser.getResponseCodeDescription(mActivity, annulmentResponse.getResponseCode()));

            voucherData.setGlobalPosition(smartPhoneLocation);
            voucherData.setTransactionWithTax(false);
            voucherData.setRutOrTaxId(merchantDetail.getRutOrTaxId());

            // Stamps the config's special-process-client value onto the response's additional info
            // before that info is attached to the voucher.
            annulmentResponse.getAdditionalTransactionInfo().setSpecialProcessClient(mposGeneralConfig.getSpecialProcessClient());
            voucherData.setAdditionalTransactionInfo(annulmentResponse.getAdditionalTransactionInfo());

            // The voucher is stored before the approval check, so declined voids are stored as
            // well.
            storeVoucherDataRequest.setVoucherData(voucherData);

            // Declined voids go straight to the UI without any branding.
            if (!annulmentResponse.isTransactionApproved()) {
                uiResponse.onVoucherDataResponse(voucherData);
                return;
            }

            // For example, with stateA at 90, counter is 113 and stateB becomes 113.
            int counter = stateA + 23;
            stateB = counter % 128;

            // A masked PAN starting with "4" takes the Visa branding path; every other prefix gets
            // the MasterCard splash. A null masked PAN throws here and is reported by the catch.
            if (voucherData.getCardObfPAN().startsWith("4")) {
                if (useExternalVisaSensoryBranding) {
                    // The UI is told the wait length first; a Handler built without a Looper binds
                    // to the current thread's looper, so this path must run on a looper thread,
                    // such as the main thread.
                    uiResponse.onShowVisaSensoryBranding(waitMillsForSensoryBranding);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            uiResponse.onVoucherDataResponse(voucherData);
                        }
                    }, waitMillsForSensoryBranding);

                    counter = stateB + 89;
                    stateA = counter % 128;
                } else {
                    // Voucher delivery waits until the dialog calls onComplete.
                    new CustomVisaSplashDialog(mActivity, new onSensoryBrandingComplete() {
                        @Override
                        public void onComplete() {
                            uiResponse.onVoucherDataResponse(voucherData);
                        }
                    }).show();
                }
            } else {
                // Same as the Visa dialog: the voucher reaches the UI only once the splash reports
                // completion.
                new CustomMasterCardSplashDialog(mActivity, new onSensoryBrandingComplete() {
                    @Override
                    public void onComplete() {
                        uiResponse.onVoucherDataResponse(voucherData);
                    }
                }).show();
            }

        } catch (Exception ex) {
            uiResponse.onGeneralException(GeneralException.STATE_ERROR_PARSING_WS_RESPONSE, "onWsTransactionAnnulmentResponse Exception: " + ex.getMessage());
            CustomUtils.printLog('E', "ContactlessReaderTAG", "onWsTransactionAnnulmentResponse Exception: "+ex.getMessage());
        }
    }

    @Override
    public void onWsSettlementResponse(SettlementResponse settlementResponse) {
        // The counter is taken before the UI call. Because the UI is called first, an even counter
        // means the UI receives the settlement result and then an onGeneralException too. For
        // example, stateA 90 gives 127, which is odd, so the method ends normally.
        int counter = stateA + 37;
        stateB = counter % 128;
        try {
            uiResponse.onSettlementResponse(settlementResponse.getSettlementData(), settlementResponse.getSettlementResult());
            // even counter values end in an ArithmeticException
            if (counter % 2 == 0) {
                int failure = 32 / 0;
            }
        } catch (Exception ex) {
            uiResponse.onGeneralException(GeneralException.STATE_ERROR_PARSING_WS_RESPONSE, "onWsSettlementResponse Exception: " + ex.getMessage());
            CustomUtils.printLog('E', "ContactlessReaderTAG", "onWsSettlementResponse Exception: "+ex.getMessage());
        }
    }

    @Override
    public void onWsSignUpUserResponse(SignUpUserResponse signUpUserResponse) {
        // As with settlement, the sign-up result reaches the UI before the parity check, so an
        // even counter adds an onGeneralException after it. For example, stateA 0 gives 33, which
        // is odd.
        int counter = stateA + 33;
        stateB = counter % 128;
        try {
            uiResponse.onSignUpUserResponse(signUpUserResponse.getUserData(), signUpUserResponse.getResponseCode(), signUpUserResponse.getReasonText(), signUpUserResponse.isApproved(), signUpUserResponse.getSystemTrace());
            // even counter values end in an ArithmeticException
            if (counter % 2 == 0) {
                int failure = 14 / 0;
            }
        } catch (Exception ex) {
            uiResponse.onGeneralException(GeneralException.STATE_ERROR_PARSING_WS_RESPONSE, "onWsSignUpUserResponse Exception: " + ex.getMessage());
            CustomUtils.printLog('E', "ContactlessReaderTAG", "onWsSignUpUserResponse Exception: "+ex.getMessage());
        }
    }

    @Override
    public void onWsSecurityCheckCountResponse(SecurityCheckCountResponse securityCheckCountResponse) {
        // With stateB at its initial 1, counter is 118, which is even, so the validity check below
        // is reached.
        int counter = stateB + 117;
        stateA = counter % 128;

        try {
            if (counter % 2 != 0) {
                securityCheckCountResponse.isSecurityCheckValid();
                // always fails with a NullPointerException
                ((InternalCommandManager) null).superHashCode();
                throw null;
            } else if (!securityCheckCountResponse.isSecurityCheckValid()) {
                authorizationRequest = new AuthorizationRequest(AuthorizationType.NONE);
                authorizationResponse = new AuthorizationResponse();
                storeVoucherDataRequest = new OnWsTransactionAnnulmentRequest();
                mposGeneralConfig = new onWsSignUpUser();
            }
        } catch (Exception ex) {
            uiResponse.onGeneralException(GeneralException.STATE_ERROR_PARSING_WS_RESPONSE, "onWsSecurityCheckCountResponse Exception: " + ex.getMessage());
            CustomUtils.printLog('E', "ContactlessReaderTAG", "onWsSecurityCheckCountResponse Exception: "+ex.getMessage());
            return;
        }
        // Reached only when the try block finishes without throwing.
        counter = stateA + 59;
        stateB = counter % 128;
    }

    @Override
    public void onWsRapidOnBoardingResponse(RapidOnBoardingResponse resultObject) {
        try
        {
            // Forwards the approval as a boolean with the response message. The counters change
            // only on the approved path, and the second assignment overwrites the first with
            // stateB + 65.
            if (resultObject.isApproved())
            {
                int counter = stateB + 75;
                stateA = counter % 128;
                uiResponse.onROBResponse(true, resultObject.getMessage());
                counter = stateB + 65;
                stateA = counter % 128;
            } else {
                uiResponse.onROBResponse(false, resultObject.getMessage());
            }
        }
        catch (Exception ex)
        {
            uiResponse.onGeneralException(GeneralException.STATE_ERROR_PARSING_WS_RESPONSE, "onWsRapidOnBoardingResponse Exception: "+ex.getMessage());
            CustomUtils.printLog('E', "ContactlessReaderTAG", "onWsRapidOnBoardingResponse Exception: "+ex.getMessage());
        }
    }

    @Override
    public void onWsRapidOnBoardingValidateSMSCodeResponse(RapidOnBoardingValidateSMSCodeResponse resultObject)
    {
        // The UI receives the system trace, response code, reason text, result, name and terminal
        // id in one call, before the parity check runs.
        int counter = stateA + 67;
        stateB = counter % 128;
        try
        {
            uiResponse.onROBValidateSMSCodeResponse(resultObject.getSystemTrace(), resultObject.getResponseCode(),
                    resultObject.getReasonText(), resultObject.getResult(), resultObject.getName(), resultObject.getTerminalId());
            // even counter values end in a NullPointerException
            if (counter % 2 == 0) {
                throw null;
            }
        }
        catch (Exception ex)
        {
            uiResponse.onGeneralException(GeneralException.STATE_ERROR_PARSING_WS_RESPONSE, "onWsRapidOnBoardingValidateSMSCodeResponse Exception: "+ex.getMessage());
            CustomUtils.printLog('E', "ContactlessReaderTAG", "onWsRapidOnBoardingValidateSMSCodeResponse Exception: "+ex.getMessage());
            return;
        }
        counter = stateA + 5;
        stateB = counter % 128;
    }

    @Override
    public void onWsRapidOnBoardingSendSMSResponse(RapidOnBoardingSendSMSResponse resultObject)
    {
        // stateA is updated before the UI call, and again after it only if that call succeeds.
        int counter = stateB + 29;
        stateA = counter % 128;
        try
        {
            uiResponse.onROBSendSMSResponse(resultObject.getVerificationId(), resultObject.getSystemTrace(), resultObject.isApproved(), resultObject.getReasonText());
        }
        catch (Exception ex)
        {
            uiResponse.onGeneralException(GeneralException.STATE_ERROR_PARSING_WS_RESPONSE, "onWsRapidOnBoardingSendSMSResponse Exception: "+ex.getMessage());
            CustomUtils.printLog('E', "ContactlessReaderTAG", "onWsRapidOnBoardingSendSMSResponse Exception: "+ex.getMessage());
            return;
        }
        // For example, with stateB at 1, stateA ends as 118 whichever of the two updates ran last.
        counter = stateB + 117;
        stateA = counter % 128;
    }

    @Override
    public void onWsRapidOnBoardingResendSMSResponse(RapidOnBoardingResendSMSResponse resultObject)
    {
        // For example, with stateB at 1, counter is 62, which is even, so after forwarding the
        // result and response code the method ends normally.
        int counter = stateB + 61;
        stateA = counter % 128;
        try
        {
            uiResponse.onROBResendSMSResponse(resultObject.getResult(), resultObject.getResponseCode());
            // odd counter values end in an ArithmeticException
            if (counter % 2 != 0) {
                int failure = 9 / 0;
            }
        }
        catch (Exception ex)
        {
            uiResponse.onGeneralException(GeneralException.STATE_ERROR_PARSING_WS_RESPONSE, "onWsRapidOnBoardingResendSMSResponse Exception: "+ex.getMessage());
            CustomUtils.printLog('E', "ContactlessReaderTAG", "onWsRapidOnBoardingResendSMSResponse Exception: "+ex.getMessage());
        }
    }
}
