package com.ht507.rodelagventas30.fragments.quotes;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.ht507.rodelagventas30.R;
import com.ht507.rodelagventas30.adapters.QuotesAdapter;
import com.ht507.rodelagventas30.api.ApiCallsCustomers;
import com.ht507.rodelagventas30.api.ApiCallsQuotes;
import com.ht507.rodelagventas30.classes.customers.CreateCustomerClass;
import com.ht507.rodelagventas30.classes.customers.CustomerClass;
import com.ht507.rodelagventas30.classes.customers.NewCustomerClass;
import com.ht507.rodelagventas30.classes.quotes.QuoteClass;
import com.ht507.rodelagventas30.interfaces.OnQuoteSelectedListener;
import com.ht507.rodelagventas30.validators.customers.ValidateCustomer;
import com.ht507.rodelagventas30.validators.customers.ValidateCustomerCreate;
import com.ht507.rodelagventas30.validators.quotes.ValidateQuoteDetails;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public class QuotesFragment extends Fragment implements OnQuoteSelectedListener {
    String server, sPortCustomers, sPortQuotes, Clase;
    RecyclerView mRvQuoteDetails;
    Dialog customerCreateDialog, passportDialog;
    Dialog customerDialog, saveDialog;
    String name, account, email, phone, address, priceList, customerElconixID;
    EditText mEtID, mEtFirstName;
    TextView mTvTipo;
    ApiCallsCustomers apiCallsCustomers;
    ApiCallsQuotes apiCallsQuotes;
    List<QuoteClass> quoteList;
    QuotesAdapter quotesAdapter;
    String sucursal, vendedorNombre;
    ExecutorService exeServ;
    String DocType, claseCliente;
    /**
     * Bound to the main looper so work posted from exeServ runs on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Called synchronously by validateCustomer with true when the lookup returned customers, and
     * false otherwise or on error.
     */
    private interface onCustomerExistListener {
        void onCustomerExist(boolean exist);
    }
    InputFilter inputFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int arg1, int arg2, Spanned arg3, int arg4, int arg5) {
            // The inserted text is checked as a whole against blockCharacterSet. Returning ""
            // drops that insertion, and null keeps the input unchanged.
            if (source != null && blockCharacterSet.contains(("" + source))) {
                return "";
            }
            return null;
        }
    };

    private void createCustomerDialog(String tipo){
        customerCreateDialog = new Dialog(requireContext());
        customerCreateDialog.setContentView(R.layout.dialog_customer_create);
        customerCreateDialog.setCancelable(false);
        Window window = customerCreateDialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);
        Button mBtCancel = customerCreateDialog.findViewById(R.id.btCusCancel);
        Button mBtCusSave = customerCreateDialog.findViewById(R.id.btCusSave);
        Button btCusRetry = customerCreateDialog.findViewById(R.id.btCusRetry);
        TextView tvError = customerCreateDialog.findViewById(R.id.tvError);
        LinearLayout llNames = customerCreateDialog.findViewById(R.id.LL_Names);
        mEtID = customerCreateDialog.findViewById(R.id.etID);
        mEtFirstName = customerCreateDialog.findViewById(R.id.etFirstName);
        EditText mEtDV = customerCreateDialog.findViewById(R.id.etDV);
        EditText mEtLastName = customerCreateDialog.findViewById(R.id.etLastname);
        EditText mEtPhone = customerCreateDialog.findViewById(R.id.etPhone);
        EditText mEtEmail = customerCreateDialog.findViewById(R.id.etEmail);
        EditText mEtAddress = customerCreateDialog.findViewById(R.id.etAddress);
        EditText mEtEmpresa = customerCreateDialog.findViewById(R.id.etEmpresa);
        Button mBtE = customerCreateDialog.findViewById(R.id.btE);
        Button mBtN = customerCreateDialog.findViewById(R.id.btN);
        Button mBtPE = customerCreateDialog.findViewById(R.id.btPE);
        Button mBtPA = customerCreateDialog.findViewById(R.id.btPA);
        Button mBtHyphen = customerCreateDialog.findViewById(R.id.btHyphen);
        Button mBtType = customerCreateDialog.findViewById(R.id.btType);
        Button mBtDV = customerCreateDialog.findViewById(R.id.btDV);
        Button mBtPass = customerCreateDialog.findViewById(R.id.btPassport);
        ProgressBar progressBar = customerCreateDialog.findViewById(R.id.progBar);
        mTvTipo = customerCreateDialog.findViewById(R.id.tvTipo);
        ImageView mIvClearEmp = customerCreateDialog.findViewById(R.id.ivClearEmp);

        // These defaults are overwritten by the tipo branch below: "Natural" gives DocType "1" and
        // Clase "1"; anything else gives DocType "3" and Clase "2".
        DocType = "1";
        Clase = "1";
        progressBar.setVisibility(View.INVISIBLE);

        // Any tipo other than "Natural" is treated as a company. That path hides the name fields
        // and keeps the empresa field and the keyboard-type toggle.
        if (tipo.equals("Natural")){
            mEtEmpresa.setVisibility(View.GONE);
            mIvClearEmp.setVisibility(View.GONE);
            mBtType.setVisibility(View.GONE);
        } else {
            llNames.setVisibility(View.GONE);
        }

        if (tipo.equals("Natural")){
            mEtID.setHint("Cédula del cliente");
            mTvTipo.setText("Cédula");
            DocType = "1";
            Clase = "1";
            // The passport lookup button is visible only for natural customers.
            mBtPass.setVisibility(View.VISIBLE);
        } else {
            mEtID.setHint("R.U.C del cliente");
            mTvTipo.setText("RUC");
            DocType = "3";
            Clase = "2";
            mBtPass.setVisibility(View.INVISIBLE);
        }

        // The hidden empresa field follows the two name fields, e.g. "Ana" and "Ruiz" give "Ana
        // Ruiz". The save handler then uses it as the customer name.
        mEtFirstName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String sNombre = mEtFirstName.getText().toString();
                String sApellido = mEtLastName.getText().toString();
                mEtEmpresa.setText(sNombre + " " + sApellido);
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        mEtLastName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String sNombre = mEtFirstName.getText().toString();
                String sApellido = mEtLastName.getText().toString();
                mEtEmpresa.setText(sNombre + " " + sApellido);
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        mEtID.setFilters(new InputFilter[]{inputFilter});
        mEtID.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the ID for a natural customer resets the label and DocType to Cédula.
                // This undoes the "Pasaporte" and DocType "2" set by passport().
                if (s.length() == 0) {
                    if (tipo.equals("Natural")){
                        mTvTipo.setText("Cédula");
                        DocType = "1";
                        Clase = "1";
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mEtID.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                String valido = mEtID.getText().toString();

                // The lookup fires when the ID field loses focus with text in it. If the customer
                // exists, both dialogs close and the existing record is selected.
                if(!hasFocus && !valido.equals("")){

                    progressBar.setVisibility(View.VISIBLE);
                    validateCustomer(mEtID.getText().toString(), new onCustomerExistListener() {
                        @Override
                        public void onCustomerExist(boolean exist) {
                            if (exist) {
                                customerCreateDialog.dismiss();
                                showToast("El cliente ya existe");
                                // customerDialog is dereferenced without a null check, so it must
                                // already be assigned when this dialog is used.
                                if (customerDialog.isShowing()){
                                    customerDialog.dismiss();
                                }
                            } else {
                                progressBar.setVisibility(View.INVISIBLE);
                            }
                        }
                    });
                }
            }
        });

        mBtCusSave.setOnClickListener(v -> {
            boolean valid = true;
            String id = mEtID.getText().toString();
            String dv = mEtDV.getText().toString();
            String empresa = mEtEmpresa.getText().toString();
            String nombre = mEtFirstName.getText().toString();
            String apellido = mEtLastName.getText().toString();
            String correo = mEtEmail.getText().toString();
            String telefono = mEtPhone.getText().toString();
            String direccion = mEtAddress.getText().toString();

            if (TextUtils.isEmpty(id)) {
                mEtID.setError("Obligatorio");
                valid = false;
            } else {
                mEtID.setError(null);
            }
            if (tipo.equals("Natural")) {
                if (TextUtils.isEmpty(nombre)) {
                    mEtFirstName.setError("Obligatorio");
                    valid = false;
                } else {
                    mEtFirstName.setError(null);
                }
                if (TextUtils.isEmpty(apellido)) {
                    mEtLastName.setError("Obligatorio");
                    valid = false;
                } else {
                    mEtLastName.setError(null);
                }
            } else {
                if (TextUtils.isEmpty(empresa)) {
                    mEtEmpresa.setError("Obligatorio");
                    valid = false;
                } else {
                    mEtEmpresa.setError(null);
                }
            }

            if (!valid) {
                return;
            }

            account = mEtID.getText().toString();
            // For a natural customer the name listeners have filled empresa, so the else branch is
            // the usual path. The first-name/last-name join only applies when empresa is empty.
            if (TextUtils.isEmpty(empresa)) {
                name = mEtFirstName.getText().toString() + " " + mEtLastName.getText().toString();
            }else{
                name = mEtEmpresa.getText().toString();
            }
            address = mEtAddress.getText().toString();
            phone = mEtPhone.getText().toString();
            email = mEtEmail.getText().toString();
            priceList = "PRECIO REGULAR";

            // Saving is disabled while the request runs. Each error branch below turns it back on
            // so the user can retry.
            progressBar.setVisibility(View.VISIBLE);
            mBtCusSave.setEnabled(false);

            NewCustomerClass newCustomer = new NewCustomerClass(Clase, dv, name, DocType, id, nombre, apellido, telefono, correo, direccion);

            CustomerClass customer = new CustomerClass( id,account, name, nombre, apellido, telefono, direccion, correo,
                    "1", priceList, tipo, claseCliente, dv, DocType);

            CreateCustomerClass createCustomer = null;

            // This local vendedorNombre shadows the field and copies its value. sDireccion,
            // sCiudad and sEstadoGeografico are sent empty even when an address was typed.
            String sTipo = "CONTADO",
                    sCorreo = correo,
                    sEstado = "ACTIVE",
                    sTelefono = telefono,
                    vendedorNombre = this.vendedorNombre,
                    sClaseCliente = tipo,
                    sEmpresa = name,
                    sPais = "Panamá",
                    sDireccion = "",
                    sCiudad = "",
                    sEstadoGeografico = "",
                    sRuc = id,
                    sTerminoDeCredito = "C.O.D.",
                    sNombre = "",
                    sApellido = "";
            boolean sImponible = true;
            int sTipoIdentificacion = 1,
                    sTipoContribuyente = 3;

            // Only the first character of DocType is used: "1" gives 1, "2" gives 2 and "3" gives
            // 3. A non-digit leaves the default of 1.
            if (Character.isDigit(DocType.charAt(0))) {
                sTipoIdentificacion = DocType.charAt(0) - '0';
            }

            if (!mEtFirstName.getText().toString().isEmpty()) {
                sNombre = mEtFirstName.getText().toString();
            }

            if (!mEtLastName.getText().toString().isEmpty()) {
                sApellido = mEtLastName.getText().toString();
            }

            createCustomer = new CreateCustomerClass(sTipo, sCorreo, sEstado, sTelefono, vendedorNombre, sImponible, sClaseCliente,
                    sTipoIdentificacion, sTipoContribuyente, sTerminoDeCredito, sEmpresa, sNombre, sApellido, sPais, sDireccion,
                    sCiudad, sEstadoGeografico, sRuc);

            CreateCustomerClass finalCreateCustomer = createCustomer;
            Future<ValidateCustomerCreate> future = exeServ.submit(() -> apiCallsCustomers.createCustomerAPI(finalCreateCustomer));

            try {
                // get() blocks until createCustomerAPI returns, so the result checks below run on
                // the thread that handled the click.
                ValidateCustomerCreate validateSaved = future.get();

                if (validateSaved != null){
                    if (validateSaved.getCustomerCreateResponse() != null){
                        // Takes the first entry of respuesta as the new customer's ID; the chain
                        // expects every level to be present.
                        customerElconixID = validateSaved.getCustomerCreateResponse().getData().getClientes_crear().getRespuesta().get(0).getClienteIDElconix();

                        showToast("Cliente creado exitosamente: " + customerElconixID);
                        customerCreateDialog.dismiss();

                        if (customerDialog.isShowing()){
                            customerDialog.dismiss();
                        }

                        // The locally built customer gets the ID returned by the server before it
                        // is selected, so the selection uses the server's identifier and not the
                        // typed document number.
                        customer.setId(customerElconixID);
                        assignSelectedCustomer(customer, "added");
                    } else if (!validateSaved.getErrorMessage().isEmpty()){
                        String errorMessage = validateSaved.getErrorMessage();
                        showToast("Error al crear el cliente: " + errorMessage);
                        mBtCusSave.setEnabled(true);
                    }
                }else{
                    showToast("Error al crear el cliente");
                    mBtCusSave.setEnabled(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
                showToast("Error al crear el cliente: " + e.getMessage());
                mBtCusSave.setEnabled(true);
            }

        });

        mBtCancel.setOnClickListener(v -> customerCreateDialog.dismiss());

        mBtE.setOnClickListener(v -> {
            // Prefix buttons replace the whole ID text and move the cursor to the end.
            mEtID.setText("E-");
            mEtID.setSelection(mEtID.getText().length());
        });
        mBtN.setOnClickListener(v -> {
            mEtID.setText("N-");
            mEtID.setSelection(mEtID.getText().length());
        });
        mBtPE.setOnClickListener(v -> {
            mEtID.setText("PE-");
            mEtID.setSelection(mEtID.getText().length());
        });
        mBtPA.setOnClickListener(v -> {
            mEtID.setText("PA-");
            mEtID.setSelection(mEtID.getText().length());
        });
        mBtHyphen.setOnClickListener(v -> {
            String idText = mEtID.getText().toString();
            // A hyphen is appended only after something has been typed.
            if (!TextUtils.isEmpty(idText)) {
                mEtID.setText(idText + "-");
                mEtID.setSelection(mEtID.getText().length());
            }
        });
        mBtType.setOnClickListener(v -> {
            // The label shows the mode the next tap switches to: tapping "123" makes the field
            // numeric and relabels the button "ABC".
            if (mBtType.getText().toString().equals("123")){
                mEtID.setInputType(InputType.TYPE_CLASS_NUMBER);
                mBtType.setText("ABC");
            }else{
                mEtID.setInputType(InputType.TYPE_CLASS_TEXT);
                mBtType.setText("123");
            }
        });
        mBtDV.setOnClickListener(v -> {
            String sID = mEtID.getText().toString();
            if (!TextUtils.isEmpty(sID)) {
                // "DV" is appended to the ID text itself; the separate etDV field is not touched.
                mEtID.setText(sID + "DV");
                mEtID.setSelection(mEtID.getText().length());
            } else {
                Toast.makeText(getActivity(), "Escriba el RUC primero", Toast.LENGTH_LONG).show();
            }
        });
        mBtPass.setOnClickListener(v -> passport());
        mIvClearEmp.setOnClickListener(v -> mEtEmpresa.setText(""));

        customerCreateDialog.show();
    }
    private void passport(){
        passportDialog = new Dialog(requireContext());
        passportDialog.setTitle("Ingrese el pasaporte");
        passportDialog.setContentView(R.layout.dialog_passport);
        passportDialog.setCancelable(false);

        EditText mEtPassport = passportDialog.findViewById(R.id.etPassport);
        Button mBtCancelar = passportDialog.findViewById(R.id.btCancel);
        Button mBtReg = passportDialog.findViewById(R.id.btReg);

        mEtPassport.setFilters(new InputFilter[]{inputFilter});
        mBtReg.setOnClickListener(v -> {
            // The register button is disabled before the lookup. The passport dialog is dismissed
            // once the listener has run, whatever the result.
            mBtReg.setEnabled(false);
            String pass = mEtPassport.getText().toString();
            if (!pass.equals("")){
                validateCustomer(pass, new onCustomerExistListener() {
                    @Override
                    public void onCustomerExist(boolean exist) {
                        if (exist) {
                            showToast("El cliente ya existe");
                            if (customerCreateDialog.isShowing()){
                                customerCreateDialog.dismiss();
                            }
                            if (customerDialog.isShowing()){
                                customerDialog.dismiss();
                            }
                        } else {
                            showToast("El cliente no existe");
                            // Copies the passport into the ID field and moves focus to the first
                            // name, so the create form continues with it.
                            mEtID.setText(pass);
                            mEtID.setSelection(mEtID.getText().length());
                            mTvTipo.setText("Pasaporte");
                            // DocType switches to passport, but Clase is left as set by
                            // createCustomerDialog.
                            DocType = "2";
                            mEtFirstName.requestFocus();
                        }
                        if (passportDialog.isShowing()){
                            passportDialog.dismiss();
                        }
                    }
                });
            }
        });
        mBtCancelar.setOnClickListener(v -> passportDialog.dismiss());
        passportDialog.show();
    }
    private void validateCustomer(String busqueda, onCustomerExistListener listener) {
        // The lookup runs on exeServ but future.get() waits for it, so the listener has already
        // run when this method returns. Any exception reports the customer as not existing.
        Future<ValidateCustomer> future = exeServ.submit(() -> apiCallsCustomers.validateCustomer(busqueda, server, sPortCustomers));
        try {
            ValidateCustomer validateCustomer = future.get();
            if (validateCustomer != null) {
                // A non-null customer list counts as a match, and the listener runs first. Each
                // returned customer is then passed to assignSelectedCustomer as "added", one after
                // another.
                if (validateCustomer.getCustomer() != null) {
                    listener.onCustomerExist(true);
                    for (CustomerClass customer : validateCustomer.getCustomer()) {
                        assignSelectedCustomer(customer, "added");
                    }
                } else {
                    listener.onCustomerExist(false);
                }
            } else {
                listener.onCustomerExist(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            listener.onCustomerExist(false);
        }
    }
    private void updateQuoteDetails(List<QuoteClass> localQuoteList){

        // updateQuoteInfo runs on the executor, so this method returns before the list is
        // refreshed.
        exeServ.submit(() -> {
            try {
                ValidateQuoteDetails validate = apiCallsQuotes.updateQuoteInfo(localQuoteList, priceList, sucursal, server, sPortQuotes);

                // Views may only be touched on the main thread, so the result is handed to
                // mainHandler rather than applied on the executor thread.
                mainHandler.post(() -> {
                    if (validate != null) {
                        if (validate.getQuoteDetailsList() != null) {
                            // The server's list replaces quoteList, and a fresh adapter is built
                            // and wired through setQuotesActions on every refresh.
                            quoteList = validate.getQuoteDetailsList();

                            // requireContext() throws IllegalStateException if the fragment is
                            // detached by the time this runnable runs.
                            mRvQuoteDetails.setLayoutManager(new LinearLayoutManager(requireContext()));
                            quotesAdapter = new QuotesAdapter(validate.getQuoteDetailsList(), false);
                            setQuotesActions(quotesAdapter);
                            mRvQuoteDetails.setAdapter(quotesAdapter);

                            updateTotals(validate.getQuoteDetailsList());

                            // saveDialog is dereferenced here, so it must be assigned before a
                            // refresh is started.
                            if (saveDialog.isShowing()) {
                                saveDialog.dismiss();
                            }
                        } else {
                            showToast("No se encontraron detalles de la cotización");

                            if (saveDialog.isShowing()) {
                                saveDialog.dismiss();
                            }
                        }
                    } else {
                        showToast("Error al obtener detalles de la cotización");
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
}
