/*
 * Shows a full-screen list of invoicing entries for one agent and lets the user filter it and open
 * the messages of one quote. The entries are fetched with ApiCallsInvoices on a single worker
 * thread. The result is posted to the main thread and kept in invoices, which both the filter box
 * and the selection read. showDialog must run before any load, because it wires the buttons, the
 * filter and the dismiss listener, and then starts the first fetch. Dismissing the dialog shuts
 * the executor down, and the next showDialog replaces it with a new one.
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
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ht507.rodelagventas30.R;
import com.ht507.rodelagventas30.adapters.InvoicesAdapter;
import com.ht507.rodelagventas30.api.ApiCallsInvoices;
import com.ht507.rodelagventas30.classes.quotes.FacturacionResult;
import com.ht507.rodelagventas30.classes.quotes.FacturacionResult.FacturacionIntermediaBusqueda;
import com.ht507.rodelagventas30.validators.quotes.ValidateFacturacionResult;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class InvoicesDialog {
    private Dialog dialog;
    private View dialogView;
    private Context context;
    private RecyclerView rvInvoices;
    private ProgressBar progBarInv;
    private Button btInvRefresh, btInvClose;
    private EditText etInvFilter;
    /**
     * Last list of entries from a successful load, unfiltered, or null before one. The filter and
     * selectedInvoice both read from it.
     */
    private List<FacturacionIntermediaBusqueda> invoices;
    /**
     * Header values for the chosen quote, set in selectedInvoice and passed to
     * InvoiceMessagesDialog.
     */
    String cotizacionID;
    String fechaCreacion;
    String sucursal;
    String cliente;
    String total;
    String appID;
    private ExecutorService execServ;
    private ApiCallsInvoices apiCallsInvoices;
    /**
     * The worker thread posts results through this handler, because views may only be touched on
     * the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String agente;
    private String errorMessage;

    public InvoicesDialog(Context context, String agente) {
        this.context = context;
        this.agente = agente;
        this.dialog = new Dialog(this.context);
        preloadDialogView();
    }
    private void preloadDialogView() {
        this.dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_invoices_list, null);
        initDialogContentView(this.dialogView);
    }
    private void initDialogContentView(View dialogView) {
        rvInvoices = dialogView.findViewById(R.id.rvInvoices);
        progBarInv = dialogView.findViewById(R.id.progBarInv);
        btInvRefresh = dialogView.findViewById(R.id.btInvRefresh);
        btInvClose = dialogView.findViewById(R.id.btInvClose);
        etInvFilter = dialogView.findViewById(R.id.etInvFilter);
        // With a single thread, fetches run one at a time in the order they were submitted.
        this.execServ = Executors.newSingleThreadExecutor();
        this.apiCallsInvoices = new ApiCallsInvoices();
    }
    public void showDialog() {
        // A dismiss shuts the executor down, and a shut-down executor rejects new tasks, so
        // reopening the dialog needs a fresh one.
        if (execServ.isShutdown()) {
            execServ = Executors.newSingleThreadExecutor();
        }
        dialog.setContentView(this.dialogView);

        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();

            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.gravity = Gravity.CENTER;
            window.setAttributes(layoutParams);
        }
        etInvFilter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                String sFilter = String.valueOf(charSequence);
                // If no load has succeeded yet, or the list is empty, typing shows the failure
                // toast and clears the list.
                if(invoices != null && !invoices.isEmpty()) {
                    List<FacturacionIntermediaBusqueda> aFacturasFilter = new ArrayList<>();
                    if(!sFilter.isEmpty()) {
                        for(FacturacionIntermediaBusqueda factura : invoices) {
                            // The match is a case-sensitive substring test. For example, "12"
                            // keeps an entry with cotizacionID "A123", and a client name is
                            // checked only when cotizacion is present.
                            if(factura.cotizacionID.contains(sFilter) || (factura.cotizacion != null && factura.cotizacion.cliente.contains(sFilter))) {
                                aFacturasFilter.add(factura);
                            }
                        }
                    } else {
                        aFacturasFilter.addAll(invoices);
                    }
                    // Each keystroke builds a new layout manager and adapter over the filtered
                    // copy, while invoices itself stays unchanged.
                    rvInvoices.setLayoutManager(new LinearLayoutManager(context));
                    InvoicesAdapter invoicesAdapter = new InvoicesAdapter(aFacturasFilter, item -> selectedInvoice(item));
                    rvInvoices.setAdapter(invoicesAdapter);
                } else {
                    String message = "No se encontró la información, vuelva a intentarlo";
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    rvInvoices.setAdapter(null);
                }
            }
            @Override
            public void afterTextChanged(Editable editable) { }
        });
        btInvRefresh.setOnClickListener( view -> {
            // Only a refresh makes the bar visible here. The first load leaves its visibility as
            // it is.
            progBarInv.setVisibility(View.VISIBLE);
            loadInvoices();
        });
        btInvClose.setOnClickListener( view -> {
            dialog.dismiss();
        });
        // shutdown stops new submissions but lets a fetch that has already been queued finish.
        dialog.setOnDismissListener(d -> execServ.shutdown());
        dialog.show();
        // The fetch starts after show(), so the dialog appears at once and the list fills in when
        // the result arrives.
        loadInvoices();
    }
    private void loadInvoices() {
        execServ.submit(() -> {
            try{
                ValidateFacturacionResult validateFacturacionResult = apiCallsInvoices.getFacturacionDetails(agente);
                mainHandler.post(() -> {
                    handleInvoiceResults(validateFacturacionResult);
                });
            } catch(Exception e) {
                // On an exception the list keeps whatever it showed before. The error is logged
                // and the user is told the load failed.
                mainHandler.post(() -> {
                    progBarInv.setVisibility(View.INVISIBLE);
                    Toast.makeText(context, "No se encontró la información, vuelva a intentarlo", Toast.LENGTH_SHORT).show();
                });
                e.printStackTrace();
            }
        });
    }
    /**
     * Runs on the main thread. When the result list is null, the bar is hidden, the server
     * message kept in errorMessage and the user told the load failed, but the list stays as it was.
     */
    private void handleInvoiceResults(ValidateFacturacionResult validateFacturacionResult) {
        // A null list marks failure. An empty list counts as success and shows no rows.
        if(validateFacturacionResult.getFacturacionResults() != null) {
            progBarInv.setVisibility(View.INVISIBLE);
            invoices = validateFacturacionResult.getFacturacionResults();
            rvInvoices.setLayoutManager(new LinearLayoutManager(context));
            InvoicesAdapter invoicesAdapter = new InvoicesAdapter(invoices, this::selectedInvoice);
            rvInvoices.setAdapter(invoicesAdapter);
        } else {
            progBarInv.setVisibility(View.INVISIBLE);
            errorMessage = validateFacturacionResult.getErrorMessage();
            Toast.makeText(context, "No se encontró la información, vuelva a intentarlo", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Looks up the chosen entry in the full list, not the filtered one, so the ID is matched
     * against every loaded entry.
     */
    private void selectedInvoice(FacturacionResult.FacturacionIntermediaBusqueda item) {
        List<FacturacionIntermediaBusqueda> facturacionResults = new ArrayList<>();
        List<FacturacionResult.Mensajes> messages = new ArrayList<>();
        for(FacturacionIntermediaBusqueda factura : invoices) {
            // All entries that share the cotizacionID are gathered. If two entries have ID "123",
            // the header fields end up with the values of the later one.
            if(factura.cotizacionID.equals(item.cotizacionID)) {
                cotizacionID = factura.cotizacionID;
                fechaCreacion = factura.fechaCreacion;
                // Entries whose cotizacion is null leave these header fields empty.
                sucursal = factura.cotizacion != null ? factura.cotizacion.sucursal : "";
                cliente = factura.cotizacion != null ? factura.cotizacion.cliente : "";
                total = factura.cotizacion != null ? String.valueOf(factura.cotizacion.total) : "";
                appID =  String.valueOf(factura.appID);
                facturacionResults.add(factura);
            }
        }
        for(FacturacionIntermediaBusqueda factura : facturacionResults) {
            // Messages from every matching entry are merged into one list for the messages dialog.
            messages.addAll(factura.mensajes);
        }
        InvoiceMessagesDialog invoiceMessagesDialog = new InvoiceMessagesDialog(context, messages, cotizacionID, fechaCreacion, sucursal, cliente, total, appID);
        invoiceMessagesDialog.showDialog();
    }
}
