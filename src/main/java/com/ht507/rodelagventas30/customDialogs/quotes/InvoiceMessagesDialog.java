/*
 * Shows a full-screen summary of an invoiced quote. It displays the quote ID, creation date,
 * branch, customer and total as given, plus a list of FacturacionResult messages rendered by
 * MensajesAdapter. The constructor inflates the layout and fills every view, so showDialog() only
 * sets the content, sizes the window and wires the close button.
 */
package com.ht507.rodelagventas30.customDialogs.quotes;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ht507.rodelagventas30.R;
import com.ht507.rodelagventas30.adapters.MensajesAdapter;
import com.ht507.rodelagventas30.api.ApiCallsCustomers;
import com.ht507.rodelagventas30.classes.quotes.FacturacionResult;

import java.util.List;

/**
 * All displayed data is fixed at construction; nothing here reloads or edits it.
 */
public class InvoiceMessagesDialog {
    private Context context;
    private Dialog dialog;
    private View dialogView;

    ApiCallsCustomers apiCallsCustomers;

    Button mBtFIClose;
    Button mBtFIViewProducts;
    ListView mLvMensajes;
    TextView mTvCotizacionID;
    TextView mTvFechaValue;
    TextView mTvSucursalValue;
    TextView mTvClienteValue;
    TextView mTvTotalValue;

    ProgressBar mProgBarClient;
    ProgressBar mProgBarProds;
    List<FacturacionResult.Mensajes> mensajes;

    String cotizacionID;
    String fechaCreacion;
    String sucursal;
    String cliente;
    String total;
    String appID;
    /**
     * Stores the values and fills the views right away, so showDialog() can be called immediately
     * after construction.
     */
    public InvoiceMessagesDialog(Context context, List<FacturacionResult.Mensajes> mensajes,
                                 String cotizacionID, String fechaCreacion, String sucursal,
                                 String cliente, String total, String appID) {
        this.context = context;
        this. mensajes = mensajes;
        this.dialog = new Dialog(context);
        this.cotizacionID = cotizacionID;
        this.fechaCreacion = fechaCreacion;
        this.sucursal = sucursal;
        this.cliente = cliente;
        this.total = total;
        this.appID = appID;
        preloadDialogView();
    }
    private void preloadDialogView() {
        // Inflated with a null parent; the window layout params set in showDialog() decide its
        // size.
        dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_invoice_messages, null);
        initDialogContentView(dialogView);

    }
    private void initDialogContentView(View dialogView) {
        mBtFIClose = dialogView.findViewById(R.id.btFIClose);
        mBtFIViewProducts = dialogView.findViewById(R.id.btFIViewProducts);
        mLvMensajes = dialogView.findViewById(R.id.lvMensajes);
        mTvCotizacionID = dialogView.findViewById(R.id.tvCotizacionID);
        mTvFechaValue = dialogView.findViewById(R.id.tvFechaValue);
        mTvSucursalValue = dialogView.findViewById(R.id.tvSucursalValue);
        mTvClienteValue = dialogView.findViewById(R.id.tvClienteValue);
        mTvTotalValue = dialogView.findViewById(R.id.tvTotalValue);
        mProgBarClient = dialogView.findViewById(R.id.progBarClient);
        mProgBarProds = dialogView.findViewById(R.id.progBarProds);

        // Values are shown exactly as passed, with no formatting of the date or total.
        mTvCotizacionID.setText(cotizacionID);
        mTvFechaValue. setText(fechaCreacion);
        mTvSucursalValue. setText(sucursal);
        mTvClienteValue. setText(cliente);
        mTvTotalValue. setText(total);

        apiCallsCustomers = new ApiCallsCustomers();
        // Each message is rendered with the item_mensajes_detalles row layout.
        MensajesAdapter mensajesAdapter = new MensajesAdapter(context, R.layout.item_mensajes_detalles, mensajes);
        mLvMensajes. setAdapter(mensajesAdapter);
    }
    /**
     * Can be called repeatedly because it only resets content and size before showing. The close
     * button is the only control given a listener.
     */
    public void showDialog() {
        dialog.setContentView(dialogView);

        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Both dimensions are MATCH_PARENT in every orientation, unlike
            // EditQuoteProductDialog, which halves the width in landscape.
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.gravity = Gravity.CENTER;
            window.setAttributes(layoutParams);
        }
        mBtFIClose.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
