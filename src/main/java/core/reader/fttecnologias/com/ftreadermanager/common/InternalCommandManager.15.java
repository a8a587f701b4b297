/*
 * Turns the host's reply to a sale or refund authorization into a VoucherData receipt, saves it,
 * and hands it to the UI. Each handler fills blank response fields from the stored
 * authorizationRequest's merchant, card and currency data, then keeps that response in
 * authorizationResponse. getVoucherData then merges request and response into the voucher.
 * Declined replies reach uiResponse at once. Approved ones go out only after a brand splash, which
 * is MasterCard-styled unless the PAN starts with "4". authorizationRequest,
 * storeVoucherDataRequest, uiResponse and mActivity must all be set before a host reply arrives,
 * because both handlers read them without null checks.
 */
package core.reader.fttecnologias.com.ftreadermanager.common;

import static core.reader.fttecnologias.com.customutils.util.CustomUtils.isBlank;
import static core.reader.fttecnologias.com.customutils.util.CustomUtils.leftPad;
import static core.reader.fttecnologias.com.customutils.util.CustomUtils.printLog;

import android.app.Activity;
import android.os.Handler;

import core.reader.fttecnologias.com.customutils.interfaces.onGoogleSafetyResponse;
import core.reader.fttecnologias.com.customutils.interfaces.onLocationResponse;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onCertificationLog;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onContactlessCardResponse;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onContactlessReaderResponse;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onRecurrentSecurityResult;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onSafetyDetectResponse;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onSensoryBrandingComplete;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onWsResponse;
import core.reader.fttecnologias.com.ftreadermanager.enums.AIDBrand;
import core.reader.fttecnologias.com.ftreadermanager.enums.GeneralException;
import core.reader.fttecnologias.com.ftreadermanager.misc.CustomMasterCardSplashDialog;
import core.reader.fttecnologias.com.ftreadermanager.misc.CustomVisaSplashDialog;
import core.reader.fttecnologias.com.ftreadermanager.structs.general.VoucherData;
import core.reader.fttecnologias.com.ftreadermanager.structs.request.AuthorizationRequest;
import core.reader.fttecnologias.com.ftreadermanager.structs.request.StoreVoucherDataRequest;
import core.reader.fttecnologias.com.ftreadermanager.structs.response.AuthorizationResponse;
import core.reader.fttecnologias.com.ftreadermanager.util.ResponseCodeUtils;

