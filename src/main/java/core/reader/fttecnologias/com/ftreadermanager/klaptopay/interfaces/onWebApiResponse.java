/*
 * Declares one callback per web API operation, each receiving that operation's typed response
 * object. A single implementer can therefore be handed to request code and receive the results of
 * logon, login, logout, sign-up, forgot and change password, charge inclusion, pending-charge
 * queries, transactions, history, charge validation and voucher registration. Implementers must
 * provide all thirteen methods.
 */
package core.reader.fttecnologias.com.ftreadermanager.klaptopay.interfaces;

import core.reader.fttecnologias.com.ftreadermanager.klaptopay.model.response.AppLogonResponse;
import core.reader.fttecnologias.com.ftreadermanager.klaptopay.model.response.UserValidateChargeResponse;
import core.reader.fttecnologias.com.ftreadermanager.klaptopay.model.response.UserLogOutResponse;
import core.reader.fttecnologias.com.ftreadermanager.klaptopay.model.response.UserDoTransactionResponse;
import core.reader.fttecnologias.com.ftreadermanager.klaptopay.b.c.ListHolder;
import core.reader.fttecnologias.com.ftreadermanager.klaptopay.model.response.UserForgotPasswordResponse;
import core.reader.fttecnologias.com.ftreadermanager.klaptopay.model.response.UserSignUpResponse;
import core.reader.fttecnologias.com.ftreadermanager.klaptopay.model.response.AppIncludeUserChargeResponse;
import core.reader.fttecnologias.com.ftreadermanager.klaptopay.model.response.GetPendingChargeStatusResponse;
import core.reader.fttecnologias.com.ftreadermanager.klaptopay.model.response.UserChangePasswordResponse;
import core.reader.fttecnologias.com.ftreadermanager.klaptopay.model.response.UserLogInResponse;
import core.reader.fttecnologias.com.ftreadermanager.klaptopay.model.response.UserRegisterVoucherDataResponse;
import core.reader.fttecnologias.com.ftreadermanager.klaptopay.model.response.UserGetHistoryChargesResponse;

public interface onWebApiResponse {
    void onAppLogonResponse(AppLogonResponse response);
    void onUserLogInResponse(UserLogInResponse response);
    void onUserLogOutResponse(UserLogOutResponse response);
    void onUserSignUpResponse(UserSignUpResponse response);
    void onUserForgotPasswordResponse(UserForgotPasswordResponse response);
    void onAppIncludeUserChargeResponse(AppIncludeUserChargeResponse response);
    /**
     * Unlike the other callbacks, pending-charge results arrive wrapped in a ListHolder rather
     * than a dedicated response type, so implementers unpack the list themselves.
     */
    void onUserGetAllPendingChargeStatusResponse(ListHolder response);
    void onUserChangePasswordResponse(UserChangePasswordResponse response);
    void onUserDoTransactionResponse(UserDoTransactionResponse response);
    void onUserGetHistoryChargesResponse(UserGetHistoryChargesResponse response);
    void onAppGetPendingChargeStatusResponse(GetPendingChargeStatusResponse response);
    void onUserValidateChargeResponse(UserValidateChargeResponse response);
    void onUserRegisterVoucherDataResponse(UserRegisterVoucherDataResponse response);
}
