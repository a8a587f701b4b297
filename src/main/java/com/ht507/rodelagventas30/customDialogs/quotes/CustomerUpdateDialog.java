/*
 * Lets the user change a customer's email and sends the update to the server. The constructor
 * keeps the customer data, inflates the layout, and fills read-only labels plus the editable email
 * field. showDialog wires the buttons and shows the dialog, and updateCustomer checks the email,
 * calls ApiCallsCustomers on a single background thread and reports the server messages on the
 * main thread. The worker executor is shut down when the dialog is dismissed and recreated by the
 * next showDialog.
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
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ht507.rodelagventas30.R;
import com.ht507.rodelagventas30.api.ApiCallsCustomers;
import com.ht507.rodelagventas30.classes.customers.CustomerResponseClass;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CustomerUpdateDialog {
    private Context context;
    private Dialog dialog;
    private View dialogView;
    private TextView mTvRucCedula, mTvNombre, mTvApellido, mTvEmpresa, mTvClase, mTvTelefono, mTvDireccion;
    private EditText mEtEmail;
    private Button mBtCancel, mBtUpdate;
    private ExecutorService execServ;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Values from the constructor; updateCustomer replaces only email, and the rest are shown or
     * sent unchanged.
     */
    private String name, firstName, lastName, account, phone, address, claseCliente, email, tipoCliente, elconixID;
    private ApiCallsCustomers apiCallsCustomers;

    public CustomerUpdateDialog(Context context, String elconixID, String name, String firstName, String lastName,
                                String account, String phone, String address, String claseCliente, String email, String tipoCliente) {
        this.context = context;
        dialog = new Dialog(context);
        this.name = name;
        this.firstName = firstName;
        this.lastName = lastName;
        this.account = account;
        this.phone = phone;
        this.address = address;
        this.claseCliente = claseCliente;
        this.email = email;
        this.elconixID = elconixID;
        this.tipoCliente = tipoCliente;
        preloadDialogView();
    }

    private void preloadDialogView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        dialogView = inflater.inflate(R.layout.dialog_update_customer, null);
        initDialogContentView(dialogView);
    }

    private void initDialogContentView(View dialogView) {
        mTvRucCedula = dialogView.findViewById(R.id.tvRucCedula);
        mTvNombre = dialogView.findViewById(R.id.tvNombre);
        mTvApellido = dialogView.findViewById(R.id.tvApellido);
        mTvEmpresa = dialogView.findViewById(R.id.tvEmpresa);
        mTvClase = dialogView.findViewById(R.id.tvClase);
        mTvTelefono = dialogView.findViewById(R.id.tvTelefono);
        mTvDireccion = dialogView.findViewById(R.id.tvDireccion);
        mEtEmail = dialogView.findViewById(R.id.etEmail);
        mBtCancel = dialogView.findViewById(R.id.btCancel);
        mBtUpdate = dialogView.findViewById(R.id.btUpdate);

        // Establecer los valores iniciales
        mTvEmpresa.setText(name);
        mTvNombre.setText(firstName);
        mTvApellido.setText(lastName);
        mTvRucCedula.setText(account);
        mTvTelefono.setText(phone);
        mTvDireccion.setText(address);
        mTvClase.setText(claseCliente);
        mEtEmail.setText(email);

        // Created here for the first show; showDialog replaces it after a dismissal has shut it
        // down.
        execServ = Executors.newSingleThreadExecutor();
        apiCallsCustomers = new ApiCallsCustomers();
    }

    public void showDialog() {
        // A dismissed dialog leaves a shut-down executor, which would reject the next update, so
        // reopening needs a new one.
        if (execServ.isShutdown()) {
            execServ = Executors.newSingleThreadExecutor();
        }
        dialog.setContentView(dialogView);

        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.gravity = Gravity.CENTER;
            window.setAttributes(layoutParams);
        }
        // Places the cursor after the existing email so typing appends to it.
        mEtEmail.setSelection(mEtEmail.length());
        // Configurar botones
        mBtUpdate.setOnClickListener(v -> updateCustomer());
        mBtCancel.setOnClickListener(v -> dialog.dismiss());
        // Stops the worker thread whenever the dialog closes, by Cancel or any other path.
        dialog.setOnDismissListener(d -> execServ.shutdown());

        dialog.show();
    }

    private void updateCustomer() {
        // Disabled before the check and the request so a second tap cannot send a duplicate
        // update; both the empty-email path and the posted result enable it again.
        mBtUpdate.setEnabled(false);
        // Obtener el email desde el EditText
        email = mEtEmail.getText().toString();

        // Only a zero-length email is rejected; whitespace or a malformed address goes to the
        // server as typed.
        if (email.isEmpty()) {
            Toast.makeText(context, "El campo email no puede estar vacío", Toast.LENGTH_SHORT).show();
            mBtUpdate.setEnabled(true);
            return;
        }

        execServ.execute(() -> {
            // Sends the new email together with the phone and address given at construction,
            // identified by elconixID and tipoCliente. It runs on the worker thread because it is
            // a network call.
            CustomerResponseClass customerUpdate = apiCallsCustomers.updateCustomer(elconixID,tipoCliente, email, phone, address);

            // Result handling is posted to the main thread because it shows toasts and re-enables
            // the button.
            mainHandler.post(() -> {
                if (customerUpdate != null) {
                    String mensaje = "";
                    // Joins one line per server response entry; for example, two entries with
                    // messages A and B give "A\nB\n".
                    for (CustomerResponseClass.Respuesta respuesta : customerUpdate.getData().getClientesActualizar().getRespuesta()) {
                        mensaje = mensaje + respuesta.getMensajeElconix()+"\n";
                    }
                    Toast.makeText(context, "Mensaje: " + mensaje, Toast.LENGTH_LONG).show();
                } else {
                    // A null response yields only a generic error, with no server message to show.
                    Toast.makeText(context, "Error al actualizar el cliente", Toast.LENGTH_SHORT).show();
                }
                mBtUpdate.setEnabled(true);
            });
        });
    }
}
