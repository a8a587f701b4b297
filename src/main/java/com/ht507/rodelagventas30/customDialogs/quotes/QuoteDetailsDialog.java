/*
 * Shows the line items of one quote and hands them back to a caller-supplied listener when the
 * user chooses to add them. Items come either from the on-device database, loaded directly on the
 * main thread, or from the quotes service, called on a single background thread with the result
 * posted back to the main thread. The list starts empty and is replaced once loading succeeds. The
 * add button passes whatever list is current at that moment.
 */
package com.ht507.rodelagventas30.customDialogs.quotes;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.ht507.rodelagventas30.R;
import com.ht507.rodelagventas30.adapters.QuoteDetailsAdapter;
import com.ht507.rodelagventas30.api.ApiCallsQuotes;
import com.ht507.rodelagventas30.classes.quotes.QuoteClass;
import com.ht507.rodelagventas30.classes.shared.ServicePortsClass;
import com.ht507.rodelagventas30.helpers.db.DataHelper;
import com.ht507.rodelagventas30.validators.quotes.ValidateQuoteDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class QuoteDetailsDialog {
    private Context context;
    private Dialog dialog;
    /**
     * Chooses the data source in showDialog: true reads the local database, false calls the quotes
     * API.
     */
    private boolean isLocal;

    // UI Components
    private ListView lvQuoteDetails;
    private Button btClose;
    private Button btAddToQuote;
    private View dialogView;
    private ProgressBar progressBar;

    // Data
    private OnAddQuoteListener listener;
    private String idQuote;
    private String sucursal;
    private ApiCallsQuotes apiCallsQuotes;
    private ExecutorService execServ;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ServicePortsClass servPorts;
    private SharedPreferences sharedPreferences;
    private String sServer, sPort;
    private DataHelper dataHelper;
    //List to hold quote details
    private List<QuoteClass> quoteDetailsList;

    /**
     * The listener is fixed at construction, since the add button calls it without any other
     * setter.
     */
    public QuoteDetailsDialog(Context context, String idQuote, String sucursal, boolean isLocal, OnAddQuoteListener listener) {
        this.context = context;
        this.idQuote = idQuote;
        this.sucursal = sucursal;
        this.listener = listener;
        this.isLocal = isLocal;
        dialog = new Dialog(context);
        preloadDialogView();
    }

    private void preloadDialogView() {
        dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_quote_details, null);
        initDialogContentView(dialogView);
    }

    private void initDialogContentView(View dialogView) {
        btClose = dialogView.findViewById(R.id.btClose);
        btAddToQuote = dialogView.findViewById(R.id.btAddToQuote);
        lvQuoteDetails = dialogView.findViewById(R.id.lvQuoteDetails);
        progressBar = dialogView.findViewById(R.id.progressBar);
        // Hidden until a remote load starts; local loads are synchronous and never show it.
        progressBar.setVisibility(View.INVISIBLE);
        // Initialize necessary variables
        quoteDetailsList = new ArrayList<>();
        //Data Holder Helper
        dataHelper = new DataHelper(context);
        // Initialize ExecutorService for background tasks
        execServ = Executors.newSingleThreadExecutor();
        // Initialize API calls and data
        apiCallsQuotes = new ApiCallsQuotes();
        servPorts = new ServicePortsClass();
        // Retrieve server and port from SharedPreferences
        sharedPreferences = context.getSharedPreferences("com.ht507.rodelagventas30", Context.MODE_PRIVATE);
        // If reading fails, sServer and sPort stay null; a missing "ipaddr" entry gives an empty
        // server instead.
        try{
            sServer = sharedPreferences.getString("ipaddr","");
            sPort = servPorts.getsPortQuotes();
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Listeners are attached here rather than in setup, and the load starts only after the dialog
     * is visible.
     */
    public void showDialog() {
        dialog.setContentView(dialogView);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
            window.setAttributes(layoutParams);
        }
        // Set listeners
        btClose.setOnClickListener(v -> dialog.dismiss());
        // Shutting down the executor on dismiss drops the thread; loadQuoteDetails recreates it if
        // this instance is shown again.
        dialog.setOnDismissListener(d -> execServ.shutdown());
        btAddToQuote.setOnClickListener(v -> {
            // Sends the current list, which is still the empty initial list if loading has not
            // finished or returned no list.
            listener.onQuoteSelected(quoteDetailsList);
            dialog.dismiss();
        });
        dialog.show();
        //Check if is local
        if(isLocal){
            loadLocal();
        }else {
            loadQuoteDetails();
        }
    }
    /**
     * Runs on the calling thread; idQuote must be numeric, or Integer.parseInt throws
     * NumberFormatException.
     */
    private void loadLocal() {
        //load local quote details
        quoteDetailsList = dataHelper.getLocalDetailsByDoc(Integer.parseInt(idQuote));
        QuoteDetailsAdapter adapter = new QuoteDetailsAdapter(context, R.layout.item_quote_details, quoteDetailsList);
        lvQuoteDetails.setAdapter(adapter);
    }
    private void loadQuoteDetails() {
        progressBar.setVisibility(View.VISIBLE);
        // A dismissed dialog has a shut-down executor, and submitting to it would be rejected, so
        // a fresh one is made.
        if (execServ.isShutdown()) {
            execServ = Executors.newSingleThreadExecutor();
        }
        execServ.execute(()-> {
            try {
                ValidateQuoteDetails vqh = apiCallsQuotes.getQuoteDetails(idQuote, sucursal, sServer, sPort);
                mainHandler.post(() -> {
                    // A null list leaves the previous list and adapter in place; only the spinner
                    // is cleared.
                    if (vqh.getQuoteDetailsList() != null) {
                        quoteDetailsList = vqh.getQuoteDetailsList();
                        QuoteDetailsAdapter adapter = new QuoteDetailsAdapter(context, R.layout.item_quote_details, quoteDetailsList);
                        lvQuoteDetails.setAdapter(adapter);
                    }
                    progressBar.setVisibility(View.INVISIBLE);
                });
            } catch (Exception e) {
                e.printStackTrace();
                // On any failure, only the spinner is hidden; the list keeps its earlier contents.
                mainHandler.post(() -> progressBar.setVisibility(View.INVISIBLE));
            }
        });
    }

    /**
     * Callback receiving the chosen quote's items when the add button is pressed.
     */
    public interface OnAddQuoteListener {
        void onQuoteSelected(List<QuoteClass> quoteDetails);
    }
}
