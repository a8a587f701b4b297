/*
 * Shows a dashboard web page inside a WebView. onCreateView inflates the layout, sets up a
 * one-thread executor and the WebView settings, then calls loadSettings. loadSettings reads the
 * saved address and port and calls lookForURL only when both are non-empty. lookForURL queues
 * ApiCallsGeneral.getDashUrl on the worker, followed by a second task that waits for its result.
 * That task then posts a load of the returned URL, or of a bundled error page when the URL is
 * null, to the WebView.
 */
package com.ht507.rodelagventas30.fragments.dashboard;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.ht507.rodelagventas30.R;
import com.ht507.rodelagventas30.api.ApiCallsGeneral;
import com.ht507.rodelagventas30.validators.general.ValidateDashboard;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class DashboardFragment extends Fragment {

    WebView webView;

    String url;

    String server,port;

    ExecutorService executorService;
    ApiCallsGeneral apiCallsGeneral;


    /**
     * The dashboard request uses sPortGeneral ("3005"); the saved port value only decides whether
     * the request is made.
     */
    String sPortCombo, sPortCustomers, sPortGeneral,  sPortProduct,  sPortQuotes;

    SharedPreferences sharedPreferences;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dashboard, container, false);

        // Holds the ipaddr and port entries that loadSettings reads.
        sharedPreferences = requireActivity().getSharedPreferences("com.ht507.rodelagventas30", Context.MODE_PRIVATE);
        apiCallsGeneral = new ApiCallsGeneral();

        // One worker thread. lookForURL queues the request and its handling on it, then shuts it
        // down, so the calling thread does not block.
        executorService = Executors.newFixedThreadPool(1);

        sPortCombo = "3004";
        sPortCustomers = "3001";
        sPortGeneral = "3005";
        sPortProduct = "3002";

        sPortQuotes = "3003";


        webView = view.findViewById(R.id.webView);

        // Together with overview mode and a wide viewport, this scale lets the page open zoomed
        // out to its full width, with built-in zoom for reading.
        webView.setInitialScale(1);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(false);

        // A plain WebViewClient keeps link navigation inside this WebView instead of passing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());


        loadSettings();

        return view;
    }

    private void loadSettings() {

        try {
            server = sharedPreferences.getString("ipaddr", "");
            port = sharedPreferences.getString("port", "");

            // Both defaults are empty strings, so a missing address or port skips the request and
            // the WebView stays blank.
            if (!server.equals("") && !port.equals("")) {
                lookForURL();
            }


        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void lookForURL() {


        // The saved address goes with the fixed general port, not the saved port.
        Callable<ValidateDashboard> tasks = () -> apiCallsGeneral.getDashUrl(server, sPortGeneral);

        Future<ValidateDashboard> task = executorService.submit(tasks);
        executorService.execute(() -> {
        try {
            // get() runs on the worker after the request ends. A failed request or a null result
            // lands in the catch and leaves the WebView as it was.
            ValidateDashboard url1 = task.get();
            if (url1.getUrl() != null) {
                Log.e("URL", url1.getUrl());
                url = url1.getUrl();
                // The WebView must be touched on the UI thread, so the load is posted from the
                // worker rather than called directly.
                webView.post(() -> webView.loadUrl(url));
            } else {
                // Bundled asset page loaded when the service answers without a URL.
                url = "file:///android_asset/error.html";
                webView.post(() -> webView.loadUrl(url));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        });
        // shutdown still lets both queued tasks run but refuses new ones. A later lookForURL on
        // the same instance would be rejected, and loadSettings' catch would absorb the error.
        executorService.shutdown();


    }
}
