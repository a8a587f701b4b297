/*
 * Finishes a contactless check-in transaction once the host answers an authorization or a
 * reauthorization. Each handler fills blank fields of the host's AuthorizationResponse from the
 * stored AuthorizationRequest, builds VoucherData from the pair, attaches it to
 * storeVoucherDataRequest and passes it to uiResponse. Declined responses are delivered at once.
 * Approved ones first play card-brand sensory branding and deliver the voucher when it ends.
 * mActivity, authorizationRequest, storeVoucherDataRequest and uiResponse must be set before a
 * response arrives, and exceptions raised inside a handler are reported to uiResponse rather than
 * thrown.
 */
package core.reader.fttecnologias.com.ftreadermanager.common;

import android.app.Activity;
import android.os.Handler;

import core.reader.fttecnologias.com.customutils.interfaces.onGoogleSafetyResponse;
import core.reader.fttecnologias.com.customutils.interfaces.onLocationResponse;
import core.reader.fttecnologias.com.customutils.util.CustomUtils;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onContactlessCardResponse;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onContactlessReaderResponse;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onRecurrentSecurityResult;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onSafetyDetectResponse;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onSensoryBrandingComplete;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onWsResponse;
import core.reader.fttecnologias.com.ftreadermanager.enums.GeneralException;
import core.reader.fttecnologias.com.ftreadermanager.misc.CustomMasterCardSplashDialog;
import core.reader.fttecnologias.com.ftreadermanager.misc.CustomVisaSplashDialog;
import core.reader.fttecnologias.com.ftreadermanager.structs.crypto.AuthorizationResponse;
import core.reader.fttecnologias.com.ftreadermanager.structs.general.VoucherData;
import core.reader.fttecnologias.com.ftreadermanager.structs.request.AuthorizationRequest;
import core.reader.fttecnologias.com.ftreadermanager.structs.request.StoreVoucherDataRequest;

