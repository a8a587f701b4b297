/*
 * Runs a Huawei SafetyDetect system integrity check for a caller-supplied session and Base64
 * nonce, and reports the outcome through an onSafetyDetectResponse callback.
 * sendSafetyDetectRequest stores the session and nonce in fields, checks that Huawei Mobile
 * Services are present, decodes the nonce and starts the asynchronous check. The inner listener
 * reads those same fields when the task later succeeds or fails. Each outcome is therefore tagged
 * with the session and nonce most recently passed in.
 */
package core.reader.fttecnologias.com.ftreadermanager.util;

import android.app.Activity;
import android.util.Base64;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.api.HuaweiApiAvailability;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.common.api.CommonStatusCodes;
import com.huawei.hms.support.api.entity.safetydetect.SysIntegrityResp;
import com.huawei.hms.support.api.safetydetect.SafetyDetect;

import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onSafetyDetectResponse;

public class SafetyDetectUtility {
    private Activity mActivity;
    private String sessionIdentifier;
    private String nonce;

    public SafetyDetectUtility(Activity activity, String appId, onSafetyDetectResponse callback) {
        this.mActivity = activity;
        this.appId = appId;
        this.onSafetyDetectResponse = callback;
    }

    private String appId;
    private onSafetyDetectResponse onSafetyDetectResponse;
    private String safetyDetectResponse;


    /**
     * Send SafetyDetect Request
     */
    public boolean sendSafetyDetectRequest(String sessionIdentifier, String nonce)
    {
        try {
            this.sessionIdentifier = sessionIdentifier;
            this.nonce = nonce;
            // Any non-zero code skips SafetyDetect entirely and goes to the error callback below.
            int result = HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(this.mActivity);
            // 0 means Huawei Mobile Services are available
            if (result == 0) {
                /**
                 * Initialize Variable
                 */
                safetyDetectResponse = "";

                /**
                 * Decode Base64 Nonce Encoded String
                 */
                byte[] nonceBytes = Base64.decode(this.nonce, Base64.DEFAULT);

                /**
                 * Set Internal Class for Callback
                 */
                onInternalSDResponse onInternalSDResponse = new onInternalSDResponse();
                // The same listener object is registered for success and failure, so exactly one
                // of its methods reports the outcome. Returning true only means the request was
                // dispatched, not that the device passed.
                SafetyDetect.getClient(this.mActivity).sysIntegrity(nonceBytes, this.appId).addOnSuccessListener(onInternalSDResponse).addOnFailureListener(onInternalSDResponse);
                return true;
            } else {
                // Turns the availability code into readable text so that both the code and its
                // message reach the caller.
                String errorMessage = OnQrCodeCameraResult.getErrorMessage(result);
                onSafetyDetectResponse.onSafetyDetectError(nonce, sessionIdentifier, "Huawei Mobile Services Validation Code: " + result, "Huawei Mobile Services validation message: " + errorMessage);
                return false;
            }
        } catch (NoClassDefFoundError ex) {
            // NoClassDefFoundError is an Error, not an Exception, so the catch below would miss
            // it; it is thrown when the Huawei classes cannot be loaded at runtime.
            onSafetyDetectResponse.onSafetyDetectError(nonce, sessionIdentifier, "SafetyDetect NoClassDefFoundError", "NoClassDefFoundError Message " + ex.getMessage());
            return false;
        } catch (Exception ex) {
            // Also catches the IllegalArgumentException that Base64.decode throws for a malformed
            // nonce.
            onSafetyDetectResponse.onSafetyDetectError(nonce, sessionIdentifier, "SafetyDetect Exception", "Exception Message " + ex.getMessage());
            return false;
        }
    }

    /**
     * An inner class, so it reads the outer nonce, sessionIdentifier and callback fields at the
     * moment the task finishes.
     */
    class onInternalSDResponse implements OnSuccessListener, OnFailureListener {

        @Override
        public void onFailure(Exception e) {
            safetyDetectResponse = "";
            if (e instanceof ApiException) {
                ApiException ex = (ApiException) e;
                // Reports the readable form of the API status code together with its message.
                onSafetyDetectResponse.onSafetyDetectError(nonce, sessionIdentifier, CommonStatusCodes.getStatusCodeString(ex.getStatusCode()), ex.getStatusMessage());
            } else {
                onSafetyDetectResponse.onSafetyDetectError(nonce, sessionIdentifier, "Unknown", "Unknown");
            }
        }

        @Override
        public void onSuccess(Object o) {
            // The cast assumes the sysIntegrity task always delivers a SysIntegrityResp; its
            // result string is passed to the caller unchanged.
            SysIntegrityResp result = (SysIntegrityResp) o;
            safetyDetectResponse = result.getResult();
            onSafetyDetectResponse.onSafetyDetectSuccess(safetyDetectResponse, nonce, sessionIdentifier);
        }
    }
}
