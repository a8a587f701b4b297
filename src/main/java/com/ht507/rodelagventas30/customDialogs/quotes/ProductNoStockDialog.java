/*
 * Shows, in a full-screen dialog, the list of products reported as out of stock, with an OK button
 * that closes it. The list is bound to its adapter while the constructor runs, so show only sizes
 * the window, wires the button and displays the dialog.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ht507.rodelagventas30.R;
import com.ht507.rodelagventas30.adapters.ProductNoStockAdapter;
import com.ht507.rodelagventas30.validators.products.ValidateAvailability;

import java.util.List;

public class ProductNoStockDialog {
    private Dialog dialog;
    private Context context;
    private RecyclerView rvProductsNoStock;
    private Button btOk;
    private View dialogView;
    private List<ValidateAvailability.ProductsNotInStock> productsNotInStock;
    /**
     * The list is stored before preloadDialogView runs, because initDialogContentView hands that
     * field to the adapter.
     */
    public ProductNoStockDialog(Context context, List<ValidateAvailability.ProductsNotInStock> productsNotInStock) {
        this.context = context;
        this.dialog = new Dialog(context);
        this.productsNotInStock = productsNotInStock;
        preloadDialogView();
    }
    private void preloadDialogView(){
        this.dialogView = LayoutInflater.from(this.context).inflate(R.layout.dialog_products_nostock, null);
        initDialogContentView(this.dialogView);
    }
    private void initDialogContentView(View dialogView) {
        rvProductsNoStock = dialogView.findViewById(R.id.rvProductsNoStock);
        btOk = dialogView.findViewById(R.id.btOk);
        // The adapter is created once, from the constructor's list. Calling show again displays
        // the same rows.
        rvProductsNoStock.setLayoutManager(new LinearLayoutManager(this.context));
        rvProductsNoStock.setAdapter(new ProductNoStockAdapter(this.productsNotInStock));
    }
    public void show() {
        dialog.setContentView(this.dialogView);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.gravity = Gravity.CENTER;
            window.setAttributes(layoutParams);
        }
        // The OK button only dismisses the dialog, and no result is reported to the caller.
        btOk.setOnClickListener(view -> {
            dialog.dismiss();
        });
        dialog.show();
    }
}
