/*
 * Shows a full-screen, read-only card with a customer's account, contact and sales representative
 * data, plus credit details for card customers. The layout is inflated and its views looked up
 * once in the constructor. showCustomerInfoDialog then sets the content view, fills every text
 * field from its arguments and shows the dialog. Two sections depend on the values passed: the
 * device card and the credit block.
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
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ht507.rodelagventas30.R;

public class CustomDialogHelper {
    private Context context;
    private Dialog dialog;
    private View dialogView;
    /**
     * References into the single inflated layout, refilled on each showCustomerInfoDialog call.
     */
    private TextView tvAccount, tvName, tvType, tvPriceType, tvClass, tvPhone, tvEmail, tvAddress, tvSalesRep,
            tvSalesRepID, tvDeviceID, tvCreditAvailable, tvMinimumPayment, tvLastTransaction;
    private Button mBtClose;
    /**
     * Wraps tvDeviceID; hidden when no device value is given.
     */
    private CardView cvDeviceID;
    /**
     * Wraps the credit available, minimum payment and last transaction fields.
     */
    private ConstraintLayout clCreditAvailable;

    public CustomDialogHelper(Context context) {
        this.context = context;
        dialog = new Dialog(context);
        preloadDialogView();
    }

    private void preloadDialogView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        dialogView = inflater.inflate(R.layout.dialog_customer_more_info, null);
        initDialogContentView(dialogView);
    }

    private void initDialogContentView(View dialogView) {
        tvAccount = dialogView.findViewById(R.id.tvAccount);
        tvName = dialogView.findViewById(R.id.tvName);
        tvType = dialogView.findViewById(R.id.tvType);
        tvPriceType = dialogView.findViewById(R.id.tvPriceType);
        tvClass = dialogView.findViewById(R.id.tvClass);
        tvPhone = dialogView.findViewById(R.id.tvPhone);
        tvEmail = dialogView.findViewById(R.id.tvEmail);
        tvAddress = dialogView.findViewById(R.id.tvAddress);
        tvSalesRep = dialogView.findViewById(R.id.tvSalesRep);
        tvSalesRepID = dialogView.findViewById(R.id.tvSalesRepID);
        tvDeviceID = dialogView.findViewById(R.id.tvDeviceID);
        clCreditAvailable = dialogView.findViewById(R.id.clCreditAvailable);
        tvCreditAvailable = dialogView.findViewById(R.id.tvCreditAvailable);
        tvMinimumPayment = dialogView.findViewById(R.id.tvMinimumPayment);
        tvLastTransaction = dialogView.findViewById(R.id.tvLastTransaction);
        mBtClose = dialogView.findViewById(R.id.btClose);
        cvDeviceID = dialogView.findViewById(R.id.cvDeviceID);
    }

    /**
     * Arguments map one to one onto the text views; creditAvailable, minimumPayment and
     * lastTransaction are only shown when tipoCliente marks a card customer.
     */
    public void showCustomerInfoDialog(String account, String name, String tipoCliente, String priceList,
                                    String claseCliente, String phone, String email, String address, String vendedorNombre, String vendedor,
                                    String deviceID, String creditAvailable, String minimumPayment, String lastTransaction) {
        dialog.setContentView(dialogView);

        // Stretches the dialog window to fill the screen in both directions.
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.gravity = Gravity.CENTER;
            window.setAttributes(layoutParams);
        }


        tvAccount.setText(account);
        tvName.setText(name);
        tvType.setText(tipoCliente);
        tvPriceType.setText(priceList);
        tvClass.setText(claseCliente);
        tvPhone.setText(phone);
        tvEmail.setText(email);
        tvAddress.setText(address);
        tvSalesRep.setText(vendedorNombre);
        tvSalesRepID.setText(vendedor);

        // The literal text "null" also counts as missing, so a null turned into a string hides the
        // card just like a real null or an empty value.
        if (deviceID == null || deviceID.isEmpty() || deviceID.equals("null")) {
            cvDeviceID.setVisibility(View.GONE);
        } else {
            cvDeviceID.setVisibility(View.VISIBLE);
            tvDeviceID.setText(deviceID);
        }

        // Any type whose text contains "TARJETA" qualifies; a null type fails the check and hides
        // the block.
        if (tipoCliente!= null && tipoCliente.contains("TARJETA")) {
            clCreditAvailable.setVisibility(View.VISIBLE);
            tvCreditAvailable.setText(creditAvailable);
            tvMinimumPayment.setText(minimumPayment);
            tvLastTransaction.setText(lastTransaction);
        } else {
            // INVISIBLE rather than GONE keeps the block's space in the layout, so the rest of the
            // card keeps its position; texts set by an earlier call stay in the views, just
            // hidden.
            clCreditAvailable.setVisibility(View.INVISIBLE);
        }

        // Closing is the only action offered; the dialog reports no result.
        mBtClose.setOnClickListener((l)->{
            dialog.dismiss();
        });
        dialog.show();
    }
}
