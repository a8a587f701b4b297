package com.ht507.rodelagventas30.api;

import android.util.Log;

import com.ht507.rodelagventas30.classes.payments.PluxeeQRrequestClass;
import com.ht507.rodelagventas30.classes.payments.PluxeeResultClass;

import java.util.Collections;

/**
 * Pluxee QR payments through the middleware: a payment intent is created for a total, then polled
 * until the customer's wallet approves or denies it, or cancelled.
 */
public class ApiCallsPayments {

    private static final String TAG = "ApiCallsPayments";

    /**
     * POST /payments/pluxee/qr; null unless the answer holds the QR code.
     */
    public PluxeeQRrequestClass getQRCode(double total) {
        try {
            ApiClient.Reply reply = ApiClient.post(ApiClient.middleware("/payments/pluxee/qr"), Collections.singletonMap("total", total));
            PluxeeQRrequestClass request = reply.ok() ? reply.as(PluxeeQRrequestClass.class) : null;
            return request != null && request.getResponseData() != null && request.getResponseData().getQrCode() != null ? request : null;
        } catch (Throwable t) {
            Log.e(TAG, "getQRCode: " + t);
            return null;
        }
    }

    /**
     * GET /payments/pluxee/{payIntentId}; null unless the answer holds a status.
     */
    public PluxeeResultClass getPaymentResult(String payIntentId) {
        try {
            return withStatus(ApiClient.get(ApiClient.middleware("/payments/pluxee/" + ApiClient.segment(payIntentId))));
        } catch (Throwable t) {
            Log.e(TAG, "getPaymentResult: " + t);
            return null;
        }
    }

    /**
     * POST /payments/pluxee/{payIntentId}/cancel; true only when the intent is now cancelled.
     */
    public boolean cancelPayment(String payIntentId) {
        try {
            PluxeeResultClass result = withStatus(ApiClient.post(ApiClient.middleware(
                    "/payments/pluxee/" + ApiClient.segment(payIntentId) + "/cancel"), Collections.emptyMap()));
            return result != null && Integer.valueOf(200).equals(result.getResponseStatus())
                    && "C".equals(result.getResponseData().getStatus());
        } catch (Throwable t) {
            Log.e(TAG, "cancelPayment: " + t);
            return false;
        }
    }

    private PluxeeResultClass withStatus(ApiClient.Reply reply) {
        PluxeeResultClass result = reply.ok() ? reply.as(PluxeeResultClass.class) : null;
        return result != null && result.getResponseData() != null && result.getResponseData().getStatus() != null ? result : null;
    }
}
