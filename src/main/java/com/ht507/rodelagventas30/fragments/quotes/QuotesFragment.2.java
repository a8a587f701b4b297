package com.ht507.rodelagventas30.fragments.quotes;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.ht507.rodelagventas30.MainActivity;
import com.ht507.rodelagventas30.R;
import com.ht507.rodelagventas30.adapters.QuotesAdapter;
import com.ht507.rodelagventas30.adapters.QuotesPotraitAdapter;
import com.ht507.rodelagventas30.adapters.SearchTypeAdapter;
import com.ht507.rodelagventas30.api.ApiCallsCombos;
import com.ht507.rodelagventas30.api.ApiCallsCustomers;
import com.ht507.rodelagventas30.api.ApiCallsGeneral;
import com.ht507.rodelagventas30.api.ApiCallsInvoices;
import com.ht507.rodelagventas30.api.ApiCallsPayments;
import com.ht507.rodelagventas30.api.ApiCallsProducts;
import com.ht507.rodelagventas30.api.ApiCallsQuotes;
import com.ht507.rodelagventas30.classes.customers.CustomerClass;
import com.ht507.rodelagventas30.classes.products.ProductClass;
import com.ht507.rodelagventas30.classes.quotes.QuoteClass;
import com.ht507.rodelagventas30.classes.quotes.SearchTypeClass;
import com.ht507.rodelagventas30.classes.shared.ServicePortsClass;
import com.ht507.rodelagventas30.customDialogs.quotes.CustomDialogHelper;
import com.ht507.rodelagventas30.customDialogs.quotes.DeliveryAddressDialog;
import com.ht507.rodelagventas30.helpers.AnimatorHelper;
import com.ht507.rodelagventas30.helpers.ImageUrlCache;
import com.ht507.rodelagventas30.helpers.PrintTicketHelper;
import com.ht507.rodelagventas30.helpers.db.DataHelper;
import com.ht507.rodelagventas30.helpers.db.TablesCreationHelper;
import com.ht507.rodelagventas30.interfaces.OnQuoteSelectedListener;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Screen for building a quote. Which widgets exist and which listeners are wired depends on the
 * orientation read at creation. The fragment also acts as the quote-saved listener for DataHelper.
 */
public class QuotesFragment extends Fragment implements OnQuoteSelectedListener {

    //region Declaraciones generales
    SharedPreferences sharedPreferences;
    MainActivity ma;
    DataHelper dataHelper;
    String sucursal, server, port, vendedor, vendedorNombre, empleado;
    boolean isInvoiceEnabled;
    boolean isPluxeeEnabled;
    boolean isTDCEnabled;
    PrintTicketHelper printTicketHelper;
    int orientation;

    //region Recyclerview
    RecyclerView mRvQuoteDetails;
    RecyclerView mRvProducts;
    QuotesAdapter quotesAdapter;
    QuotesPotraitAdapter quotesPotraitAdapter;
    //endregion

    //region Servicios y listas
    ApiCallsCombos apiCallsCombos;
    ApiCallsCustomers apiCallsCustomers;
    ApiCallsGeneral apiCallsGeneral;
    ApiCallsInvoices apiCallsInvoices;
    ApiCallsProducts apiCallsProducts;
    ApiCallsQuotes apiCallsQuotes;
    ApiCallsPayments apiCallsPayments;
    List<QuoteClass> quoteList;
    List<CustomerClass> customerList;
    List<ProductClass> productList;
    List<SearchTypeClass> searchTypeList;
    String cotizacionIDElconix, facturaIDElconix;
    boolean isBilling;
    //endregion

    //region Top Panels Fields
    TextView mTvAccount, mTvBtFilter, mTvCustomerType, mTvPriceType, mTvCreditAvailable, mTvQuota, mTvCustomer;
    CustomerClass customerGlobal, selectedCustomer;
    double creditLimit;
    int cuota;
    String priceList, tipoCliente, claseCliente, quoteStatus, approvedType;
    String account, name, address;
    //endregion

    //region Dialogs
    Dialog customerDialog, optionDialog, prodSearchDialog, prodDialog1, prodLandDialog, webDialog, quoteSaveDialog,
            resultDialog, saveDialog, paymentTypeDialog;
    //endregion

