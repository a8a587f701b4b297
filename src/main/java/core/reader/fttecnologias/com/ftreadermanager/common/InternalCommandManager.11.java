/*
 * Builds and sends web-service requests for a card-reader payment flow: storing a voucher, mailing
 * a voucher copy, retrieving transaction history, and voiding a past transaction. The three
 * package-visible methods follow the same path. Each stores the caller's activity and callback in
 * shared fields and checks connectivity and the device date/time. On a failed check it reports a
 * GeneralException through the callback and returns. Otherwise it fills a request from the shared
 * credentials, app crypto data, package name, manufacturer and SDK version, and hands it to a new
 * WebServiceClient with this instance as listener. Storing a voucher relies on voucher and
 * authorization state prepared beforehand, which the void path replaces with fresh empty objects.
 */
package core.reader.fttecnologias.com.ftreadermanager.common;

import android.app.Activity;

import core.reader.fttecnologias.com.customutils.interfaces.onGoogleSafetyResponse;
import core.reader.fttecnologias.com.customutils.interfaces.onLocationResponse;
import core.reader.fttecnologias.com.customutils.util.ActivityCheckerUtility;
import core.reader.fttecnologias.com.customutils.util.CacheDataUtility;
import core.reader.fttecnologias.com.customutils.util.CustomUtils;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onContactlessCardResponse;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onContactlessReaderResponse;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onRecurrentSecurityResult;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onSafetyDetectResponse;
import core.reader.fttecnologias.com.ftreadermanager.enums.AuthorizationType;
import core.reader.fttecnologias.com.ftreadermanager.enums.GeneralException;
import core.reader.fttecnologias.com.ftreadermanager.enums.SpecialProcessClient;
import core.reader.fttecnologias.com.ftreadermanager.structs.data.AuthorizationResponse;
import core.reader.fttecnologias.com.ftreadermanager.structs.data.MposGeneralConfig;
import core.reader.fttecnologias.com.ftreadermanager.structs.general.AppSecurityCryptoData;
import core.reader.fttecnologias.com.ftreadermanager.structs.general.HistoryItem;
import core.reader.fttecnologias.com.ftreadermanager.structs.requests.AnnulmentRequest;
import core.reader.fttecnologias.com.ftreadermanager.structs.requests.HistoryTransactionsRequest;
import core.reader.fttecnologias.com.ftreadermanager.structs.requests.MailVoucherRequest;
import core.reader.fttecnologias.com.ftreadermanager.structs.requests.StoreVoucherRequest;
import core.reader.fttecnologias.com.ftreadermanager.webservice.WebServiceClient;
import java.security.cert.Certificate;
import java.util.Queue;
import java.util.UUID;

/**
 * It handles the operation requests of the reader and the web services.
 */