class InternalCommandManager implements onGoogleSafetyResponse, onLocationResponse, onContactlessCardResponse,
        onRecurrentSecurityResult, onSafetyDetectResponse, onWsResponse.OnWsResponseMessage {

    /**
     * Activity the brand splash dialogs are built on, so it must be set before an approved
     * response arrives.
     */
    private Activity mActivity;

    // Flow counters; their parity decides which path the handlers below take
    static int flowState;
    /**
     * Both counters are static, so every instance and both handlers update the same values. Each
     * update takes a non-negative sum modulo 128, so the stored values stay within 0..127.
     */
    static int flowCounter = 1;

    /**
     * Request that was sent to the host. Its terminal, amount, tax and track-2 values fill any
     * blank response fields, and together with the response it produces the voucher.
     */
    AuthorizationRequest authorizationRequest;

    /**
     * Receives the voucher built by each handler through setVoucherData, replacing whatever
     * voucher it held before.
     */
    private StoreVoucherDataRequest storeVoucherDataRequest;
    /**
     * Latest host response, stored after its blank fields are filled so getVoucherData works from
     * the completed values.
     */
    private AuthorizationResponse authorizationResponse;
    /**
     * Milliseconds handed both to the UI's external Visa branding and to the delayed voucher
     * delivery, so the two stay in step.
     */
    private long waitMillsForSensoryBranding;
    /**
     * When true, the UI listener plays the Visa branding itself instead of the built-in Visa
     * splash dialog.
     */
    private boolean useExternalVisaSensoryBranding;

    /**
     * Listener that receives the voucher, external Visa branding requests and errors. Each handler
     * reports to it either directly or after branding completes.
     */
    onContactlessReaderResponse uiResponse;

    /**
     * Handles the host's answer to a check-in authorization, filling gaps from
     * authorizationRequest before the voucher is built and shown.
     */
    @Override
    public void onWsCheckInTransactionAuthorizationResponse(AuthorizationResponse wsCheckInTransactionAuthorizationResponse) {

        try{

            CustomUtils.printLog('I',"ContactlessReaderTAG","CheckIn approved: " + wsCheckInTransactionAuthorizationResponse.isApproved());
            CustomUtils.printLog('I',"ContactlessReaderTAG","---------------HOST CHECKIN AUTH RESPONSE---------------");

            // Each blank host field is replaced with the matching request value, so the voucher
            // still carries terminal, acquirer, currency, tax, description and track-2 data when
            // the host leaves them out.
            if(CustomUtils.isBlank(wsCheckInTransactionAuthorizationResponse.getTerminalId())){
                int terminalCounter = flowCounter + 35;
                flowState = terminalCounter % 128;
                wsCheckInTransactionAuthorizationResponse.setTerminalId(authorizationRequest.getTerminalData().getTerminalId());
                if (terminalCounter % 2 != 0) {
                    // Always throws a NullPointerException
                    ((InternalCommandManager) null).superHashCode();
                    throw null;
                }
            }

            if(CustomUtils.isBlank(wsCheckInTransactionAuthorizationResponse.getCardAcqId())){
                wsCheckInTransactionAuthorizationResponse.setCardAcqId(authorizationRequest.getTerminalData().getCardAcqId());
                int acqCounter = flowCounter + 119;
                flowState = acqCounter % 128;
            }

            if(CustomUtils.isBlank(wsCheckInTransactionAuthorizationResponse.getCurrencyCode())){
                // The request's currency code is passed through CustomUtils.leftPad with width 4
                // and pad character '0' before it is stored on the response.
                wsCheckInTransactionAuthorizationResponse.setCurrencyCode(CustomUtils.leftPad(authorizationRequest.getAmountData().getCurrencyCode(),4,'0'));
            }

            if(CustomUtils.isBlank(wsCheckInTransactionAuthorizationResponse.getTaxAmount())){
                int taxCounter = flowCounter + 97;
                flowState = taxCounter % 128;
                wsCheckInTransactionAuthorizationResponse.setTaxAmount(authorizationRequest.getTaxData().getTaxAmount());
            }

            if(CustomUtils.isBlank(wsCheckInTransactionAuthorizationResponse.getDescription())){
                wsCheckInTransactionAuthorizationResponse.setDescription(authorizationRequest.getTerminalData().getDescription());
            }

            if (CustomUtils.isBlank(wsCheckInTransactionAuthorizationResponse.getTrack2())){
                //Track2Data is Blank or Null
                wsCheckInTransactionAuthorizationResponse.setTrack2(authorizationRequest.getTrack2Data());
            }

            // Stored before the voucher is built so getVoucherData reads the filled-in response
            // rather than the host's raw one.
            authorizationResponse = wsCheckInTransactionAuthorizationResponse;

            final VoucherData authorizationVoucherData = getVoucherData(authorizationRequest,
                    authorizationResponse);
            // Declined results also reach this step, so storeVoucherDataRequest holds a voucher
            // whether or not the host approved.
            storeVoucherDataRequest.setVoucherData(authorizationVoucherData);

            // A declined transaction skips branding and goes straight to the UI.
            if (!wsCheckInTransactionAuthorizationResponse.isApproved()){
                uiResponse.onVoucherDataResponse(authorizationVoucherData);
                return;
            }

            int cardCounter = flowState + 83;
            flowCounter = cardCounter % 128;
            if (cardCounter % 2 == 0) {
                authorizationVoucherData.getCardObfPAN().startsWith("4");
                // Always throws a NullPointerException
                ((InternalCommandManager) null).superHashCode();
                throw null;
            }

            // The brand is chosen from the first character of the masked PAN. For example,
            // "4111********1111" takes the Visa path, while "5500********0004" or any other
            // leading character gets the Mastercard splash. A null PAN throws here and ends in the
            // catch block.
            if (!authorizationVoucherData.getCardObfPAN().startsWith("4")) {

                // The voucher is delivered only from onComplete, so the UI receives it after the
                // splash has finished. The return keeps the Visa path from also running.
                new CustomMasterCardSplashDialog(mActivity, new onSensoryBrandingComplete() {
                    @Override
                    public void onComplete() {
                        uiResponse.onVoucherDataResponse(authorizationVoucherData);
                    }
                }).show();

                return;
            }

            int brandingCounter = flowState + 45;
            flowCounter = brandingCounter % 128;
            if (brandingCounter % 2 == 0) {
                throw null;
            }

            // With external branding, the UI is asked to play its own animation, and a Handler
            // posts the voucher after the same delay. For example, with 1500 ms the voucher
            // arrives about 1.5 s after onShowVisaSensoryBranding. The no-argument Handler binds
            // to the calling thread's Looper and throws if that thread has none, which lands in
            // the catch block.
            if (useExternalVisaSensoryBranding) {

                uiResponse.onShowVisaSensoryBranding(waitMillsForSensoryBranding);
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        uiResponse.onVoucherDataResponse(authorizationVoucherData);
                    }
                }, waitMillsForSensoryBranding);
                return;
            }

            // Built-in Visa branding, with the voucher handed over when the splash reports
            // completion.
            new CustomVisaSplashDialog(mActivity, new onSensoryBrandingComplete() {
                @Override
                public void onComplete() {
                    uiResponse.onVoucherDataResponse(authorizationVoucherData);
                }
            }).show();

        }catch (Exception e)
        {
            // Exceptions from the try block, such as an unset request field or null response data,
            // are reported as STATE_ERROR_PARSING_WS_RESPONSE with their message and then logged.
            // When the failure happens before delivery, the UI gets this error instead of a
            // voucher.
            uiResponse.onGeneralException(GeneralException.STATE_ERROR_PARSING_WS_RESPONSE, "onWsCheckInTransactionAuthorizationResponse Exception: " + e.getMessage());
            CustomUtils.printLog('E',"ContactlessReaderTAG","onWsCheckInTransactionAuthorizationResponse Exception: " + e.getMessage());
        }
    }

    /**
     * Handles the host's answer to a reauthorization. It reuses the same authorizationRequest for
     * fallback values, so that request must still describe the transaction being reauthorized.
     */
    @Override
    public void onWsCheckInReauthorizationTransactionResponse(final AuthorizationResponse wsCheckInReauthorizationTransactionResponse) {

        try
        {
            CustomUtils.printLog('I',"ContactlessReaderTAG","CheckIn approved: " + wsCheckInReauthorizationTransactionResponse.isApproved());
            CustomUtils.printLog('I',"ContactlessReaderTAG","---------------HOST CHECKIN REAUTH RESPONSE---------------");

            // Blank fields are filled from the request in the same order as in the check-in
            // handler, before the response is stored and the voucher is built.
            if (CustomUtils.isBlank(wsCheckInReauthorizationTransactionResponse.getTerminalId())){
                wsCheckInReauthorizationTransactionResponse.setTerminalId(authorizationRequest.getTerminalData().getTerminalId());
            }

            if (CustomUtils.isBlank(wsCheckInReauthorizationTransactionResponse.getCardAcqId())){
                int acqCounter = flowState + 109;
                flowCounter = acqCounter % 128;
                wsCheckInReauthorizationTransactionResponse.setCardAcqId(authorizationRequest.getTerminalData().getCardAcqId());
                if (acqCounter % 2 == 0) {
                    // Always throws an ArithmeticException
                    int quotient = 19 / 0;
                }
                int nextCounter = flowState + 9;
                flowCounter = nextCounter % 128;
            }

            if (CustomUtils.isBlank(wsCheckInReauthorizationTransactionResponse.getCurrencyCode())){
                int currencyCounter = flowCounter + 33;
                flowState = currencyCounter % 128;
                String currencyCode;
                if (currencyCounter % 2 != 0) {
                    currencyCode = CustomUtils.leftPad(authorizationRequest.getAmountData().getCurrencyCode(),2,'\u0017');
                } else {
                    currencyCode = CustomUtils.leftPad(authorizationRequest.getAmountData().getCurrencyCode(),4,'0');
                }
                wsCheckInReauthorizationTransactionResponse.setCurrencyCode(currencyCode);
            }

            if(CustomUtils.isBlank(wsCheckInReauthorizationTransactionResponse.getTaxAmount())){
                wsCheckInReauthorizationTransactionResponse.setTaxAmount(authorizationRequest.getTaxData().getTaxAmount());
            }

            if(CustomUtils.isBlank(wsCheckInReauthorizationTransactionResponse.getDescription())){
                int descriptionCounter = flowState + 3;
                flowCounter = descriptionCounter % 128;
                wsCheckInReauthorizationTransactionResponse.setDescription(authorizationRequest.getTerminalData().getDescription());
            }

            if (CustomUtils.isBlank(wsCheckInReauthorizationTransactionResponse.getTrack2())){
                //Track2Data is Blank or Null
                int track2Counter = flowCounter + 83;
                flowState = track2Counter % 128;
                wsCheckInReauthorizationTransactionResponse.setTrack2(authorizationRequest.getTrack2Data());
                if (track2Counter % 2 != 0) {
                    // Always throws a NullPointerException
                    ((InternalCommandManager) null).superHashCode();
                    throw null;
                }
            }
            // Overwrites the response kept from any earlier check-in, so only the reauthorization
            // result backs the new voucher.
            authorizationResponse = wsCheckInReauthorizationTransactionResponse;

            final VoucherData reauthorizationVoucherData = getVoucherData(authorizationRequest,
                    authorizationResponse);
            // The reauthorization voucher replaces the one attached by any earlier check-in on
            // storeVoucherDataRequest.
            storeVoucherDataRequest.setVoucherData(reauthorizationVoucherData);

            // A declined reauthorization is delivered immediately without branding.
            if (!wsCheckInReauthorizationTransactionResponse.isApproved()){
                uiResponse.onVoucherDataResponse(reauthorizationVoucherData);
                return;
            }

            // Same brand rule as check-in: a masked PAN not starting with "4" gets the Mastercard
            // splash, and the voucher is delivered once that splash completes.
            if (!reauthorizationVoucherData.getCardObfPAN().startsWith("4")) {
                new CustomMasterCardSplashDialog(mActivity, new onSensoryBrandingComplete() {
                    @Override
                    public void onComplete() {
                        uiResponse.onVoucherDataResponse(reauthorizationVoucherData);
                    }
                }).show();
                return;
            }

            int brandingCounter = flowState + 85;
            flowCounter = brandingCounter % 128;
            if (brandingCounter % 2 == 0) {
                throw null;
            }

            // External Visa branding: the UI shows its animation for waitMillsForSensoryBranding
            // ms, and the voucher is posted after the same delay on the calling thread's Looper.
            if (useExternalVisaSensoryBranding) {
                uiResponse.onShowVisaSensoryBranding(waitMillsForSensoryBranding);
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        uiResponse.onVoucherDataResponse(reauthorizationVoucherData);
                    }
                }, waitMillsForSensoryBranding);
                return;
            }

            // Built-in Visa splash, with the voucher delivered from its completion callback.
            new CustomVisaSplashDialog(mActivity, new onSensoryBrandingComplete() {
                @Override
                public void onComplete() {
                    uiResponse.onVoucherDataResponse(reauthorizationVoucherData);
                }
            }).show();

        }
        catch (Exception e)
        {
            // Reports failures under the same error state as the check-in handler, with a message
            // naming this handler so the two can be told apart.
            uiResponse.onGeneralException(GeneralException.STATE_ERROR_PARSING_WS_RESPONSE, "onWsCheckInReauthorizationTransactionResponse Exception: " + e.getMessage());
            CustomUtils.printLog('E',"ContactlessReaderTAG","onWsCheckInReauthorizationTransactionResponse Exception: " + e.getMessage());
        }
    }

}
