/*
 * Runs the sign-in screen. onCreate loads saved settings from private preferences, fills the views
 * and wires the buttons, then asks for camera and storage permissions and starts a background
 * fetch of the master and app passwords. Login and that fetch each run on a two-thread executor
 * and hand their result back through mainHandler, because views may only be touched on the main
 * thread. A successful login saves the user in preferences and opens MainActivity. The settings
 * button opens ConfigActivity only when the typed password matches appPass, a value the fetch may
 * replace at any time.
 */
package com.ht507.rodelagventas30;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.ht507.rodelagventas30.api.ApiCallsGeneral;
import com.ht507.rodelagventas30.api.ApiCallsUsers;
import com.ht507.rodelagventas30.classes.shared.ServicePortsClass;
import com.ht507.rodelagventas30.customDialogs.shared.WarningDialog;
import com.ht507.rodelagventas30.validators.shared.ValidateMasterPass;
import com.ht507.rodelagventas30.validators.users.ValidateUser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LoginActivity extends AppCompatActivity {
    Button mBtLogin, mBtConfig;
    TextInputEditText mEtUser, mEtPassword;
    android.content.SharedPreferences sharedPreferences;
    TextView mTvVersion, mTvIPAddress, mTvSucursal;
    Dialog passwordDialog;
    SwitchCompat mSwPass;
    ProgressBar mProgBar;
    ServicePortsClass sPorts;
    /**
     * Bound to the main looper, so runnables posted from executor threads update views on the UI
     * thread.
     */
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    ApiCallsUsers apiCallsUsers;
    ApiCallsGeneral apiCallsGeneral;
    ExecutorService execServ;
    /**
     * Filled from preferences in onCreate. server and port fall back to fixed defaults, and
     * masterPass, appPass and lastUpdate are overwritten when getMasterPass succeeds.
     */
    String server, port, sucursal, vendedor, masterPass, appPass, lastUpdate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        //Recuperar los datos que se hubieran guardado anteriormente
        sharedPreferences = getSharedPreferences("com.ht507.rodelagventas30", MODE_PRIVATE);
        mBtLogin = findViewById(R.id.btLogin);
        mBtConfig = findViewById(R.id.btConfig);
        mEtUser = findViewById(R.id.etUser);
        mEtPassword = findViewById(R.id.etPassword);
        mTvVersion = findViewById(R.id.tvVersion);
        mTvIPAddress = findViewById(R.id.tvIPAddress);
        mTvSucursal = findViewById(R.id.tvSucursal);
        // Two threads let the password fetch started at the end of onCreate and a login request
        // run at the same time.
        execServ = Executors.newFixedThreadPool(2);
        sPorts = new ServicePortsClass();
        passwordDialog = new Dialog(this);
        mSwPass = findViewById(R.id.swPass);
        mProgBar = findViewById(R.id.progBar);
        mProgBar.setVisibility(View.INVISIBLE);

        apiCallsUsers = new ApiCallsUsers();
        apiCallsGeneral = new ApiCallsGeneral();


        //Recuperar datos desde el archivo de preferencias de la app
        try {
            sucursal = sharedPreferences.getString("sucursal", "");
            server = sharedPreferences.getString("ipaddr", "");
            port = sharedPreferences.getString("port", "");
            vendedor = sharedPreferences.getString("vendedor", "");
            // These defaults apply only until getMasterPass stores the server's values.
            masterPass = sharedPreferences.getString("masterPass", "MASTER_PASS_PLACEHOLDER");
            appPass = sharedPreferences.getString("appPass", "APP_PASS_PLACEHOLDER");
            lastUpdate = sharedPreferences.getString("lastUpdate", "No actualizado");

            // A user saved by an earlier successful login is prefilled, so focus goes straight to
            // the password field.
            if (!TextUtils.isEmpty(vendedor)) {
                mEtUser.setText(vendedor);
                mEtPassword.requestFocus();
            }

        } catch (Exception exception) {
            String message = "Error obteniendo datos de preferencias: " + exception.getMessage();

            new WarningDialog(this, message, () -> {
            });
        }

        // Only server is tested, and port is replaced along with it, so a saved port with no saved
        // address is ignored.
        if (TextUtils.isEmpty(server)) {
            //Si no se ha guardado una IP y puerto para conectarse, usar el default
            server = "203.0.113.69";
            port = "3000";
        }

        if (!TextUtils.isEmpty(sucursal)) {
            String sSucursal = "Tienda: " + sucursal;
            mTvSucursal.setText(sSucursal);
        }

        try {
            PackageInfo pInfo = this.getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = "v" + pInfo.versionName;
            // The version label joins the package version name and the revision string, e.g.
            // versionName 3.0 and revision 12 give "v3.0-12".
            version = version + "-" + getResources().getString(R.string.revision);
            mTvVersion.setText(version);

            String maskedIP = "";
            if (server.contains(".")) {
                String[] val = server.split("\\.");
                maskedIP = "xxx.xxx." + val[2] + "." + val[3];
            }

            String ip = "Server: " + maskedIP;
            mTvIPAddress.setText(ip);

        } catch (PackageManager.NameNotFoundException e) {
            // The lookup is for this app's own package, so NameNotFoundException is rethrown
            // unchecked rather than handled.
            throw new RuntimeException(e);
        }


        mBtConfig.setOnClickListener(v -> {
            config();
        });

        mBtLogin.setOnClickListener(v -> {
            // Both fields are read when the button is tapped, so the current text is sent,
            // including a prefilled user.
            String user = Objects.requireNonNull(mEtUser.getText()).toString();
            String password = Objects.requireNonNull(mEtPassword.getText()).toString();
            login(user, password);
        });

        // When the switch is checked the password shows as plain text. Each branch puts the cursor
        // back at the end of the text after swapping the transformation.
        mSwPass.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            String text;
            if (isChecked) {
                text = "Ocultar contraseña";
                mEtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                mEtPassword.setSelection(Objects.requireNonNull(mEtPassword.getText()).length());
            } else {
                text = "Mostrar contraseña";
                mEtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                mEtPassword.setSelection(Objects.requireNonNull(mEtPassword.getText()).length());
            }
            mSwPass.setText(text);
        });

        // getMasterPass runs last, so it sees server after the default above has been applied.
        verifyPermissions(LoginActivity.this);
        checkForStoragePermission();
        getMasterPass();

    }

    //Hacer el login. Si el usuario y password no se ingresan, manda un mensaje de Toast. Si se ingresan, se validan con la API
    private void login(String user, String password) {
        // Both fields must be non-empty. The button is disabled and the spinner shown before the
        // request, so a second tap cannot start a parallel login. They are restored either by the
        // WarningDialog callbacks in validateLogin or by the delayed runnable in UsuarioValido.
        if (!user.isEmpty() && !password.isEmpty()) {
            mBtLogin.setEnabled(false);
            mProgBar.setVisibility(View.VISIBLE);
            validateLogin(user, password, server, port);


        } else {
            // Each empty field gets its own inline error besides the general toast. For example, a
            // blank password with a filled user marks only the password field.
            if (user.isEmpty()) mEtUser.setError("Ingrese usuario");
            if (password.isEmpty()) mEtPassword.setError("Ingrese contraseña");
            Toast.makeText(this, "Ingrese usuario y contraseña", Toast.LENGTH_LONG).show();
        }
    }

    private void validateLogin(String user, String password, String server, String port) {
        execServ.submit(() -> {
            // This blocking network call runs on the executor thread. A null result is treated
            // below as a server response that could not be processed.
            ValidateUser validateUser = apiCallsUsers.validateUser(user, password, server, port);
            try {
                // The result is posted to the main thread because UsuarioValido and WarningDialog
                // touch views and start activities.
                this.mainHandler.post(() -> {

                    if (validateUser != null){
                        // A user object means success. Otherwise the server's error text is shown,
                        // and the dialog's callback restores the button and spinner.
                        if (validateUser.getUserClass() != null) {
                            UsuarioValido(user, validateUser.getUserClass().Nombre, validateUser.getUserClass().Empleado);
                        } else if (validateUser.getErrorMessage() != null) {
                            String message = "Error de validación: " + validateUser.getErrorMessage();
                            new WarningDialog(this, message, () -> {
                                this.mProgBar.setVisibility(View.INVISIBLE);
                                this.mBtLogin.setEnabled(true);
                            });

                        }
                    }
                    else {
                        // Both the toast and the dialog report the failure. The controls come back
                        // only when the dialog calls back.
                        showToast("Error de conexión", Toast.LENGTH_LONG);
                        String message = "No se pudó procesar la respuesta del servidor";
                        new WarningDialog(this, message, () -> {
                            this.mProgBar.setVisibility(View.INVISIBLE);
                            this.mBtLogin.setEnabled(true);
                        });
                    }
                });
            } catch (Exception e) {
                String message = "Error: " + e.getMessage();
                new WarningDialog(this, message, () -> {
                    this.mProgBar.setVisibility(View.INVISIBLE);
                    this.mBtLogin.setEnabled(true);
                });
            }
        });

    }

    @SuppressLint("ApplySharedPref")
    private void UsuarioValido(String usuario, String nombre, String empleado) {

        //Guardar los datos en preferencias para obtenerlos después desde otras actividades
        try {
            // apply writes to disk asynchronously, but MainActivity can read the new values at
            // once through the same preferences. idQuote is reset to an empty string on every
            // login.
            sharedPreferences.edit()
                    .putString("vendedor", usuario)
                    .putString("vendedorNombre", nombre)
                    .putString("empleado", empleado)
                    .putString("idQuote", "")
                    .apply();
        } catch (Exception e) {
            String message = "Error al guardar preferencias: " + e.getMessage();
            new WarningDialog(this, message, () -> {
            });
        }

        Toast.makeText(this, "Bienvenido " + nombre, Toast.LENGTH_LONG).show();

        //Hacer el intent para pasar a la siguiente actividad
        Intent intent = new Intent(LoginActivity.this, MainActivity.class);

        // The display name also travels as an extra, besides the copy saved in preferences.
        intent.putExtra("nombreVendedor", nombre);


        startActivity(intent);

        // The button and spinner are reset one second after MainActivity starts, so they are
        // usable if the user returns to this screen. This runs on the main thread because
        // UsuarioValido is called from a runnable posted to mainHandler.
        new android.os.Handler().postDelayed(() -> {
            mBtLogin.setEnabled(true);
            mProgBar.setVisibility(View.INVISIBLE);
        }, 1000);

    }

    private void config() {
        // The same Dialog instance is reused on every tap. setContentView inflates the layout
        // again, so fresh views and listeners are bound each time.
        passwordDialog.setContentView(R.layout.password);
        Window window = passwordDialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
        }
        // The dialog cannot be cancelled, so only a matching OK or the Cancel button closes it.
        passwordDialog.setCancelable(false);
        passwordDialog.setTitle("Introducir Contraseña");


        Button mBtOK = passwordDialog.findViewById(R.id.btPOk);
        Button mBtCancel = passwordDialog.findViewById(R.id.btWCancel);
        EditText mEtPass = passwordDialog.findViewById(R.id.etPass);
        TextView mTvLastUpdate = passwordDialog.findViewById(R.id.tvLastUpdate);

        // Shows when the passwords were last fetched, or "No actualizado" if they never were.
        String sLastUpdate = "Ultima actualización: " + lastUpdate;
        mTvLastUpdate.setText(sLastUpdate);

        mBtOK.setOnClickListener(view -> {
            String strPass = mEtPass.getText().toString();

            // The entry is compared with appPass as it stands at tap time: either the stored value
            // or one getMasterPass has loaded since. A wrong entry clears the field and keeps the
            // dialog open.
            if (strPass.equals(appPass)) {
                Intent intent = new Intent(LoginActivity.this, ConfigActivity.class);
                startActivity(intent);
                passwordDialog.dismiss();
            } else {
                Toast.makeText(getApplicationContext(), "Error de contraseña", Toast.LENGTH_SHORT).show();
                mEtPass.setText("");
            }

        });

        mBtCancel.setOnClickListener(view -> {
            mEtPass.setText("");
            passwordDialog.dismiss();
        });

        passwordDialog.show();
    }

    //Obtener el MasterPas desde el servidor web para las funciones que usan contraseñas en la aplicación
    private void getMasterPass() {
        // The request runs on the executor and its answer is handled on the main thread, so a slow
        // or unreachable server does not hold up onCreate.
        execServ.execute(() -> {
            // Uses the general service port from ServicePortsClass, not the saved login port.
            ValidateMasterPass validateMasterPass = apiCallsGeneral.getMasterPass(server, sPorts.getsPortGeneral());
            mainHandler.post(() -> {
                try {
                    if (validateMasterPass != null){
                        if (validateMasterPass.getMasterPass() != null) {
                            // The timestamp uses a twelve-hour clock with an AM/PM marker in the
                            // device locale.
                            @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a", Locale.getDefault());
                            String date = sdf.format(new Date());

                            // Both values are kept in fields for this session. They are also
                            // written to preferences with the timestamp, so the next launch starts
                            // with them even if the server is unreachable.
                            masterPass = validateMasterPass.getMasterPass().master_pass;
                            appPass = validateMasterPass.getMasterPass().app_pass;

                            sharedPreferences.edit().putString("masterPass", masterPass).putString("appPass", appPass).putString("lastUpdate", date).apply();
                            lastUpdate = date;

                            showToast("Se cargó la configuración con éxito", Toast.LENGTH_SHORT);
                        }
                        else if (validateMasterPass.getErrorMessage() != null) {
                            // An error reply only shows a toast, and the earlier passwords stay in
                            // use.
                            showToast(validateMasterPass.getErrorMessage(), Toast.LENGTH_LONG);
                        }
                    }
                    else {
                        String message = "No se pudó procesar la respuesta del servidor";
                        new WarningDialog(this, message, () -> {
                        });
                    }
                } catch (Exception exception) {
                    String message = "getMasterPassError: " + exception.getMessage();
                    new WarningDialog(this, message, () -> {
                    });
                }
            });
        });
    }

    //Mostra el mensaje Toast
    private void showToast(String message, int duration) {
        // Must be called on the main thread. Every caller here runs inside a runnable posted to
        // mainHandler.
        Toast.makeText(this, message, duration).show();
    }

    /**
     * Request code sent with the camera request. The storage requests pass the literal 1 as well,
     * so their results cannot be told apart by code.
     */
    private static final int REQUEST_PERMISSIONS = 1;
    private static final String[] PERMISSIONS =
            {
                    Manifest.permission.CAMERA
            };



    /**
     * Static, so it can be called with any activity. It asks for the camera only when that
     * permission is not already granted, and does nothing otherwise.
     */
    public static void verifyPermissions(Activity activity) {

        // Check if we have camera permission
        int cameraUse = ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);

        // If camera permission is not provided, then ask to be provided
        if (cameraUse != PackageManager.PERMISSION_GRANTED) {

            // Request camera permission
            ActivityCompat.requestPermissions(
                    activity,
                    PERMISSIONS,
                    REQUEST_PERMISSIONS
            );
        }
    }

    /**
     * Write and read access are checked and requested separately. Right after the camera request
     * from onCreate, this can issue up to two more permission requests.
     */
    private void checkForStoragePermission() {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }

            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            }
    }




}