class InternalCommandManager implements
        core.reader.fttecnologias.com.ftreadermanager.Interfaces.onWsResponse.OnWsResponseMessage,
        onGoogleSafetyResponse, onLocationResponse,
        onContactlessCardResponse, onRecurrentSecurityResult,
        onSafetyDetectResponse {

    // Counters shared by the methods of this class to steer their branches
    static int branchSeed;
    static int branchState;

    /**
     * Callback of the most recent entry call; each public entry method overwrites it, and the
     * private mail method reports its errors to whichever callback was set last.
     */
    onContactlessReaderResponse uiResponse;
    /**
     * Credentials copied into every request built here, including the mail voucher request.
     */
    private String userName = "<USER_NAME>";
    private String userPassword = "<PASSWORD>";
    /**
     * Consulted only by the void request, to choose a client-specific processing code.
     */
    private MposGeneralConfig mposGeneralConfig;
    /**
     * Supplies the app id and key; voucher and history requests send them as such, while the void
     * request puts them into its track fields.
     */
    private AppSecurityCryptoData appSecurityCryptoData;
    /**
     * Sent unchanged in the voucher, history and void requests; the mail voucher request sends it
     * upper-cased.
     */
    private String deviceType = "K2P";
    private String appVersion = "1.0.0";
    private Activity mActivity;
    /**
     * Its authorization data is sent as the auth code of a stored voucher; WsAnnulmentRequest
     * replaces it with a new empty instance.
     */
    private AuthorizationResponse authorizationResponse;
    /**
     * Must already exist and hold a result before WsStoreVoucherRequest runs, since its approval
     * and signature flags are read there; WsAnnulmentRequest replaces it with a new empty
     * instance.
     */
    private StoreVoucherRequest storeVoucherDataRequest;
    /**
     * Empty by default; requests include a location only when this is not blank.
     */
    private String smartPhoneLocation = "";
    private String applicationPackage;
    /**
     * Passed to every WebServiceClient created here.
     */
    private Certificate certificateForPinning;
    private String deviceManufacturer = "";

    /**
     * Sends a store voucher request to the server
     *
     * @param activity  required activity for certain services
     * @param response  callback for results
     * @param signature signature data coded as string
     * @param emailList recipients emails of the voucher, at most 3
     * @param reference optional data
     * @param sendCopy  whether a copy is to be sent
     */
    void WsStoreVoucherRequest(Activity activity,
                               onContactlessReaderResponse response,
                               String signature,
                               Queue<String> emailList,
                               String reference,
                               boolean sendCopy) {

        try {

            reloadActivity(activity);

            // The callback is stored before any check so every error below, including those caught
            // at the end, goes to this call's callback.
            this.mActivity = activity;
            this.uiResponse = response;


            // Connectivity is checked first, so an offline device is rejected before any voucher
            // state is read.
            boolean isDeviceOnline = ActivityCheckerUtility.checkDeviceConnectivity(this.mActivity);

            if (!isDeviceOnline) {

                this.uiResponse.onGeneralException(
                        GeneralException.NO_NETWORK_AVAILABLE,
                        "WsStoreVoucherRequest No network connection"
                );

                return;
            }

            // Vouchers are only sent for approved transactions, judged by the result stored in the
            // prepared request.
            if (!this.storeVoucherDataRequest.getResult().isTransactionApproved()) {

                uiResponse.onGeneralException(
                        GeneralException.COULD_NOT_SEND_VOUCHER_TRANSACTION_NOT_AUTHORIZED,
                        "WsStoreVoucherRequest can not send voucher of unauthorized transaction"
                );

                return;
            }

            // A signature is demanded only when the result says one is needed; otherwise a blank
            // signature passes and is sent as given.
            if (this.storeVoucherDataRequest.getResult().isSignatureNeeded()) {

                if (CustomUtils.isBlank(signature)) {

                    this.uiResponse.onGeneralException(
                            GeneralException.COULD_NOT_SEND_VOUCHER_INVALID_SIGNATURE,
                            "WsStoreVoucherRequest invalid signature data"
                    );

                    return;
                }
            }

            // At most three recipients: a queue of three passes, a queue of four is rejected, and
            // an empty queue passes; a null queue throws and lands in the catch below.
            if (emailList.size() > 3) {

                this.uiResponse.onGeneralException(
                        GeneralException.COULD_NOT_SEND_VOUCHER_TOO_MANY_MAILS,
                        "WsStoreVoucherRequest can not send mail voucher for more than 3 emails"
                );

                return;
            }

            // The clock is checked only after all input checks, so an invalid date or time is
            // reported only for otherwise valid input.
            boolean valid = this.isValidCurrentDeviceDateTime();

            if (valid) {

                // The callback hears that processing started before the request is filled and
                // sent.
                this.uiResponse.onProcessingCommand();

                // These values are written onto the shared request object, so they stay on it for
                // any later call that does not overwrite them.
                this.storeVoucherDataRequest.setUsername(this.userName);
                this.storeVoucherDataRequest.setUserPassword(this.userPassword);
                this.storeVoucherDataRequest.setSignature(signature);
                this.storeVoucherDataRequest.setEmails(emailList);
                this.storeVoucherDataRequest.setSendCopy(sendCopy);

                String location = this.smartPhoneLocation;

                if (!CustomUtils.isBlank(location)) {
                    this.storeVoucherDataRequest.setLocation(location);
                }

                // A null reference is treated as empty. It is trimmed first, so a reference of only
                // whitespace counts as blank and is not sent.
                reference = reference == null ? "" : reference.trim();

                if (!CustomUtils.isBlank(reference)) {
                    this.storeVoucherDataRequest.setRecipient(reference);
                }

                this.storeVoucherDataRequest.setDeviceType(this.deviceType);
                // A new random UUID is generated per call, so sending the same voucher twice
                // carries two different reader ids.
                this.storeVoucherDataRequest.setReaderId(UUID.randomUUID().toString());
                this.storeVoucherDataRequest.setAppId(this.appSecurityCryptoData.getAppId());
                this.storeVoucherDataRequest.setAppKey(this.appSecurityCryptoData.getAppKey());
                this.storeVoucherDataRequest.setAuthCode(this.authorizationResponse.getAuthorizationData());
                this.storeVoucherDataRequest.setPackageName(this.applicationPackage);
                this.storeVoucherDataRequest.setManufacturer(this.deviceManufacturer);
                this.storeVoucherDataRequest.setSdkVersion(GetSDKVersion());

                // Passing this instance as listener means the server result arrives through the
                // response interfaces this class implements, not as a return value.
                new WebServiceClient(this.mActivity, this, this.certificateForPinning)
                        .sendStoreVoucherRequest(this.storeVoucherDataRequest);

                return;

            } else {

                this.uiResponse.onGeneralException(
                        GeneralException.INVALID_DEVICE_DATE_OR_TIME,
                        "Invalid device Date or time"
                );
            }
        } catch (Exception ex) {

            // Any exception, such as one from voucher or authorization state that was never
            // prepared, is reported with the voucher state code and also logged.
            this.uiResponse.onGeneralException(
                    GeneralException.STATE_EXCEPTION_SENDING_VOUCHER_REQUEST,
                    "WsStoreVoucherRequest Exception: " + ex.getMessage()
            );

            CustomUtils.printLog(
                    'E',
                    "ContactlessReaderTAG",
                    "WsStoreVoucherRequest Exception: " + ex.getMessage()
            );
        }
    }

    /**
     * Sends a mail voucher request for copy using an authorization number
     *
     * @param activity            required activity for certain services
     * @param authorizationNumber authorization number of the voucher
     * @param ivDes               DES initialization vector data
     * @param merchantId          ID of merchant
     * @param terminalId          ID of terminal
     * @param cdDes               not used by this request
     * @param merchantName        Name of merchant
     */
    private void WsSendMailVoucherRequest(Activity activity,
                                          String authorizationNumber,
                                          String ivDes,
                                          String merchantId,
                                          String terminalId,
                                          String cdDes, String merchantName) {

        try {

            // A fresh request is built each time; unlike the other senders there is no
            // connectivity or clock check and no processing notification.
            MailVoucherRequest block = new MailVoucherRequest();

            // A new system trace is taken from the cache utility for each mail request.
            block.setSystemTrace(CacheDataUtility.GetNextSystemTrace(activity));
            block.setTerminalId(terminalId);
            block.setCommerceId(merchantId);
            block.setUserName(this.userName);
            block.setUserPassword(this.userPassword);
            block.setIvDes(ivDes);
            block.setDeviceType(this.deviceType.toUpperCase());
            block.setVoucherId(authorizationNumber);
            block.setMerchantName(merchantName);
            block.setPackageName(this.applicationPackage);
            block.setManufacturer(this.deviceManufacturer);
            block.setSdkVersion(GetSDKVersion());

            // The activity argument is used here rather than the stored field.
            new WebServiceClient(activity, this, this.certificateForPinning)
                    .sendMailVoucherRequest(block);

        } catch (Exception ex) {

            // Errors go to the callback left by the most recent entry method, since this method
            // never sets one.
            this.uiResponse.onGeneralException(
                    GeneralException.STATE_EXCEPTION_SENDING_MAIL_VOUCHER,
                    "WsSendMailVoucherRequest Exception: " + ex.getMessage()
            );

            CustomUtils.printLog(
                    'E',
                    "ContactlessReaderTAG",
                    "WsSendMailVoucherRequest Exception: " + ex.getMessage()
            );
        }
    }

    /**
     * Sends a web service request to retrieve all the history transactions for this Smart device.
     *
     * @param activity            required activity for certain services
     * @param onResponseOfMessage callback for results
     */
    void WsRetrieveHistoryTransactions(Activity activity,
                                       onContactlessReaderResponse onResponseOfMessage) {
        try {

            reloadActivity(activity);

            this.mActivity = activity;
            this.uiResponse = onResponseOfMessage;

            boolean isDeviceOnLine = ActivityCheckerUtility.checkDeviceConnectivity(this.mActivity);

            if (!isDeviceOnLine) {

                this.uiResponse.onGeneralException(
                        GeneralException.NO_NETWORK_AVAILABLE,
                        "WsRetrieveHistoryTransactions No network connection"
                );

                return;
            }

            // Requests are only sent when the device date and time pass validation; otherwise the
            // callback gets INVALID_DEVICE_DATE_OR_TIME.
            if (isValidCurrentDeviceDateTime()) {

                this.uiResponse.onProcessingCommand();

                // A new history request is built per call, so nothing carries over between
                // retrievals.
                HistoryTransactionsRequest retrieveHistoryRequest
                        = new HistoryTransactionsRequest();

                retrieveHistoryRequest.setDeviceType(this.deviceType);

                retrieveHistoryRequest.setAppId(this.appSecurityCryptoData.getAppId());
                retrieveHistoryRequest.setAppKey(this.appSecurityCryptoData.getAppKey());
                // The system trace is drawn from the cache utility using the stored activity,
                // giving each history request its own trace.
                retrieveHistoryRequest.setSystemTrace(CacheDataUtility.GetNextSystemTrace(this.mActivity));

                retrieveHistoryRequest.setUserName(this.userName);
                retrieveHistoryRequest.setUserPassword(this.userPassword);

                retrieveHistoryRequest.setPackageName(this.applicationPackage);
                retrieveHistoryRequest.setManufacturer(this.deviceManufacturer);
                retrieveHistoryRequest.setSdkVersion(GetSDKVersion());

                // The result is delivered to this instance as listener, like the other senders.
                new WebServiceClient(activity, this, this.certificateForPinning)
                        .sendHistoryTransactionsRequest(retrieveHistoryRequest);

                return;

            } else {

                this.uiResponse.onGeneralException(
                        GeneralException.INVALID_DEVICE_DATE_OR_TIME,
                        "Invalid device Date or time"
                );

                return;
            }
        } catch (Exception ex) {

            this.uiResponse.onGeneralException(
                    GeneralException.STATE_EXCEPTION_SENDING_HISTORY_TRANSACTIONS_REQUEST,
                    "WsRetrieveHistoryTransactions Exception: " + ex.getMessage()
            );

            CustomUtils.printLog(
                    'E',
                    "ContactlessReaderTAG",
                    "WsRetrieveHistoryTransactions Exception: " + ex.getMessage()
            );
        }
    }

    /**
     * Sends a web service request to anull an existing transaction
     *
     * @param activity            required activity for certain services
     * @param onResponseOfMessage callback for results
     * @param historyTransaction  transactions to be anulled
     */
    void WsAnnulmentRequest(Activity activity,
                            onContactlessReaderResponse onResponseOfMessage,
                            HistoryItem historyTransaction) {
        try {

            reloadActivity(activity);

            this.mActivity = activity;
            this.uiResponse = onResponseOfMessage;

            boolean isDeviceOnLine = ActivityCheckerUtility.checkDeviceConnectivity(this.mActivity);

            if (!isDeviceOnLine) {

                this.uiResponse.onGeneralException(
                        GeneralException.NO_NETWORK_AVAILABLE,
                        "WsAnnulmentRequest No network connection"
                );

                return;
            }

            // Here the clock is checked before the transaction itself is examined.
            if (!this.isValidCurrentDeviceDateTime()) {

                this.uiResponse.onGeneralException(
                        GeneralException.INVALID_DEVICE_DATE_OR_TIME,
                        "Invalid device Date or time"
                );

                return;
            }

            // Refunds and voids cannot themselves be voided, nor can a transaction already
            // reversed or voided; each case has its own exception code and an empty message.
            if (historyTransaction._authorizationType.equals(AuthorizationType.REFUND)) {

                this.uiResponse.onGeneralException(
                        GeneralException.COULD_NOT_SEND_VOID_FOR_THIS_REFUND,
                        ""
                );

                return;
            }

            if (historyTransaction._authorizationType.equals(AuthorizationType.VOID)) {

                this.uiResponse.onGeneralException(
                        GeneralException.COULD_NOT_SEND_VOID_FOR_THIS_VOID,
                        ""
                );

                return;
            }

            if (historyTransaction._isReversedOrVoid) {

                this.uiResponse.onGeneralException(
                        GeneralException.COULD_NOT_SEND_VOID_FOR_A_VOIDED_TRANSACTION,
                        ""
                );

                return;
            }

            // The shared authorization and voucher objects are replaced with new empty ones before
            // the void is sent, so the prior transaction's data is no longer held there.
            this.authorizationResponse = new AuthorizationResponse();

            this.storeVoucherDataRequest = new StoreVoucherRequest();

            this.uiResponse.onProcessingCommand();

            AnnulmentRequest annulmentRequest
                    = new AnnulmentRequest();

            // System trace, entry mode, reference number, terminal and commerce ids are copied
            // from the history item to identify the original transaction.
            annulmentRequest.setSystemTrace(historyTransaction._systemTraceNumber);

            annulmentRequest.setPosEntryMode(historyTransaction._posEntryMode);

            annulmentRequest.setReferenceNumber(historyTransaction._mainReferenceValue);

            annulmentRequest.setTerminalId(historyTransaction._terminalID);
            annulmentRequest.setCommerceId(historyTransaction._commerceID);

            // The app id goes into track 2 and the app key into track 1 of the void request.
            annulmentRequest.setTrack2(this.appSecurityCryptoData.getAppId());
            annulmentRequest.setTrack1(this.appSecurityCryptoData.getAppKey());

            annulmentRequest.setUserName(this.userName);
            annulmentRequest.setUserPassword(this.userPassword);

            annulmentRequest.setDeviceType(this.deviceType);

            // Quota strings are parsed with Integer.valueOf, so "3" becomes 3, while non-numeric
            // text throws NumberFormatException and is reported by the catch below.
            if (!CustomUtils.isNullOrBlank(historyTransaction._quotas))
                annulmentRequest.setQuotas(Integer.valueOf(historyTransaction._quotas));

            if (!CustomUtils.isNullOrBlank(historyTransaction._extrafinancingQuotas))
                annulmentRequest.setExtraFinancingQuotas(Integer.valueOf(historyTransaction._extrafinancingQuotas));

            // Loyalty items are flagged on the request through markLoyalty.
            if (historyTransaction._isLoyalty)
                annulmentRequest.markLoyalty();

            annulmentRequest.setPackageName(this.applicationPackage);
            annulmentRequest.setManufacturer(this.deviceManufacturer);
            annulmentRequest.setSdkVersion(GetSDKVersion());

            String location = this.smartPhoneLocation;

            if (!CustomUtils.isBlank(location)) {
                annulmentRequest.setLocation(location);
            }

            // The app version is attached to the void request.
            annulmentRequest.setVersion(this.appVersion);

            // For the FICOHSA client, extra financing quotas take precedence over loyalty: an item
            // with quotas "2" that is also loyalty gets "030000". An item with neither keeps the
            // request's default processing code.
            if (this.mposGeneralConfig.getSpecialProcessClient().equals(SpecialProcessClient.FICOHSA)) {

                if (!CustomUtils.isNullOrBlank(historyTransaction._extrafinancingQuotas)) {

                    annulmentRequest.setProcessingCode("030000");

                } else if (historyTransaction._isLoyalty) {

                    annulmentRequest.setProcessingCode("029500");
                }
            }

            // The void request is sent with this instance as listener, using the stored activity
            // and pinning certificate.
            new WebServiceClient(this.mActivity, this, this.certificateForPinning)
                    .sendAnnulmentRequest(annulmentRequest);

        } catch (Exception ex) {

            // Failures anywhere in building or sending the void are reported with the annulment
            // state code and logged.
            this.uiResponse.onGeneralException(
                    GeneralException.STATE_EXCEPTION_SENDING_ANNULMENT,
                    "WsAnnulmentRequest Exception: " + ex.getMessage()
            );

            CustomUtils.printLog(
                    'E',
                    "ContactlessReaderTAG",
                    "WsAnnulmentRequest Exception: " + ex.getMessage()
            );
        }
    }

}
