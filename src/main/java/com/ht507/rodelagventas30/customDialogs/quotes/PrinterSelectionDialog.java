/*
 * Lets the user pick a printer for one quote and sends the print job to it. When shown, the dialog
 * fetches the printer list for the branch from the given server and port on a single worker
 * thread, then fills a list on the main thread. Clicking a printer submits the print job to the
 * same executor. A successful send and the cancel button both report onPrintDone to the optional
 * listener and close the dialog. Dismissing the dialog shuts the executor down, and the next
 * showDialog replaces it.
 */
package com.ht507.rodelagventas30.customDialogs.quotes;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ht507.rodelagventas30.R;
import com.ht507.rodelagventas30.adapters.PrintersAdapter;
import com.ht507.rodelagventas30.api.ApiCallsGeneral;
import com.ht507.rodelagventas30.interfaces.OnQuoteSelectedListener;
import com.ht507.rodelagventas30.validators.shared.GetPrinterList;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PrinterSelectionDialog {
    private Dialog dialog;
    private View dialogView;
    private Button btCancelar;
    private Context context;
    private RecyclerView rvPrinters;
    /**
     * Server, port, branch, quote ID and sales rep, all fixed at construction and passed unchanged
     * to both API calls.
     */
    private String sServer, sPort, sucursal, cotizacionIDElconix, salesRepName;
    private OnQuoteSelectedListener listener;
    private ApiCallsGeneral apiCallsGeneral;
    private ExecutorService execServ;
    /**
     * Worker results are posted here so that toasts and list updates run on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    public PrinterSelectionDialog(Context context, String sServer, String sPort, String sucursal, String cotizacionIDElconix, String salesRepName) {
        this.context = context;
        this.dialog = new Dialog(this.context);
        this.sServer = sServer;
        this.sPort = sPort;
        this.sucursal = sucursal;
        this.cotizacionIDElconix = cotizacionIDElconix;
        this.salesRepName = salesRepName;
        preloadDialogView();
    }
    private void preloadDialogView() {
        this.dialogView = LayoutInflater.from(this.context).inflate(R.layout.dialog_printers_list, null);
        initDialogContentView(this.dialogView);
    }

    private void initDialogContentView(View dialogView) {
        rvPrinters = dialogView.findViewById(R.id.rvPrinters);
        btCancelar = dialogView.findViewById(R.id.btCancelar);
        this.apiCallsGeneral = new ApiCallsGeneral();
        this.execServ = Executors.newSingleThreadExecutor();
    }
    public void showDialog() {
        dialog.setContentView(this.dialogView);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.gravity = Gravity.CENTER;
            window.setAttributes(layoutParams);
        }
        // The dismiss listener shuts the executor down, and a shut-down executor rejects new
        // tasks, so a second showDialog needs a new one.
        if (execServ.isShutdown()) {
            execServ = Executors.newSingleThreadExecutor();
        }
        dialog.setOnDismissListener(d -> execServ.shutdown());
        // Cancel reports the same onPrintDone callback as a successful print, so the caller cannot
        // tell the two apart.
        btCancelar.setOnClickListener( v -> {
            if (listener != null) {
                listener.onPrintDone();
            }
            dialog.dismiss();
        });
        dialog.show();
        loadPrinters();
    }
    private void loadPrinters() {
        execServ.submit(() -> {
            try{
                GetPrinterList getPrinterList = this.apiCallsGeneral.getPrinterList(this.sucursal, this.sServer, this.sPort);
                mainHandler.post(() -> {
                    // When the list is null, the recycler stays empty and no message is shown.
                    // When an exception is thrown, it is only logged.
                    if(getPrinterList.getPrinters() != null) {
                        rvPrinters.setLayoutManager(new LinearLayoutManager(context));
                        PrintersAdapter printersAdapter = new PrintersAdapter(getPrinterList.getPrinters());
                        // Each row sends the job with the clicked printer's name and the fixed
                        // quote data.
                        printersAdapter.setOnPrinterClickListener( printer -> {
                            sendPrintJob(this.cotizacionIDElconix, this.sucursal, printer.getPrinterName(), this.salesRepName, this.sServer, this.sPort);
                        });
                        rvPrinters.setAdapter(printersAdapter);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
    private void sendPrintJob(String quoteid, String storename, String printername, String salesrep, String sServer, String sPort) {
        // Runs on the same single-thread executor, so a job waits behind any fetch or earlier job
        // still running.
        execServ.submit(() -> {
            try{
                boolean isPrinted = this.apiCallsGeneral.sendPrintJob(quoteid, storename, printername, salesrep, sServer, sPort);
                mainHandler.post(() -> {
                    // On failure the dialog stays open, so the user can pick a printer again.
                    if(isPrinted) {
                        Toast.makeText(this.context, "Se envió a imprimir la cotización", Toast.LENGTH_SHORT).show();
                        if (listener != null) {
                            listener.onPrintDone();
                        }
                        dialog.dismiss();
                    }else {
                        Toast.makeText(this.context, "Hubo un problema enviando la impresión. Vuelva a intentar", Toast.LENGTH_SHORT).show();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                mainHandler.post(() -> Toast.makeText(this.context, "Hubo un problema enviando la impresión. Vuelva a intentar", Toast.LENGTH_SHORT).show());
            }
        });
    }
    /**
     * Optional. Every call to the listener is guarded by a null check.
     */
    public void setOnPrintDoneListener(OnQuoteSelectedListener listener) {
        this.listener = listener;
    }
}
