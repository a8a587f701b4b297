/*
 * Handles web-service replies for a contactless card payment and turns them into UI callbacks. An
 * authorization reply, online checkout or offline store, is first filled in from the original
 * request wherever the host left a field blank. It is then saved as voucher data and delivered to
 * the UI, after a card-brand splash if it was approved. A successful voucher store starts a mail
 * loop, and each mail reply sends to the next queued recipient until the queue is empty. All of
 * this state lives in instance fields, so authorizationRequest, storeVoucherDataRequest, mActivity
 * and uiResponse must be set before any reply arrives.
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
import core.reader.fttecnologias.com.ftreadermanager.structs.general.VoucherData;
import core.reader.fttecnologias.com.ftreadermanager.structs.request.AuthorizationRequest;
import core.reader.fttecnologias.com.ftreadermanager.structs.request.StoreVoucherDataRequest;
import core.reader.fttecnologias.com.ftreadermanager.structs.response.AuthorizationResponse;
import core.reader.fttecnologias.com.ftreadermanager.structs.response.SendMailVoucherResponse;
import core.reader.fttecnologias.com.ftreadermanager.structs.response.StoreVoucherResponse;

/**
 * Each web-service callback catches every exception itself and reports it through uiResponse, so a
 * failure never reaches the caller of the callback.
 */
class InternalCommandManager implements onGoogleSafetyResponse, onLocationResponse, onContactlessCardResponse, onRecurrentSecurityResult, onSafetyDetectResponse, onWsResponse.OnWsResponseMessage {

    // Branch-selection counters
    static int flowSeed;
    static int flowState;
    /**
     * Receives every result and every error this class produces, including the vouchers, the
     * sensory-branding request, the mail-finished signal and general exceptions.
     */
    onContactlessReaderResponse uiResponse;
    /**
     * Only the checkout path reads this flag; the offline store path always shows the library's
     * Visa dialog.
     */
    private boolean useExternalVisaSensoryBranding;//si true, el sensory branding Visa lo muestra la app externa
    /**
     * Used twice in the external path: as the duration given to the app and as the postDelayed
     * delay before the voucher is delivered.
     */
    private long waitMillsForSensoryBranding;//simulacion de la duracion del sensory branding
    /**
     * Owner context for the splash dialogs and the mail request.
     */
    private Activity mActivity;
    /**
     * Holds the voucher persistence and the mail queue, sender, subject, merchant, customer and
     * reference used by sendMailVoucher.
     */
    private StoreVoucherDataRequest storeVoucherDataRequest;
    /**
     * Source of fallback values for blank response fields; if it or any nested info object is
     * null, the resulting exception is reported as a parsing error.
     */
    AuthorizationRequest authorizationRequest;
    /**
     * Keeps the last authorization reply, whether it came from checkout or from the offline store.
     */
    private AuthorizationResponse authorizationResponse;






