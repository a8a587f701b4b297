package com.ht507.rodelagventas30.fragments.quotes;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.ht507.rodelagventas30.MainActivity;
import com.ht507.rodelagventas30.R;
import com.ht507.rodelagventas30.adapters.CustomersAdapter;
import com.ht507.rodelagventas30.api.ApiCallsCustomers;
import com.ht507.rodelagventas30.api.ApiCallsGeneral;
import com.ht507.rodelagventas30.classes.customers.CreditClass;
import com.ht507.rodelagventas30.classes.customers.CustomerClass;
import com.ht507.rodelagventas30.classes.products.ProductClass;
import com.ht507.rodelagventas30.classes.quotes.QuoteClass;
import com.ht507.rodelagventas30.classes.quotes.StorePhoneClass;
import com.ht507.rodelagventas30.customDialogs.quotes.CustomDialogHelper;
import com.ht507.rodelagventas30.customDialogs.quotes.ProductFilterDialog;
import com.ht507.rodelagventas30.interfaces.OnQuoteSelectedListener;
import com.ht507.rodelagventas30.transform.DateParser;
import com.ht507.rodelagventas30.validators.customers.ValidateCredit;
import com.ht507.rodelagventas30.validators.customers.ValidateCustomer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public class QuotesFragment extends Fragment implements OnQuoteSelectedListener{

    ApiCallsCustomers apiCallsCustomers;
    ApiCallsGeneral apiCallsGeneral;

    ProgressBar mProgBarTotal, mProgBar, mProgBarProd, mProgBarCustomer;
    EditText mEtSearch, mEtProductSearch;
    Button mBtSearch;
    RecyclerView mRvProducts, mRvCustomers, mRvQuoteDetails;
    TextView mTvBtFilter, mTvCustomer, mTvAccount;
    PrintDocumentAdapter mPrintDocumentAdapter;
    String mFileName, server, sPortGeneral, sPortCustomers, vendedor, vendedorNombre, sucursal,
            cotizacionIDElconix, documentID, sIdQuote, priceList, tipoCliente, account, firstName, lastName,
            claseCliente, phone, email, address, name, approvedType, quoteStatus, tipoTarjeta, extendedDescription = "",
            direccionEntrega, quoteComments, facturaIDElconix;
    List<QuoteClass> quoteList;
    List<ProductClass> productList;
    List<CustomerClass> customerList;
    CustomersAdapter customersAdapter;
    CreditClass creditClass;
    CustomerClass selectedCustomer, customerGlobal;
    Dialog customerDialog, saveDialog, optionDialog;
    int hasService, iStatus, storeActive, iHasStock, iNeedRegister, cuota, orientation;
    boolean isBilling;
    boolean pIsCombo, cedulaDetectada;
    ExecutorService exeServ;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    MainActivity ma;
    TextView mTvCreditAvailable, mTvCustomerType, mTvPriceType, mTvQuota;
    CustomDialogHelper dialogHelper;
    double creditLimit;
    String storePhone;

    //Limpia el filtro y los resultados de la busqueda de productos
    private void clearFilterAndProducts() {
        // The product search views are reset only in landscape; the portrait branch never touches
        // them here.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE){
            mRvProducts.setAdapter(null);
            mEtProductSearch.setText("");
            mTvBtFilter.setText("Filtrar");
        }
    }

    /**
     * Obtiene el numero de telefono de la sucursal
     */
    private void getStorePhone(){
        exeServ.submit(() -> {
            try {
                StorePhoneClass phoneClass = apiCallsGeneral.getStorePhone(sucursal, server, sPortGeneral);
                // The result is posted to the main thread so UI code reads storePhone there. A
                // null response uses the fixed fallback; an exception leaves storePhone unchanged.
                mainHandler.post(() -> {
                    if (phoneClass != null){
                        storePhone = phoneClass.Telefono_1;
                    }else {
                        storePhone = "555-0100";
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    //Aqui se abre el filtro de categorias con los resultados de la busqueda
    private void filterCategoriesFromResults() {

        List<String> categories = new ArrayList<>();
        for (ProductClass product : productList) {
            // This keeps the first-seen order without duplicates. The contains check is linear, so
            // the cost grows with the square of the result count.
            if (!categories.contains(product.getCategory())) {
                categories.add(product.getCategory());
            }
        }
        showFilterDialog(categories);
    }

    private void showFilterDialog(List<String> categories) {
        ProductFilterDialog filterDialog = new ProductFilterDialog(requireContext(), categories);
        // The fragment itself receives the chosen category through OnQuoteSelectedListener.
        filterDialog.setOnFilterSelectedListener(this);
        filterDialog.show();
    }

    private void filterResultsByCategory(String filter) {

        // The button shows the active category; clearing the filter sets it back to "Filtrar".
        mTvBtFilter.setText(filter);
        List<ProductClass> filteredList = new ArrayList<>();
        for (ProductClass product : productList) {
            // Every product needs a non-null category, or equals throws here.
            if (product.getCategory().equals(filter)) {
                filteredList.add(product);
            }
        }
        // Filtering always starts from the full productList, so choosing another category works on
        // all results, not on the previous filter.
        showProducts(filteredList);
    }

    //Lee un recurso raw completo como texto
    private String readXMLFromRaw(Context context, int resourceId) {
        StringBuilder stringBuilder = new StringBuilder();
        InputStream is = context.getResources().openRawResource(resourceId);
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        String line;

        try {
            while ((line = reader.readLine()) != null) {
                // Every line, the last one included, ends with "\n", so "\r\n" endings come back
                // as "\n". On a read error, the text read so far is returned.
                stringBuilder.append(line).append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                // Closing the underlying stream is enough because the readers only wrap it.
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return stringBuilder.toString();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).setActionBarTitle("Cotización - Suc.: "+sucursal+" - "+vendedor);
    }

    /**
     * Prepara la vista previa de impresion o generador de archivo PDF
     * @param fileName ruta de donde esta el archivo
     * @param context contexto para mostrar los datos
     */
    public void doPrint(String fileName, Context context) {
        PrintManager printManager = (PrintManager) context.getSystemService(Context.PRINT_SERVICE);
        // The file name is stored before the job starts. mPrintDocumentAdapter must already be
        // set.
        mFileName = fileName;
        // Set job name, which will be displayed in the print queue
        String jobName = context.getString(R.string.app_name) + " Imprimir Coti...";
        // Start a print job, passing in a PrintDocumentAdapter implementation
        // to handle the generation of a print document
        printManager.print(jobName, mPrintDocumentAdapter, null);
    }

    /**
     * Permite compartir el archivo PDF a traves de los contactos y aplicaciones de mensajeria configuradas en el dispositivo
     * @param fileUri Ruta de donde esta el archivo
     */
    private void sharePDF(Uri fileUri, Context context) {

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("application/pdf");
        shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
        // This lets the receiving app read the content URI without holding its own permission.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        context.startActivity((Intent.createChooser(shareIntent, "Abrir PDF")));
    }

    /**
     * Envia el archivo PDF por correo electronico al cliente o correo designado
     * @param filePath Ruta de donde esta el archivo
     * @param email Correo al que se desea mandar el PDF
     */
    private void emailPDF(Uri filePath, String email, Context context) {
        try {
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            // This MIME type limits the chooser to mail apps. If no app can handle it, the toast
            // below is shown.
            emailIntent.setType("message/rfc822");
            String[] to = { email };
            emailIntent.putExtra(Intent.EXTRA_EMAIL, to);
            emailIntent.putExtra(Intent.EXTRA_STREAM, filePath);
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Cotización solicitada");
            context.startActivity(Intent.createChooser(emailIntent, "Enviar correo..."));
        } catch (Exception e){
            Toast.makeText(context, "No tiene ningun cliente de correo configurado",Toast.LENGTH_LONG).show();
        }

    }

    public interface ConfirmDialogListener {
        void onConfirm(boolean confirmed);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {

        if (selectedCustomer != null){
            // The customer is saved only when one was picked from the search list.
            outState.putSerializable("selectedCustomer",selectedCustomer);
            showToast("Guardando estado");
        }
        if (quoteList != null){
            // This cast requires quoteList to be an ArrayList, or saving state throws
            // ClassCastException. The keys must match the ones used when restoring.
            outState.putSerializable("quoteList", (ArrayList<QuoteClass>) quoteList);
        }
        super.onSaveInstanceState(outState);
    }

    private void showSaveDialog(String message) {
        if (getActivity() != null) {
            // This runs on the UI thread so it can be called from background work. saveDialog must
            // already exist; its content is replaced on each call.
            getActivity().runOnUiThread(() -> {
                saveDialog.setContentView(R.layout.dialog_progress_bar);
                Window window = saveDialog.getWindow();
                window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setGravity(Gravity.CENTER);

                TextView mTvMessage = saveDialog.findViewById(R.id.tvMessage);
                mTvMessage.setText(message);

                saveDialog.show();
            });
        }
    }

    /**
     * Muestra mas informacion de la empresa y el cliente
     */
    private void showMoreInfo(){

        String creditAvailable = "B/. 0.00",minimumPayment = "B/. 0.00", lastTransaction = " - ";
        if (creditClass != null){
            DecimalFormat df = new DecimalFormat("#,##0.00");

            // This follows the same rule as getCustomerCreditInfo, for example 1500.00 - 400.25
            // prints "B/. 1,099.75". Without credit info, the zero and dash defaults above are
            // shown.
            Double credict = Double.parseDouble(creditClass.getLimite_credito()) - Double.parseDouble(creditClass.getUltimo_saldo());
            creditAvailable = "B/. "+df.format(credict);
            minimumPayment = "B/. "+creditClass.getPago_minimo();
            lastTransaction = DateParser.parseDateString(creditClass.getFecha_ult_tran());
        }

        dialogHelper.showCustomerInfoDialog(account, name, tipoCliente, priceList, claseCliente, phone, email, address, vendedorNombre, vendedor, ma.getDeviceID(), creditAvailable, minimumPayment, lastTransaction);
    }

    /**
     * Limpia las listas, labels y demas para el usar el modulo desde inicios
     */
    private void clearQuote(){
        quoteList.clear();
        mRvQuoteDetails.setAdapter(null);
        if (orientation == Configuration.ORIENTATION_LANDSCAPE){
            mRvProducts.setAdapter(null);
            mEtProductSearch.setText("");
            mTvBtFilter.setText("Filtrar");
        }
        // Totals are recomputed after the list is emptied so they show zero.
        updateTotals(quoteList);
        priceList = "PRECIO REGULAR";
        tipoCliente = "CONTADO";
        quoteStatus = "ACTIVE";
        account = "000000000";
        name = "Cliente Contado";
        claseCliente = "Natural";
        approvedType = "quote";
        extendedDescription = "";
        quoteComments = "";
        cuota = 0;
        direccionEntrega = "";
        sIdQuote = "";
        hasService = 0;
        iStatus = 0;
        storeActive = 0;
        // These values describe a new cash quote with no customer; assignSelectedCustomer replaces
        // the customer fields.
        documentID = "Nuevo";
        iHasStock = 0;
        iNeedRegister = 0;
        pIsCombo = false;
        isBilling = false;
        tipoTarjeta = "";
        cedulaDetectada = false;
        facturaIDElconix = "";
        cotizacionIDElconix = "";
        creditLimit = 0;

        String fullAccount = name+"\n"+account;

        mTvCreditAvailable.setVisibility(View.INVISIBLE);
        mTvCustomerType.setText(tipoCliente);
        mTvPriceType.setText(priceList);
        mTvQuota.setVisibility(View.INVISIBLE);

        if (orientation == Configuration.ORIENTATION_LANDSCAPE){
            mTvCustomer.setText(fullAccount);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            mTvCustomer.setText(name);
            mTvAccount.setText(account);
        }

        // optionDialog must already be created before the quote is cleared.
        if(optionDialog.isShowing()){
            optionDialog.dismiss();
        }

    }

    /**
     * Muestra o esconde el teclado
     * @param show booleana
     * @param view vista a mostrar
     */
    private void showHideSoftKeyboard(Boolean show, View view){
        InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // A null Boolean here throws on unboxing.
        if (!show){
            //si estoy ocultando el teclado
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }else {
            //si estoy mostrando el teclado
            imm.toggleSoftInputFromWindow(view.getWindowToken(), InputMethodManager.SHOW_FORCED, 0);
        }
    }

    /**
     * Muestra u oculta un progressbar
     * @param show flag para si o no
     */
    private void showHideProgressBar(Boolean show, View view){
        // The bar is looked up again from the given view on each call, so it follows whichever
        // layout is passed.
        mProgBar = view.findViewById(R.id.progressBar);
        if (show){mProgBar.setVisibility(View.VISIBLE);}else {mProgBar.setVisibility(View.INVISIBLE);}

    }
    /**
     * Muestra u oculta un progressbar
     * @param show flag para si o no
     */
    private void showHideProgressBarProd(Boolean show, View view){
        mProgBarProd = view.findViewById(R.id.progBarProd);
        if (show){mProgBarProd.setVisibility(View.VISIBLE);}else {mProgBarProd.setVisibility(View.INVISIBLE);}

    }
    /**
     * Muestra u oculta un progressbar
     * @param show flag para si o no
     */
    private void showHideProgressBarTotal(Boolean show, View view){
        mProgBarTotal = view.findViewById(R.id.progBarTotal);
        if (show){mProgBarTotal.setVisibility(View.VISIBLE);}else {mProgBarTotal.setVisibility(View.INVISIBLE);}
    }

    /**
     * Este muestra un dialog o alerta con un mensaje y dos opciones a elegir
     * @param message mensaje de confirmacion o alerta
     * @param cancelText1 texto para boton cancelar
     * @param listener metodo con parametro
     */
    private void showConfirmDialog(String message, String cancelText1, ConfirmDialogListener listener){

        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.confirm_dialog);

        dialog.setCancelable(true);

        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);

        // The transparent window background lets the layout's own shape show; elevation gives it a
        // shadow.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getDecorView().setElevation(8);

        Button mBtCancel = dialog.findViewById(R.id.btCancel);
        Button mBtConfirm = dialog.findViewById(R.id.btConfirm);
        TextView mTvMessage = dialog.findViewById(R.id.tvMessage);
        mBtCancel.setText(cancelText1);
        mTvMessage.setText(message);

        // Both buttons dismiss before calling back, so the listener can open another dialog.
        // Closing with back or outside touch never calls the listener.
        mBtCancel.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onConfirm(false);
        });

        mBtConfirm.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onConfirm(true);
        });

        dialog.show();

    }

    /**
     * Busca informacion del cliente a traves de su RUC en Elconix
     * @param ruc numero de cedula virtual
     */
    private void getCustomerInfo (String ruc){

        // The lookup runs on exeServ, but the caller still waits for it below.
        Future<ValidateCustomer> future = exeServ.submit(() -> apiCallsCustomers.validateCustomer(ruc, server, sPortCustomers));
        try {
            // future.get() blocks the calling thread until the lookup finishes. If several
            // customers come back, each is assigned in turn and the last one stays selected.
            ValidateCustomer validateCustomer = future.get();
            if (validateCustomer != null){
                if (validateCustomer.getCustomer() != null) {
                    for (CustomerClass customer : validateCustomer.getCustomer()) {
                        assignSelectedCustomer(customer, "found");

                    }
                }else {
                    showToast("Cliente no encontrado");
                }
            }else {
                showToast("Error al obtener datos del cliente");
            }
        }catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Este dialog es para buscar clientes a traves de su nombre, ruc u otros datos
     */
    private void customerSearchDialog() {

        customerDialog.setContentView(R.layout.customer_search);
        Window window = customerDialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);

        TextView mTvBtPercent = customerDialog.findViewById(R.id.tvBtPercent);
        TextView mTvBtDash = customerDialog.findViewById(R.id.tvBtDash);
        Button mBtCancel = customerDialog.findViewById(R.id.btCancel);
        Button mBtCreate = customerDialog.findViewById(R.id.btCreate);
        // These fields are rebound to the current dialog's views on every open; getCustomers and
        // showCustomers use them.
        mBtSearch = customerDialog.findViewById(R.id.btHome);
        mEtSearch = customerDialog.findViewById(R.id.etSearch);
        mProgBarCustomer = customerDialog.findViewById(R.id.progBarCustomer);mProgBarCustomer.setVisibility(View.INVISIBLE);
        mRvCustomers = customerDialog.findViewById(R.id.rvCustomers);

        mBtSearch.setOnClickListener(v -> {

            String busqueda = Objects.requireNonNull(mEtSearch.getText()).toString();
            if (busqueda.isEmpty()){
                String message = "Ingrese un valor de búsqueda";
                showToast(message);
                mEtSearch.setError(message);

            }else {
                mProgBarCustomer.setVisibility(View.VISIBLE);
                mBtSearch.setEnabled(false);
                Handler handler = new Handler();

                // The one-second delay lets the progress bar and the disabled button draw before
                // getCustomers blocks the main thread on future.get().
                handler.postDelayed(() -> getCustomers(busqueda), 1000);
            }
        });

        mBtCreate.setOnClickListener(v -> showCustomerTypeSelection());

        mTvBtPercent.setOnClickListener(v -> {
            String busqueda = mEtSearch.getText().toString();
            // Characters are appended to the end of the current text.
            busqueda = busqueda + "%";
            mEtSearch.setText(busqueda);
            mEtSearch.setSelection(mEtSearch.length()); // Coloca el cursor al final del texto
        });

        mTvBtDash.setOnClickListener(v -> {
            String busqueda = mEtSearch.getText().toString();
            busqueda = busqueda + "-";
            mEtSearch.setText(busqueda);
            mEtSearch.setSelection(mEtSearch.length()); // Coloca el cursor al final del texto
        });

        mBtCancel.setOnClickListener(v -> customerDialog.dismiss());

        customerDialog.show();

    }

    /**
     * Busca los clientes que coinciden con el filtro
     * @param busqueda filtro para buscar al cliente
     */
    private void getCustomers (String busqueda){

        Future<ValidateCustomer> future = exeServ.submit(() -> apiCallsCustomers.getCustomer(busqueda, server, sPortCustomers));
        try {
            ValidateCustomer validateCustomer = future.get();
            if (validateCustomer != null){
                if (validateCustomer.getCustomer() != null) {
                    // A null customer list is treated as "not found"; a null response or an
                    // exception is reported as an error.
                    customerList = validateCustomer.getCustomer();
                    showCustomers();

                    customerDialog.isShowing();
                }else {
                    showToastStopProgress("Cliente no encontrado");
                    showResultDialog("Cliente no encontrado");
                }
                showHideSoftKeyboard(false, mEtSearch);
            }else {
                showToastStopProgress("Error al obtener datos del cliente");
            }
        }catch (Exception e) {
            e.printStackTrace();
            showToastStopProgress("Error al obtener datos del cliente: "+e.getMessage());
        }

    }

    /**
     * Muestra los clientes filtrados para seleccionar el deseado
     */
    private void showCustomers (){
        if (customerDialog.isShowing()){
            // The results and the re-enabled button are applied only while the search dialog is
            // still open.
            mBtSearch.setEnabled(true);
            customersAdapter = new CustomersAdapter(customerList);
            customersAdapter.setOnItemClickListener(customer -> {
                customerDialog.dismiss();

                Log.e("SELECTED_CUSTOMER",customer.getRUC());

                selectedCustomer = customer;
                assignSelectedCustomer(selectedCustomer,"added");

            });

            mRvCustomers.setLayoutManager(new LinearLayoutManager(requireContext()));
            mRvCustomers.setAdapter(customersAdapter);

            showHideSoftKeyboard(false, mEtSearch);
            mProgBarCustomer.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Asigna un cliente seleccionado y actualiza datos
     * @param customer cliente seleccionado
     * @param mode si es por ruc directo o por busqueda
     */
    private void assignSelectedCustomer(CustomerClass customer, String mode){
        customerGlobal = customer;
        name = customer.getEmpresa();
        firstName = customer.getNombre();
        lastName = customer.getApellido();
        account = customer.getRUC();
        priceList = customer.getPrice_List();

        // The type comparison must run before tipoCliente is overwritten below. Only a customer
        // picked from the search list ("added") clears the quote on a type change; a direct lookup
        // ("found") keeps the current lines.
        if (!tipoCliente.equals(customer.getTipo()) && mode.equals("added")){
            //si el tipo de cliente cambia se vacia la cotizacion
            showToast("Tipo de cliente diferente al actual, debe agregar los productos nuevamente");
            quoteList.clear();
            mRvQuoteDetails.setAdapter(null); //borramos la lista de productos seleccionados
            if (orientation == Configuration.ORIENTATION_LANDSCAPE){
                mRvProducts.setAdapter(null);//tambien borro el resultado de busqueda
            }
            updateTotals(quoteList);
        }

        tipoCliente = customer.getTipo();
        claseCliente = customer.getClase_Cliente();
        phone = customer.getTelefono_1();
        email = customer.getEmail();
        address = customer.getDireccion();

        mTvCustomerType.setText(tipoCliente);
        mTvPriceType.setText(priceList);

        // The credit lookup blocks until it returns. It runs before the labels are updated.
        getCustomerCreditInfo(account);

        if (orientation == Configuration.ORIENTATION_LANDSCAPE){
            mTvCustomer.setText(name+"\n"+account);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            mTvCustomer.setText(name);
            mTvAccount.setText(account);
        }

    }

    /**
     * Obtiene informacion crediticia del cliente
     * @param identificacion identificacion del cliente
     */
    private void getCustomerCreditInfo(String identificacion) {
        Future<ValidateCredit> future = exeServ.submit(() ->
                apiCallsCustomers.getCreditInfo(identificacion, server, sPortCustomers));
        try {
            // This waits on the calling thread. The exception message is shown to the user.
            ValidateCredit validateCredit = future.get();
            if (validateCredit != null) {
                if (validateCredit.getCredit() != null) {
                    creditClass = validateCredit.getCredit();

                    DecimalFormat formatter = new DecimalFormat("#,##0.00");

                    if (creditClass.getUltimo_saldo() != null && !creditClass.getUltimo_saldo().isEmpty()){
                        // Available credit is the limit minus the last balance, for example
                        // "1500.00" - "400.25" = 1099.75, shown as "Dispo. B/. 1,099.75". The
                        // label is shown only when a last balance is present.
                        creditLimit = Double.parseDouble(creditClass.getLimite_credito())-Double.parseDouble(creditClass.getUltimo_saldo());
                        Log.e("creditLimit",String.valueOf(creditLimit));
                        mTvCreditAvailable.setText("Dispo. B/. "+formatter.format(creditLimit));
                        mTvCreditAvailable.setVisibility(View.VISIBLE);
                    }else {
                        mTvCreditAvailable.setVisibility(View.INVISIBLE);
                    }
                } else {
                    mTvCreditAvailable.setVisibility(View.INVISIBLE);
                    showToast("No se encontró información de crédito");
                }
            } else {
                showToast("Error al obtener información de crédito");
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToast("Error al obtener información de crédito: " + e.getMessage());
        }
    }

    private void showCustomerTypeSelection() {
        Dialog customerTypeDialog = new Dialog(requireContext());
        customerTypeDialog.setContentView(R.layout.dialog_customer_type);
        Window window = customerTypeDialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);

        Button mBtNatural = customerTypeDialog.findViewById(R.id.btNatural);
        Button mBtJuridico = customerTypeDialog.findViewById(R.id.btJuridica);

        mBtNatural.setOnClickListener(v -> {
            // The class is set before the creation dialog opens, so that dialog sees the chosen
            // value.
            claseCliente = "Natural";
            createCustomerDialog(claseCliente);
            customerTypeDialog.dismiss();
        });

        mBtJuridico.setOnClickListener(v -> {
            claseCliente = "Jurídico";
            createCustomerDialog(claseCliente);
            customerTypeDialog.dismiss();
        });

        customerTypeDialog.show();
    }

}
