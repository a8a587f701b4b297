/*
 * Lets the user set the server IP and port, pick a branch (sucursal) from a list fetched from that
 * server, and switch the invoice, Pluxee and TDC options, then stores the choices in
 * SharedPreferences and moves on to LoginActivity. onCreate reads the saved values into the fields
 * and, if both server and port were saved, fetches the branch list at once. The Test button
 * fetches from the typed values instead. getStores runs the request on a single-thread executor
 * and hands the result to LoadStores or Errores on the main thread. Changing the invoice checkbox
 * by hand opens a password dialog, and the isCanceled flag stops that dialog when the code itself
 * sets the checkbox.
 */
package com.ht507.rodelagventas30;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.ht507.rodelagventas30.api.ApiCallsGeneral;
import com.ht507.rodelagventas30.validators.general.ValidateStore;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.regex.Pattern;

public class ConfigActivity extends AppCompatActivity {
    private static final String IP_ADDRESS_PATTERN = "^((25[0-5]|2[0-4][0-9]|[0-1]?[0-9]?[0-9])\\.){3}(25[0-5]|2[0-4][0-9]|[0-1]?[0-9]?[0-9])$";
    ApiCallsGeneral apiCallsGeneral;
    String appPass;
    ExecutorService exServ;
    /**
     * While true, onInvoiceCheckedChanged does nothing, so programmatic setChecked calls made
     * between setting it true and back to false never open the password dialog.
     */
    boolean isCanceled;
    /**
     * Changes only after a correct password in onInvoicePasswordResult, and SaveChanges writes it
     * under "invoiceEnabled".
     */
    boolean isInvoiceEnabled;
    boolean isPluxeeEnabled;
    boolean isTDCEnabled;
    List<String> lStores;
    String lastUpdate;
    Button mBtSave;
    Button mBtTest;
    CheckBox mCbEnableInvoice;
    CheckBox mCbEnablePluxee;
    CheckBox mCbEnableTDC;
    EditText mEtIPAddress;
    EditText mEtPort;
    ProgressBar mProgBar;
    Spinner mSpSucursal;
    /**
     * The only value validatePassword compares the dialog input against.
     */
    String masterPass;
    String port;
    String server;
    SharedPreferences sharedPreferences;
    String sucursal;