    //region Botones inferiores
    Button mBtCustomerSearch, mBtClear, mBtPause, mBtSave, mBtInfo, mBtOptions, mBtProductSearch, mBtAddProduct;
    //endregion

    //region Widgets de dialogo de búsqueda
    Spinner mSpSearchType;
    EditText mEtProductSearch;
    ImageView mIvScanner;
    CheckBox chkInStock;
    TextView mTvSubTotal, mTvTotal, mTvItbms, mTvTotales;
    //endregion

    //region Miscelaneos
    CustomDialogHelper dialogHelper;
    ExecutorService exeServ;
    Boolean needToClose = false;
    ImageUrlCache imageUrlCache;

    //endregion

    //region impresion
    String mFileName;
    PrintDocumentAdapter mPrintDocumentAdapter;
    //endregion

    //region Scanning int
    int START_SCAN = 1;
    //endregion

    //region Envio a Elconix int
    int iStatus, storeActive, iHasStock, iNeedRegister, hasService;
    boolean pIsCombo, cedulaDetectada;
    String quoteComments, tipoTarjeta, direccionEntrega, documentID, sPortGeneral, sPortProduct, sPortCombo,
            sPortCustomers, sPortQuotes, sIdQuote;
    String brand;
    //endregion

    //endregion
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //region Algunas declaraciones e inicializaciones
        brand = Build.BRAND;
        // Inflate the layout for this fragment
        View contentView = inflater.inflate(R.layout.fragment_quotes, container, false);
        // Every setting below is read from this one preferences file, so keys written elsewhere
        // must use the same file name.
        sharedPreferences = requireActivity().getSharedPreferences("com.ht507.rodelagventas30", Context.MODE_PRIVATE);
        mBtCustomerSearch = contentView.findViewById(R.id.btCustomerSearch);

        // The host must be MainActivity, or this cast throws ClassCastException.
        ma = (MainActivity) requireActivity();
        Handler handler = new Handler();
        TablesCreationHelper tableCreationHelper = new TablesCreationHelper(requireContext());

