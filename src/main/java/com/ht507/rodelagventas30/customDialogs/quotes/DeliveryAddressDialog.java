/*
 * Asks for a delivery address in a centered dialog half the screen wide and passes the text to a
 * listener on save. The constructor inflates the layout, prefills the field and decides whether
 * the title shows; show registers the listener and the buttons. When the address is required, save
 * keeps the dialog open until the field has text.
 */
package com.ht507.rodelagventas30.customDialogs.quotes;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ht507.rodelagventas30.R;

public class DeliveryAddressDialog {
    private Context context;
    private Dialog dialog;
    private View dialogView;
    private TextView tvTitle;
    private EditText etAddress;
    private Button btCancel, btSave;
    private String address;
    private boolean isRequired;
    private OnAddressSpecifiedListener listener;


    public DeliveryAddressDialog(Context context, String address, boolean isRequired) {
        this.context = context;
        dialog = new Dialog(context);
        this.address = address;
        this.isRequired = isRequired;
        preloadDialogView();
    }

    private void preloadDialogView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        dialogView = inflater.inflate(R.layout.dialog_delivery_address, null);
        initDialogContentView(dialogView);
    }

    private void initDialogContentView(View dialogView) {
        etAddress = dialogView.findViewById(R.id.etAddress);
        tvTitle = dialogView.findViewById(R.id.tvTitle);
        btCancel = dialogView.findViewById(R.id.btCancel);
        btSave = dialogView.findViewById(R.id.btSave);

        // A non-empty starting address is prefilled; an empty one leaves the field as the layout
        // defines it.
        if (!address.isEmpty()) {
            etAddress.setText(address);
        }
        // tvTitle shows only when the address is required.
        if (!isRequired) {
            tvTitle.setVisibility(View.GONE);
        }
    }

    public void show(OnAddressSpecifiedListener listener) {
        this.listener = listener;
        dialog.setContentView(dialogView);

        Window window = dialog.getWindow();
        if (window != null) {
            // Width comes from the system display metrics: on a 1080-pixel-wide screen the dialog
            // is 540 pixels wide, and its height fits the content.
            DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
            int screenWidth = metrics.widthPixels;

            window.setLayout(
                    (int) (screenWidth * 0.5),
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            window.setGravity(Gravity.CENTER);
        }

        // Cancel closes without calling the listener, so the caller keeps its previous address.
        btCancel.setOnClickListener(v -> dialog.dismiss());

        btSave.setOnClickListener(onClickEvent -> {
            address = etAddress.getText().toString();
            // An empty required address marks the field with an error and leaves the dialog open;
            // when the address is optional, an empty string is passed on as the address.
            if (isRequired && address.isEmpty()){
                etAddress.setError("Campo requerido");
            }else {
                listener.onAddressSpecified(address);
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    public interface OnAddressSpecifiedListener {
        void onAddressSpecified(String address);
    }
}
