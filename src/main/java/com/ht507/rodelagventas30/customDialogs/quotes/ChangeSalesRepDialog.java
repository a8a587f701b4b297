/*
 * Shows a full-screen list of sales reps for one branch, lets the user narrow it by typing, and
 * reports the tapped rep's code and name to a registered listener before closing. The layout is
 * inflated once in the constructor and reused. show() wires the handlers, displays the dialog and
 * then starts the fetch. Loading runs on a single background thread, and its result is posted back
 * to the main thread, where it replaces the list that the search box filters. Dismissing shuts
 * that thread down, and the next fetch creates a new one.
 */
package com.ht507.rodelagventas30.customDialogs.quotes;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.ht507.rodelagventas30.R;
import com.ht507.rodelagventas30.adapters.VendedorAdapter;
import com.ht507.rodelagventas30.api.ApiCallsGeneral;
import com.ht507.rodelagventas30.classes.quotes.VendedorClass;
import com.ht507.rodelagventas30.interfaces.OnQuoteSelectedListener;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ChangeSalesRepDialog {

    private Context context;
    private Dialog dialog;
    private View dialogView;
    /**
     * Posts background results onto the UI thread, since the views may only be touched there.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ExecutorService executor;

    private EditText etVSearch;
    private Button btVSearch;
    private Button btVCancel;
    private ListView lvVendedores;
    private ProgressBar progBar;
    private ImageView ivClear;

    private String sucursal;
    private String server;
    private String port;
    private OnQuoteSelectedListener listener;
    /**
     * Full list from the last successful fetch. The search filter always reads from this, so text
     * typed before loading finishes filters an empty list.
     */
    private ArrayList<VendedorClass> vendedores;
    private VendedorAdapter adapter;
    private ApiCallsGeneral apiCallsGeneral;

    public ChangeSalesRepDialog(Context context, String sucursal, String server, String port) {
        this.context = context;
        this.dialog = new Dialog(context);
        this.sucursal = sucursal;
        this.server = server;
        this.port = port;
        preloadDialogView();
    }

    private void preloadDialogView() {
        // Inflated with a null parent because the Dialog supplies the container when
        // setContentView runs in show().
        dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_salesrep_change, null);
        initDialogContentView(dialogView);
    }

    private void initDialogContentView(View dialogView) {
        btVSearch = dialogView.findViewById(R.id.btVSearch);
        btVCancel = dialogView.findViewById(R.id.btVCancel);
        etVSearch = dialogView.findViewById(R.id.etVSearch);
        lvVendedores = dialogView.findViewById(R.id.lvVendedores);
        progBar = dialogView.findViewById(R.id.progBar);
        ivClear = dialogView.findViewById(R.id.ivClear);

        vendedores = new ArrayList<>();
        executor = Executors.newSingleThreadExecutor();
        apiCallsGeneral = new ApiCallsGeneral();
        progBar.setVisibility(View.GONE);
    }

    public void show() {
        dialog.setContentView(dialogView);
        // Stops the worker thread however the dialog closes (item tap, Cancel or back).
        // getVendedores recreates it if show() is called again.
        dialog.setOnDismissListener(d -> executor.shutdown());

        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            window.setGravity(Gravity.CENTER);
        }

        lvVendedores.setOnItemClickListener((parent, view, position, id) -> {
            // Take the item from the shown (possibly filtered) list
            VendedorClass vendedor = (VendedorClass) parent.getItemAtPosition(position);
            Toast.makeText(context, "Vendedor: " + vendedor.getNombre(), Toast.LENGTH_SHORT).show();
            if (listener != null) {
                listener.onSalesRepSelected(vendedor.getCod_Vendedor(), vendedor.getNombre());
            }
            dialog.dismiss();
        });

        etVSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Rebuilds the adapter on every edit. Empty text restores the full list; otherwise it
            // keeps reps whose name or code contains the text, ignoring case.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().isEmpty()){
                    adapter = new VendedorAdapter(context, R.layout.item_salesrep, vendedores);
                    lvVendedores.setAdapter(adapter);
                }else {
                    ArrayList<VendedorClass> filteredVendedores = new ArrayList<>();
                    for (VendedorClass vendedor : vendedores) {
                        if (vendedor.getNombre().toLowerCase().contains(s.toString().toLowerCase())) {
                            filteredVendedores.add(vendedor);
                        }else if (vendedor.getCod_Vendedor().toLowerCase().contains(s.toString().toLowerCase())){
                            filteredVendedores.add(vendedor);
                        }
                    }

                    adapter = new VendedorAdapter(context, R.layout.item_salesrep, filteredVendedores);
                    lvVendedores.setAdapter(adapter);
                }
            }
        });

        ivClear.setOnClickListener(v -> {
            // Setting empty text fires afterTextChanged with an empty value, which restores the
            // full list.
            etVSearch.setText("");
        });
        btVCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });

        dialog.show();
        // Called after dialog.show(), so the dialog and its spinner are already on screen while
        // the request runs.
        getVendedores();
    }

    private void getVendedores(){
        progBar.setVisibility(View.VISIBLE);
        // Needed because the dismiss listener shuts the executor down, and a shut-down executor
        // rejects new tasks.
        if (executor.isShutdown()) {
            executor = Executors.newSingleThreadExecutor();
        }
        executor.submit(() -> {
            try {
                ArrayList<VendedorClass> result = apiCallsGeneral.getVendedores(sucursal, server, port);
                mainHandler.post(() -> {
                    // A null result means the request failed. The current list is left as it was
                    // and only the spinner is hidden.
                    if (result != null){
                        vendedores = result;
                        adapter = new VendedorAdapter(context, R.layout.item_salesrep, vendedores);
                        lvVendedores.setAdapter(adapter);
                        progBar.setVisibility(View.GONE);
                    }else {
                        progBar.setVisibility(View.GONE);
                        Toast.makeText(context, "No se pudieron obtener los datos", Toast.LENGTH_SHORT).show();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Must be set before an item is tapped for the selection to be delivered; without it the
     * dialog still shows the toast and closes.
     */
    public void setOnQuoteSelectedListener(OnQuoteSelectedListener listener) {
        this.listener = listener;
    }
}
