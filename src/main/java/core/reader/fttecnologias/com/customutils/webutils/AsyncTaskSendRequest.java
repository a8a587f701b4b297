/*
 * Sends one request off the main thread and passes the raw response text to a callback on the UI
 * thread. A constructor stores the URL, method, content type and body, and optionally a pinning
 * certificate and extra headers. doInBackground hands these to HttpHelper.ftAESEncrypt and ignores
 * the strings passed to execute. Any exception is printed and swallowed, so the callback then
 * receives an empty string rather than an error.
 */
package core.reader.fttecnologias.com.customutils.webutils;

import android.os.AsyncTask;

import core.reader.fttecnologias.com.customutils.interfaces.onApiResponse;

import java.security.cert.Certificate;
import java.util.HashMap;

@SuppressWarnings("UnnecessaryLocalVariable")
public class AsyncTaskSendRequest extends AsyncTask<String, Integer, String> {
    private onApiResponse callback;
    private String url;
    private HttpHelper.httpMethod requestMethod;
    private HttpHelper.contentType contentType;
    private String body;

    /**
     * Null unless the second or third constructor is used.
     */
    private Certificate certificateForPinning;
    /**
     * Null unless the third constructor is used.
     */
    private HashMap<String,String> customHeaders;

    public AsyncTaskSendRequest(onApiResponse callback, String url, HttpHelper.httpMethod requestMethod,HttpHelper.contentType contentType, String body) {
        this.callback = callback;
        this.url = url;
        this.requestMethod = requestMethod;
        this.contentType = contentType;
        this.body = body;
    }


    public AsyncTaskSendRequest(onApiResponse callback, String url, HttpHelper.httpMethod requestMethod, HttpHelper.contentType contentType, String body, Certificate certificateForPinning) {
        this.callback = callback;
        this.url = url;
        this.requestMethod = requestMethod;
        this.contentType = contentType;
        this.body = body;
        this.certificateForPinning = certificateForPinning;
    }
    public AsyncTaskSendRequest(onApiResponse callback, String url, HttpHelper.httpMethod requestMethod, HttpHelper.contentType contentType, String body, Certificate certificateForPinning, HashMap<String,String> customHeaders) {
        this.callback = callback;
        this.url = url;
        this.requestMethod = requestMethod;
        this.contentType = contentType;
        this.body = body;
        this.certificateForPinning = certificateForPinning;
        this.customHeaders = customHeaders;
    }

    @Override
    protected String doInBackground(String... partialUrls) {
        // Stays empty when the helper throws, so a failure looks the same to the callback as an
        // empty reply.
        String response="";
        try {
            response = HttpHelper.ftAESEncrypt(this.url, this.requestMethod, this.contentType, this.body, this.certificateForPinning, customHeaders);
        } catch (Exception e) {
            // Only the stack trace is printed; no error code or message reaches the callback.
            e.printStackTrace();
        }
        return response;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // Runs on the UI thread with either the helper's text or the empty default.
        callback.onCommandReturn(result);
    }
}
