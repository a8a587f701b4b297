package core.reader.fttecnologias.com.ftreadermanager.klaptopay.interfaces;

import core.reader.fttecnologias.com.ftreadermanager.klaptopay.model.payment.ChargeData;
import core.reader.fttecnologias.com.ftreadermanager.klaptopay.model.payment.TransactionResult;
import core.reader.fttecnologias.com.ftreadermanager.klaptopay.model.response.GetPendingChargeStatusResponse;
import core.reader.fttecnologias.com.ftreadermanager.klaptopay.model.response.UserLogInResponse;
import core.reader.fttecnologias.com.ftreadermanager.klaptopay.model.response.UserSignUpResponse;
import core.reader.fttecnologias.com.ftreadermanager.klaptopay.types.ErrorType;
import core.reader.fttecnologias.com.ftreadermanager.klaptopay.types.ReadCardStatus;
import core.reader.fttecnologias.com.ftreadermanager.structs.general.CurrentTransactionInfo;
import core.reader.fttecnologias.com.ftreadermanager.structs.general.PresentCardTransactionData;

import java.util.List;

/**
 * Callbacks the host app implements to receive the results of SDK operations and reader events.
 * Most results report failure through a boolean status plus response text and description rather
 * than by throwing, so success and failure arrive at the same method. Errors not tied to one
 * operation come through onGeneralException. History charges arrive as a List of Object, so
 * callers must cast each element themselves.
 */
public interface onKlapToPayResponse {

    /**
     * Carries no status or data. It only signals that initialization finished, so any
     * initialization failure has to be reported through another callback.
     */
    void onSDKInitializedComplete();

    /**
     * ==== ON APP LOGON ====
     */
    void onUserLogInResult(UserLogInResponse appLogonResponse);

    /**
     * ==== ON APP LOGOFF ====
     */
    void onUserLoggedOutResult(boolean status, String appLogOffResponse, String description);

    /**
     * ==== ON TRANSACTION FINISHED ====
     */
    void onTransactionFinished(TransactionResult transactionResult);

    /*
   ==== ON GET CHARGE STATUS ====
    */
    void onGetPendingChargeStatusResult(GetPendingChargeStatusResponse getChargeResponse);

    /*
    ==== ON FORGOT PASSWORD ====
     */
    void onUserForgotPasswordResult(boolean status, String forgotPasswordResponse, String description);

    /*
    ==== ON GET ALL PENDING CHARGE ====
    */
    void onUserGetAllPendingChargeStatusResult(boolean status, String ViewPendingChargesResponse, List<ChargeData> pendingCharges);

    /*
    ==== ON CHANGE PASSWORD ===
     */
    void onUserChangePasswordResult(boolean status, String changePasswordResponse, String description);

    /**
     * ==== ON VALIDATE CHARGE ====
     */
    void onUserLoggedOnValidation(boolean status, String validateChargeResponse, String description, String detail);

    /*
    ==== ON GET HISTORY CHARGES ===
     */
    void onUserGetHistoryChargesResult(boolean status, String ViewPendingChargesResponse, List<Object> historyCharges);

    /*
    ==== ON INCLUDE USER CHARGE ===
     */
    void onIncludeUserChargeResult(boolean status, String includeUserChargeResponse, String description, String chargeId);

    /*
    ==== ON VOUCHER STORE ===
     */
    void onVoucherStoreResult(boolean status, String voucherStoreResponse, String description, String voucher);

    /*
    ==== ON SIGN UP ===
     */
    void onSignUpResult(UserSignUpResponse signUpResponse);


    /*
    ==== ON PRESENT CARD REQUEST ===
     */
    void onPresentCardRequest(PresentCardTransactionData presentCardRequest);

    /*
    ==== ON SEND TRANSACTION CONFIRMATION ===
     */
    void onSendTransactionConfirmation(CurrentTransactionInfo currentTransactionInfo);

    /*
    ==== ON SENDING TRANSACTION AUTHORIZATION ===
     */
    void onSendingTransactionAuthorization();

    /*
     ==== ON NEW CHARGE NOTIFICATION ===
    */
    void onNewChargeNotificationReceived(ChargeData notification, boolean keepNotificationActive);

    /**
     * ==== ON DEVICE ID RETRIEVED ===
     */
    void onDeviceIdResponse(String deviceUniqueId);

    /**
     * ==== ON PROCESSING ===
     */
    void onProcessing(String finalProcessDescription);

    /**
     * ==== ON CAN NOT PROCESS CHARGE ===
     */
    void onCouldNotProcessCharge(String incompleteProcessDescription, String description, String detailCode);

    /**
     * ==== ON GENERAL EXCEPTION ===
     */
    void onGeneralException(ErrorType errorType, String errorDescription);


    /**
     * ==== ON VISA SENSORY BRANDING SHOW===
     */
    void onShowVisaSensoryBranding(long visaSensoryBrandingHideTimeout);

    /**
     * ==== ON READ CARD STATUS===
     */
    void onReadCardStatus(ReadCardStatus readCardStatusEvent);

    /**
     * ==== ON NFC STATE OFF===
     */
    void onNFCStateOff();

}
