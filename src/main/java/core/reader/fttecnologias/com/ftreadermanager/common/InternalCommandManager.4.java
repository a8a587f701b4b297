/*
 * Validates and builds card transactions: the manual-entry path checks merchant and input rules in
 * a fixed order, reports the first failure through the UI callback, and otherwise fills a sale
 * authorization request before passing it to the web-service request step. Contactless reading
 * runs through one CardCommandManager kept in a field, which is cancelled and replaced when
 * reading starts, stopped on request and asked to recover after a tearing event. Each public entry
 * stores the activity and callback, so the asynchronous callbacks this class implements can reach
 * the latest caller. The merchant config, security data, NFC adapter helper and DUKPT object are
 * read here but never assigned here, so they must be set before these calls.
 */
package core.reader.fttecnologias.com.ftreadermanager.common;

import android.app.Activity;

import core.reader.fttecnologias.com.customutils.crypto.DukptAlgorithm;
import core.reader.fttecnologias.com.customutils.interfaces.onGoogleSafetyResponse;
import core.reader.fttecnologias.com.customutils.interfaces.onLocationResponse;
import core.reader.fttecnologias.com.customutils.structs.CurrencyInfo;
import core.reader.fttecnologias.com.customutils.structs.MerchantDetail;
import core.reader.fttecnologias.com.customutils.util.CacheDataUtility;
import core.reader.fttecnologias.com.customutils.util.CustomUtils;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onContactlessCardResponse;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onContactlessReaderResponse;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onRecurrentSecurityResult;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onSafetyDetectResponse;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onWsResponse;
import core.reader.fttecnologias.com.ftreadermanager.card.CardCommandManager;
import core.reader.fttecnologias.com.ftreadermanager.enums.AuthorizationType;
import core.reader.fttecnologias.com.ftreadermanager.enums.GeneralException;
import core.reader.fttecnologias.com.ftreadermanager.enums.TransactionConfirmationMode;
import core.reader.fttecnologias.com.ftreadermanager.nfc.NfcAdapterUtils;
import core.reader.fttecnologias.com.ftreadermanager.structs.card.TransactionBlock;
import core.reader.fttecnologias.com.ftreadermanager.structs.data.AuthorizationResponse;
import core.reader.fttecnologias.com.ftreadermanager.structs.data.MposConfig;
import core.reader.fttecnologias.com.ftreadermanager.structs.general.AdditionalTransactionInfo;
import core.reader.fttecnologias.com.ftreadermanager.structs.general.AppSecurityCryptoData;
import core.reader.fttecnologias.com.ftreadermanager.structs.request.AuthorizationRequest;
import core.reader.fttecnologias.com.ftreadermanager.structs.request.StoreVoucherDataRequest;
import core.reader.fttecnologias.com.ftreadermanager.util.MerchantSearch;

class InternalCommandManager implements onGoogleSafetyResponse, onLocationResponse, onContactlessCardResponse, onRecurrentSecurityResult, onSafetyDetectResponse, onWsResponse.OnWsResponseMessage {

  static int stateCounter;
  static int stepCounter;
  private Activity mActivity;
  AuthorizationRequest authorizationRequest;
  private AuthorizationResponse authorizationResponse;
  private MposConfig mposGeneralConfig;
  private AppSecurityCryptoData appSecurityCryptoData;
  /**
   * An empty string means no location is known, and the request then gets no location value.
   */
  private String smartPhoneLocation = "";
  private NfcAdapterUtils nfcAdapterUtils;
  private CardCommandManager nfcCardCommandManager;
  private StoreVoucherDataRequest storeVoucherDataRequest;
  private String applicationPackage;
  /**
   * These defaults are copied into every manual authorization request.
   */
  private String userName = "k2pAndroidUser";
  private String deviceType = "K2P";
  private String appVersion = "1.0.0";
  private String deviceManufacturer = "";
  /**
   * Replaced on each entry call, so errors and later callbacks go to the most recent caller's
   * listener.
   */
  onContactlessReaderResponse uiResponse;
  DukptAlgorithm dukptAlgorithm;


