/*
 * Validates and starts a check-in, check-out or check-in reauthorization card transaction, and
 * reports the SDK version strings. The transaction method checks the merchant, NFC, currency, GPS,
 * tax, folio, device time and transaction type in a fixed order. Each failure goes to
 * uiResponse.onGeneralException or another uiResponse callback, and then the method returns. When
 * every check passes, it fills a new AuthorizationRequest with device, merchant, amount, currency
 * and DUKPT key data, then passes its PEK request data and folio number to
 * WsTransactionPEKDataRequest. Every method updates the static flowStateA and flowStateB counters.
 */
package core.reader.fttecnologias.com.ftreadermanager.common;

import android.app.Activity;

import core.reader.fttecnologias.com.customutils.crypto.DukptAlgorithm;
import core.reader.fttecnologias.com.customutils.interfaces.onGoogleSafetyResponse;
import core.reader.fttecnologias.com.customutils.interfaces.onLocationResponse;
import core.reader.fttecnologias.com.customutils.structs.CurrencyInfo;
import core.reader.fttecnologias.com.customutils.structs.MerchantDetail;
import core.reader.fttecnologias.com.customutils.util.CacheDataUtility;
import core.reader.fttecnologias.com.customutils.util.CryptoUtility;
import core.reader.fttecnologias.com.customutils.util.CustomUtils;
import core.reader.fttecnologias.com.customutils.util.LocationUtility;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onContactlessCardResponse;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onContactlessReaderResponse;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onRecurrentSecurityResult;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onSafetyDetectResponse;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onWsResponse;
import core.reader.fttecnologias.com.ftreadermanager.enums.AuthorizationType;
import core.reader.fttecnologias.com.ftreadermanager.enums.GeneralException;
import core.reader.fttecnologias.com.ftreadermanager.enums.TransactionConfirmationMode;
import core.reader.fttecnologias.com.ftreadermanager.nfc.NfcAdapterUtils;
import core.reader.fttecnologias.com.ftreadermanager.structs.data.AuthorizationResponse;
import core.reader.fttecnologias.com.ftreadermanager.structs.data.MposGeneralConfig;
import core.reader.fttecnologias.com.ftreadermanager.structs.general.AppSecurityCryptoData;
import core.reader.fttecnologias.com.ftreadermanager.structs.requests.AuthorizationRequest;
import core.reader.fttecnologias.com.ftreadermanager.structs.requests.StoreVoucherDataRequest;
import core.reader.fttecnologias.com.ftreadermanager.util.MerchantSearch;

/**
 * Keeps the calling activity, the UI handler and the request and response objects of the current
 * transaction in fields, so the callback interfaces it implements can reach them after the
 * transaction method returns.
 */
class InternalCommandManager implements onGoogleSafetyResponse, onLocationResponse, onContactlessCardResponse, onRecurrentSecurityResult, onSafetyDetectResponse, onWsResponse.OnWsResponseMessage {

    public String GetSDKVersion() {
        // Worked example: with flowStateB at 0, flowStateA becomes 93 and flowStateB becomes (93 +
        // 35) % 128 = 0.
        flowStateA = (flowStateB + 93) % 128;
        flowStateB = (flowStateA + 35) % 128;
        return "2.0.70";
    }


    public String GetExtendedSDKVersion() {
        StringBuilder strBuilder = new StringBuilder();
        try {
            strBuilder.append("SDK Ver: 2.0.70");
            // If dukptAlgorithm is null, equals throws, and the catch returns only the version
            // line built so far.
            strBuilder.append("\nPin Support: " + dukptAlgorithm.equals(DukptAlgorithm.AES));
            strBuilder.append("\nBuild Type: release_Bancoria_PIN");
        } catch (Exception ex) {
            return strBuilder.toString();
        }
        flowStateB = (flowStateA + 55) % 128;
        return strBuilder.toString();
    }

    /**
     * Static prefixes passed to CacheDataUtility when a KSN is drawn: ksnHeader for THREE_DES and
     * aesKsnHeader for AES. Both start as null and are shared by all instances.
     */
    private static String ksnHeader = null;
    private static String aesKsnHeader = null;

    /**
     * Fixed defaults copied into every AuthorizationRequest as user name, device type and app
     * version.
     */
    private String userName = "k2pAndroidUser";
    private String deviceType = "K2P";
    private String appVersion = "1.0.0";

