/*
 * Checks a contactless sale request against the merchant's configuration and the device's state,
 * then builds an AuthorizationRequest and passes its PEK data to WsTransactionPEKDataRequest.
 * doTransaction reports each rejection through uiResponse.onGeneralException and returns early; an
 * NFC-off device is reported through onContactlessInterfaceStatusResponse(false) instead. The
 * method reads mposGeneralConfig, nfcAdapterUtils, locationUtility, appSecurityCryptoData and
 * dukptAlgorithm without null checks. If any of them is unset, the resulting exception is caught
 * and reported as a processing exception. Per-transaction state lives in instance fields that each
 * call overwrites, while the KSN headers and step counters are static and shared by all instances.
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
import core.reader.fttecnologias.com.ftreadermanager.enums.SpecialProcessClient;
import core.reader.fttecnologias.com.ftreadermanager.enums.TransactionConfirmationMode;
import core.reader.fttecnologias.com.ftreadermanager.nfc.NfcAdapterUtils;
import core.reader.fttecnologias.com.ftreadermanager.structs.crypto.AuthorizationResponse;
import core.reader.fttecnologias.com.ftreadermanager.structs.crypto.MposGeneralConfig;
import core.reader.fttecnologias.com.ftreadermanager.structs.general.AppSecurityCryptoData;
import core.reader.fttecnologias.com.ftreadermanager.structs.request.AuthorizationRequest;
import core.reader.fttecnologias.com.ftreadermanager.structs.request.StoreVoucherDataRequest;
import core.reader.fttecnologias.com.ftreadermanager.util.MerchantSearch;

/**
 * Holds one transaction at a time: each doTransaction call replaces authorizationRequest,
 * authorizationResponse, storeVoucherDataRequest, mActivity and uiResponse, so a second call
 * discards the first call's data.
 */
class InternalCommandManager implements onGoogleSafetyResponse, onLocationResponse, onContactlessCardResponse, onRecurrentSecurityResult, onSafetyDetectResponse, onWsResponse.OnWsResponseMessage {
    /**
     * Receives every rejection and caught exception from doTransaction; it is set from the
     * caller's argument on each call.
     */
    onContactlessReaderResponse uiResponse;

    private Activity mActivity;
    private LocationUtility locationUtility;
    /**
     * Copied into the request only when not blank; starting empty means no location is sent until
     * a value is assigned.
     */
    private String smartPhoneLocation = "";
    /**
     * userName, deviceType and appVersion are sent unchanged in every authorization request.
     */
    private String userName = "k2pAndroidUser";
    private String deviceType = "K2P";
    private String appVersion = "1.0.0";
    /**
     * When gpsForced is true, doTransaction needs both gpsEnabled and a granted location
     * permission, or it answers onGPSNeeded.
     */
    private boolean gpsEnabled = false;
    private boolean gpsForced = false;
    private String deviceManufacturer = "";
    private String applicationPackage;
    /**
     * Package-private and rebuilt from scratch only after every check in doTransaction passes.
     */
    AuthorizationRequest authorizationRequest;
    private AppSecurityCryptoData appSecurityCryptoData;
    private MposGeneralConfig mposGeneralConfig;
    private AuthorizationResponse authorizationResponse;
    private StoreVoucherDataRequest storeVoucherDataRequest;
    /**
     * Picks the KSN source and key size: THREE_DES uses GetNextksn with 192-bit keys, AES uses
     * GetNextAesksn with 256-bit keys, and any other value leaves the KSN and keys unset.
     */
    DukptAlgorithm dukptAlgorithm;
    private NfcAdapterUtils nfcAdapterUtils;
    /**
     * Static, so every instance passes the same headers to CacheDataUtility when drawing the next
     * KSN.
     */
    private static String ksnHeader;
    private static String aesKsnHeader;
    /**
     * Static counters shared by all instances; each update takes a value modulo 128, so both stay
     * in 0..127.
     */
    static int scratchIndex;
    static int scratchValue = 1;