  /**
   * Validation stops at the first failing rule, which is reported, and no request is built. For
   * example, an unknown merchantDetailId gives INVALID_MERCHANT_ID even if the card number is also
   * blank.
   */
  void doManualTransaction(Activity activity, onContactlessReaderResponse onTransactionAPIResponse, int merchantDetailId, double transactionAmount, CurrencyInfo transactionCurrency, String manualCardNumber, String manualCardExpirationDate, String transactionCardCVV, String invoiceNumber, boolean hasTransactionTaxAmount, double transactionTaxAmount, double transactionTipAmount){
    try {
      // The activity and callback are stored before validation so that error reports reach this
      // caller.
      reloadActivity(activity);
      this.mActivity = activity;
      this.uiResponse = onTransactionAPIResponse;
      MerchantDetail merchantDetail = MerchantSearch.findMerchantDetail(mposGeneralConfig, merchantDetailId);
      if(merchantDetail == null){
        uiResponse.onGeneralException(GeneralException.INVALID_MERCHANT_ID, "doManualTransaction Invalid merchantDetailId");
      }else if(!merchantDetail.isAllowManualEntry()){
        uiResponse.onGeneralException(GeneralException.MANUAL_TRANSACTION_NOT_ALLOWED, "doManualTransaction Manual Transaction not allowed for this merchant (Terminal)");
      }else if(CustomUtils.isBlank(manualCardNumber) || CustomUtils.isBlank(manualCardExpirationDate)){
        uiResponse.onGeneralException(GeneralException.INVALID_MANUAL_CARD_DATA, "doManualTransaction Invalid provided card data");
      }else if((merchantDetail.requestCVC()) && CustomUtils.isBlank(transactionCardCVV)){
        uiResponse.onGeneralException(GeneralException.INVALID_MANUAL_CARD_DATA, "doManualTransaction Invalid provided card data");
      }else if(transactionCurrency == null || CustomUtils.isBlank(transactionCurrency.getCurrencyCode())){
        uiResponse.onGeneralException(GeneralException.INVALID_TRANSACTION_CURRENCY, "doManualTransaction Invalid transactionCurrency");
      }else if(!merchantDetail.applyTaxToTransaction() && hasTransactionTaxAmount == true){
        uiResponse.onGeneralException(GeneralException.TRANSACTION_TAX_NOT_ALLOWED, "doManualTransaction Tax not allowed for this merchant (Terminal)");
      }else if(hasTransactionTaxAmount && transactionAmount < transactionTaxAmount) {
        uiResponse.onGeneralException(GeneralException.TAX_AMOUNT_MUST_NOT_BE_GREATER_THAN_TRANSACTION_AMOUNT, "doManualTransaction Invalid transactionTaxAmount");
      }else if(!isValidCurrentDeviceDateTime()) {
        uiResponse.onGeneralException(GeneralException.INVALID_DEVICE_DATE_OR_TIME, "Invalid device Date or time");
      }else{
        // The processing signal is sent only after every check has passed.
        uiResponse.onProcessingCommand();
        // New request, response and voucher objects replace any left from the previous
        // transaction.
        authorizationRequest = new AuthorizationRequest(AuthorizationType.SALE);
        authorizationResponse = new AuthorizationResponse();
        storeVoucherDataRequest = new StoreVoucherDataRequest();
        authorizationRequest.setApplicationPackage(applicationPackage);
        authorizationRequest.setDeviceManufacturer(deviceManufacturer);
        authorizationRequest.setSdkVersion(GetSDKVersion());
        if(!CustomUtils.isBlank(smartPhoneLocation)) {
          authorizationRequest.setSmartPhoneLocation(smartPhoneLocation);
        }
        authorizationRequest.setMerchantDetail(merchantDetail);
        // The system trace comes from cached data held through the activity, with one fetched for
        // each request.
        authorizationRequest.setSystemTrace(CacheDataUtility.GetNextSystemTrace(activity));
        authorizationRequest.setSecurityToken(appSecurityCryptoData.getSecurityToken());
        authorizationRequest.setSecurityKey(appSecurityCryptoData.getSecurityKey());
        authorizationRequest.setAppVersion(appVersion);
        authorizationRequest.setDeviceType(deviceType);
        authorizationRequest.setUserName(userName);
        // In tax mode the total is amount plus tip and tax is sent separately: amount 100, tax 16,
        // tip 10 gives a total of 110. Without tax mode only the total is set, equal to the
        // amount, and the tip is not sent.
        if(hasTransactionTaxAmount){
          authorizationRequest.enableTaxMode();
          authorizationRequest.setAmount(transactionAmount);
          authorizationRequest.setTaxAmount(transactionTaxAmount);
          authorizationRequest.setTipAmount(transactionTipAmount);
          authorizationRequest.setTotalAmount(transactionAmount + transactionTipAmount);
        }else{
          authorizationRequest.setTotalAmount(transactionAmount);
        }
        authorizationRequest.setCurrencyInfo(transactionCurrency);

        TransactionBlock transactionBlock = new TransactionBlock();
        transactionBlock.setCardNumber(manualCardNumber);
        transactionBlock.setExpiryDate(manualCardExpirationDate);
        // Every manual card block gets this fixed account type string.
        transactionBlock.setAccountType("010");
        authorizationRequest.setCardData(transactionBlock);
        authorizationRequest.setInvoiceNumber(invoiceNumber);

        // 3. Enviar peticion de autorizacion
        WsManualTransactionAuthorizationRequest(activity, authorizationRequest);
      }
    }catch (Exception ex){
      // Any exception, including one from a missing config or security object, is reported to the
      // callback and logged rather than rethrown.
      uiResponse.onGeneralException(GeneralException.STATE_EXCEPTION_PROCESSING_THE_COMMAND, "doManualTransaction Exception: " + ex.getMessage());
      CustomUtils.printLog('E', "ContactlessReaderTAG", "doManualTransaction Exception: " + ex.getMessage());
    }
  }

