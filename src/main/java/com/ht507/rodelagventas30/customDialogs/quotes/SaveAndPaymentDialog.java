/*
 * Lets the seller choose how a quote is saved: kept active, approved without payment, or approved
 * with one of the payment methods listed in a grid. Each choice passes the typed comments, the
 * checkbox state and the selected delivery option to an OnQuoteSelectedListener. The constructor
 * stores the flags, then builds the payment list and adapter once. showDialog attaches the cached
 * view to the inner Dialog, wires the cards and shows it. setOnSelectListener must be called
 * before the user taps any choice, because the click handlers call the listener without a null
 * check.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ht507.rodelagventas30.R;
import com.ht507.rodelagventas30.adapters.PaymentOptionsAdapter;
import com.ht507.rodelagventas30.api.ApiCallsPayments;
import com.ht507.rodelagventas30.classes.quotes.PaymentOptionsClass;
import com.ht507.rodelagventas30.interfaces.OnQuoteSelectedListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SaveAndPaymentDialog extends Dialog {
    private ExecutorService execServ;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ApiCallsPayments apiCallsPayments;
    private Context context;
    private Dialog dialog;
    private Integer spanCount;
    private String brand;
    private OnQuoteSelectedListener onSelectListener;
    private View dialogView;
    private RecyclerView rvPaymentOptions;
    private EditText etComments;
    private Button btCancel;
    private boolean isInvoiceEnabled, isTDCEnabled, isPluxeeEnabled;
    private CheckBox cbSetmusa;
    private Spinner spAlterDeliveryOptions;
    private CardView cvQuoteActive, cvQuoteApproved, cvPayment;

    /**
     * The brand and flag fields are assigned before preloadDialogView because building the payment
     * list reads them; calling it earlier would see false flags and a null brand.
     */
    public SaveAndPaymentDialog(Context context, Integer spanCount, String brand, boolean isInvoiceEnabled, boolean isPluxeeEnabled, boolean isTDCEnabled) {
        super(context);
        this.spanCount = spanCount;
        this.context = context;
        this.brand = brand;
        this.isInvoiceEnabled = isInvoiceEnabled;
        this.isPluxeeEnabled = isPluxeeEnabled;
        this.isTDCEnabled = isTDCEnabled;
        this.dialog = new Dialog(context);
        preloadDialogView();
    }

    private void preloadDialogView() {
        dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_payment_methods, null);
        initDialogContentView(dialogView);
    }

    private void initDialogContentView(View dialogView) {
        etComments = dialogView.findViewById(R.id.etComments);
        btCancel = dialogView.findViewById(R.id.btCancel);
        spAlterDeliveryOptions = dialogView.findViewById(R.id.spAlterDeliveryOptions);
        cbSetmusa = dialogView.findViewById(R.id.cbSetmusa);
        cvQuoteActive = dialogView.findViewById(R.id.cvQuoteActive);
        cvQuoteApproved = dialogView.findViewById(R.id.cvQuoteApproved);
        cvPayment = dialogView.findViewById(R.id.cvPayment);
        rvPaymentOptions = dialogView.findViewById(R.id.rvPaymentOptions);
        execServ = Executors.newFixedThreadPool(1);
        apiCallsPayments = new ApiCallsPayments();

        // The tarjeta_rodelag option always comes first and the rest depend on the flags: with the
        // matching brand, TDC enabled and Pluxee disabled, the list holds tarjeta_rodelag,
        // tarjeta_visa and tarjeta_master, and with any other brand the two card options never
        // appear, whatever isTDCEnabled says.
        List<PaymentOptionsClass> paymentList = new ArrayList<>();
        paymentList.add(new PaymentOptionsClass("tarjeta_rodelag", context.getResources().getString(R.string.tarjeta_rodelag), R.drawable.rodlogosphere,""));

        // The brand match is exact and case-sensitive, and a null brand would throw here.
        if (this.brand.equals("SUNMI")) {
            if (isTDCEnabled) {
                paymentList.add(new PaymentOptionsClass("tarjeta_visa", context.getResources().getString(R.string.tarjeta_visa), R.drawable.img_visa,""));
                paymentList.add(new PaymentOptionsClass("tarjeta_master", context.getResources().getString(R.string.tarjeta_master), R.drawable.img_mastercard,""));
            }
        }

        if (isPluxeeEnabled) {
            paymentList.add(new PaymentOptionsClass("pluxee", context.getResources().getString(R.string.pluxee), R.drawable.pluxee_payment,""));
        }

        PaymentOptionsAdapter paymentOptionsAdapter = new PaymentOptionsAdapter(paymentList);

        paymentOptionsAdapter.setOnPaymentClickListener(paymentOption -> {
            // The three inputs are read at click time, so edits made after the dialog opens are
            // included; the spinner must have a selected item, because a null selection would fail
            // on toString.
            String comments = !etComments.getText().toString().isEmpty() ? etComments.getText().toString() : "";
            boolean sendToSetmusa = cbSetmusa.isChecked();
            String tipoRetiro = spAlterDeliveryOptions.getSelectedItem().toString();

            // Lógica según el ID del método de pago seleccionado
            switch (paymentOption.getId()) {
                case "tarjeta_rodelag":
                    onSelectListener.onTypeSelected(comments, "YES", "APROVED", sendToSetmusa, tipoRetiro, "tarjeta_rodelag");
                    dialog.dismiss();
                    break;
                case "tarjeta_visa":
                    onSelectListener.onTypeSelected(comments, "YES", "APROVED", sendToSetmusa, tipoRetiro, "tarjeta_visa");
                    dialog.dismiss();
                    break;
                case "tarjeta_master":
                    onSelectListener.onTypeSelected(comments, "YES", "APROVED", sendToSetmusa, tipoRetiro, "tarjeta_master");
                    dialog.dismiss();
                    break;
                case "pluxee":
                    onSelectListener.onTypeSelected(comments, "YES", "APROVED", sendToSetmusa, tipoRetiro, "pluxee");
                    dialog.dismiss();
                    break;
            }
        });

        // spanCount is unboxed here, so it must not be null; it sets how many payment options sit
        // in each grid row.
        rvPaymentOptions.setLayoutManager(new GridLayoutManager(context, this.spanCount));
        rvPaymentOptions.setAdapter(paymentOptionsAdapter);
    }

    public void showDialog() {
        dialog.setContentView(dialogView);

        Window window = dialog.getWindow();

        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.gravity = Gravity.CENTER; // Centra el cuadro de diálogo en la pantalla
            window.setAttributes(layoutParams);
        }

        this.cvQuoteActive.setOnClickListener(v -> {
            String comments = !etComments.getText().toString().isEmpty() ? etComments.getText().toString() : "";
            boolean sendToSetmusa = cbSetmusa.isChecked();
            String tipoRetiro = spAlterDeliveryOptions.getSelectedItem().toString();

            // Llamada al listener con todos los parámetros
            onSelectListener.onTypeSelected(comments, "NO", "ACTIVE", sendToSetmusa, tipoRetiro, "no_payment");
            dialog.dismiss();
        });

        this.cvQuoteApproved.setOnClickListener(v -> {
            String comments = !etComments.getText().toString().isEmpty() ? etComments.getText().toString() : "";
            boolean sendToSetmusa = cbSetmusa.isChecked();
            String tipoRetiro = spAlterDeliveryOptions.getSelectedItem().toString();

            // Llamada al listener con todos los parámetros
            onSelectListener.onTypeSelected(comments, "YES", "APROVED", sendToSetmusa, tipoRetiro, "no_payment");
            dialog.dismiss();
        });

        // The payment section is shown only when invoicing is enabled, but the adapter and its
        // click handler are set up either way.
        if (isInvoiceEnabled) {
            cvPayment.setVisibility(View.VISIBLE);
        } else {
            cvPayment.setVisibility(View.GONE);
        }

        // Cancel closes the dialog without calling the listener, so the caller receives no result.
        this.btCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });

        dialog.show();
    }

    public void setOnSelectListener(OnQuoteSelectedListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }
}