    /*
    ******************************* Eventos
    * */
    @Override
    public void onWsCheckOutTransactionAuthorizationResponse(final AuthorizationResponse authorizationResponse) {
        // Any failure here, such as a null nested request object or a null PAN, is sent to the UI
        // as STATE_ERROR_PARSING_WS_RESPONSE and the voucher is not delivered.
        try {
            CustomUtils.printLog('I', "ContactlessReaderTAG", "CheckOut approved: " + authorizationResponse.isApproved());
            CustomUtils.printLog('I', "ContactlessReaderTAG", "---------------HOST CHECKOUT AUTH RESPONSE---------------");
            //fix identity terminal id si viene vacio en la respuesta del Host
            if (CustomUtils.isBlank(authorizationResponse.getTerminalId()))
                authorizationResponse.setTerminalId(authorizationRequest.getAmountInfo().getTerminalId());
            // Each blank field is copied from the request independently, so a reply that carries
            // some values keeps them and gets only the missing ones.
            if (CustomUtils.isBlank(authorizationResponse.getAcquirerId()))
                authorizationResponse.setAcquirerId(authorizationRequest.getAmountInfo().getCardAcqId());
            // The request's currency code is left-padded with '0' to four characters, for example
            // "123" becomes "0123".
            if (CustomUtils.isBlank(authorizationResponse.getCurrency()))
                authorizationResponse.setCurrency(CustomUtils.leftPad(authorizationRequest.getCurrencyInfo().getCurrencyCode(),4,'0'));
            if (CustomUtils.isBlank(authorizationResponse.getTaxAmount()))
                authorizationResponse.setTaxAmount(authorizationRequest.getTaxInfo().getTaxAmount());
            if (CustomUtils.isBlank(authorizationResponse.getDescription()))
                authorizationResponse.setDescription(authorizationRequest.getAmountInfo().getDescription());
            // When the host returns no card data, the raw track 2 from the request is used.
            if (CustomUtils.isBlank(authorizationResponse.getCardData()))
                authorizationResponse.setCardData(authorizationRequest.getTrack2Data());

            //save voucher data info
            this.authorizationResponse = authorizationResponse;
            // The voucher is built only after the gaps are filled, so the saved and delivered
            // voucher holds the fallback values too.
            final VoucherData authorizationVoucherData = getVoucherData(authorizationRequest,this.authorizationResponse);
            // The voucher is saved before any UI callback, so it is stored whether the transaction
            // was approved or declined.
            storeVoucherDataRequest.saveVoucherData(authorizationVoucherData);

            //return the results to the ui
            if (authorizationResponse.isApproved()) {
                //mostrar el sensory branding si aprobada
                if (authorizationVoucherData.getCardObfPAN().startsWith("4")) {
                    // A PAN starting with "4" takes the Visa path; here the flag picks between the
                    // library dialog and an animation drawn by the host app.
                    if (!useExternalVisaSensoryBranding) {//si es de la lib
                        // The voucher is delivered only from onComplete, so the UI gets no result
                        // until the dialog reports completion.
                        CustomVisaSplashDialog dialog = new CustomVisaSplashDialog(mActivity, new onSensoryBrandingComplete() {
                            @Override
                            public void onComplete() {
                                uiResponse.onVoucherDataResponse(authorizationVoucherData);
                            }
                        });
                        dialog.show();
                    } else {//si es externa: se responde tras el tiempo configurado
                        // The app is asked to play its own animation for the configured time, and
                        // the voucher follows after the same delay, for example 2000 ms later.
                        uiResponse.onShowVisaSensoryBranding(waitMillsForSensoryBranding);
                        // A Handler built without a Looper binds to the current thread's Looper,
                        // so this callback must run on a looper thread; otherwise the constructor
                        // throws and the catch reports a parsing error.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                uiResponse.onVoucherDataResponse(authorizationVoucherData);
                            }
                        }, waitMillsForSensoryBranding);
                    }
                } else {
                    // Every approved card whose PAN does not start with "4" gets the Mastercard
                    // splash.
                    CustomMasterCardSplashDialog mCustomMasterCardSplashDialog = new CustomMasterCardSplashDialog(mActivity, new onSensoryBrandingComplete() {
                        @Override
                        public void onComplete() {
                            uiResponse.onVoucherDataResponse(authorizationVoucherData);
                        }
                    });
                    mCustomMasterCardSplashDialog.show();
                }
            } else {
                // Declined transactions skip the branding and deliver the voucher at once.
                uiResponse.onVoucherDataResponse(authorizationVoucherData);
            }
        } catch (Exception exception) {
            // The same error code is used for every failure in this method, not only for parsing
            // failures.
            uiResponse.onGeneralException(GeneralException.STATE_ERROR_PARSING_WS_RESPONSE, "onWsCheckOutTransactionAuthorizationResponse Exception: " + exception.getMessage());
            CustomUtils.printLog('E', "ContactlessReaderTAG", "onWsCheckOutTransactionAuthorizationResponse Exception: " + exception.getMessage());
        }
    }

    @Override
    public void onWsOfflineTransactionStoreResponse(final AuthorizationResponse authorizationResponse) {
        // Same gap-filling and saving as the checkout reply, but the Visa branch ignores
        // useExternalVisaSensoryBranding.
        try {
            CustomUtils.printLog('I', "ContactlessReaderTAG", "Transaction approved: " + authorizationResponse.isApproved());
            //fix identity terminal id si viene vacio en la respuesta del Host
            if (CustomUtils.isBlank(authorizationResponse.getTerminalId()))
                authorizationResponse.setTerminalId(authorizationRequest.getAmountInfo().getTerminalId());

            if (CustomUtils.isBlank(authorizationResponse.getAcquirerId()))
                authorizationResponse.setAcquirerId(authorizationRequest.getAmountInfo().getCardAcqId());
            if (CustomUtils.isBlank(authorizationResponse.getCurrency()))
                authorizationResponse.setCurrency(CustomUtils.leftPad(authorizationRequest.getCurrencyInfo().getCurrencyCode(),4,'0'));
            if (CustomUtils.isBlank(authorizationResponse.getTaxAmount()))
                authorizationResponse.setTaxAmount(authorizationRequest.getTaxInfo().getTaxAmount());
            if (CustomUtils.isBlank(authorizationResponse.getDescription()))
                authorizationResponse.setDescription(authorizationRequest.getAmountInfo().getDescription());
            if (CustomUtils.isBlank(authorizationResponse.getCardData()))
                authorizationResponse.setCardData(authorizationRequest.getTrack2Data());

            //save voucher data info
            this.authorizationResponse = authorizationResponse;
            final VoucherData authorizationVoucherData = getVoucherData(authorizationRequest,this.authorizationResponse);
            storeVoucherDataRequest.saveVoucherData(authorizationVoucherData);

            //return the results to the ui
            if (authorizationResponse.isApproved()) {
                //mostrar el sensory branding si aprobada
                if (authorizationVoucherData.getCardObfPAN().startsWith("4")) {
                    // The offline path always uses the library Visa dialog.
                    CustomVisaSplashDialog dialog = new CustomVisaSplashDialog(mActivity, new onSensoryBrandingComplete() {
                        @Override
                        public void onComplete() {
                            uiResponse.onVoucherDataResponse(authorizationVoucherData);
                        }
                    });
                    dialog.show();
                } else {
                    // Any approved card not starting with "4" gets the Mastercard splash here as
                    // well.
                    CustomMasterCardSplashDialog mCustomMasterCardSplashDialog = new CustomMasterCardSplashDialog(mActivity, new onSensoryBrandingComplete() {
                        @Override
                        public void onComplete() {
                            uiResponse.onVoucherDataResponse(authorizationVoucherData);
                        }
                    });
                    mCustomMasterCardSplashDialog.show();
                }
            } else {
                // A declined offline transaction returns its voucher without a splash.
                uiResponse.onVoucherDataResponse(authorizationVoucherData);
            }
        } catch (Exception exception) {
            uiResponse.onGeneralException(GeneralException.STATE_ERROR_PARSING_WS_RESPONSE, "onWsOfflineTransactionStoreResponse Exception: " + exception.getMessage());
            CustomUtils.printLog('E', "ContactlessReaderTAG", "onWsOfflineTransactionStoreResponse Exception: " + exception.getMessage());
        }
    }

    @Override
    public void onWsStoreVoucherResponse(StoreVoucherResponse storeVoucherResponse) {
        try {
            // Mail sending starts only after the voucher store succeeds.
            if (storeVoucherResponse.isSuccess()) {
                sendMailVoucher();
            } else {
                // A failed store ends the flow with an error, and no mail is sent.
                uiResponse.onGeneralException(GeneralException.STATE_EXCEPTION_PROCESSING_THE_COMMAND, "onWsStoreVoucherResponse command was not approved");
            }
        } catch (Exception exception) {
            uiResponse.onGeneralException(GeneralException.STATE_ERROR_PARSING_WS_RESPONSE, "onWsStoreVoucherResponse Exception: " + exception.getMessage());
            CustomUtils.printLog('E', "ContactlessReaderTAG", "onWsStoreVoucherResponse Exception: " + exception.getMessage());
        }
    }

    @Override
    public void onWsSendMailVoucherResponse(SendMailVoucherResponse sendMailVoucherResponse) {
        try {
            // The reply content is not checked; every mail reply moves on to the next queued
            // recipient, so a failed send does not stop the loop.
            sendMailVoucher();
        } catch (Exception exception) {
            uiResponse.onGeneralException(GeneralException.STATE_ERROR_PARSING_WS_RESPONSE, "onWsSendMailVoucherResponse Exception: " + exception.getMessage());
            CustomUtils.printLog('E', "ContactlessReaderTAG", "onWsSendMailVoucherResponse Exception: " + exception.getMessage());
        }
    }

    //region Helping methods
    private void sendMailVoucher(){
        // Mail is sent only while the queue is non-empty and mail is still pending. For example,
        // with two addresses queued, the store reply sends the first, the first mail reply sends
        // the second, and the second mail reply finds the queue empty.
        if(storeVoucherDataRequest.getMailQueue().size() > 0 && storeVoucherDataRequest.isMailPending()){
            // poll removes the head of the queue, so each address is used once and the loop ends
            // once the queue is empty.
            String recipientEmailAddress = (String) storeVoucherDataRequest.getMailQueue().poll();
            // The reference number, subject, merchant and customer name are read fresh from
            // storeVoucherDataRequest on each send, so every recipient gets the same voucher
            // details.
            WsSendMailVoucherRequest(mActivity,storeVoucherDataRequest.getSenderAddress(),recipientEmailAddress,storeVoucherDataRequest.getReferenceInfo().getReferenceNumber(), storeVoucherDataRequest.getSubject(), storeVoucherDataRequest.getMerchantName(), storeVoucherDataRequest.getCustomerName());
        }
        else{
            // Reached when the queue is empty or mail is no longer pending, even if addresses
            // remain; the UI is told the vouchers were sent in both cases.
            uiResponse.onVoucherSent();
        }
    }
    //endregion

}