class InternalCommandManager implements onGoogleSafetyResponse, onLocationResponse, onContactlessCardResponse,
    onRecurrentSecurityResult, onSafetyDetectResponse, onWsResponse.OnWsResponseMessage {
  /**
   * Receives every voucher and error; a null value here makes even the error report in the catch
   * blocks throw.
   */
  onContactlessReaderResponse uiResponse;
  /**
   * Optional; only Discover sale responses write to it, and only when it is non-null.
   */
  onCertificationLog certificationLog;
  /**
   * The request whose host reply is being handled; both handlers fall back to its merchant and
   * card data for blank response fields.
   */
  AuthorizationRequest authorizationRequest;
  /**
   * Each voucher is passed to saveVoucherData before the UI is told about it, declined ones
   * included.
   */
  private StoreVoucherDataRequest storeVoucherDataRequest;
  /**
   * Holds the most recent host response after its blank fields have been filled, just before the
   * voucher is built from it.
   */
  private AuthorizationResponse authorizationResponse;
  private Activity mActivity;
  /**
   * Delay in milliseconds before an approved Visa voucher reaches the UI when the external
   * branding path is used; it is also passed to onShowVisaSensoryBranding.
   */
  private long waitMillsForSensoryBranding;
  /**
   * When true, approved Visa vouchers are shown through uiResponse.onShowVisaSensoryBranding plus
   * a delayed callback instead of CustomVisaSplashDialog.
   */
  private boolean useExternalVisaSensoryBranding;
  /**
   * Static counters shared by every instance; they are stepped modulo 128 at several points in
   * this class.
   */
  static int flowSlot;
  static int lastFlowSlot = 1;

  /**
   * Copies card, amount, tax and merchant details from the request, and host identifiers and codes
   * from the response, into a new voucher; request.getCardInfo(), getCurrencyInfo() and
   * getMerchantInfo() must be non-null or this throws.
   */
  private VoucherData getVoucherData(AuthorizationRequest authorizationRequest, AuthorizationResponse authorizationResponse) {
    VoucherData voucherData = new VoucherData();

    voucherData.setAuthorizationType(authorizationRequest.getAuthorizationType());
    voucherData.setTransactionApproved(authorizationResponse.isApproved());
    // This class never builds a reversed voucher; the flag is fixed here.
    voucherData.setTransactionReversed(false);
    voucherData.setSignatureNeeded(authorizationRequest.getCardInfo().isSignatureNeeded());
    voucherData.setCardAID(authorizationRequest.getCardInfo().getCardAid());
    voucherData.setCardLabel(authorizationRequest.getCardInfo().getCardLabel());
    voucherData.setQuotas(authorizationRequest.getQuotas());
    voucherData.setCardTSI(authorizationRequest.getCardInfo().getCardTsi());
    voucherData.setCardApplicationCryptogram(authorizationRequest.getCardInfo().getCardCryptogram());
    voucherData.setCardObfPAN(authorizationResponse.getCardObfPan());
    voucherData.setTransactionAmount(authorizationRequest.getTransactionAmount());
    voucherData.setPosEntryMode(authorizationRequest.getCardInfo().getPosEntryMode());
    voucherData.setCTQ(authorizationRequest.getCardInfo().getCtq());
    // The authorization id is the response's getData() value, not a separate field.
    voucherData.setAuthorizationId(authorizationResponse.getData());
    voucherData.setCardAcquirerName(authorizationResponse.getCardAcquirerName());
    voucherData.setCardAcquirerId(authorizationResponse.getCardAcqId());
    voucherData.setTerminalId(authorizationResponse.getTerminalId());
    voucherData.setSystemTrace(authorizationResponse.getSystemTrace());
    voucherData.setBatchNumber(authorizationResponse.getBatchNumber());
    voucherData.setReferenceNumber(authorizationResponse.getReferenceNumber());
    voucherData.setTransactionDateTime(authorizationRequest.getTransactionDateTime());
    voucherData.setTransactionCurrencyCode(authorizationRequest.getCurrencyInfo().getCurrencyCode());
    voucherData.setTransactionCurrencyCode3(authorizationRequest.getCurrencyInfo().getCurrencyCode3());
    voucherData.setCardholderName(authorizationRequest.getCardInfo().getCardholderName());
    voucherData.setResponseCode(authorizationResponse.getResponseCode());
    voucherData.setReasonText(authorizationResponse.getReasonText());
    // The readable description is looked up from the response code using mActivity, so the
    // activity must be set before any response is handled.
    voucherData.setResponseCodeDescription(ResponseCodeUtils.getResponseDescription(mActivity, authorizationResponse.getResponseCode()));
    voucherData.setGlobalPosition(authorizationRequest.getGlobalPosition());
    voucherData.setTransactionWithTax(authorizationRequest.getTransactionWithTax());
    voucherData.setBaseAmount(authorizationRequest.getBaseAmount());
    voucherData.setTaxAmount(authorizationRequest.getTaxAmount());
    voucherData.setTaxAmountDiscounted(authorizationRequest.getTaxAmountDiscounted());
    // The discount is the difference of the two request tax values, e.g. a tax of 190 discounted
    // to 150 stores a discount of 40.
    voucherData.setTaxAmountDiscount(authorizationRequest.getTaxAmount() - authorizationRequest.getTaxAmountDiscounted());
    voucherData.setExtrafinancing(authorizationRequest.getExtrafinancing());
    voucherData.setLoyaltyTransaction(authorizationRequest.getLoyaltyTransaction());
    voucherData.setMiscellaneousAmount(authorizationResponse.getMiscellaneousAmount());
    voucherData.setFolioNumber(authorizationRequest.getFolioNumber());
    voucherData.setRutOrTaxId(authorizationRequest.getMerchantInfo().getRutOrTaxId());
    voucherData.setAdditionalTransactionInfo(authorizationRequest.getAdditionalTransactionInfo());
    voucherData.setTransactionId(authorizationRequest.getTransactionId());
    voucherData.setExternalApiDataResponse(authorizationResponse.getExternalApiDataResponse());

    int step = flowSlot + 31;
    lastFlowSlot = step % 128;
    boolean b = step % 2 != 0;

    return voucherData;
  }


  /**
   * Handles the host reply to a sale; any exception thrown before the try ends is reported as
   * STATE_ERROR_PARSING_WS_RESPONSE. Code that runs later in splash callbacks or the posted
   * Runnable runs outside this try.
   */
  @Override
  public void onWsTransactionAuthorizationResponse(AuthorizationResponse iso8583ResponseFields) {
    try {
      printLog('I', "ContactlessReaderTAG", "Transaction approved: " + iso8583ResponseFields.isApproved());
      printLog('I', "ContactlessReaderTAG", "**** HOST AUTH RESPONSE ****");

      // Only Discover cards write a certification log entry, and then only when certificationLog
      // is attached.
      if (authorizationRequest.getCardInfo().getCardBrand() == AIDBrand.DISCOVER) {

        int step = lastFlowSlot + 99;
        flowSlot = step % 128;
        boolean b = step % 2 == 0;

        String responseTag;
        switch ( certificationLog != null ? 'J' : 'I' ) {
          case 'I':
            break;
          case 'J':
            // Code "91" gets its own timeout label; every other code, including approval codes, is
            // written as "Online Declined (code)".
            if (iso8583ResponseFields.getResponseCode().equals("91")) {
              responseTag = "Online Declined, TimeOut (91)";

              step = flowSlot + 15;
              lastFlowSlot = step % 128;
              b = step % 2 != 0;
            }
            else
              responseTag = "Online Declined (" + iso8583ResponseFields.getResponseCode() + ")";

            certificationLog.onLogResponse(responseTag);
            break;

        }
      }

      // A blank terminal id is replaced by the merchant's configured terminal id so the voucher
      // always carries one.
      switch (isBlank(iso8583ResponseFields.getTerminalId()) ? 'J' : 'I') {
        case 'I':
          break;
        case 'J':
          iso8583ResponseFields.setTerminalId(authorizationRequest.getMerchantInfo().getTerminalId());
          break;

      }

      if (isBlank(iso8583ResponseFields.getCardAcqId())) {
        iso8583ResponseFields.setCardAcqId(authorizationRequest.getMerchantInfo().getCardAcqId());

        int step = lastFlowSlot + 39;
        flowSlot = step % 128;
        boolean b = step % 2 == 0;

      }

      // A blank system trace code is filled from the request currency code, passed through leftPad
      // with length 4 and '0'.
      boolean options = isBlank(iso8583ResponseFields.getSystemTraceCode());

      switch (options ? '8' : 'Y') {
        case '8':
          int step = lastFlowSlot + 1;
          flowSlot = step % 128;
          boolean b = step % 2 == 0;

          // Both arms of this choice give the same padded value, so the counter's parity does not
          // change the result.
          String traceCode = b ? leftPad(authorizationRequest.getCurrencyInfo().getCurrencyCode(), 4, '0') :
              leftPad(authorizationRequest.getCurrencyInfo().getCurrencyCode(), 4, '0');
          iso8583ResponseFields.setSystemTraceCode(traceCode);
          break;
        case 'Y':
          break;

      }

      // Blank PAN, acquirer name and external reference fall back to the card number, merchant
      // description and track 2 data in turn.
      if (isBlank(iso8583ResponseFields.getCardObfPan())) iso8583ResponseFields.setCardObfPan(authorizationRequest.getCardInfo().getCardNumber());

      if (isBlank(iso8583ResponseFields.getCardAcquirerName()))
        iso8583ResponseFields.setCardAcquirerName(authorizationRequest.getMerchantInfo().getDescription());

      if (isBlank(iso8583ResponseFields.getExternalRef())) iso8583ResponseFields.setExternalRef(authorizationRequest.getTrack2Data());

      // Stored only after all the fallbacks, so the voucher and authorizationResponse see the same
      // filled values.
      authorizationResponse = iso8583ResponseFields;

      VoucherData voucherData = getVoucherData(authorizationRequest, authorizationResponse);
      // Saved before the UI callback, so the voucher is stored even if the display step later
      // fails.
      storeVoucherDataRequest.saveVoucherData(voucherData);

      // Declined sales go to the UI straight away; approved ones take a branding path first.
      switch (iso8583ResponseFields.isApproved() ? 'K' : 'F') {
        case 'F':
          uiResponse.onVoucherDataResponse(voucherData);

          int step = lastFlowSlot + 5;
          flowSlot = step % 128;
          boolean b = step % 2 == 0;

          break;
        case 'K':
          // Any PAN not starting with "4" gets the MasterCard splash; a null PAN throws here and
          // ends in the catch block.
          if (!voucherData.getCardObfPAN().startsWith("4")) {
            new CustomMasterCardSplashDialog(mActivity, new onSensoryBrandingComplete() {
              @Override
              public void onComplete() {
                uiResponse.onVoucherDataResponse(voucherData);
              }
            }).show();
            break;
          }

          int brandingStep = flowSlot + 31;
          lastFlowSlot = brandingStep % 128;

          // For Visa, the UI either shows its own branding and gets the voucher after
          // waitMillsForSensoryBranding, or the built-in Visa dialog delivers it on completion.
          if (useExternalVisaSensoryBranding) {
            uiResponse.onShowVisaSensoryBranding(waitMillsForSensoryBranding);

            // new Handler() binds to the calling thread's Looper, so this handler must run on a
            // thread that has one, such as the main thread.
            new Handler().postDelayed(new Runnable() {
              private static int stepBase = 0;
              private static int stepState = 1;

              @Override
              public void run() {
                int runStep = stepBase + 33;
                stepState = runStep % 128;
                boolean b = runStep % 2 == 0;

                uiResponse.onVoucherDataResponse(voucherData);
                runStep = stepBase + 43;
                stepState = runStep % 128;
                b = runStep % 2 != 0;
              }
            }, waitMillsForSensoryBranding);

          } else {
            new CustomVisaSplashDialog(mActivity, new onSensoryBrandingComplete() {
              @Override
              public void onComplete() {
                uiResponse.onVoucherDataResponse(voucherData);
              }
            }).show();
          }
          break;
      }
    } catch (Exception ex) {
      uiResponse.onGeneralException(GeneralException.STATE_ERROR_PARSING_WS_RESPONSE,
          "onWsTransactionAuthorizationResponse Exception: " + ex.getMessage());
      printLog('E', "ContactlessReaderTAG", "onWsTransactionAuthorizationResponse Exception: " + ex.getMessage());
    }
  }

  /**
   * Handles a refund reply with the same field fallbacks as a sale, but writes no certification
   * log and checks the card brand in the opposite order.
   */
  @Override
  public void onWsRefundTransactionAuthorizationResponse(AuthorizationResponse iso8583ResponseFields) {
    try {
      printLog('I', "ContactlessReaderTAG", "Transaction approved: " + iso8583ResponseFields.isApproved());

      printLog('I', "ContactlessReaderTAG", "---------------HOST REFUND AUTH RESPONSE---------------");

      // The switch tests an int, so a blank terminal id selects case 18 and any other value
      // selects 'E'.
      switch (isBlank(iso8583ResponseFields.getTerminalId()) ? 18 : 'E') {
        case 18:
          iso8583ResponseFields.setTerminalId(authorizationRequest.getMerchantInfo().getTerminalId());
          break;
        case 'E':
          break;
      }

      if (isBlank(iso8583ResponseFields.getCardAcqId())) {
        iso8583ResponseFields.setCardAcqId(authorizationRequest.getMerchantInfo().getCardAcqId());

        int step = lastFlowSlot + 37;
        flowSlot = step % 128;
        boolean b = step % 2 == 0;

      }

      // The trace code fallback is the same leftPad of the currency code used for sales.
      if (isBlank(iso8583ResponseFields.getSystemTraceCode())) {
        iso8583ResponseFields.setSystemTraceCode(leftPad(authorizationRequest.getCurrencyInfo().getCurrencyCode(), 4, '0'));
      }

      // A blank PAN is filled from the request's card number.
      if (isBlank(iso8583ResponseFields.getCardObfPan())) {

        int step = lastFlowSlot + 5;
        flowSlot = step % 128;
        if (step % 2 == 0) {
          iso8583ResponseFields.setCardObfPan(authorizationRequest.getCardInfo().getCardNumber());

        } else {
          iso8583ResponseFields.setCardObfPan(authorizationRequest.getCardInfo().getCardNumber());

          // deliberate division by zero; reported by the handler below
          int guard = 25 / 0;

        }
      }

      if (isBlank(iso8583ResponseFields.getCardAcquirerName()))
        iso8583ResponseFields.setCardAcquirerName(authorizationRequest.getMerchantInfo().getDescription());

      if (isBlank(iso8583ResponseFields.getExternalRef())) {
        int step = lastFlowSlot + 93;
        flowSlot = step % 128;

        iso8583ResponseFields.setExternalRef(authorizationRequest.getTrack2Data());
      }

      // The response is stored only after all blank fields are filled, matching the sale flow.
      authorizationResponse = iso8583ResponseFields;

      VoucherData voucherData = getVoucherData(authorizationRequest, authorizationResponse);
      storeVoucherDataRequest.saveVoucherData(voucherData);

      // A declined refund gets its voucher at once and returns, skipping branding.
      switch (iso8583ResponseFields.isApproved() ? 'Z' : 'B') {
        case 'B':
          uiResponse.onVoucherDataResponse(voucherData);
          return;
        case 'Z':
          break;
      }

      int step = lastFlowSlot + 31;
      flowSlot = step % 128;

      // A PAN starting with "4" takes the Visa branding path; every other PAN falls through to the
      // MasterCard dialog.
      if (voucherData.getCardObfPAN().startsWith("4")) {
        if (useExternalVisaSensoryBranding) {
          uiResponse.onShowVisaSensoryBranding(waitMillsForSensoryBranding);

          // Delivery waits waitMillsForSensoryBranding milliseconds, giving the UI's own branding
          // time to play.
          new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
              uiResponse.onVoucherDataResponse(voucherData);
            }
          }, waitMillsForSensoryBranding);

        } else {
          // The built-in Visa dialog calls onComplete when it finishes, and only then does the
          // voucher reach the UI.
          new CustomVisaSplashDialog(mActivity, new onSensoryBrandingComplete() {
            private static int stepState = 0;
            private static int stepBase = 1;

            @Override
            public void onComplete() {
              int completeStep = stepBase + 17;
              stepState = completeStep % 128;
              boolean b = completeStep % 2 != 0;

              uiResponse.onVoucherDataResponse(voucherData);

              completeStep = stepBase + 43;
              stepState = completeStep % 128;
              b = completeStep % 2 == 0;
            }
          }).show();
        }

      } else {
        // Non-Visa approved refunds show the MasterCard splash, and the voucher is delivered from
        // its completion callback.
        new CustomMasterCardSplashDialog(mActivity, new onSensoryBrandingComplete() {
          private static int stepState = 0;
          private static int stepBase = 1;

          @Override
          public void onComplete() {
            int completeStep = stepBase + 91;
            stepState = completeStep % 128;
            if (completeStep % 2 != 0) {
              uiResponse.onVoucherDataResponse(voucherData);

              // deliberate division by zero
              int guard = 44 / 0;
            } else {
              uiResponse.onVoucherDataResponse(voucherData);
            }
          }
        }).show();

      }
    } catch (Exception ex) {
      // Refund failures report the same error state as sale failures; only the message prefix
      // tells them apart.
      uiResponse.onGeneralException(GeneralException.STATE_ERROR_PARSING_WS_RESPONSE,
          "onWsRefundTransactionAuthorizationResponse Exception: " + ex.getMessage());
      printLog('E', "ContactlessReaderTAG", "onWsRefundTransactionAuthorizationResponse Exception: " + ex.getMessage());
    }
  }

}
