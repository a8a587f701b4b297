/*
 * Collects a customer's name, phone, email and preferred contact channel and sends them for one
 * account to the server in the background. The fields are prefilled from the constructor's values
 * and can be edited. Tapping Send copies them back into the fields, checks them, and submits the
 * request on a single worker thread. On success the listener is notified and the dialog closes,
 * which shuts the worker down; showDialog() creates a new worker if needed.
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
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Toast;

import com.ht507.rodelagventas30.R;
import com.ht507.rodelagventas30.api.ApiCallsProducts;
import com.ht507.rodelagventas30.interfaces.OnQuoteSelectedListener;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ContactFormDialog {

    private Context context;
    private Dialog dialog;
    private View dialogView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Worker for the send request. It is shut down on dismiss and recreated in showDialog.
     */
    private ExecutorService execServ;
    private OnQuoteSelectedListener listener;

    private EditText etNombre;
    private EditText etTelefono;
    private EditText etCorreo;
    private Button btSend;
    private RadioButton rbTelefono;
    private RadioButton rbCorreo;
    private ProgressBar progressBar;

    private String nombre;
    private String telefono;
    private String correo;
    private String preference;
    private String server;
    private String port;
    private String account;
    private ApiCallsProducts apiCallsProducts;


    public ContactFormDialog(Context context, String nombre,
                             String telefono, String correo, String account,
                             String server, String port) {
        this.context = context;
        this.dialog = new Dialog(context);
        this.nombre = nombre;
        this.telefono = telefono;
        this.correo = correo;
        this.account = account;
        this.server = server;
        this.port = port;
        preloadDialogView();
    }

    private void preloadDialogView() {
        dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_contact_form, null);
        initDialogContentView(dialogView);
    }

    private void initDialogContentView(View dialogView) {
        etNombre = dialogView.findViewById(R.id.etNombre);
        etTelefono = dialogView.findViewById(R.id.etTelefono);
        etCorreo = dialogView.findViewById(R.id.etCorreo);
        rbTelefono = dialogView.findViewById(R.id.rbTelefono);
        rbCorreo = dialogView.findViewById(R.id.rbCorreo);
        btSend = dialogView.findViewById(R.id.btSend);
        progressBar = dialogView.findViewById(R.id.progressBar);

        progressBar.setVisibility(View.GONE);
        apiCallsProducts = new ApiCallsProducts();
        execServ = Executors.newSingleThreadExecutor();

        // These values are only a prefill; the values actually sent are read from these boxes when
        // Send is tapped.
        etNombre.setText(nombre);
        etTelefono.setText(telefono);
        etCorreo.setText(correo);
    }

    public void showDialog() {
        dialog.setContentView(dialogView);
        // Without this, a dialog reopened after a dismiss would hold a shut-down executor that
        // rejects submit.
        if (execServ.isShutdown()) {
            execServ = Executors.newSingleThreadExecutor();
        }
        dialog.setOnDismissListener(d -> execServ.shutdown());

        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.gravity = Gravity.CENTER;
            window.setAttributes(layoutParams);
        }

        btSend.setOnClickListener(v -> {
           // Overwrites the constructor values with what is currently typed, so sendInformation
           // uses the edited text.
           nombre = etNombre.getText().toString();
            telefono = etTelefono.getText().toString();
            correo = etCorreo.getText().toString();

            // Only the name is required; phone and email may be left empty.
            if (nombre.isEmpty()) {
                Toast.makeText(context, "Por favor ingrese su nombre", Toast.LENGTH_SHORT).show();
                etNombre.setError("Campo requerido");
                return;
            } else {
                etNombre.setError(null);
            }

            if (!rbTelefono.isChecked() && !rbCorreo.isChecked()) {
                Toast.makeText(context, "Por favor seleccione una preferencia de contacto", Toast.LENGTH_SHORT).show();
                return;
            }

            // The phone button is tested first, so it wins if both are checked.
            if (rbTelefono.isChecked()) {
                preference = "Telefono";
            } else {
                preference = "Correo";
            }

            sendInformation();
        });

        dialog.show();
    }

    private void sendInformation() {
        progressBar.setVisibility(View.VISIBLE);
        // The button stays disabled until the result arrives, so repeated taps can't queue extra
        // requests on the worker.
        btSend.setEnabled(false);
        execServ.submit(() -> {
            // Runs off the main thread. sent is true only when the call reports success.
            boolean sent = apiCallsProducts.setCustomerContactInfo(account, nombre, correo, telefono, preference, server, port);
            mainHandler.post(() -> {
                progressBar.setVisibility(View.GONE);
                btSend.setEnabled(true);
                if (sent) {
                    // Relies on setOnContactinfoSentListener having been called before a send
                    // succeeds.
                    listener.onContactInfoSent(true);
                    dialog.dismiss();
                } else {
                    // On failure the dialog stays open with the entered values, so the user can
                    // tap Send again.
                    Toast.makeText(context, "Error al enviar la información, vuelva a intentar", Toast.LENGTH_SHORT).show();
                }
            });
        });
    }

    public void setOnContactinfoSentListener(OnQuoteSelectedListener listener) {
        this.listener = listener;
    }
}
