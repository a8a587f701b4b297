/*
 * Declares only the listener contract, with no default methods, so an implementer must supply
 * every method even when it ignores the event. The methods cover service connection, card reading
 * and authorization progress, vouchers and history, settlement and sign-up, errors, PIN and
 * confirmation, and the ROB exchanges.
 */
package core.reader.fttecnologias.com.ftreadermanager.Interfaces;

import core.reader.fttecnologias.com.ftreadermanager.enums.GeneralException;
import core.reader.fttecnologias.com.ftreadermanager.enums.GeneralSecurityException;
import core.reader.fttecnologias.com.ftreadermanager.enums.TransactionConfirmationMode;
import core.reader.fttecnologias.com.ftreadermanager.structs.general.CurrentTransactionInfo;
import core.reader.fttecnologias.com.ftreadermanager.structs.general.MerchantCategory;
import core.reader.fttecnologias.com.ftreadermanager.structs.general.PresentCardTransactionData;
import core.reader.fttecnologias.com.ftreadermanager.structs.general.TerminalData;
import core.reader.fttecnologias.com.ftreadermanager.structs.general.TransactionsHistory;
import core.reader.fttecnologias.com.ftreadermanager.structs.general.VoucherData;

import java.util.List;

/**
 * Callbacks of the contactless reader manager to the screen that uses it. They are delivered on
 * the main thread.
 */
public interface onContactlessReaderResponse {
    void onProcessingCommand();

    void onNewDeviceIdResponse(String deviceId);

    void onDeviceIdResponse(String deviceId);

    void onConnectingService();

    void onServiceConnected(TerminalData terminalData);

    void onCouldNotConnectService(String message, String responseCode);

    void onPresentCardRequest(PresentCardTransactionData transactionData);

    void onReadingCardData();

    /**
     * Each authorization kind has its own progress callback, so the screen can tell which request
     * is under way.
     */
    void onSendingTransactionAuthorization();

    void onSendingRefundTransactionAuthorization();

    void onSendingCheckInTransactionAuthorization();

    void onSendingCheckInReathorizationTransaction();

    void onSendingCheckOutTransactionAuthorization();

    void onStoringOfflineAuthorizedTransaction();

    void onTransactionCancelled();

    void onShowVisaSensoryBranding(long time);

    void onVoucherDataResponse(VoucherData voucherData);

    void onVoucherSent();

    void onHistoryTransactionsResponse(TransactionsHistory transactionsHistory);

    void onSettlementResponse(boolean b, String s);

    void onSignUpUserResponse(boolean b, String s, String s1, String s2, String s3);

    void onNFCStateOff();

    void onGeneralException(GeneralException exception, String message);

    /**
     * This method shares its name with the enum type of its parameter; Java allows it because
     * method names and type names are looked up separately.
     */
    void GeneralSecurityException(GeneralSecurityException exception);

    void onUserCardPinRequest();

    void onUserCardPinCanceled();

    /**
     * Hands over the current transaction together with its confirmation mode; under
     * USER_CONFIRMATION the read waits for confirmation, and onTransactionConfirmed then reports
     * the mode that was used.
     */
    void onReturnCurrentTransactionInfo(CurrentTransactionInfo currentTransactionInfo, TransactionConfirmationMode transactionConfirmationMode);

    void onTransactionConfirmed(boolean sendCurrentTransaction, TransactionConfirmationMode confirmationModeUsed);

    void onGPSNeeded();

    void onCouldNotValidateIntegrity(String message);

    void onROBDataException(String message);

    void onROBResponse(boolean b, String s);

    void onROBValidateSMSCodeResponse(boolean b, String s, boolean b1, String s1, String s2, List<MerchantCategory> list);

    void onROBSendSMSResponse(boolean b, String s, String s1, String s2);

    void onROBResendSMSResponse(boolean b, String s);
}
