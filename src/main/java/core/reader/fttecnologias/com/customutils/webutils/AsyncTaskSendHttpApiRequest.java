/*
 * Runs one HTTP API call off the main thread and hands its outcome to a callback on the UI thread.
 * A constructor stores the URL, method and body, and optionally a pinning certificate and extra
 * headers. setRequestName may be called before execute to have the request logged. doInBackground
 * passes the stored values to HttpHelper.ftAESImplementation; if that throws, it fills a response
 * with code 96 and the exception message instead. onPostExecute then gives the result to the
 * callback, and any strings passed to execute are ignored.
 */
package core.reader.fttecnologias.com.customutils.webutils;

import android.os.AsyncTask;

import core.reader.fttecnologias.com.customutils.interfaces.onHttpApiResponse;
import core.reader.fttecnologias.com.customutils.structs.HttpApiResponse;
import core.reader.fttecnologias.com.customutils.util.CustomUtils;

import java.security.cert.Certificate;
import java.util.HashMap;

public class AsyncTaskSendHttpApiRequest extends AsyncTask<String, Integer, HttpApiResponse> {
    private onHttpApiResponse callback;
    private String url;
    private HttpHelper.httpMethod requestMethod;
    private String body;
    /**
     * Left null by the first constructor and passed to HttpHelper as it stands.
     */
    private Certificate certificateForPinning;
    private String requestName;
    /**
     * Null unless the third constructor is used.
     */
    private HashMap<String, String> customHeaders;

    public AsyncTaskSendHttpApiRequest(onHttpApiResponse callback, String url, HttpHelper.httpMethod requestMethod, String body) {
        this.callback = callback;
        this.url = url;
        this.requestMethod = requestMethod;
        this.body = body;
    }
    public AsyncTaskSendHttpApiRequest(onHttpApiResponse callback, String url, HttpHelper.httpMethod requestMethod, String body, Certificate certificateForPinning) {
        this.callback = callback;
        this.url = url;
        this.requestMethod = requestMethod;
        this.body = body;
        this.certificateForPinning = certificateForPinning;
    }
    public AsyncTaskSendHttpApiRequest(onHttpApiResponse callback, String url, HttpHelper.httpMethod requestMethod, String body, Certificate certificateForPinning, HashMap<String, String> customHeaders) {
        this.callback = callback;
        this.url = url;
        this.requestMethod = requestMethod;
        this.body = body;
        this.certificateForPinning = certificateForPinning;
        this.customHeaders = customHeaders;
    }

    public String getRequestName() {
        return requestName;
    }

    /**
     * Only takes effect if set before execute, since doInBackground reads it once at the start.
     */
    public void setRequestName(String requestName) {
        this.requestName = requestName;
    }

    @Override
    protected HttpApiResponse doInBackground(String... partialUrls) {
        // Created up front so the catch block has an object to fill when the helper throws before
        // assigning.
        HttpApiResponse result = new HttpApiResponse();
        try {
            // A null or blank name skips the log line; the request is still sent.
            if (!CustomUtils.isNullOrBlank(requestName)) {
                CustomUtils.printLog('I', "ContactlessReaderTAG", requestName + " Request ");
            }
            result = HttpHelper.ftAESImplementation(this.url, this.requestMethod, this.body, this.certificateForPinning, this.customHeaders);
        }  catch (Exception exception) {
            // Code 96 marks a failure inside this task, so callers can tell it apart from codes
            // the helper returns.
            result.setResultCode(96); //error interno de manejo de respuesta asincrono
            result.setResultPhrase("Internal Async Error, verify the response management process");
            result.setResultData(exception.getMessage());
        }
        return result;
    }

    @Override
    protected void onPostExecute(HttpApiResponse result) {
        super.onPostExecute(result);
            // Runs on the UI thread after doInBackground, so the callback can touch views
            // directly.
            callback.onCommandReturn(result);
    }
}