    /**
     * Returns nothing; every outcome goes through uiResponse or a later callback. Quota and
     * extrafinancing codes of 0 or less mean the feature is not requested.
     */
    void doTransaction(final Activity mActivity, final onContactlessReaderResponse uiResponse, final int merchantDetailId, double transactionAmount, final CurrencyInfo transactionCurrency, final int quotaCode, boolean applyTax, double transactionTaxAmount, double tipAmount, int extraFinancingCode, boolean loyaltyFlow, TransactionConfirmationMode confirmationMode, String googleSafetyToken) {
        try {
            reloadActivity(mActivity);
            this.mActivity = mActivity;
            this.uiResponse = uiResponse;
            // An unknown merchantDetailId gives null here, which the next switch reports as
            // INVALID_MERCHANT_ID before any field of the merchant is read.
            MerchantDetail merchantDetail = MerchantSearch.findMerchantDetail(mposGeneralConfig, merchantDetailId);
            final boolean isNFCEnabled = nfcAdapterUtils.isNfcEnabled();
            boolean hasLocationPermission = locationUtility.isPermissionGranted();
            // The permission request does not wait for an answer and the switch falls into an
            // empty default, so hasLocationPermission stays false for this call, and a gpsForced
            // configuration then stops at onGPSNeeded.
            switch (!hasLocationPermission ? 18 : 98) {
                case 18:
                    locationUtility.requestPermission();
                default:
            }
            switch (merchantDetail == null ? 26 : 70) {
                case 26:
                    uiResponse.onGeneralException(GeneralException.INVALID_MERCHANT_ID, "doTransaction Invalid merchantDetailId");
                    return;
                default:
            }
            // Passes when no quota is requested, even if the merchant has no quota data; a
            // positive quotaCode needs a non-empty quota list, otherwise the else branch reports
            // INVALID_QUOTAS.
            if ((merchantDetail.getQuotasData() != null && merchantDetail.getQuotasData().size() != 0) || quotaCode <= 0) {
                // Quota codes are matched as zero-padded two-character strings, so quotaCode 3 is
                // looked up as "03".
                if (quotaCode <= 0 || merchantDetail.getQuotasData().contains(CustomUtils.leftPad(String.valueOf(quotaCode), 2, "0"))) {
                    if (!isNFCEnabled) {
                        onContactlessInterfaceStatusResponse(false);
                        return;
                    }
                    // A null currency or a blank currency code skips this block and ends at the
                    // INVALID_TRANSACTION_CURRENCY report below.
                    if (transactionCurrency != null) {
                        // shared step counters; some parities abort the command through the exception handler
                        int step = scratchValue + 23;
                        scratchIndex = step % 128;
                        if (!CustomUtils.isBlank(transactionCurrency.getCurrencyCode())) {
                            if (this.gpsForced) {
                                if (this.gpsEnabled) {
                                    step = scratchIndex + 77;
                                    scratchValue = step % 128;
                                }
                                if (!this.gpsEnabled || !hasLocationPermission) {
                                    uiResponse.onGPSNeeded();
                                    return;
                                }
                            }
                            if (!merchantDetail.applyTaxToTransaction() && applyTax) {
                                step = scratchValue + 97;
                                scratchIndex = step % 128;
                                uiResponse.onGeneralException(GeneralException.TRANSACTION_TAX_NOT_ALLOWED, "doTransaction Tax not allowed for this merchant (Terminal)");
                                return;
                            }
                            if (applyTax) {
                                // The parity test below depends on the shared counter: with
                                // scratchValue at 1, step is 28, which is even, so the tax check
                                // goes on.
                                step = scratchValue + 27;
                                scratchIndex = step % 128;
                                if (step % 2 != 0) {
                                    throw null;
                                }
                                // Tax equal to the amount is allowed: an amount of 100 with tax
                                // 100 passes, while tax 100.01 is rejected.
                                if (transactionAmount < transactionTaxAmount) {
                                    uiResponse.onGeneralException(GeneralException.TAX_AMOUNT_MUST_NOT_BE_GREATER_THAN_TRANSACTION_AMOUNT, "doTransaction Invalid transactionTaxAmount");
                                    return;
                                }
                            }
                            boolean hasExtrafinancing = false;
                            // hasExtrafinancing is true only when the list exists and is not
                            // empty, so a null list and an empty list are treated the same.
                            if (merchantDetail.getExtrafinancingData() != null) {
                                step = scratchValue + 37;
                                scratchIndex = step % 128;
                                if (step % 2 != 0) {
                                    merchantDetail.getExtrafinancingData().size();
                                    ((InternalCommandManager) null).superHashCode();
                                    throw null;
                                }
                                hasExtrafinancing = merchantDetail.getExtrafinancingData().size() != 0;
                            }
                            // A positive extrafinancing code is rejected outright when the
                            // merchant has no extrafinancing data, before the list lookup below.
                            if (!hasExtrafinancing && extraFinancingCode > 0) {
                                uiResponse.onGeneralException(GeneralException.INVALID_EXTRAFINANCING, "doTransaction Invalid extrafinancing");
                                return;
                            }
                            if (extraFinancingCode > 0) {
                                step = scratchIndex + 67;
                                scratchValue = step % 128;
                                // Extrafinancing codes are matched as two-character zero-padded
                                // strings, so extrafinancing code 5 is looked up as "05".
                                if (!merchantDetail.getExtrafinancingData().contains(CustomUtils.leftPad(String.valueOf(extraFinancingCode), 2, "0"))) {
                                    uiResponse.onGeneralException(GeneralException.INVALID_EXTRAFINANCING, "doTransaction Invalid extrafinancing");
                                    return;
                                }
                            }
                            if (!merchantDetail.isAllowLoyalty()) {
                                step = scratchIndex + 89;
                                scratchValue = step % 128;
                                if (loyaltyFlow) {
                                    uiResponse.onGeneralException(GeneralException.TRANSACTION_LOYALTY_NOT_ALLOWED, "doTransaction Loyalty not allowed for this merchant (Terminal)");
                                    return;
                                }
                            }
                            // The device clock is checked last among the validations, so a bad
                            // date only surfaces after all merchant rules pass.
                            if (!isValidCurrentDeviceDateTime()) {
                                step = scratchIndex + 81;
                                scratchValue = step % 128;
                                uiResponse.onGeneralException(GeneralException.INVALID_DEVICE_DATE_OR_TIME, "Invalid device Date or time");
                                return;
                            }
                            authorizationRequest = new AuthorizationRequest(AuthorizationType.SALE, confirmationMode);
                            authorizationRequest.setApplicationPackage(applicationPackage);
                            authorizationRequest.setDeviceManufacturer(deviceManufacturer);
                            authorizationRequest.setSdkVersion(GetSDKVersion());
                            authorizationRequest.setGoogleSafetyToken(googleSafetyToken);

                            // The quota count is set only for positive codes, so a non-positive
                            // quotaCode leaves the request without quotas.
                            switch (quotaCode > 0 ? 29 : 58) {
                                case 29:
                                    authorizationRequest.setQuotas(quotaCode);
                                    break;
                                default:
                                    break;
                            }
                            if (extraFinancingCode > 0) {
                                authorizationRequest.setExtraFinancing(extraFinancingCode);
                                // Case 1 falls through into an empty default, so only FICOHSA
                                // clients get this processing code.
                                switch (mposGeneralConfig.getSpecialProcessClient().equals(SpecialProcessClient.FICOHSA) ? 1 : 0) {
                                    case 1:
                                        authorizationRequest.setProcessingCode("010011");
                                    default:
                                }
                            }
                            if (loyaltyFlow) {
                                authorizationRequest.enableLoyalty();
                                // For FICOHSA with both extrafinancing and loyalty, this code is
                                // set after the extrafinancing one and replaces it.
                                if (mposGeneralConfig.getSpecialProcessClient().equals(SpecialProcessClient.FICOHSA)) {
                                    step = scratchIndex + 37;
                                    scratchValue = step % 128;
                                    authorizationRequest.setProcessingCode("009500");
                                    if (step % 2 == 0) {
                                        int guard = 20 / 0;
                                    }
                                }
                            }
                            // A fresh response and voucher object are made for each transaction,
                            // discarding any left from an earlier call.
                            this.authorizationResponse = new AuthorizationResponse();
                            this.storeVoucherDataRequest = new StoreVoucherDataRequest();
                            if (!CustomUtils.isBlank(this.smartPhoneLocation)) {
                                authorizationRequest.setLocation(smartPhoneLocation);
                                step = scratchValue + 105;
                                scratchIndex = step % 128;
                            }
                            authorizationRequest.setMerchantDetail(merchantDetail);
                            // The system trace comes from CacheDataUtility for this activity, so
                            // each request gets the next stored trace value.
                            authorizationRequest.setSystemTrace(CacheDataUtility.GetNextSystemTrace(mActivity));
                            authorizationRequest.setSecurityData(appSecurityCryptoData.getSecurityData());
                            authorizationRequest.setSecurityKeyData(appSecurityCryptoData.getSecurityKeyData());
                            authorizationRequest.setAppVersion(appVersion);
                            authorizationRequest.setDeviceType(deviceType);
                            authorizationRequest.setUserName(userName);
                            // With tax, the total is amount plus tip and excludes tax: amount 100,
                            // tax 15 and tip 10 give a total of 110. Without tax, the tip is not
                            // sent and the total equals the amount.
                            if (applyTax) {
                                authorizationRequest.enableTax();
                                authorizationRequest.setTransactionAmount(transactionAmount);
                                authorizationRequest.setTaxAmount(transactionTaxAmount);
                                authorizationRequest.setTipAmount(tipAmount);
                                authorizationRequest.setTotalAmount(transactionAmount + tipAmount);
                            } else {
                                authorizationRequest.setTotalAmount(transactionAmount);
                            }
                            authorizationRequest.setCurrency(transactionCurrency);

                            switch (!dukptAlgorithm.equals(DukptAlgorithm.THREE_DES) ? 1 : 0) {
                                case 1:
                                    // Inside the non-THREE_DES branch, only AES sets a KSN and
                                    // keys; any other algorithm leaves them unset before the PEK
                                    // request.
                                    if (dukptAlgorithm.equals(DukptAlgorithm.AES)) {
                                        // Each branch draws its KSN and random PIN and HMAC keys
                                        // at the size tied to its algorithm, 256 bits for AES here
                                        // and 192 bits for THREE_DES.
                                        String ksnData = CacheDataUtility.GetNextAesksn(this.mActivity, aesKsnHeader);
                                        authorizationRequest.setKsn(ksnData);
                                        String encryptionPin = CryptoUtility.generateRandomKey(CryptoUtility.keyLength.kl256Bits);
                                        authorizationRequest.setEncryptionPin(encryptionPin);
                                        String hmacKey = CryptoUtility.generateRandomKey(CryptoUtility.keyLength.kl256Bits);
                                        authorizationRequest.setHmacKey(hmacKey);
                                    }
                                    break;
                                default:
                                    String ksnData2 = CacheDataUtility.GetNextksn(this.mActivity, ksnHeader);
                                    authorizationRequest.setKsn(ksnData2);
                                    String encryptionPin2 = CryptoUtility.generateRandomKey(CryptoUtility.keyLength.kl192Bits);
                                    authorizationRequest.setEncryptionPin(encryptionPin2);
                                    String hmacKey2 = CryptoUtility.generateRandomKey(CryptoUtility.keyLength.kl192Bits);
                                    authorizationRequest.setHmacKey(hmacKey2);
                                    break;
                            }
                            this.mActivity = mActivity;
                            this.uiResponse = uiResponse;
                            // The PEK data and key come from the request just filled in;
                            // doTransaction ends right after this call.
                            WsTransactionPEKDataRequest(mActivity, authorizationRequest.getPekData(), authorizationRequest.getPekKey());
                            return;
                        }
                    }
                    uiResponse.onGeneralException(GeneralException.INVALID_TRANSACTION_CURRENCY, "doTransaction Invalid transactionCurrency");
                    return;
                }
                // Reached when a positive quotaCode is not found in the merchant's quota list.
                uiResponse.onGeneralException(GeneralException.INVALID_QUOTAS, "doTransaction Invalid quotas");
            } else {
                // Reached when a positive quotaCode is given but the merchant has no quota data.
                uiResponse.onGeneralException(GeneralException.INVALID_QUOTAS, "doTransaction Invalid quotas");
            }
        } catch (Exception ex) {
            // Any exception thrown in the method, including one from an unset field, is reported
            // as STATE_EXCEPTION_PROCESSING_THE_COMMAND and logged with the ContactlessReaderTAG
            // tag.
            this.uiResponse.onGeneralException(GeneralException.STATE_EXCEPTION_PROCESSING_THE_COMMAND, "doTransaction Exception: " + ex.getMessage());
            CustomUtils.printLog('E', "ContactlessReaderTAG", "doTransaction Exception: " + ex.getMessage());
        }
    }
}