    DukptAlgorithm dukptAlgorithm;
    onContactlessReaderResponse uiResponse;
    private Activity mActivity;
    private String applicationPackage;
    private String deviceManufacturer = "";

    private AppSecurityCryptoData appSecurityCryptoData;

    /**
     * Sent with the request only when it is not blank; the initial empty value leaves the
     * request's location unset.
     */
    private String smartPhoneLocation = "";

    private boolean gpsEnabled = false;
    /**
     * When gpsForced is true, a transaction needs both gpsEnabled and a granted location
     * permission, or it stops with onGPSNeeded.
     */
    private boolean gpsForced = false;


    private LocationUtility locationUtility;

    private NfcAdapterUtils nfcAdapterUtils;


    AuthorizationRequest authorizationRequest;

    private AuthorizationResponse authorizationResponse;

    private MposGeneralConfig mposGeneralConfig;

    private StoreVoucherDataRequest storeVoucherDataRequest;

    /**
     * Static counters shared by all instances and all methods. Each update takes the result modulo
     * 128, so values stay between 0 and 127. flowStateB starts at Java's default of 0.
     */
    static int flowStateA = 1;
    static int flowStateB;

    void doCheckInCheckOutReauthorizationTransaction(android.app.Activity activity, onContactlessReaderResponse uiResponseHandler,
                                                     int merchantDetailId, double transactionAmount, CurrencyInfo currencyInformation,
                                                     boolean transactionIncludesTax, double transactionTaxAmount, double transactionTipAmount,
                                                     TransactionConfirmationMode confirmationMode, String userSafetyToken,
                                                     AuthorizationType processingType,
                                                     String folioNumber) {


        // Worked example on a first call: flowStateA is 1, so step is 110, flowStateB becomes 110
        // and oddStep is false.
        int step = flowStateA + 109;
        flowStateB = step % 128;
        boolean oddStep = step % 2 != 0;


        try {
            // The activity and handler are stored before any check, so every later failure is
            // reported through this call's uiResponseHandler.
            reloadActivity(activity);

            this.mActivity = activity;
            this.uiResponse = uiResponseHandler;
            MerchantDetail merchantDetail = MerchantSearch.findMerchantDetail(this.mposGeneralConfig, merchantDetailId);

            // NFC and permission state are read once here. requestPermission below does not change
            // permissionGranted, so on a first call with gpsForced set, permission is requested
            // and the call still ends in onGPSNeeded.
            boolean nfcEnabled = this.nfcAdapterUtils.isNfcEnabled();
            boolean permissionGranted = this.locationUtility.isPermissionGranted();

            // an odd flow step ends in the exception handler
            if (oddStep) {
                int invalid = 54 / 0;
            }

            if (!permissionGranted) {
                this.locationUtility.requestPermission();
                flowStateA = (flowStateB + 7) % 128;
            }


            // Merchant lookup failure is reported before NFC state, so a bad id with NFC off gives
            // INVALID_MERCHANT_ID.
            if (merchantDetail == null) {
                this.uiResponse.onGeneralException(GeneralException.INVALID_MERCHANT_ID, "doTransaction Invalid merchantDetailId");
                return;
            }


            if (merchantDetail.getQuotasData() != null) {
                flowStateA = (flowStateB + 83) % 128;
                merchantDetail.getQuotasData().size();
            }

            if (!nfcEnabled) {
                onContactlessInterfaceStatusResponse(false);
                return;
            }

            // A null currency is caught before getCurrencyCode is called, so it gives
            // INVALID_TRANSACTION_CURRENCY rather than the generic exception.
            if (currencyInformation == null || CustomUtils.isBlank(currencyInformation.getCurrencyCode())) {
                this.uiResponse.onGeneralException(GeneralException.INVALID_TRANSACTION_CURRENCY, "doTransaction Invalid transactionCurrency");
                return;
            }


            if (this.gpsForced && (!this.gpsEnabled || !permissionGranted)) {
                this.uiResponse.onGPSNeeded();
                return;
            }


            // A merchant that does not apply tax rejects only transactions that include tax;
            // untaxed ones continue.
            if (!merchantDetail.applyTaxToTransaction()) {
                flowStateA = (flowStateB + 123) % 128;
                if (transactionIncludesTax) {
                    this.uiResponse.onGeneralException(GeneralException.TRANSACTION_TAX_NOT_ALLOWED, "doTransaction Tax not allowed for this merchant (Terminal)");
                    return;
                }
            }


            // Only a tax strictly above the amount is rejected: amount 50 with tax 50 passes, and
            // amount 50 with tax 60 fails.
            if (transactionIncludesTax && transactionAmount < transactionTaxAmount) {
                this.uiResponse.onGeneralException(GeneralException.TAX_AMOUNT_MUST_NOT_BE_GREATER_THAN_TRANSACTION_AMOUNT, "doTransaction Invalid transactionTaxAmount");
                return;
            }


            if (merchantDetail.getExtrafinancingData() != null) {
                merchantDetail.getExtrafinancingData().size();
            }


            merchantDetail.isAllowLoyalty();

            // A null processingType makes checkInType false, skips the check-in and folio checks,
            // and is rejected further down with INVALID_TRANSACTION_TYPE.
            boolean checkInType = processingType == AuthorizationType.CHECKIN
                    || processingType == AuthorizationType.CHECKOUT
                    || processingType == AuthorizationType.CHECKIN_REAUTHORIZATION;

            if (checkInType && !merchantDetail.isAllowCheckIn()) {
                flowStateA = (flowStateB + 103) % 128;
                this.uiResponse.onGeneralException(GeneralException.TRANSACTION_CHECKIN_OR_CHECKOUT_NOT_ALLOWED, "Transaction CheckIn, CheckIn Adjust or CheckOut not allowed");
                return;
            }

            if (processingType != AuthorizationType.CHECKIN && processingType != AuthorizationType.CHECKOUT) {
                flowStateA = (flowStateB + 117) % 128;
            }

            // Accepts none of null or blank folio numbers for the three check-in types; these are
            // the only types that pass the later type check.
            if (checkInType && CustomUtils.isNullOrBlank(folioNumber)) {
                this.uiResponse.onGeneralException(GeneralException.INVALID_FOLIO_NUMBER, "Folio number must contain a valid value for CheckIn, CheckIn Adjust or CheckOut transactions");
                return;
            }

            if (!isValidCurrentDeviceDateTime()) {
                this.uiResponse.onGeneralException(GeneralException.INVALID_DEVICE_DATE_OR_TIME, "Invalid device Date or time");
                return;
            }

            if (processingType == null) {
                this.uiResponse.onGeneralException(GeneralException.INVALID_TRANSACTION_TYPE, "Invalid transaction type selected...");
                return;
            }

            // CHECKIN skips this block. Of the other values, only CHECKOUT and
            // CHECKIN_REAUTHORIZATION continue, so any other AuthorizationType is rejected here.
            if (processingType != AuthorizationType.CHECKIN) {
                step = flowStateA + 33;
                flowStateB = step % 128;

                // an odd flow step ends in the exception handler
                if (step % 2 != 0) {
                    int invalid = 26 / 0;
                }

                if (processingType != AuthorizationType.CHECKOUT && processingType != AuthorizationType.CHECKIN_REAUTHORIZATION) {
                    this.uiResponse.onGeneralException(GeneralException.INVALID_TRANSACTION_TYPE, "Invalid transaction type selected...");
                    return;
                }
            }

            // A new request, response and voucher request are created only after every check
            // passes. An earlier return leaves the objects from the previous transaction in these
            // fields.
            this.authorizationRequest = new AuthorizationRequest(processingType, confirmationMode);
            this.authorizationRequest.setApplicationPackage(this.applicationPackage);
            this.authorizationRequest.setDeviceManufacturer(this.deviceManufacturer);
            this.authorizationRequest.setSdkVersion(GetSDKVersion());
            this.authorizationRequest.setFolioNumber(folioNumber);
            this.authorizationRequest.setUserSafetyToken(userSafetyToken);

            this.authorizationResponse = new AuthorizationResponse();
            this.storeVoucherDataRequest = new StoreVoucherDataRequest();


            if (!CustomUtils.isBlank(this.smartPhoneLocation)) {
                step = flowStateA + 41;
                flowStateB = step % 128;
                this.authorizationRequest.setSmartPhoneLocation(this.smartPhoneLocation);

                // an odd flow step ends in the exception handler
                if (step % 2 != 0) {
                    throw null;
                }
            }
            this.authorizationRequest.setMerchantDetail(merchantDetail);
            // The system trace comes from CacheDataUtility using the calling activity, not the
            // stored mActivity.
            this.authorizationRequest.setSystemTrace(CacheDataUtility.GetNextSystemTrace(activity));
            // Security and crypto data come from appSecurityCryptoData. If that field is null,
            // this throws, and the catch reports STATE_EXCEPTION_PROCESSING_THE_COMMAND.
            this.authorizationRequest.setSecurityData(this.appSecurityCryptoData.getSecurityData());

            this.authorizationRequest.setCryptoData(this.appSecurityCryptoData.getCryptoData());
            this.authorizationRequest.setAppVersion(this.appVersion);
            this.authorizationRequest.setDeviceType(this.deviceType);
            this.authorizationRequest.setUserName(this.userName);

            // Without tax, only the total is set and the tip argument is not placed in the
            // request. With tax, the total is amount plus tip, and tax is sent separately.
            // Example: amount 100, tax 16, tip 10 gives a total of 110.
            if (!transactionIncludesTax) {
                this.authorizationRequest.setTotalAmount(transactionAmount);
            } else {
                flowStateB = (flowStateA + 45) % 128;
                this.authorizationRequest.enableTax();
                this.authorizationRequest.setTransactionAmount(transactionAmount);
                this.authorizationRequest.setTaxAmount(transactionTaxAmount);
                this.authorizationRequest.setTipAmount(transactionTipAmount);
                this.authorizationRequest.setTotalAmount(transactionAmount + transactionTipAmount);
            }

            this.authorizationRequest.setCurrencyInfo(currencyInformation);

            // THREE_DES draws a KSN under ksnHeader with two random 192-bit keys, and AES draws
            // one under aesKsnHeader with two random 256-bit keys. Any other algorithm sets
            // neither a KSN nor keys, and a null dukptAlgorithm throws into the catch.
            if (this.dukptAlgorithm.equals(DukptAlgorithm.THREE_DES)) {
                String ksn = CacheDataUtility.GetNextksn(this.mActivity, InternalCommandManager.ksnHeader);
                this.authorizationRequest.setKsn(ksn);
                String newKey = CryptoUtility.generateRandomKey(CryptoUtility.keyLength.kl192Bits);
                this.authorizationRequest.setNewKey(newKey);
                String newIPEK = CryptoUtility.generateRandomKey(CryptoUtility.keyLength.kl192Bits);
                this.authorizationRequest.setNewIpek(newIPEK);
            } else if (this.dukptAlgorithm.equals(DukptAlgorithm.AES)) {
                flowStateB = (flowStateA + 59) % 128;

                String ksn = CacheDataUtility.GetNextAesksn(this.mActivity, InternalCommandManager.aesKsnHeader);
                this.authorizationRequest.setKsn(ksn);
                String newKey = CryptoUtility.generateRandomKey(CryptoUtility.keyLength.kl256Bits);
                this.authorizationRequest.setNewKey(newKey);
                String newIPEK = CryptoUtility.generateRandomKey(CryptoUtility.keyLength.kl256Bits);
                this.authorizationRequest.setNewIpek(newIPEK);
            }

            this.mActivity = activity;
            this.uiResponse = uiResponseHandler;
            // The PEK request data is read from the request after all fields above are set, so any
            // change to the order of these setters changes what is sent.
            this.WsTransactionPEKDataRequest(activity, this.authorizationRequest.getPekRequestData(), this.authorizationRequest.getFolioNumber());

        } catch (Exception ex) {
            // Any exception thrown in the try, including from the helper calls, is reported to the
            // UI with its message and also logged with the "ContactlessReaderTAG" tag.
            this.uiResponse.onGeneralException(GeneralException.STATE_EXCEPTION_PROCESSING_THE_COMMAND, "doTransaction Exception: " + ex.getMessage());
            CustomUtils.printLog('E', "ContactlessReaderTAG", "doCheckInCheckOutReauthorizationTransaction Exception: " + ex.getMessage());
        }

    }

}
