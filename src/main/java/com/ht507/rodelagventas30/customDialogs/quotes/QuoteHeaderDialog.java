/*
 * Lets the user pick a saved quote and returns its customer RUC, delivery address, quota, line
 * items and whether it is still within its validity window. The list is either preloaded, in local
 * mode or when a non-empty list is passed in, with the search controls hidden. Otherwise it is
 * filled by a search against the quotes service on a background thread. Picking a row computes the
 * validity and opens a QuoteDetailsDialog. Confirming there calls closeThis, which reports
 * everything to the listener and dismisses this dialog.
 */
package com.ht507.rodelagventas30.customDialogs.quotes;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.ht507.rodelagventas30.R;
import com.ht507.rodelagventas30.adapters.QuoteSysHeaderAdapter;
import com.ht507.rodelagventas30.api.ApiCallsQuotes;
import com.ht507.rodelagventas30.classes.quotes.QuoteClass;
import com.ht507.rodelagventas30.classes.quotes.QuoteSysHeaderClass;
import com.ht507.rodelagventas30.classes.shared.ServicePortsClass;
import com.ht507.rodelagventas30.interfaces.OnQuoteSelectedListener;
import com.ht507.rodelagventas30.validators.quotes.ValidateQuoteSysHeader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class QuoteHeaderDialog {
    /**
     * Decides whether the list is preloaded, and is passed on so that the details dialog reads
     * from the same source.
     */
    private boolean isLocal;
    // UI Components
    private Dialog dialog;
    private EditText etSearch;
    private Button btSearch;
    private Button btClose;
    private CheckBox cbThisStore;
    private ListView lvQuotes;
    private View dialogView;
    private ProgressBar pbLoading;

    // Data
    private OnQuoteSelectedListener listener;
    private Context context;
    private String sucursal;
    private String ruc, direccionEntrega;
    private int quota;
    /**
     * Set only by the details dialog callback just before closeThis runs.
     */
    private List<QuoteClass> quoteDetails;
    /**
     * True when the quote's date is between 0 and 5 days before today; it is reported to the
     * listener and not used to block selection.
     */
    private boolean isQuoteActive;
    //API Calls
    private ApiCallsQuotes apiCallsQuotes;
    private ExecutorService execServ;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ServicePortsClass servPorts;
    private SharedPreferences sharedPreferences;
    private String sServer, sPort;
    //Preloaded quote headers
    private List<QuoteSysHeaderClass> quoteSysHeaderList;


    /**
     * setListener must be called before a quote is confirmed, or closeThis only dismisses without
     * reporting.
     */
    public QuoteHeaderDialog(Context context, String sucursal, List<QuoteSysHeaderClass> quoteSysHeaderList, boolean isLocal) {
        this.context = context;
        this.sucursal = sucursal;
        this.dialog = new Dialog(context);
        this.quoteSysHeaderList = quoteSysHeaderList;
        this.isLocal = isLocal;
        preloadDialogView();
    }

    private void preloadDialogView() {
        dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_quote_header, null);
        initDialogContentView(dialogView);
    }

    private void initDialogContentView(View dialogView) {
        // Initialize UI components
        etSearch = dialogView.findViewById(R.id.etSearch);
        btSearch = dialogView.findViewById(R.id.btHome);
        btClose = dialogView.findViewById(R.id.btClose);
        cbThisStore = dialogView.findViewById(R.id.cbThisStore);
        lvQuotes = dialogView.findViewById(R.id.lvQuotes);
        pbLoading = dialogView.findViewById(R.id.pbLoading);

        // Initialize necessary variables
        execServ = Executors.newFixedThreadPool(1);
// Initialize API and data
        sharedPreferences = context.getSharedPreferences("com.ht507.rodelagventas30", Context.MODE_PRIVATE);
        servPorts = new ServicePortsClass();
        apiCallsQuotes = new ApiCallsQuotes();
        // Retrieve server and port from SharedPreferences
        try {
            sServer = sharedPreferences.getString("ipaddr", "");
            sPort = servPorts.getsPortQuotes();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Load quotes if necessary
        if (isLocal || (quoteSysHeaderList != null && !quoteSysHeaderList.isEmpty())) {
            // Preloaded mode fills the list at construction and hides the search controls; a null
            // list in local mode shows a toast and leaves the list empty.
            btSearch.setVisibility(View.GONE);
            cbThisStore.setVisibility(View.GONE);
            load();
        }
    }

    public void showDialog() {
        // Dismissal shuts the executor down, so showing again needs a new one for searches.
        if (execServ.isShutdown()) {
            execServ = Executors.newFixedThreadPool(1);
        }
        // Show the dialog
        dialog.setContentView(dialogView);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
            window.setAttributes(layoutParams);
        }
        // Set click listener for item in ListView
        lvQuotes.setOnItemClickListener((parent, view, position, id) -> {
        });
        pbLoading.setVisibility(View.GONE);
        // Set click listeners
        btSearch.setOnClickListener(v -> {
            loadQuotes();
        });
        btClose.setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.setOnDismissListener(d -> execServ.shutdown());
        dialog.show();
    }

    /**
     * Reached from the details dialog callback, so quoteDetails, ruc, direccionEntrega, quota and
     * isQuoteActive all hold the values of the last selected quote.
     */
    public void closeThis() {

            if (listener != null) {
                Log.e("QuoteHeaderDialog", "closeThis: " + ruc + " " + quoteDetails.size());
                listener.onQuoteSelected(ruc, direccionEntrega, quota, quoteDetails, isQuoteActive);
            }
            dialog.dismiss();

    }

    /**
     * Searches by the typed text; the result replaces the adapter on the main thread.
     */
    private void loadQuotes() {
        pbLoading.setVisibility(View.VISIBLE);
        execServ.submit(() -> {
            try {
                String fi = etSearch.getText().toString();
                // The service receives "1" to limit results to this store and "0" for all stores.
                String onlyThis = cbThisStore.isChecked() ? "1" : "0";
                ValidateQuoteSysHeader vqh = apiCallsQuotes.getQuoteSysHeader(sucursal, fi, onlyThis, sServer, sPort);
                mainHandler.post(() -> {
                    // A null list keeps the previous results; the spinner is cleared in either
                    // case.
                    if (vqh.getQuoteSysList() != null) {
                        QuoteSysHeaderAdapter qha = new QuoteSysHeaderAdapter(context, R.layout.item_quote_header, vqh.getQuoteSysList(), this::selectedQuote);
                        lvQuotes.setAdapter(qha);
                    }
                    pbLoading.setVisibility(View.GONE);
                });
            } catch (Exception e) {
                e.printStackTrace();
                mainHandler.post(() -> {
                    pbLoading.setVisibility(View.GONE);
                    // Shown on any exception from the request, after the spinner is hidden.
                    Toast.makeText(context, "Error al buscar cotizaciones", Toast.LENGTH_SHORT).show();
                });
            }
        });
    }
    private void load(){
        //Check if quoteSysHeaderList is null
        if(quoteSysHeaderList == null){
            Toast.makeText(context, "No hay cotizaciones, verificar", Toast.LENGTH_SHORT).show();
            return;
        }
        //set adapter to lvQuotes
        QuoteSysHeaderAdapter qha = new QuoteSysHeaderAdapter(context, R.layout.item_quote_header, quoteSysHeaderList, this::selectedQuote);
        lvQuotes.setAdapter(qha);
    }
    private void selectedQuote(QuoteSysHeaderClass q) {
        //Get the date, in case createdDate is null or empty, get date
        String date = (q.getCreatedDate() != null && !q.getCreatedDate().isEmpty()) ? q.getCreatedDate() : (q.getDate() != null && !q.getDate().isEmpty()) ? q.getDate() : "";
        // The date is taken from createdDate, else from date, else left empty; an empty date fails
        // to parse and counts as expired.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String currentDateString = sdf.format(new Date());
        Log.e("isQuoteActive","selectedQuote: " + date);
        // The quote is judged only by calendar day, with today formatted in the same pattern as
        // the quote date.
        isQuoteActive = isQuoteActive(date, currentDateString, 5);
        //Toast to user if quote has expired
        if (!isQuoteActive) {
            Toast.makeText(context, "La cotización ha expirado", Toast.LENGTH_SHORT).show();
        }
        Log.e("isQuoteActive","showDialog: " + isQuoteActive);
        //Get RUC and direccion entrega
        ruc = q.getRUC();
        // A missing address becomes an empty string and a missing quota becomes 0, so the listener
        // never receives null for these two.
        direccionEntrega = q.getDelivery_Direccion() != null ? q.getDelivery_Direccion() : "";
        quota = q.getQuota() != null ? q.getQuota().intValue() : 0;
        //Open new dialog to get quote Details
        String idQuote = q.getId();
        // An expired quote still opens its details; confirming there stores the items and finishes
        // through closeThis.
        QuoteDetailsDialog qd = new QuoteDetailsDialog(context, idQuote, sucursal, isLocal, quoteDetails -> {
            this.quoteDetails = quoteDetails;
            closeThis();
        });
        qd.showDialog();
    }
    //set listener
    public void setListener(OnQuoteSelectedListener listener) {
        this.listener = listener;
    }
    /**
     * With activeDays 5, a quote dated 5 days before today gives diffDays 5 and is active, one
     * dated 6 days before gives 6 and is expired, and a future date gives a negative value and is
     * also inactive.
     */
    public static boolean isQuoteActive(String quoteDateString, String currentDateString, int activeDays) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        try {
            // DateFormat.parse reads only a leading date, so a value with a trailing time still
            // parses, while empty or other text throws and yields false.
            Date startDate = sdf.parse(quoteDateString);
            // A null current date falls back to the present moment instead of a parsed day.
            Date currentDate = (currentDateString != null) ? sdf.parse(currentDateString) : new Date();

            if (currentDate != null && startDate != null) {
                long diffMillis = currentDate.getTime() - startDate.getTime();
                // toDays truncates, so any part of a day left over is dropped.
                long diffDays = TimeUnit.MILLISECONDS.toDays(diffMillis);
                return diffDays <= activeDays && diffDays >= 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false; // Return false if parsing failed or dates are null
    }
}