    /**
     * Called by the dialog's OK button with whether the typed text matched; the Cancel button
     * never calls it and reverts the checkbox itself.
     */
    public interface PasswordDialogListener {
        void onPasswordEntered(boolean isPasswordCorrect);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config);
        // Mode 0 is MODE_PRIVATE; the keys read below are the same keys SaveChanges writes, so
        // saved values reappear on the next launch.
        this.sharedPreferences = getSharedPreferences("com.ht507.rodelagventas30", 0);
        this.mEtIPAddress = findViewById(R.id.etIPAddress);
        this.mEtPort = findViewById(R.id.etPort);
        this.mBtTest = findViewById(R.id.btTest);
        this.mBtSave = findViewById(R.id.btSave);
        this.mSpSucursal = findViewById(R.id.spSucursal);
        this.mCbEnableInvoice = findViewById(R.id.cbEnableInvoice);
        this.mCbEnablePluxee = findViewById(R.id.cbEnablePluxee);
        this.mCbEnableTDC = findViewById(R.id.cbEnableTDC);
        this.mProgBar = findViewById(R.id.progressBar);
        // 4 is View.INVISIBLE and 0 is View.VISIBLE; the bar shows only while a branch request is
        // running.
        this.mProgBar.setVisibility(4);
        // A single thread runs tasks in the order they are submitted, and getStores depends on
        // that order.
        this.exServ = Executors.newSingleThreadExecutor();
        this.apiCallsGeneral = new ApiCallsGeneral();
        // Created on the main thread, so runnables posted to it run on the UI thread; both the
        // automatic load and the Test button use it.
        final Handler handler = new Handler();
        try {
            this.sucursal = this.sharedPreferences.getString("sucursal", "");
            this.server = this.sharedPreferences.getString("ipaddr", "");
            this.port = this.sharedPreferences.getString("port", "");
            // Every flag defaults to true when nothing has been saved yet.
            this.isInvoiceEnabled = this.sharedPreferences.getBoolean("invoiceEnabled", true);
            this.isPluxeeEnabled = this.sharedPreferences.getBoolean("pluxeeEnabled", true);
            this.isTDCEnabled = this.sharedPreferences.getBoolean("tdcEnabled", true);
            this.masterPass = this.sharedPreferences.getString("masterPass", "<master-password>");
            this.appPass = this.sharedPreferences.getString("appPass", "<app-password>");
            this.lastUpdate = this.sharedPreferences.getString("lastUpdate", "No actualizado");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (!TextUtils.isEmpty(this.server)) {
            this.mEtIPAddress.setText(this.server);
        }
        if (!TextUtils.isEmpty(this.port)) {
            this.mEtPort.setText(this.port);
        }
        Log.e("isInvoiceEnabled", String.valueOf(this.isInvoiceEnabled));
        // When invoicing is off, the Pluxee and TDC checkboxes keep whatever state the layout
        // gives them.
        if (this.isInvoiceEnabled) {
            // isCanceled suppresses the password prompt while the checkbox is set programmatically
            this.isCanceled = true;
            this.mCbEnableInvoice.setText(R.string.disable_invoice);
            this.mCbEnableInvoice.setChecked(true);
            this.mCbEnablePluxee.setChecked(this.isPluxeeEnabled);
            this.mCbEnableTDC.setChecked(this.isTDCEnabled);
            this.isCanceled = false;
        }
        this.mBtSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ConfigActivity.this.onSaveClicked(view);
            }
        });
        this.mBtTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ConfigActivity.this.onTestClicked(handler, view);
            }
        });
        this.mCbEnableInvoice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                ConfigActivity.this.onInvoiceCheckedChanged(compoundButton, isChecked);
            }
        });
        // Fetches automatically only when both server and port were saved; otherwise the user must
        // press Test.
        if (!this.server.isEmpty() && !this.port.isEmpty()) {
            this.mProgBar.setVisibility(0);
            this.mBtTest.setEnabled(false);
            // Posting with a delay returns to the looper first, so the progress bar and disabled
            // button can be drawn before getStores starts the request.
            handler.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    ConfigActivity.this.loadSavedServerStores();
                }
            }, 300L);
        }
        this.mEtIPAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Checked on every edit; empty text does not match the pattern, so a cleared field
                // also shows the error.
                if (ConfigActivity.this.isValidIPAddress(editable.toString())) {
                    ConfigActivity.this.mEtIPAddress.setError(null);
                } else {
                    ConfigActivity.this.mEtIPAddress.setError("IP inválido");
                }
            }
        });
    }

    private void onSaveClicked(View v) {
        SaveChanges();
    }

    private void onTestClicked(Handler handler, View v) {
        // These trimmed values feed this request only; saving reads the fields again through
        // validate.
        final String ipAddress = this.mEtIPAddress.getText().toString().trim();
        final String port = this.mEtPort.getText().toString().trim();
        // Each field gets its own error, so both are flagged when both are empty.
        if (ipAddress.isEmpty() || port.isEmpty()) {
            if (ipAddress.isEmpty()) {
                this.mEtIPAddress.setError("Ingrese el IP");
            }
            if (port.isEmpty()) {
                this.mEtPort.setError("Ingrese el Puerto");
            }
            Toast.makeText(this, "Ingrese el IP y el Puerto", 0).show();
            return;
        }
        this.mProgBar.setVisibility(0);
        this.mBtTest.setEnabled(false);
        handler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                ConfigActivity.this.loadStoresFrom(ipAddress, port);
            }
        }, 300L);
    }

    /**
     * isChecked is the new state and is passed on so the result handler knows whether the user
     * tried to enable or disable.
     */
    private void onInvoiceCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
        if (!this.isCanceled) {
            showPasswordDialog(new PasswordDialogListener() {
                @Override
                public final void onPasswordEntered(boolean isPasswordCorrect) {
                    ConfigActivity.this.onInvoicePasswordResult(isChecked, isPasswordCorrect);
                }
            });
        }
    }

    private void loadSavedServerStores() {
        getStores(this.server, this.port);
    }

    private void loadStoresFrom(String ipAddress, String port) {
        getStores(ipAddress, port);
    }

    /**
     * A correct password enabling invoices also enables and checks Pluxee and TDC; disabling
     * unchecks and locks them. A wrong password flips the checkbox back under isCanceled so no
     * second dialog opens.
     */
    private void onInvoicePasswordResult(boolean isChecked, boolean response) {
        if (response) {
            if (isChecked) {
                this.isInvoiceEnabled = true;
                this.mCbEnableInvoice.setText(R.string.disable_invoice);
                this.mCbEnablePluxee.setEnabled(true);
                this.mCbEnablePluxee.setChecked(true);
                this.mCbEnableTDC.setEnabled(true);
                this.mCbEnableTDC.setChecked(true);
                return;
            }
            this.mCbEnableInvoice.setText(R.string.enable_invoice);
            this.isInvoiceEnabled = false;
            this.mCbEnablePluxee.setEnabled(false);
            this.mCbEnablePluxee.setChecked(false);
            this.mCbEnableTDC.setEnabled(false);
            this.mCbEnableTDC.setChecked(false);
            return;
        }
        // Wrong password: revert the checkbox without prompting again
        this.isCanceled = true;
        this.mCbEnableInvoice.setChecked(!isChecked);
        this.isCanceled = false;
    }

    private void showHideKeyboard(boolean show) {
        // "input_method" is Context.INPUT_METHOD_SERVICE; 2 is InputMethodManager.SHOW_FORCED, and
        // hiding uses the IP field's window token.
        InputMethodManager imm = (InputMethodManager) getSystemService("input_method");
        if (show) {
            imm.toggleSoftInput(2, 0);
        } else {
            imm.hideSoftInputFromWindow(this.mEtIPAddress.getWindowToken(), 0);
        }
    }

    /**
     * Runs the API call on the single-thread executor and handles the result on the main thread.
     * A null result, a null list and an exception all end in error code 0.
     */
    private void getStores(final String sServer, final String sPort) {
        // After onDestroy has shut the executor down, submitting would throw
        // RejectedExecutionException, so the request is skipped.
        if (this.exServ.isShutdown()) {
            return;
        }
        final Future<ValidateStore> future = this.exServ.submit(new Callable<ValidateStore>() {
            @Override
            public ValidateStore call() {
                return ConfigActivity.this.apiCallsGeneral.getStores(sServer, sPort);
            }
        });
        // Queued behind the API call, so it runs only after that call returns, and future.get then
        // does not wait.
        this.exServ.execute(new Runnable() {
            @Override
            public void run() {
                ValidateStore result = null;
                try {
                    // Tasks run in order on the single thread, so the call has finished here.
                    result = future.get();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final ValidateStore validateStore = result;
                ConfigActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The activity may have been closed while the request ran; its views are
                        // then no longer updated.
                        if (ConfigActivity.this.isDestroyed()) {
                            return;
                        }
                        if (validateStore != null && validateStore.getStores() != null) {
                            ConfigActivity.this.LoadStores(validateStore.getStores());
                        } else {
                            ConfigActivity.this.Errores(0, ConfigActivity.this.getApplicationContext());
                        }
                    }
                });
            }
        });
    }

    /**
     * Fills the spinner with the fetched branches and reselects the saved one; for example, a
     * saved "B" in the list ["A","B","C"] selects position 1. It then hides the progress bar,
     * enables Test again and hides the keyboard.
     */
    private void LoadStores(List<String> stores) {
        Toast.makeText(this, "Se realizo la conexión con éxito. Seleccione una sucursal", 1).show();
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, stores);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.mSpSucursal.setAdapter(adapter);
        if (this.sucursal != null && !this.sucursal.isEmpty()) {
            int spinnerPosition = adapter.getPosition(this.sucursal);
            this.mSpSucursal.setSelection(spinnerPosition);
        }
        this.mProgBar.setVisibility(4);
        this.mBtTest.setEnabled(true);
        showHideKeyboard(false);
    }

    /**
     * Hides the progress bar for any code; codes 0 and 1 also enable Test again and show different
     * messages. getStores only passes 0.
     */
    private void Errores(Integer iError, Context context) {
        this.mProgBar.setVisibility(4);
        if (iError.equals(0)) {
            this.mBtTest.setEnabled(true);
            Toast.makeText(context, "Error al buscar las sucursales", 1).show();
        } else if (iError.equals(1)) {
            this.mBtTest.setEnabled(true);
            Toast.makeText(context, "Error de conexión, verifique", 1).show();
        }
    }

    /**
     * Copies the field text, untrimmed, into server and port and the spinner choice into sucursal.
     * The spinner and IP checks all run before the return, so their errors show together; an empty
     * port returns false right away.
     */
    private boolean validate() {
        boolean valid = true;
        this.server = this.mEtIPAddress.getText().toString();
        this.port = this.mEtPort.getText().toString();
        // The spinner has no adapter until LoadStores runs, so the selected item is null and
        // saving fails until a branch list has loaded successfully.
        if (this.mSpSucursal != null && this.mSpSucursal.getSelectedItem() != null) {
            this.sucursal = (String) this.mSpSucursal.getSelectedItem();
            this.mSpSucursal.setBackgroundResource(R.drawable.spinner_background);
        } else {
            this.mSpSucursal.setBackgroundResource(R.drawable.spinner_error);
            valid = false;
        }
        if (TextUtils.isEmpty(this.server)) {
            this.mEtIPAddress.setError("Obligatorio");
            valid = false;
        } else if (!isValidIPAddress(this.server)) {
            this.mEtIPAddress.setError("IP inválido");
            valid = false;
        } else {
            this.mEtIPAddress.setError(null);
        }
        if (TextUtils.isEmpty(this.port)) {
            this.mEtPort.setError("Obligatorio");
            return false;
        }
        this.mEtPort.setError(null);
        return valid;
    }

    /**
     * Saves only after validate passes. Pluxee and TDC come from their checkboxes, while the
     * invoice flag comes from the field set by the password flow. apply writes in the background,
     * and finish removes this screen, so Back from LoginActivity does not return here.
     */
    private void SaveChanges() {
        if (!validate()) {
            return;
        }
        try {
            this.isPluxeeEnabled = this.mCbEnablePluxee.isChecked();
            this.isTDCEnabled = this.mCbEnableTDC.isChecked();
            this.sharedPreferences.edit().putString("sucursal", this.sucursal).putString("ipaddr", this.server).putString("port", this.port).putBoolean("invoiceEnabled", this.isInvoiceEnabled).putBoolean("pluxeeEnabled", this.isPluxeeEnabled).putBoolean("tdcEnabled", this.isTDCEnabled).apply();
        } catch (Exception e) {
        }
        Toast.makeText(getApplicationContext(), "Los cambios fueron salvados", 0).show();
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    private boolean isValidIPAddress(String ip) {
        Pattern pattern = Pattern.compile("^((25[0-5]|2[0-4][0-9]|[0-1]?[0-9]?[0-9])\\.){3}(25[0-5]|2[0-4][0-9]|[0-1]?[0-9]?[0-9])$");
        return pattern.matcher(ip).matches();
    }

    /**
     * Builds a vertical layout (orientation 1) holding a password field and a last-update label.
     * Input type 129 is TYPE_CLASS_TEXT (1) plus TYPE_TEXT_VARIATION_PASSWORD (128), so typing is
     * masked, and -2 is WRAP_CONTENT. setCancelable(false) leaves only the two buttons, so either
     * the listener or the cancel handler always runs.
     */
    public void showPasswordDialog(final PasswordDialogListener listener) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Ingrese la contraseña");
        LinearLayout parentLayout = new LinearLayout(this);
        parentLayout.setOrientation(1);
        final EditText input = new EditText(this);
        input.setInputType(129);
        parentLayout.addView(input);
        TextView textView = new TextView(this);
        String sLastUpdate = "Ultima actualización: " + this.lastUpdate;
        textView.setText(sLastUpdate);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        layoutParams.setMargins(20, 0, 0, 0);
        textView.setLayoutParams(layoutParams);
        parentLayout.addView(textView);
        builder.setView(parentLayout);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String password = input.getText().toString();
                if (ConfigActivity.this.validatePassword(password)) {
                    listener.onPasswordEntered(true);
                    ConfigActivity.this.isCanceled = false;
                    return;
                }
                Toast.makeText(ConfigActivity.this.getApplicationContext(), "Contraseña Incorrecta", 0).show();
                listener.onPasswordEntered(false);
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                ConfigActivity.this.onPasswordDialogCanceled(dialog, which);
            }
        });
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * The checkbox already shows the user's new state, so flipping it back restores the state from
     * before the click; isCanceled keeps that flip from opening another dialog, and the label is
     * set to match the restored state.
     */
    private void onPasswordDialogCanceled(DialogInterface dialog, int which) {
        this.isCanceled = true;
        if (this.mCbEnableInvoice.isChecked()) {
            this.mCbEnableInvoice.setChecked(false);
            this.mCbEnableInvoice.setText(R.string.enable_invoice);
        } else {
            this.mCbEnableInvoice.setChecked(true);
            this.mCbEnableInvoice.setText(R.string.disable_invoice);
        }
        this.isCanceled = false;
        dialog.cancel();
    }

    private boolean validatePassword(String enteredPassword) {
        // Exact, case-sensitive match; an empty entry passes only if masterPass is empty.
        return enteredPassword.equals(this.masterPass);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets tasks already queued finish but refuses new ones; the isShutdown check in getStores
        // and the isDestroyed check in its UI runnable deal with those two cases.
        this.exServ.shutdown();
    }
}