        //Dialogs en la clase
        customerDialog = new Dialog(requireContext());
        optionDialog = new Dialog(requireContext());
        prodSearchDialog = new Dialog(requireContext());
        prodDialog1 = new Dialog(requireContext());
        prodLandDialog = new Dialog(requireContext());
        webDialog = new Dialog(requireContext(), android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
        quoteSaveDialog = new Dialog(requireContext());
        dialogHelper = new CustomDialogHelper(requireContext());
        saveDialog = new Dialog(requireContext());
        resultDialog = new Dialog(requireContext());
        paymentTypeDialog = new Dialog(requireContext());
        imageUrlCache = new ImageUrlCache(requireContext());


        apiCallsCombos = new ApiCallsCombos();
        apiCallsCustomers = new ApiCallsCustomers();
        apiCallsGeneral = new ApiCallsGeneral();
        apiCallsInvoices = new ApiCallsInvoices();
        apiCallsPayments = new ApiCallsPayments();
        apiCallsProducts = new ApiCallsProducts();
        apiCallsQuotes = new ApiCallsQuotes();

        dataHelper = new DataHelper(requireContext());
        // Registers this fragment, so saves made through DataHelper report back to the
        // OnQuoteSelectedListener methods here.
        dataHelper.setOnQuoteSavedListener(this);
        printTicketHelper = new PrintTicketHelper(requireContext());

        //Orientación del dispositivo
        orientation = getResources().getConfiguration().orientation;

        exeServ = Executors.newFixedThreadPool(5);
        // Prints the file at mFileName byte for byte, so mFileName must name a complete file
        // before a print job is started.
        mPrintDocumentAdapter = new PrintDocumentAdapter() {
            @Override
            public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes,
                                 CancellationSignal cancellationSignal, LayoutResultCallback callback,
                                 Bundle extras) {
                // The framework may cancel before layout; reporting the cancel ends the job
                // without writing.
                if (cancellationSignal.isCanceled()) {
                    callback.onLayoutCancelled();
                    return;
                }

                // No page count is set, so the print framework treats it as unknown.
                PrintDocumentInfo pdi = new PrintDocumentInfo.Builder("myFile")
                        .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                        .build();
                // True reports the layout as changed, so the framework calls onWrite for the new
                // attributes.
                callback.onLayoutFinished(pdi, true);
            }

            @Override
            public void onWrite(PageRange[] pages, ParcelFileDescriptor destination,
                                CancellationSignal cancellationSignal, WriteResultCallback callback) {
                InputStream input = null;
                OutputStream output = null;

                try {
                    input = new FileInputStream(mFileName);
                    output = new FileOutputStream(destination.getFileDescriptor());

                    // Copies in 1 KB chunks until read returns -1 at end of file. For example, a
                    // 2,500-byte file goes out as 1024 + 1024 + 452.
                    byte[] buf = new byte[1024];
                    int bytesRead;

                    while ((bytesRead = input.read(buf)) > 0) {
                        output.write(buf, 0, bytesRead);
                    }

                    // The whole file is always written, so all pages are reported whatever range
                    // was requested.
                    callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});

                } catch (Exception e) {
                } finally {
                    // Closing in finally releases the file and the print descriptor whether or not
                    // the copy succeeded.
                    try {
                        if (input != null) {
                            input.close();
                        }
                        if (output != null) {
                            output.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        //endregion

        //TODO:Pensar mejor las variables del cliente, no de manera global
        //region Asignaciones iniciales de cliente y otras

        quoteComments = "";
        // Starting state for an empty quote, before any customer or saved document is loaded.
        cuota = 0;
        direccionEntrega = "";
        sIdQuote = "";

        hasService = 0;
        iStatus = 0;
        storeActive = 0;
        documentID = "Nuevo";
        iHasStock = 0;
        iNeedRegister = 0;
        pIsCombo = false;
        isBilling = false;
        tipoTarjeta = "";
        cedulaDetectada = false;
        facturaIDElconix = "";
        cotizacionIDElconix = "";

        //region Parametros del cliente por defecto
        creditLimit = 0.00;   //Limite de crédito
        String clientID = "C00000000123515";
        priceList = "PRECIO REGULAR";
        tipoCliente = "CONTADO";
        quoteStatus = "ACTIVE";
        account = "000000000";
        name = "Cliente Contado";
        claseCliente = "Natural";
        approvedType = "quote";
        //endregion

        String phone = "000-00-000-00-1";
        customerGlobal = new CustomerClass(clientID, account, name, "Cliente", "Contado", phone, "", "", "1", priceList,
                tipoCliente, claseCliente, "", "1");

        // Same object as customerGlobal, not a copy, so changes made through either reference show
        // in both.
        selectedCustomer = customerGlobal;
        // Name and account on two lines. Only landscape shows this combined text; portrait puts
        // them in separate views.
        String customer = name + "\n" + account;

        // Looked up before the orientation branch because both branches write to it.
        mTvCustomer = contentView.findViewById(R.id.tvCustomer);
        //endregion

        //region CargaPuertos
        ServicePortsClass sPorts = new ServicePortsClass();
        sPortCombo = sPorts.getsPortCombo();
        sPortCustomers = sPorts.getsPortCustomers();
        sPortGeneral = sPorts.getsPortGeneral();
        sPortProduct = sPorts.getsPortProduct();
        sPortQuotes = sPorts.getsPortQuotes();
        //endregion

        //Se pueden necesitar en otras partes de la vista
        quoteList = new ArrayList<>();
        customerList = new ArrayList<>();

        //region Obtencion de datos de SP
        try {
            // Missing keys give empty strings for the connection and branch values. The three
            // feature flags default to true, so those options stay on unless turned off.
            sucursal = sharedPreferences.getString("sucursal", "");
            server = sharedPreferences.getString("ipaddr", "");
            port = sharedPreferences.getString("port", "");

            isInvoiceEnabled = sharedPreferences.getBoolean("invoiceEnabled", true);
            isPluxeeEnabled = sharedPreferences.getBoolean("pluxeeEnabled", true);
            isTDCEnabled = sharedPreferences.getBoolean("tdcEnabled", true);
            //TODO:Ver si se necesitan estos datos del vendedor
            vendedor = sharedPreferences.getString("vendedor", "");
            vendedorNombre = sharedPreferences.getString("vendedorNombre", "");
            empleado = sharedPreferences.getString("empleado", "");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        //endregion

        //region TextViews first call and Buttons
        mTvTotales = contentView.findViewById(R.id.tvTotales);
        mTvSubTotal = contentView.findViewById(R.id.tvSubTotal);
        mTvItbms = contentView.findViewById(R.id.tvItbms);
        mTvTotal = contentView.findViewById(R.id.tvTotal);
        mTvCustomerType = contentView.findViewById(R.id.tvCustomerType);
        mTvPriceType = contentView.findViewById(R.id.tvPriceType);
        mTvCreditAvailable = contentView.findViewById(R.id.tvCreditAvailable);
        mTvQuota = contentView.findViewById(R.id.tvQuota);
        mBtClear = contentView.findViewById(R.id.btClear);
        mBtPause = contentView.findViewById(R.id.btPause);
        mBtSave = contentView.findViewById(R.id.btSave);
        mBtInfo = contentView.findViewById(R.id.btInfo);
        mBtOptions = contentView.findViewById(R.id.btOptions);
        // Run on the still-empty list so the totals views start out matching an empty quote.
        updateTotals(quoteList);

        // Credit and quota apply to credit customers, so they stay hidden for the default cash
        // customer.
        mTvCreditAvailable.setVisibility(View.INVISIBLE);
        mTvQuota.setVisibility(View.INVISIBLE);
        mTvCustomerType.setText(tipoCliente);
        mTvPriceType.setText(priceList);
        //endregion

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //region onCreate de landscape
            showHideProgressBarProd(false, contentView);
            showHideProgressBarTotal(false, contentView);

            mTvCustomer.setText(customer);

            TextView mTvBtPercent = contentView.findViewById(R.id.tvBtPercent);
            TextView mTvBtDash = contentView.findViewById(R.id.tvBtDash);
            TextView mTvBtSlash = contentView.findViewById(R.id.tvBtSlash);
            mTvBtFilter = contentView.findViewById(R.id.tvBtFilter);
            TextView mTvBtClear = contentView.findViewById(R.id.tvBtClear);
            mRvProducts = contentView.findViewById(R.id.rvProducts);
            mRvQuoteDetails = contentView.findViewById(R.id.rvQuoteDetails);
            mBtProductSearch = contentView.findViewById(R.id.btProductSearch);
            mEtProductSearch = contentView.findViewById(R.id.etProductSearch);
            chkInStock = contentView.findViewById(R.id.chkInStock);
            mIvScanner = contentView.findViewById(R.id.ivScanner);

            mSpSearchType = contentView.findViewById(R.id.spSearchType);
            searchTypeList = new ArrayList<>();
            searchTypeList.add(new SearchTypeClass(R.drawable.ic_products, "Productos"));
            searchTypeList.add(new SearchTypeClass(R.drawable.ic_services, "Servicios"));
            searchTypeList.add(new SearchTypeClass(R.drawable.ic_combos, "Combos"));

            SearchTypeAdapter searchTypeAdapter = new SearchTypeAdapter(requireContext(), searchTypeList);
            mSpSearchType.setAdapter(searchTypeAdapter);

            mBtOptions.setOnClickListener(v -> showOptions(6));
            mBtProductSearch.setOnClickListener(v -> {
                mTvBtFilter.setText("Filtrar");
                int existencia = 0;
                // The visible label drives the search. The labels added above, the empty-term
                // check and the first switch must all use the same strings.
                String searchType = ((SearchTypeClass) mSpSearchType.getSelectedItem()).getLabel();
                int searchIndex = -1;
                showHideSoftKeyboard(false, v);
                if (chkInStock.isChecked()) {
                    existencia = 1;
                }

                String busqueda = Objects.requireNonNull(mEtProductSearch.getText()).toString();

                // Combos may be searched with an empty term; products and services need one.
                if ((searchType.equals("Productos") || searchType.equals("Servicios")) && busqueda.isEmpty()) {
                    String message = "Ingrese un valor de búsqueda";
                    showToast(message);
                    mEtProductSearch.setError(message);
                } else {
                    showHideProgressBarProd(true, contentView);
                    needToClose = true;

                    // An unmatched label leaves searchIndex at -1, so no search request is made.
                    switch (searchType) {
                        case "Productos":
                            searchIndex = 0;
                            break;
                        case "Servicios":
                            searchIndex = 1;
                            break;
                        case "Combos":
                            searchIndex = 2;
                            break;
                    }

                    switch (searchIndex) {
                        case 0:
                            getProducts(busqueda, existencia, priceList, sucursal);
                            break;
                        case 1:
                            getServices(busqueda, priceList, sucursal);
                            break;
                        case 2:
                            getComboMaster(busqueda, "G", priceList, sucursal);
                            break;
                    }
                }
            });
            mIvScanner.setOnClickListener(v -> {
                // Scanning works only where Build.BRAND equals this string. The result comes back
                // with request code START_SCAN.
                if (brand.equals("SUNMI")) {
                    Intent intent = new Intent("com.sunmi.scanner.qrscanner");
                    startActivityForResult(intent, START_SCAN);
                } else {
                    showToast("Función no disponible en este dispositivo");
                }
            });
            // setText puts the caret at the start, so it is moved to the end to keep typing after
            // the added character. The dash and slash buttons below do the same.
            mTvBtPercent.setOnClickListener(v -> {
                String busqueda = mEtProductSearch.getText().toString();
                busqueda += "%";
                mEtProductSearch.setText(busqueda);
                mEtProductSearch.setSelection(mEtProductSearch.length());
            });
            mTvBtDash.setOnClickListener(v -> {
                String busqueda = mEtProductSearch.getText().toString();
                busqueda += "-";
                mEtProductSearch.setText(busqueda);
                mEtProductSearch.setSelection(mEtProductSearch.length());
            });
            mTvBtSlash.setOnClickListener(v -> {
                String busqueda = mEtProductSearch.getText().toString();
                busqueda += "/";
                mEtProductSearch.setText(busqueda);
                mEtProductSearch.setSelection(mEtProductSearch.length());
            });
            // The action runs when the click animation ends. A null or empty result list shows a
            // message instead of filtering.
            mTvBtFilter.setOnClickListener(v -> new AnimatorHelper(v, new AnimatorHelper.AnimationListener() {
                @Override
                public void onAnimationEnd() {
                    if (productList == null || productList.isEmpty()) {
                        // Manejar el caso donde productList es null o vacío
                        showToast("No hay productos para filtrar");
                    } else {
                        filterCategoriesFromResults();
                    }
                }
            }));

            mTvBtClear.setOnClickListener(v -> new AnimatorHelper(v, new AnimatorHelper.AnimationListener() {
                @Override
                public void onAnimationEnd() {
                    clearFilterAndProducts();
                }
            }));
            //endregion
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            //region onCreate de portrait
            showHideProgressBar(false, contentView);
            mRvQuoteDetails = contentView.findViewById(R.id.rvQuoteDetails);
            mTvAccount = contentView.findViewById(R.id.tvAccount);
            mTvAccount.setText(account);
            mTvCustomer.setText(name);
            mBtAddProduct = contentView.findViewById(R.id.btAddProduct);

            mBtOptions.setOnClickListener(v -> showOptions(3));
            mBtAddProduct.setOnClickListener(v -> ProductSearchDialog());
            //endregion

        }

        mBtInfo.setOnClickListener(v -> showMoreInfo());
        mBtCustomerSearch.setOnClickListener(v -> customerSearchDialog());
        // The quote is cleared only after the user confirms.
        mBtClear.setOnClickListener(v -> showConfirmDialog("¿Desea limpiar la cotización?", "Cancelar", isConfirmed -> {
            if (isConfirmed) {
                clearQuote();
            }
        }));

        mBtPause.setOnClickListener(v -> {
            // Pausing stores the header and the detail lines locally through DataHelper. It is
            // refused when the quote has no items.
            if (quoteList.size() > 0) {
                showConfirmDialog("¿Desea pausar la cotización? Puede recuperala despues en: Opciones > Recuperar Cotización", "Cancelar",
                        isConfirmed -> {
                            if (isConfirmed) {
                                Log.e("QuoteSize", String.valueOf(quoteList.size()));
                                dataHelper.registerQuote(getLocalHeader(), getLocalDetailsList(quoteList));
                            }
                        });
            } else {
                showToast("No hay productos en la cotización");
            }
        });

        //region Notas y adicionales para guardar cotización
        mBtSave.setOnClickListener(v -> {

            //Primero confirmar que hay productos en la cotizacion
            if (quoteList.size() > 0) {
                // When validateHomeDelivery returns true, a delivery address must exist before
                // saving. If none is set yet, saveAndPayment runs from the dialog callback once an
                // address is given, not right away. An address already set is reused without
                // asking.
                if (validateHomeDelivery(quoteList)) {
                    showToast("Validando dirección de entrega");
                    //Luego se confirma la dirección asignada (si no tiene ninguna asignada)
                    Log.e("direccionEntrega", String.valueOf(TextUtils.isEmpty(direccionEntrega)) + " " + direccionEntrega);

                    //region Verificar dirección de entrega
                    if (TextUtils.isEmpty(direccionEntrega)) {
                        //Esta vacia, activa el dialog para ingresar y sigue el proceso
                        DeliveryAddressDialog deliveryAddressDialog = new DeliveryAddressDialog(requireContext(), direccionEntrega, true);
                        deliveryAddressDialog.show(new DeliveryAddressDialog.OnAddressSpecifiedListener() {
                            @Override
                            public void onAddressSpecified(String direccion) {
                                direccionEntrega = direccion;
                                //iniciar el dialogo de saveAndPayment
                                saveAndPayment();
                            }
                        });
                    } else {
                        //No esta vacia, sigue el proceso
                        saveAndPayment();
                    }
                    //endregion
                } else {
                    saveAndPayment();
                }


            } else {
                //sino existe ninguna cotizacion tira el mensaje de error
                showToast("No hay productos en la cotización");
            }
        });
        //endregion

        //region for rehidratating quoteList
        //Rehidratar la lista de cotizacion
        if (savedInstanceState == null) {
            showToast("No hay estado guardado");
        }
        // Present only when the fragment is recreated with saved state; on first creation nothing
        // is restored.
        if (savedInstanceState != null) {
            //region Para recuperar el cliente
            if (savedInstanceState.containsKey("selectedCustomer")) {
                Log.e("QuotesFragment","Recuperando estado");
                // The customer is restored as a Serializable and reapplied through
                // assignSelectedCustomer, so the customer views match the restored customer.
                selectedCustomer = (CustomerClass) savedInstanceState.getSerializable("selectedCustomer");
                if (selectedCustomer != null) {
                    showToast("Recuperando estado");
                    assignSelectedCustomer(selectedCustomer,"added");
                }
            }
            //endregion

            //region Para recuperar la lista de cotización
            if (savedInstanceState.containsKey("quoteList")) {
                // Replaces the empty list created above. Adapters are attached here only when a
                // list was restored.
                quoteList = (List<QuoteClass>) savedInstanceState.getSerializable("quoteList");
                if (quoteList != null) {
                    // Rehidratar el RecyclerView con los datos del carrito
                    if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        mRvQuoteDetails.setLayoutManager(new LinearLayoutManager(requireContext()));
                        // Only the landscape adapter gets the item actions from setQuotesActions;
                        // the portrait adapter below is attached without them.
                        quotesAdapter = new QuotesAdapter(quoteList,false);
                        setQuotesActions(quotesAdapter);
                        mRvQuoteDetails.setAdapter(quotesAdapter);
                    } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                        mRvQuoteDetails.setLayoutManager(new LinearLayoutManager(requireContext()));
                        quotesPotraitAdapter = new QuotesPotraitAdapter(quoteList);
                        mRvQuoteDetails.setAdapter(quotesPotraitAdapter);
                    }
                    updateTotals(quoteList);
                }
            }
            //endregion
        }
        //endregion

        //implement delay to call getpaymentTypes
        Handler handler1 = new Handler();
        // Payment types are requested two seconds after the view is created, on the thread that
        // created the view.
        handler1.postDelayed(this::getPaymentTypes, 2000);

        getStorePhone();
        return contentView;
    }

}