  /**
   * Stops the active card reader session if one exists; with no manager it only stores the
   * activity and callback.
   */
  void stopTransaction(Activity activity, onContactlessReaderResponse onTransactionAPIResponse) {
    try {
      reloadActivity(activity);
      this.mActivity = activity;
      this.uiResponse = onTransactionAPIResponse;
      if(nfcCardCommandManager != null) {
        nfcCardCommandManager.stop();
      }

    }catch (Exception ex){
      uiResponse.onGeneralException(GeneralException.STATE_EXCEPTION_PROCESSING_THE_COMMAND, "stopTransaction Exception: " + ex.getMessage());
      CustomUtils.printLog('E', "ContactlessReaderTAG", "stopTransaction Exception: " + ex.getMessage());
    }
  }

  /**
   * Any previous manager is cancelled before a new one is created, so this field holds at most one
   * active reader session. This object is passed as the card listener, and the amounts come from
   * the request. Unlike the entry methods, exceptions here are logged and then rethrown to the
   * caller.
   */
  final void startReadingCardProcess(AuthorizationRequest authorizationRequest, String taxApplied, String securityKey) {
    try {
      if(nfcCardCommandManager != null) {
        nfcCardCommandManager.cancel();
      }
      nfcCardCommandManager = new CardCommandManager();
      nfcCardCommandManager.start(this,
              authorizationRequest.getAmount(),
              authorizationRequest.getTaxAmount(),
              authorizationRequest.getBaseAmount(),
              taxApplied,
              mposGeneralConfig.getReaderConfig(),
              nfcAdapterUtils,
              dukptAlgorithm);
    }catch (Exception ex){
      CustomUtils.printLog('E', "ContactlessReaderTAG", "startReadingCardProcess Exception: " + ex.getMessage());
      throw ex;
    }
  }

  /**
   * Recovers the reader session created by startReadingCardProcess; if none was created, the
   * resulting exception is logged and rethrown.
   */
  private void tearingRecoveryProcess(AuthorizationRequest authorizationRequest, String taxApplied, String securityKey)  {
    try {
      nfcCardCommandManager.recover();
    }catch (Exception ex){
      CustomUtils.printLog('E', "ContactlessReaderTAG", "startReadingCardProcess Exception: " + ex.getMessage());
      throw ex;
    }
  }

  /**
   * Forwards the authorization result only when the current request's confirmation mode is
   * USER_CONFIRMATION, and does nothing in other modes. It needs a request built earlier, because
   * authorizationRequest is read without a null check.
   */
  void sendTransactionUIConfirmation(Activity activity, onContactlessReaderResponse onTransactionAPIResponse, boolean isTransactionAuthorized, AdditionalTransactionInfo additionalTransactionInfo) {
    if(authorizationRequest.getConfirmationMode().equals(TransactionConfirmationMode.USER_CONFIRMATION)){
      sendTransactionAuthorization(activity, onTransactionAPIResponse, isTransactionAuthorized, additionalTransactionInfo);
    }
  }

}
