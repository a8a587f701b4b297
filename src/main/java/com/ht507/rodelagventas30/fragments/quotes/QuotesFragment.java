/*
 * Runs a point-of-sale quoting screen: a seller picks or creates a customer, searches products,
 * services and combos, and collects lines in quoteList, whose totals updateTotals recomputes after
 * every change with a 7% tax on taxable lines only. The save button leads through
 * SaveAndPaymentDialog to onTypeSelected and processByDocType, which either saves the quote, or
 * checks stock in validateAvailability and then hands off to card payment, QR payment or signature
 * capture. A finished QR or signature payment comes back through onPaymentApproved or
 * onPaymentSent, saveInvoiceOnAPI stores the invoice, and a chain of print steps ends in
 * FinishInvoice. All of this shares the fragment's fields, so clearQuote must restore every one of
 * them to the starting values onCreateView sets. Worker tasks run on exeServ and report back
 * through mainHandler, though several lookups wait on their Future from the calling thread.
 */
package com.ht507.rodelagventas30.fragments.quotes;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.ht507.rodelagventas30.MainActivity;
import com.ht507.rodelagventas30.PaymentActivity;
import com.ht507.rodelagventas30.R;
import com.ht507.rodelagventas30.adapters.ComboMasterAdapter;
import com.ht507.rodelagventas30.adapters.CustomersAdapter;
import com.ht507.rodelagventas30.adapters.InStockAdapter;
import com.ht507.rodelagventas30.adapters.OptionsAdapter;
import com.ht507.rodelagventas30.adapters.PaymentAdapter;
import com.ht507.rodelagventas30.adapters.PhotosAdapter;
import com.ht507.rodelagventas30.adapters.ProductsAdapter;
import com.ht507.rodelagventas30.adapters.ProductsPotraitAdapter;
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
import com.ht507.rodelagventas30.classes.FacturacionData;
import com.ht507.rodelagventas30.classes.combos.ComboItemClass;
import com.ht507.rodelagventas30.classes.combos.ComboMasterClass;
import com.ht507.rodelagventas30.classes.customers.CreateCustomerClass;
import com.ht507.rodelagventas30.classes.customers.CreditClass;
import com.ht507.rodelagventas30.classes.customers.CustomerClass;
import com.ht507.rodelagventas30.classes.customers.NewCustomerClass;
import com.ht507.rodelagventas30.classes.invoices.InvoiceProductClass;
import com.ht507.rodelagventas30.classes.invoices.InvoiceRequestClass;
import com.ht507.rodelagventas30.classes.invoices.InvoiceResultClass;
import com.ht507.rodelagventas30.classes.payments.PluxeeQRrequestClass;
import com.ht507.rodelagventas30.classes.products.InStockClass;
import com.ht507.rodelagventas30.classes.products.ProductClass;
import com.ht507.rodelagventas30.classes.quotes.LocalDetailsClass;
import com.ht507.rodelagventas30.classes.quotes.LocalHeaderClass;
import com.ht507.rodelagventas30.classes.quotes.OptionsClass;
import com.ht507.rodelagventas30.classes.quotes.QuoteClass;
import com.ht507.rodelagventas30.classes.quotes.QuoteDetailsClass;
import com.ht507.rodelagventas30.classes.quotes.QuoteHeaderClass;
import com.ht507.rodelagventas30.classes.quotes.QuoteProductsClass;
import com.ht507.rodelagventas30.classes.quotes.QuoteRequestClass;
import com.ht507.rodelagventas30.classes.quotes.QuoteResponseClass;
import com.ht507.rodelagventas30.classes.quotes.QuoteSysHeaderClass;
import com.ht507.rodelagventas30.classes.quotes.SearchTypeClass;
import com.ht507.rodelagventas30.classes.quotes.StorePhoneClass;
import com.ht507.rodelagventas30.classes.shared.QuoteInfoManager;
import com.ht507.rodelagventas30.classes.shared.ServicePortsClass;
import com.ht507.rodelagventas30.customDialogs.combos.ComboItemsDialog;
import com.ht507.rodelagventas30.customDialogs.quotes.ChangeSalesRepDialog;
import com.ht507.rodelagventas30.customDialogs.quotes.ComissionsDialog;
import com.ht507.rodelagventas30.customDialogs.quotes.ContactFormDialog;
import com.ht507.rodelagventas30.customDialogs.quotes.CuotasDialog;
import com.ht507.rodelagventas30.customDialogs.quotes.CustomDialogHelper;
import com.ht507.rodelagventas30.customDialogs.quotes.CustomerUpdateDialog;
import com.ht507.rodelagventas30.customDialogs.quotes.DeliveryAddressDialog;
import com.ht507.rodelagventas30.customDialogs.quotes.InvoicesDialog;
import com.ht507.rodelagventas30.customDialogs.quotes.PrintContinueDialog;
import com.ht507.rodelagventas30.customDialogs.quotes.PrinterSelectionDialog;
import com.ht507.rodelagventas30.customDialogs.quotes.ProductFilterDialog;
import com.ht507.rodelagventas30.customDialogs.quotes.ProductNoStockDialog;
import com.ht507.rodelagventas30.customDialogs.quotes.ProductQuoteDialog;
import com.ht507.rodelagventas30.customDialogs.quotes.QRPaymentDialog;
import com.ht507.rodelagventas30.customDialogs.quotes.QuoteHeaderDialog;
import com.ht507.rodelagventas30.customDialogs.quotes.ReportProblemDialog;
import com.ht507.rodelagventas30.customDialogs.quotes.SaveAndPaymentDialog;
import com.ht507.rodelagventas30.customDialogs.quotes.ShareQuoteDialog;
import com.ht507.rodelagventas30.customDialogs.quotes.SignatureIDCaptureDialog;
import com.ht507.rodelagventas30.customDialogs.shared.WarningDialog;
import com.ht507.rodelagventas30.helpers.AnimatorHelper;
import com.ht507.rodelagventas30.helpers.GetTicketInfo;
import com.ht507.rodelagventas30.helpers.ImageUrlCache;
import com.ht507.rodelagventas30.helpers.PrintTicketHelper;
import com.ht507.rodelagventas30.helpers.QuoteToPDF;
import com.ht507.rodelagventas30.helpers.UploadImageHelper;
import com.ht507.rodelagventas30.helpers.db.DataHelper;
import com.ht507.rodelagventas30.helpers.db.TablesCreationHelper;
import com.ht507.rodelagventas30.interfaces.OnQuoteSelectedListener;
import com.ht507.rodelagventas30.transform.DateParser;
import com.ht507.rodelagventas30.transform.FileUtils;
import com.ht507.rodelagventas30.validators.combos.ValidateComboItems;
import com.ht507.rodelagventas30.validators.combos.ValidateComboMaster;
import com.ht507.rodelagventas30.validators.customers.ValidateCredit;
import com.ht507.rodelagventas30.validators.customers.ValidateCustomer;
import com.ht507.rodelagventas30.validators.customers.ValidateCustomerCreate;
import com.ht507.rodelagventas30.validators.invoices.ValidateTarjetaInfo;
import com.ht507.rodelagventas30.validators.products.ValidateAvailability;
import com.ht507.rodelagventas30.validators.products.ValidateImagePortada;
import com.ht507.rodelagventas30.validators.products.ValidateProduct;
import com.ht507.rodelagventas30.validators.quotes.ValidateQuoteDetails;
import com.ht507.rodelagventas30.validators.quotes.ValidateQuoteSysHeader;
import com.ht507.rodelagventas30.validators.shared.ValidateSaved;
import com.ht507.rodelagventas30.validators.shared.ValidateString;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/**
 * Screen for building a quote. Which widgets exist and which listeners are wired depends on the
 * orientation read at creation. The fragment also acts as the quote-saved listener for DataHelper.
 *
 * Product and combo search screen that feeds items into a quote. Network calls run on exeServ, and
 * UI updates are made on the main thread.
 *
 * Holds the quote being built and the customer, and drives saving quotes and invoices. exeServ,
 * the API clients and the dialogs must be set before these methods run, because none are created
 * here. Network calls go to exeServ, and results come back through mainHandler.
 *
 * Quote screen: holds the quote lines, totals and customer, and drives the dialogs for saving,
 * paying and printing. API calls go through exeServ.
 */
public class QuotesFragment extends Fragment implements OnQuoteSelectedListener {
    /**
     * Two seconds in milliseconds: the window in which showToast drops a message equal to the one
     * it just showed. showToast writes the same value as a literal.
     */
    private static final long TOAST_DEBOUNCE_INTERVAL = 2000L;
    /**
     * Clase and DocType are sent with a newly created customer: createCustomerDialog sets them to
     * "1"/"1" for a natural person's cédula and "3"/"2" for a company RUC, and passport() switches
     * DocType to "2". They live on the fragment, so their values last from one dialog to the next.
     */
    String Clase;
    String DocType;
    String account;
    String address;
    ApiCallsCombos apiCallsCombos;
    ApiCallsCustomers apiCallsCustomers;
    ApiCallsGeneral apiCallsGeneral;
    ApiCallsInvoices apiCallsInvoices;
    ApiCallsPayments apiCallsPayments;
    ApiCallsProducts apiCallsProducts;
    ApiCallsQuotes apiCallsQuotes;
    /**
     * Either "quote" or "invoice"; validateAvailability receives it and decides whether a
     * confirmed stock check saves the quote or starts a payment.
     */
    String approvedType;
    String brand;
    boolean cedulaDetectada;
    CheckBox chkInStock;
    String claseCliente;
    String comments;
    /**
     * Identifier returned by the quote service on a successful save; the share, server-print and
     * PDF paths pass it along, and clearQuote empties it.
     */
    String cotizacionIDElconix;
    CreditClass creditClass;
    /**
     * Available credit, computed in getCustomerCreditInfo as credit limit minus last balance. The
     * store-card payment opens the signature dialog only when total is not above it. It is 0 for
     * any customer without a last balance.
     */
    double creditLimit;
    /**
     * Number of instalments chosen in the options menu or loaded with a quote; 0 means none. It
     * travels in the quote header, the quote request and the invoice header.
     */
    int cuota;
    private Toast currentToast;
    Dialog customerCreateDialog;
    Dialog customerDialog;
    String customerElconixID;
    /**
     * Customer whose id goes into the quote, invoice and local pause headers and into the PDF;
     * assignSelectedCustomer and clearQuote replace it.
     */
    CustomerClass customerGlobal;
    List<CustomerClass> customerList;
    CustomersAdapter customersAdapter;
    DataHelper dataHelper;
    String deviceID;
    CustomDialogHelper dialogHelper;
    String direccionEntrega;
    String documentID;
    String email;
    String empleado;
    String estadoQuote;
    /**
     * Fixed pool of five threads created in onCreateView and shut down in onDestroyView. Some
     * methods hand it a FutureTask and read the result in a mainHandler post; others call
     * Future.get() right away and wait on the calling thread.
     */
    ExecutorService exeServ;
    String facturaIDElconix;
    String fileContent;
    String firstName;
    int hasService;
    int iHasStock;
    int iNeedRegister;
    int iStatus;
    ImageUrlCache imageUrlCache;
    boolean isBilling;
    /**
     * Read from shared preferences with a default of true and passed to SaveAndPaymentDialog,
     * which decides from them which payment choices it offers.
     */
    boolean isInvoiceEnabled;
    boolean isPluxeeEnabled;
    boolean isTDCEnabled;
    double itbms;
    String lastName;
    /**
     * Decided on the pool thread in saveInvoiceOnAPI before the invoice is sent, then read in the
     * main-thread callback to choose whether the customer copy prints on the device first.
     */
    boolean localPrint;
    Button mBtAddProduct;
    Button mBtClear;
    Button mBtCustomerSearch;
    Button mBtInfo;
    Button mBtOptions;
    Button mBtPause;
    Button mBtProductSearch;
    Button mBtSave;
    Button mBtSearch;
    ConstraintLayout mCLDetails;
    CardView mCvDetails;
    EditText mEtAddress;
    EditText mEtCedula;
    EditText mEtEmail;
    EditText mEtEmpresa;
    EditText mEtFirstName;
    EditText mEtID;
    EditText mEtLastName;
    EditText mEtPhone;
    EditText mEtProductSearch;
    EditText mEtSearch;
    /**
     * Path of the file the print adapter streams; doPrint sets it before starting the job because
     * onWrite opens the file by this name.
     */
    String mFileName;
    ImageView mIvScanner;
    PrintDocumentAdapter mPrintDocumentAdapter;
    ProgressBar mProgBar;
    ProgressBar mProgBarCustomer;
    ProgressBar mProgBarProd;
    ProgressBar mProgBarTotal;
    ProgressBar mProgressBarDetails;
    RecyclerView mRvCustomers;
    RecyclerView mRvProducts;
    RecyclerView mRvProductsDialog;
    RecyclerView mRvQuoteDetails;
    Spinner mSpSearchType;
    TextView mTvAccount;
    TextView mTvBtFilter;
    TextView mTvCreditAvailable;
    TextView mTvCustomer;
    TextView mTvCustomerType;
    TextView mTvItbms;
    TextView mTvPriceType;
    TextView mTvQuota;
    TextView mTvSubTotal;
    TextView mTvTipo;
    TextView mTvTotal;
    TextView mTvTotales;
    /**
     * The hosting activity, cast once in onCreateView; showMoreInfo and showTDCHistory call into
     * it.
     */
    MainActivity ma;
    String name;
    Dialog optionDialog;
    /**
     * Orientation captured once in onCreateView. It picks which layout widgets exist and which
     * adapters are used: landscape has the inline search panel (mRvProducts, mEtProductSearch,
     * mTvBtFilter, chkInStock), portrait searches inside prodSearchDialog and has mTvAccount. Code
     * touching one side's widgets checks this value first.
     */
    int orientation;
    boolean pIsCombo;
    Dialog passportDialog;
    /**
     * Payment choice key handed in by onTypeSelected; processByDocType switches on it and does
     * nothing for a key it does not list.
     */
    String paymentMethod;
    Dialog paymentTypeDialog;
    String phone;
    String port;
    /**
     * Price list of the current customer; every product, service and combo search and the
     * inactive-quote refresh are priced with it.
     */
    String priceList;
    PrintTicketHelper printTicketHelper;
    Dialog prodDialog1;
    Dialog prodLandDialog;
    Dialog prodSearchDialog;
    List<ProductClass> productList;
    ProductsAdapter productsAdapter;
    ProductsPotraitAdapter productsPotraitAdapter;
    String quoteComments;
    List<QuoteClass> quoteList;
    Dialog quoteSaveDialog;
    String quoteStatus;
    QuotesAdapter quotesAdapter;
    QuotesPotraitAdapter quotesPotraitAdapter;
    String reserva;
    Dialog resultDialog;
    RecyclerView rvAvailability;
    String sIdQuote;
    String sPortCombo;
    String sPortCustomers;
    String sPortGeneral;
    String sPortProduct;
    String sPortQuotes;
    Dialog saveDialog;
    List<SearchTypeClass> searchTypeList;
    /**
     * Customer written to the saved-instance bundle and read back from it in onCreateView.
     */
    CustomerClass selectedCustomer;
    String server;
    SharedPreferences sharedPreferences;
    SignatureIDCaptureDialog signatureDialog;
    int storeActive;
    String storePhone;
    double subTotal;
    String sucursal;
    /**
     * Payment cards for the branch, loaded by getPaymentTypes about two seconds after the view is
     * created. Until then it is null and getTarjetaByTipo returns null for every type.
     */
    List<FacturacionData.TarjetaInfo> tarjetaInfoList;
    String tipoCliente;
    /**
     * Card name picked by processByDocType; validateAvailability and FinishInvoice test it with
     * contains() to choose the payment and closing path, and it is sent with the invoice.
     */
    String tipoTarjeta;
    double total;
    String vendedor;
    String vendedorNombre;
    Dialog webDialog;
    /**
     * Message and time of the last toast shown, kept for showToast's repeat check; a dropped
     * repeat does not move the time.
     */
    private String lastToastMessage = "";
    private long lastToastTime = 0L;
    /**
     * Money format with thousands grouping and two decimals, e.g. 1234.5 gives "1,234.50". It
     * takes its symbols from the device's default locale, so in a locale with a comma decimal
     * separator the same number is written differently.
     */
    DecimalFormat decFormatter = new DecimalFormat("#,##0.00");
    /**
     * Set when a search or detail panel is opened; the panel's hide button and
     * handleProductAdvanceClick dismiss prodLandDialog only while it is true.
     */
    Boolean needToClose = false;
    /**
     * Handler bound to the main looper: worker results are posted here so they can touch views.
     * onDestroyView removes everything still queued on it.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Extra product text fetched by the details button of the product panel.
     * handleProductAdvanceClick appends it to the description, and clearQuote empties it so it
     * does not carry into the next quote.
     */
    String extendedDescription = "";
    /**
     * Characters refused by inputFilter in the ID and passport fields; the set ends with a space,
     * so spaces are refused too. The hyphen is not in it, so the E-, N-, PE-, PA- and hyphen
     * buttons still produce valid text.
     */
    String blockCharacterSet = "~#^|$%&*!()/+'`@?\u00a1\u00bf.,;:<>{}[]=\u00f7\u00d7_\u20ac\u00a3\u00a5\u20a9 ";
    // Drops any typed character that appears in blockCharacterSet
    InputFilter inputFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int i2, int i3) {
            // The whole source text handed to the filter is matched against the set with
            // contains(). A single typed "." is a substring and is dropped by returning an empty
            // string; pasted text such as "12.5" is not a substring and passes. Returning null
            // keeps the input unchanged.
            if (charSequence != null && blockCharacterSet.contains("" + charSequence)) {
                return "";
            }
            return null;
        }
    };
    /**
     * Request code used when starting the device scanner intent from the landscape scan icon.
     */
    int START_SCAN = 1;

    @Override
    public void onQuoteSelected(String ruc, String direccionEntrega, int quota, List<QuoteClass> quotes, boolean isQuoteActive) {
            // clearQuote runs first, so the customer lookup below replaces the default cash
            // customer instead of being overwritten by it; an empty ruc leaves the cash customer
            // in place. getCustomerInfo waits for its lookup before the lines are loaded.
            clearQuote();
            if (!ruc.isEmpty()) {
                 getCustomerInfo(ruc);
            }
            if (!direccionEntrega.isEmpty()) {
                this.direccionEntrega = direccionEntrega;
            }
            // Only a positive instalment count is shown; 0 keeps the value clearQuote just reset.
            if (quota > 0) {
                cuota = quota;
                mTvQuota.setText("Cuota: " + cuota);
                mTvQuota.setVisibility(View.VISIBLE);
            }

           // An active quote's lines are shown as received. An inactive one goes to
           // updateQuoteDetails, which re-prices the lines on the server and closes the progress
           // dialog from its own callback.
           if (quotes.size() > 0) {
                showSaveDialog("Cargando cotizaci\u00f3n...");
                if (isQuoteActive) {
                    quoteList = quotes;
                    // Each orientation has its own adapter type, and setQuotesActions wires remove
                    // and edit on it before it is attached.
                    mRvQuoteDetails.setLayoutManager(new LinearLayoutManager(requireContext()));
                    if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                        quotesPotraitAdapter = new QuotesPotraitAdapter(quotes);
                        setQuotesActions(quotesPotraitAdapter);
                        mRvQuoteDetails.setAdapter(quotesPotraitAdapter);
                    } else {
                        quotesAdapter = new QuotesAdapter(quotes, false);
                        setQuotesActions(quotesAdapter);
                        mRvQuoteDetails.setAdapter(quotesAdapter);
                    }
                    updateTotals(quotes);
                    // showSaveDialog runs its body at once when called on the main thread, so the
                    // progress dialog is already showing here and this closes it.
                    if (saveDialog.isShowing()) {
                        saveDialog.dismiss();
                    }
                } else {//cotización inactiva
                    // On success updateQuoteDetails replaces quoteList with the list the server
                    // returns.
                    updateQuoteDetails(quotes);
                }
            } else {
                showToast("No se pudo obtener la informaci\u00f3n de la cotizaci\u00f3n");
            }
    }

    @Override
    public void onTypeSelected(String sComments, String sReserva, String sEstadoQuote, boolean sendToSetmusa, String pickupMethod, String sPaymentMethod) {
        // The same text goes into comments, which the quote request and invoice header read, and
        // into quoteComments, which the quote header and the PDF read.
        comments = sComments;
        quoteComments = sComments;
        reserva = sReserva;
        estadoQuote = sEstadoQuote;
        paymentMethod = sPaymentMethod;

        // With the contact flag set, processing waits for ContactFormDialog; onContactInfoSent
        // continues with processByDocType only when the form was sent.
        if (sendToSetmusa) {
            askForContactInfo();
        } else {
            processByDocType();
        }
    }

    private void processByDocType() {
            // Maps the payment key to a path. The no-payment case saves an ACTIVE quote straight
            // away and sends any other state through the stock check as a quote. Each card case
            // looks up a card name by its type in tarjetaInfoList and runs the stock check as an
            // invoice; validateAvailability then picks the payment screen from that name. The
            // store-card case first requires tipoCliente to contain "TARJETA".
            switch (paymentMethod) {
                case "no_payment":
                    if (estadoQuote.equals("ACTIVE")) {//Activar la Cotizacion
                        saveQuoteOnAPI();
                    } else {
                        approvedType = "quote";
                        validateAvailability(quoteList, approvedType);
                    }
                    break;
                case "tarjeta_rodelag":
                    // Only customers whose type contains "TARJETA" may pay with the store card;
                    // others get a toast and nothing else runs.
                    if (tipoCliente.contains("TARJETA")) {
                        tipoTarjeta = getTarjetaByTipo("TCRODELAG", tarjetaInfoList);
                        approvedType = "invoice";
                        validateAvailability(quoteList, approvedType);
                    } else {
                        showToast("El cliente no tiene tarjeta de cr\u00e9dito de Rodelag");
                    }
                    break;
                case "tarjeta_visa":
                    tipoTarjeta = getTarjetaByTipo("VISA", tarjetaInfoList);
                    approvedType = "invoice";
                    validateAvailability(quoteList, approvedType);
                    break;
                case "tarjeta_master":
                    tipoTarjeta = getTarjetaByTipo("MASTERCARD", tarjetaInfoList);
                    approvedType = "invoice";
                    validateAvailability(quoteList, approvedType);
                    break;
                // This case looks up the type "CLAVE"; the QR branch in validateAvailability runs
                // only if the card name found for it contains the string that branch checks.
                case "pluxee":
                    approvedType = "invoice";
                    tipoTarjeta = getTarjetaByTipo("CLAVE", tarjetaInfoList);
                    Log.e("Pluxee", "Tipo de tarjeta: " + tipoTarjeta);
                    validateAvailability(quoteList, approvedType);
                    break;
                default:
                    break;
            }
    }
    @Override
    public void onContactInfoSent(boolean sent) {
        // Called by ContactFormDialog. On success the payment choice stored by onTypeSelected is
        // processed exactly as if no contact form had been asked for.
        if (sent) {
            processByDocType();
        } else {
            showToast("No se pudo enviar la informaci\u00f3n de contacto");
        }
    }

    private void askForContactInfo() {
        // The default cash customer's name is sent as blank so the form is not prefilled with it,
        // and a null phone or e-mail becomes an empty string.
        String nombre = (name == null || name.equals("Cliente Contado")) ? "" : name;
        String telefono = (phone == null || phone.isEmpty()) ? "" : phone;
        String correo = (email == null || email.isEmpty()) ? "" : email;
        ContactFormDialog contactFormDialog = new ContactFormDialog(requireContext(), nombre, telefono, correo, account,
                server, sPortProduct);
        contactFormDialog.setOnContactinfoSentListener(this);
        contactFormDialog.showDialog();
    }

    private String getTarjetaByTipo(String tipo, List<FacturacionData.TarjetaInfo> tarjetaInfoList) {
        // Returns the card name of the first entry whose type equals tipo exactly, skipping null
        // entries. Null comes back when the list has not loaded yet or no entry has that type, and
        // processByDocType stores that null in tipoTarjeta.
        if (tarjetaInfoList == null) return null;
        for (FacturacionData.TarjetaInfo tarjetaInfo : tarjetaInfoList) {
            if (tarjetaInfo != null && tarjetaInfo.getTipo().equals(tipo)) {
                return tarjetaInfo.getTarjeta();
            }
        }
        return null;
    }

    @Override
    public void onPaymentApproved(boolean approved) {
        // Called by QRPaymentDialog. An approved payment goes on to the print question and then
        // the invoice save; a rejected one only shows a toast and leaves the quote as it is.
        if (approved) {
            askForPrintTicket();
        } else {
            Toast.makeText(requireContext(), "El pago fue rechazado o cancelado", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onQuoteSaved(boolean saved) {
        // Called by DataHelper after the pause button's registerQuote; a successful local save
        // clears the screen for the next customer.
        if (saved) {
            showToast("Cotizaci\u00f3n guardada exitosamente");
            clearQuote();
        } else {
            showToast("No se pudo guardar la cotizaci\u00f3n");
        }
    }

    @Override
    public void onSalesRepSelected(String salesRep, String salesRepName) {
        // Changes vendedor and vendedorNombre, which feed the quote header, the local pause
        // header, the PDF and the title. empleado is not touched, so the quote request and invoice
        // still carry the employee read from preferences.
        vendedor = salesRep;
        vendedorNombre = salesRepName;
        ((MainActivity) getActivity()).setActionBarTitle("Cotizaci\u00f3n - Suc.: " + sucursal + " - " + vendedor);
    }

    @Override
    public void onQuoteLineUpdated(String quantity, String descrip, String entrega, String codigo) {
        // Only the first line whose codigo matches is updated, because of the break below. Precio
        // and quantity must parse as doubles or a NumberFormatException is thrown. For example,
        // precio "12.50" and quantity "3" give a total of "37.5".
        for (int i=0; i < quoteList.size(); i++) {
            if (quoteList.get(i).getCodigo().equals(codigo)) {
                quoteList.get(i).setCant(quantity);
                Double dtotal = Double.parseDouble(quoteList.get(i).getPrecio()) * Double.parseDouble(quantity);
                quoteList.get(i).setDescrip(descrip);
                quoteList.get(i).setTotal(String.valueOf(dtotal));
                quoteList.get(i).setTipoEntrega(entrega);

                // Only the adapter matching the orientation was created, so only that one is
                // notified.
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    quotesAdapter.notifyItemChanged(i);
                } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    quotesPotraitAdapter.notifyItemChanged(i);
                }
                updateTotals(quoteList);
                break;
            }
        }
    }

    /**
     * Photos of the customer's ID and signature handed in by SignatureIDCaptureDialog. They are
     * renamed after the invoice id when uploaded, so they are used only at the end of the invoice
     * chain, once facturaIDElconix is known.
     */
    Uri uPersonalIDUri, uSignatureUri;
    @Override
    public void onPaymentSent(Uri personalID, Uri signature) {
        // Stores the two image URIs and asks about printing; the invoice is saved next, and
        // FinishInvoice later uploads the images.
        uPersonalIDUri = personalID;
        uSignatureUri = signature;
        askForPrintTicket();
    }
    private void UploadPersonalID() {
        UploadImageHelper uploadImageHelper = new UploadImageHelper();
        // The ID photo is renamed to "<facturaIDElconix>.jpg" and uploaded; the signature upload
        // starts only when that succeeds. A failure shows the message and stops the chain, so the
        // quote is not cleared.
        uPersonalIDUri = FileUtils.renameFileFromUri(requireContext(), uPersonalIDUri, facturaIDElconix + ".jpg");
        uploadImageHelper.enviarImagen(requireContext(), uPersonalIDUri, new SignatureIDCaptureDialog.ApiCallback() {
            @Override
            public void onSuccess(String message) {
                UploadSignature();
            }
            @Override
            public void onFailure(Exception e) {
                showToast(e.getMessage());
            }
        });
    }
    private void UploadSignature() {
        UploadImageHelper uploadImageHelper = new UploadImageHelper();
        // The signature is named "<facturaIDElconix>_firma.jpg". After it uploads, the quote is
        // cleared and the dialogs closed through runOnUiThread, so the view work runs on the main
        // thread whichever thread the callback arrives on.
        uSignatureUri = FileUtils.renameFileFromUri(requireContext(), uSignatureUri, facturaIDElconix + "_firma.jpg");
        uploadImageHelper.enviarImagen(requireContext(), uSignatureUri, new SignatureIDCaptureDialog.ApiCallback() {
            @Override
            public void onSuccess(String message) {
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        clearQuote();
                        if (signatureDialog != null) {
                            signatureDialog.dismissDialog();
                        }
                        if (saveDialog != null && saveDialog.isShowing()) {
                            saveDialog.dismiss();
                        }
                    }
                });
            }
            @Override
            public void onFailure(Exception e) {
                showToast(e.getMessage());
            }
        });
    }
    @Override
    public void onShareQuote(String shareMethod) {
        // Called by ShareQuoteDialog after saveQuoteOnAPI stored cotizacionIDElconix. The share
        // and mail choices build the PDF and clear the quote once it is handed off; the
        // server-print choice clears through onPrintDone, and the no-print choice clears right
        // away.
        switch (shareMethod) {
            case "print":
                generateQuotePDF(cotizacionIDElconix, "print");
                break;
            case "mail":
                generateQuotePDF(cotizacionIDElconix, "mail");
                break;
            case "share":
                generateQuotePDF(cotizacionIDElconix, "share");
                break;
            case "print_server": {
                PrinterSelectionDialog printerSelectionDialog = new PrinterSelectionDialog(requireContext(),
                        server, sPortGeneral, sucursal, cotizacionIDElconix, vendedorNombre);
                printerSelectionDialog.setOnPrintDoneListener(this);
                printerSelectionDialog.showDialog();
                break;
            }
            case "no_print":
                clearQuote();
                break;
        }
    }
    @Override
    public void onPrintDone() {
        // PrinterSelectionDialog calls this when its print finishes; the quote is then cleared.
        clearQuote();
    }

    @Override
    public void onFilterSelected(String filter) {
        // ProductFilterDialog hands back the chosen category name.
        filterResultsByCategory(filter);
    }

    //endregion

    //endregion
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //region Algunas declaraciones e inicializaciones
        brand = Build.BRAND;
        // Inflate the layout for this fragment
        View contentView = inflater.inflate(R.layout.fragment_quotes, container, false);
        // The same preferences file holds the branch, server address, port, feature flags and
        // seller data read further down.
        sharedPreferences = requireActivity().getSharedPreferences("com.ht507.rodelagventas30", Context.MODE_PRIVATE);
        mBtCustomerSearch = contentView.findViewById(R.id.btCustomerSearch);

        ma = (MainActivity) requireActivity();
        Handler handler = new Handler();
        TablesCreationHelper tableCreationHelper = new TablesCreationHelper(requireContext());

        //Dialogs en la clase
        customerDialog = new Dialog(requireContext());
        // These dialogs are created once and get their content again each time they are shown, so
        // field lookups such as mBtSearch point at the widgets of the most recent showing.
        optionDialog = new Dialog(requireContext());
        prodSearchDialog = new Dialog(requireContext());
        prodDialog1 = new Dialog(requireContext());
        prodLandDialog = new Dialog(requireContext());
        // Full-screen light theme for the service-providers web page.
        webDialog = new Dialog(requireContext(), android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
        quoteSaveDialog = new Dialog(requireContext());
        dialogHelper = new CustomDialogHelper(requireContext());
        saveDialog = new Dialog(requireContext());
        resultDialog = new Dialog(requireContext());
        paymentTypeDialog = new Dialog(requireContext());
        imageUrlCache = new ImageUrlCache(requireContext());


        // One client per service area; each call also takes server and a port from
        // ServicePortsClass.
        apiCallsCombos = new ApiCallsCombos();
        apiCallsCustomers = new ApiCallsCustomers();
        apiCallsGeneral = new ApiCallsGeneral();
        apiCallsInvoices = new ApiCallsInvoices();
        apiCallsPayments = new ApiCallsPayments();
        apiCallsProducts = new ApiCallsProducts();
        apiCallsQuotes = new ApiCallsQuotes();

        dataHelper = new DataHelper(requireContext());
        // Results of the local pause save come back through onQuoteSaved.
        dataHelper.setOnQuoteSavedListener(this);
        printTicketHelper = new PrintTicketHelper(requireContext());

        //Orientación del dispositivo
        orientation = getResources().getConfiguration().orientation;

        // Created here and shut down in onDestroyView; after that, submitting new work throws
        // RejectedExecutionException.
        exeServ = Executors.newFixedThreadPool(5);
        // Streams the file at mFileName to the print service unchanged. onLayout reports one
        // document with no page count, and onWrite copies the bytes and reports all pages written.
        mPrintDocumentAdapter = new PrintDocumentAdapter() {
            @Override
            public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes,
                                 CancellationSignal cancellationSignal, LayoutResultCallback callback,
                                 Bundle extras) {
                if (cancellationSignal.isCanceled()) {
                    callback.onLayoutCancelled();
                    return;
                }

                // "myFile" is only the document name given to the print framework.
                PrintDocumentInfo pdi = new PrintDocumentInfo.Builder("myFile")
                        .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                        .build();
                // true tells the framework the layout changed, so it goes on to request onWrite.
                callback.onLayoutFinished(pdi, true);
            }

            @Override
            public void onWrite(PageRange[] pages, ParcelFileDescriptor destination,
                                CancellationSignal cancellationSignal, WriteResultCallback callback) {
                InputStream input = null;
                OutputStream output = null;

                try {
                    // mFileName is read here, when the framework asks for the data, not when
                    // doPrint runs.
                    input = new FileInputStream(mFileName);
                    output = new FileOutputStream(destination.getFileDescriptor());

                    byte[] buf = new byte[1024];
                    int bytesRead;

                    // read() returns -1 at end of stream, which ends the loop; each pass writes
                    // exactly the bytes read, up to 1024.
                    while ((bytesRead = input.read(buf)) > 0) {
                        output.write(buf, 0, bytesRead);
                    }

                    callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});

                } catch (Exception e) {
                } finally {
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
        // These starting values are the same ones clearQuote restores; a field added to one list
        // needs adding to the other, or a cleared screen and a fresh one will differ.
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
        // Id of the default cash customer; clearQuote builds the same customer with the same
        // literal.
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
        // The local phone declared just above hides the field, so the phone field stays null until
        // a real customer is assigned.
        customerGlobal = new CustomerClass(clientID, account, name, "Cliente", "Contado", phone, "", "", "1", priceList,
                tipoCliente, claseCliente, "", "1");

        selectedCustomer = customerGlobal;
        // Name and account on two lines, the form the landscape customer label uses.
        String customer = name + "\n" + account;

        mTvCustomer = contentView.findViewById(R.id.tvCustomer);
        //endregion

        //region CargaPuertos
        ServicePortsClass sPorts = new ServicePortsClass();
        // Port for each service, passed with server on every API call.
        sPortCombo = sPorts.getsPortCombo();
        sPortCustomers = sPorts.getsPortCustomers();
        sPortGeneral = sPorts.getsPortGeneral();
        sPortProduct = sPorts.getsPortProduct();
        sPortQuotes = sPorts.getsPortQuotes();
        //endregion

        //Se pueden necesitar en otras partes de la vista
        quoteList = new ArrayList<>();
        // Both lists start empty, not null, so the pause and save checks and updateTotals work
        // before anything is added.
        customerList = new ArrayList<>();

        //region Obtencion de datos de SP
        try {
            // Missing keys give empty strings or true. A key stored with another type makes its
            // getter throw, and the catch leaves the fields after it at their defaults, null for
            // the strings.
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
        // With the empty list this shows "L: 0 U: 0" and B/. 0.00 for subtotal, tax and total.
        updateTotals(quoteList);

        mTvCreditAvailable.setVisibility(View.INVISIBLE);
        mTvQuota.setVisibility(View.INVISIBLE);
        mTvCustomerType.setText(tipoCliente);
        mTvPriceType.setText(priceList);
        //endregion

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //region onCreate de landscape
            showHideProgressBarProd(false, contentView);
            // Both landscape progress bars start hidden; the helpers look the bar up in the given
            // view each time and store it in the field.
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

            // The click handler below compares the spinner's label text, so these labels and the
            // cases that test them must match exactly.
            mSpSearchType = contentView.findViewById(R.id.spSearchType);
            searchTypeList = new ArrayList<>();
            searchTypeList.add(new SearchTypeClass(R.drawable.ic_products, "Productos"));
            searchTypeList.add(new SearchTypeClass(R.drawable.ic_services, "Servicios"));
            searchTypeList.add(new SearchTypeClass(R.drawable.ic_combos, "Combos"));

            SearchTypeAdapter searchTypeAdapter = new SearchTypeAdapter(requireContext(), searchTypeList);
            mSpSearchType.setAdapter(searchTypeAdapter);

            // Six option columns in landscape, three in portrait.
            mBtOptions.setOnClickListener(v -> showOptions(6));
            mBtProductSearch.setOnClickListener(v -> {
                // A new search resets the filter label, since the old filter no longer refers to
                // the coming results.
                mTvBtFilter.setText("Filtrar");
                int existencia = 0;
                String searchType = ((SearchTypeClass) mSpSearchType.getSelectedItem()).getLabel();
                int searchIndex = -1;
                showHideSoftKeyboard(false, v);
                // The in-stock box becomes existencia 1, otherwise 0, and only the product search
                // passes it on.
                if (chkInStock.isChecked()) {
                    existencia = 1;
                }

                String busqueda = Objects.requireNonNull(mEtProductSearch.getText()).toString();

                // Products and services need search text; combos may be searched with an empty
                // string. Example: label "Combos" with no text reaches getComboMaster("", "G",
                // priceList, sucursal).
                if ((searchType.equals("Productos") || searchType.equals("Servicios")) && busqueda.isEmpty()) {
                    String message = "Ingrese un valor de búsqueda";
                    showToast(message);
                    mEtProductSearch.setError(message);
                } else {
                    showHideProgressBarProd(true, contentView);
                    // Marks that detail panels opened from these results close their dialog on
                    // hide or submit.
                    needToClose = true;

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
                // The device scanner intent is sent only on the one device brand the code checks;
                // other devices get a toast.
                if (brand.equals("SUNMI")) {
                    Intent intent = new Intent("com.sunmi.scanner.qrscanner");
                    startActivityForResult(intent, START_SCAN);
                } else {
                    showToast("Función no disponible en este dispositivo");
                }
            });
            // The three symbol buttons append their character to the search text and put the
            // cursor at the end, so typing continues after it.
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
            // AnimatorHelper runs the press animation and calls back when it ends; filtering needs
            // the last results in productList.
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

            // Clearing empties the panel results, productList, the search text and the filter
            // label.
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
            // In portrait the product search lives in prodSearchDialog, so the landscape panel
            // fields stay null here; methods that touch them check orientation first.
            mRvQuoteDetails = contentView.findViewById(R.id.rvQuoteDetails);
            mTvAccount = contentView.findViewById(R.id.tvAccount);
            mTvAccount.setText(account);
            mTvCustomer.setText(name);
            mBtAddProduct = contentView.findViewById(R.id.btAddProduct);

            mBtOptions.setOnClickListener(v -> showOptions(3));
            // Portrait adds products through the search dialog instead of an inline panel.
            mBtAddProduct.setOnClickListener(v -> ProductSearchDialog());
            //endregion

        }

        mBtInfo.setOnClickListener(v -> showMoreInfo());
        mBtCustomerSearch.setOnClickListener(v -> customerSearchDialog());
        // Clearing asks first; cancelling or dismissing the dialog leaves the quote untouched.
        mBtClear.setOnClickListener(v -> showConfirmDialog("¿Desea limpiar la cotización?", "Cancelar", isConfirmed -> {
            if (isConfirmed) {
                clearQuote();
            }
        }));

        mBtPause.setOnClickListener(v -> {
            // Pausing stores the header and lines in the local database with status "EN PAUSA".
            // The screen is cleared only when DataHelper reports success through onQuoteSaved, and
            // the quote can be restored later from the options menu.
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
                // validateHomeDelivery is true for home and for CEDI lines. Example: one "ENTREGA
                // EN CEDI" line and an empty direccionEntrega open the address dialog first, and
                // saveAndPayment runs only after an address is given; an address already set, say
                // from the options menu, goes straight on.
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
            // A fresh screen has no saved bundle, so this toast appears on every first creation.
            showToast("No hay estado guardado");
        }
        // The customer is restored before the lines. assignSelectedCustomer in "added" mode clears
        // quoteList when the customer type differs from the default "CONTADO", but at that point
        // the list is still the empty starting one, and the saved lines are put back just below.
        // Swapping the two blocks would lose the lines for any customer whose type is not
        // "CONTADO".
        if (savedInstanceState != null) {
            //region Para recuperar el cliente
            if (savedInstanceState.containsKey("selectedCustomer")) {
                Log.e("QuotesFragment","Recuperando estado");
                selectedCustomer = (CustomerClass) savedInstanceState.getSerializable("selectedCustomer");
                if (selectedCustomer != null) {
                    showToast("Recuperando estado");
                    // Re-applying the customer also repeats the credit lookup, which waits for its
                    // answer.
                    assignSelectedCustomer(selectedCustomer,"added");
                }
            }
            //endregion

            //region Para recuperar la lista de cotización
            if (savedInstanceState.containsKey("quoteList")) {
                // onSaveInstanceState stored an ArrayList under this key, which this unchecked
                // cast reads back.
                quoteList = (List<QuoteClass>) savedInstanceState.getSerializable("quoteList");
                if (quoteList != null) {
                    // Rehidratar el RecyclerView con los datos del carrito
                    if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        mRvQuoteDetails.setLayoutManager(new LinearLayoutManager(requireContext()));
                        quotesAdapter = new QuotesAdapter(quoteList,false);
                        setQuotesActions(quotesAdapter);
                        mRvQuoteDetails.setAdapter(quotesAdapter);
                    } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                        mRvQuoteDetails.setLayoutManager(new LinearLayoutManager(requireContext()));
                        quotesPotraitAdapter = new QuotesPotraitAdapter(quoteList);
                        setQuotesActions(quotesPotraitAdapter);
                        mRvQuoteDetails.setAdapter(quotesPotraitAdapter);
                    }
                    // Totals are not part of the bundle; they are recomputed from the restored
                    // lines.
                    updateTotals(quoteList);
                }
            }
            //endregion
        }
        //endregion

        //implement delay to call getpaymentTypes
        // Payment types are requested two seconds after the view is created, on the thread that
        // created the view.
        mainHandler.postDelayed(this::getPaymentTypes, 2000);

        // The branch phone arrives asynchronously; until it does, storePhone is null, and the PDF
        // reads it from that field.
        getStorePhone();
        return contentView;
    }

    //Limpia el filtro y los resultados de la busqueda de productos
    private void clearFilterAndProducts() {
        // The product search views and results are reset only in landscape; the portrait branch
        // never touches them here.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE){
            mRvProducts.setAdapter(null);
            // An empty list makes the filter button report that there is nothing to filter.
            productList = new ArrayList<>();
            mEtProductSearch.setText("");
            mTvBtFilter.setText("Filtrar");
        }
    }

    /**
     * Obtiene el numero de telefono de la sucursal
     */
    private void getStorePhone(){
        // The call runs on the pool and the field is set on the main thread. A null answer falls
        // back to a fixed number; an exception only prints its trace, leaving storePhone as it
        // was.
        exeServ.submit(() -> {
            try {
                StorePhoneClass phoneClass = apiCallsGeneral.getStorePhone(sucursal, server, sPortGeneral);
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

        // Distinct categories in the order they first appear: results in categories A, B, A, C
        // give [A, B, C].
        List<String> categories = new ArrayList<>();
        for (ProductClass product : productList) {
            if (!categories.contains(product.getCategory())) {
                categories.add(product.getCategory());
            }
        }
        showFilterDialog(categories);
    }

    private void showFilterDialog(List<String> categories) {
        // The chosen category comes back through onFilterSelected.
        ProductFilterDialog filterDialog = new ProductFilterDialog(requireContext(), categories);
        filterDialog.setOnFilterSelectedListener(this);
        filterDialog.show();
    }

    private void filterResultsByCategory(String filter) {

        // The chosen category becomes the button label. The filtered list is a new list and
        // productList keeps every result, so picking another category filters the full search
        // again. Matching uses equals, so case and spacing must match.
        mTvBtFilter.setText(filter);
        List<ProductClass> filteredList = new ArrayList<>();
        for (ProductClass product : productList) {
            if (product.getCategory().equals(filter)) {
                filteredList.add(product);
            }
        }
        showProducts(filteredList);
    }

    //Lee un recurso raw completo como texto
    private String readXMLFromRaw(Context context, int resourceId) {
        // Every line, the last included, gets a trailing newline: a resource holding "a" and "b"
        // on two lines returns "a\nb\n". Read errors are printed, and whatever was read before the
        // error is returned.
        StringBuilder stringBuilder = new StringBuilder();
        InputStream is = context.getResources().openRawResource(resourceId);
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        String line;

        try {
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line).append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return stringBuilder.toString();
    }

    @Override
    public void onResume() {
        // The title is set again on every resume, so it comes back after returning from another
        // screen such as PaymentActivity.
        super.onResume();
        ((MainActivity) getActivity()).setActionBarTitle("Cotización - Suc.: "+sucursal+" - "+vendedor);
    }

    @Override
    public void onDestroyView() {
        // Queued main-thread posts, including the delayed payment-type load and delayed searches,
        // are dropped first. shutdown() then refuses new tasks while letting ones already
        // submitted run.
        mainHandler.removeCallbacksAndMessages(null);
        exeServ.shutdown();
        super.onDestroyView();
    }

    /**
     * Prepara la vista previa de impresion o generador de archivo PDF
     * @param fileName ruta de donde esta el archivo
     * @param context contexto para mostrar los datos
     */
    public void doPrint(String fileName, Context context) {
        // The file path goes into mFileName because mPrintDocumentAdapter reads it when the print
        // service asks for the data. Passing null attributes lets the user choose them in the
        // print dialog.
        PrintManager printManager = (PrintManager) context.getSystemService(Context.PRINT_SERVICE);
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

        // The read-permission flag lets the receiving app open the content URI; the chooser lets
        // the user pick the target app.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("application/pdf");
        shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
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
            // The message/rfc822 type limits the chooser to apps that handle e-mail, and the PDF
            // travels as the stream extra. Any exception while starting it shows the
            // no-mail-client toast.
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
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

    /**
     * Called with true for the confirm button and false for the cancel button; closing the dialog
     * by back press or an outside tap calls neither.
     */
    public interface ConfirmDialogListener {
        void onConfirm(boolean confirmed);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {

        if (selectedCustomer != null){
            // The customer shown, however it was selected (assignSelectedCustomer keeps it).
            outState.putSerializable("selectedCustomer",selectedCustomer);
            showToast("Guardando estado");
        }
        // Stored as an ArrayList so onCreateView can read it back with getSerializable; the cast
        // requires the list held in the field to be one.
        if (quoteList != null){
            outState.putSerializable("quoteList", (ArrayList<QuoteClass>) quoteList);
        }
        super.onSaveInstanceState(outState);
    }

    private void showSaveDialog(String message) {
        // Nothing is shown when the fragment is detached. runOnUiThread runs the body at once on
        // the main thread and queues it from any other, so callers on the main thread can test
        // isShowing() right after.
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                // The shared progress dialog gets its layout again on each call; the message is
                // the only thing that changes.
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

        // Defaults for a customer without credit data. Available credit is limit minus last
        // balance: limit "1500.00" and last balance "250.75" show "B/. 1,249.25". The minimum
        // payment is shown as received, and the last transaction date goes through DateParser.
        String creditAvailable = "B/. 0.00",minimumPayment = "B/. 0.00", lastTransaction = " - ";
        if (creditClass != null){
            DecimalFormat df = new DecimalFormat("#,##0.00");

            if (creditClass.getUltimo_saldo() != null && !creditClass.getUltimo_saldo().isEmpty()) {
                Double credict = Double.parseDouble(creditClass.getLimite_credito()) - Double.parseDouble(creditClass.getUltimo_saldo());
                creditAvailable = "B/. "+df.format(credict);
            }
            minimumPayment = "B/. "+creditClass.getPago_minimo();
            lastTransaction = DateParser.parseDateString(creditClass.getFecha_ult_tran());
        }

        // Everything shown comes from the fields assignSelectedCustomer fills; after clearQuote
        // the contact fields are null.
        dialogHelper.showCustomerInfoDialog(account, name, tipoCliente, priceList, claseCliente, phone, email, address, vendedorNombre, vendedor, ma.getDeviceID(), creditAvailable, minimumPayment, lastTransaction);
    }

    /**
     * Limpia las listas, labels y demas para el usar el modulo desde inicios
     */
    private void clearQuote(){
        // The finished flows end here: pause, share, mail, server print, invoice and upload
        // callbacks. The lines are emptied and the adapter detached before updateTotals, so totals
        // read zero, and each default below must match the one onCreateView sets.
        quoteList.clear();
        mRvQuoteDetails.setAdapter(null);
        if (orientation == Configuration.ORIENTATION_LANDSCAPE){
            mRvProducts.setAdapter(null);
            mEtProductSearch.setText("");
            mTvBtFilter.setText("Filtrar");
        }
        updateTotals(quoteList);
        priceList = "PRECIO REGULAR";
        tipoCliente = "CONTADO";
        quoteStatus = "ACTIVE";
        account = "000000000";
        name = "Cliente Contado";
        claseCliente = "Natural";
        approvedType = "quote";
        // Dropping the fetched detail text keeps it from being appended to the next product's
        // description.
        extendedDescription = "";
        quoteComments = "";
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
        creditLimit = 0;
        // The default cash customer again, as onCreateView builds it: the next quote, invoice or
        // pause goes out under it, and the info dialog shows none of the previous customer's data.
        customerGlobal = new CustomerClass("C00000000123515", account, name, "Cliente", "Contado", "000-00-000-00-1", "", "", "1",
                priceList, tipoCliente, claseCliente, "", "1");
        selectedCustomer = customerGlobal;
        // Contact fields go back to null; askForContactInfo turns null into empty text, so nothing
        // of the last customer is prefilled.
        firstName = lastName = phone = email = address = null;
        creditClass = null;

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

        // Clearing can be started from the options menu, which is closed here too.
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
        // Hiding uses the window token of the given view; showing toggles the keyboard with
        // SHOW_FORCED.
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
        // The bar is looked up in the given view on each call, so the view must contain this id;
        // INVISIBLE keeps its space in the layout.
        mProgBar = view.findViewById(R.id.progressBar);
        if (show){mProgBar.setVisibility(View.VISIBLE);}else {mProgBar.setVisibility(View.INVISIBLE);}

    }
    /**
     * Muestra u oculta un progressbar
     * @param show flag para si o no
     */
    private void showHideProgressBarProd(Boolean show, View view){
        // Looks up progBarProd in the given view; the search methods pass requireView() for the
        // landscape panel bar.
        mProgBarProd = view.findViewById(R.id.progBarProd);
        if (show){mProgBarProd.setVisibility(View.VISIBLE);}else {mProgBarProd.setVisibility(View.INVISIBLE);}

    }
    /**
     * Muestra u oculta un progressbar
     * @param show flag para si o no
     */
    private void showHideProgressBarTotal(Boolean show, View view){
        // Same pattern for the totals bar, which only the landscape branch hides at start.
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

        // A new dialog per call, so several confirmations never share buttons. The dialog is
        // dismissed before the listener runs, so the listener can open another dialog.
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.confirm_dialog);

        dialog.setCancelable(true);

        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);

        // A transparent window background leaves only the layout's own drawing visible, and the
        // elevation, in pixels, adds a shadow.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getDecorView().setElevation(8);

        Button mBtCancel = dialog.findViewById(R.id.btCancel);
        Button mBtConfirm = dialog.findViewById(R.id.btConfirm);
        TextView mTvMessage = dialog.findViewById(R.id.tvMessage);
        mBtCancel.setText(cancelText1);
        mTvMessage.setText(message);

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

        // Waits on the calling thread for the lookup. Each returned customer is assigned in turn,
        // so with several matches the last one stays. Mode "found" skips the type-change clear,
        // which matters in onQuoteSelected, where the lines are loaded right after.
        Future<ValidateCustomer> future = exeServ.submit(() -> apiCallsCustomers.validateCustomer(ruc, server, sPortCustomers));
        try {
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

        // The shared customerDialog gets fresh content on each opening. mBtSearch is also used by
        // the product search dialog, so it refers to whichever of the two was opened last, and
        // showToastStopProgress re-enables it.
        customerDialog.setContentView(R.layout.customer_search);
        Window window = customerDialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);

        TextView mTvBtPercent = customerDialog.findViewById(R.id.tvBtPercent);
        TextView mTvBtDash = customerDialog.findViewById(R.id.tvBtDash);
        Button mBtCancel = customerDialog.findViewById(R.id.btCancel);
        Button mBtCreate = customerDialog.findViewById(R.id.btCreate);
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
                // The button stays disabled until showCustomers or showToastStopProgress enables
                // it again.
                mBtSearch.setEnabled(false);
                // The one-second delay lets the progress bar and the disabled button draw before
                // getCustomers starts the search.
                mainHandler.postDelayed(() -> getCustomers(busqueda), 1000);
            }
        });

        mBtCreate.setOnClickListener(v -> showCustomerTypeSelection());

        mTvBtPercent.setOnClickListener(v -> {
            String busqueda = mEtSearch.getText().toString();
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

        // The FutureTask runs on the pool, and its result is read inside the main-thread post,
        // where get() returns at once because run() has already finished.
        FutureTask<ValidateCustomer> future = new FutureTask<>(() -> apiCallsCustomers.getCustomer(busqueda, server, sPortCustomers));
        exeServ.execute(() -> {
            future.run();
            mainHandler.post(() -> {
                try {
                    ValidateCustomer validateCustomer = future.get();
                    if (validateCustomer != null){
                        if (validateCustomer.getCustomer() != null) {
                            customerList = validateCustomer.getCustomer();
                            // Results go into customerList and are shown only if the search dialog
                            // is still open.
                            showCustomers();

                            customerDialog.isShowing();
                        }else {
                            showToastStopProgress("Cliente no encontrado");
                            showResultDialog("Cliente no encontrado");
                        }
                        // The keyboard is hidden whether or not a customer was found.
                        showHideSoftKeyboard(false, mEtSearch);
                    }else {
                        showToastStopProgress("Error al obtener datos del cliente");
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                    showToastStopProgress("Error al obtener datos del cliente: "+e.getMessage());
                }
            });
        });

    }

    /**
     * Muestra los clientes filtrados para seleccionar el deseado
     */
    private void showCustomers (){
        // If the dialog was closed during the search, the results are dropped.
        if (customerDialog.isShowing()){
            mBtSearch.setEnabled(true);
            customersAdapter = new CustomersAdapter(customerList);
            customersAdapter.setOnItemClickListener(customer -> {
                // Picking a customer closes the search and assigns it in "added" mode, so a
                // customer of another type empties the current lines.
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
        // Kept with customerGlobal, so a restored screen shows the customer created, looked up or
        // loaded with a quote too, not only one picked from the search list.
        selectedCustomer = customer;
        name = customer.getEmpresa();
        firstName = customer.getNombre();
        lastName = customer.getApellido();
        account = customer.getRUC();
        priceList = customer.getPrice_List();

        // Compared before tipoCliente is overwritten below, and only in "added" mode. Example:
        // current type "CONTADO", a picked customer of another type and two lines in the quote:
        // both lines, the landscape results and the instalment count are cleared and the totals
        // drop to zero.
        if (!tipoCliente.equals(customer.getTipo()) && mode.equals("added")){
            //si el tipo de cliente cambia se vacia la cotizacion
            showToast("Tipo de cliente diferente al actual, debe agregar los productos nuevamente");
            quoteList.clear();
            mRvQuoteDetails.setAdapter(null); //borramos la lista de productos seleccionados
            if (orientation == Configuration.ORIENTATION_LANDSCAPE){
                mRvProducts.setAdapter(null);//tambien borro el resultado de busqueda
                productList = new ArrayList<>();
            }
            cuota = 0;
            mTvQuota.setVisibility(View.INVISIBLE);
            updateTotals(quoteList);
        }

        tipoCliente = customer.getTipo();
        claseCliente = customer.getClase_Cliente();
        phone = customer.getTelefono_1();
        email = customer.getEmail();
        address = customer.getDireccion();

        mTvCustomerType.setText(tipoCliente);
        mTvPriceType.setText(priceList);

        // Waits for the credit lookup before the customer label is updated.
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
        // Reset first, so a failed or empty lookup leaves no credit from the previous customer.
        // Example: limit "1000" and last balance "400" give creditLimit 600 and the label "Dispo.
        // B/. 600.00". With no last balance the label hides and creditLimit stays 0, so the
        // store-card payment is refused for any positive total.
        creditClass = null;
        creditLimit = 0;
        Future<ValidateCredit> future = exeServ.submit(() ->
                apiCallsCustomers.getCreditInfo(identificacion, server, sPortCustomers));
        try {
            ValidateCredit validateCredit = future.get();
            if (validateCredit != null) {
                if (validateCredit.getCredit() != null) {
                    creditClass = validateCredit.getCredit();

                    DecimalFormat formatter = new DecimalFormat("#,##0.00");

                    if (creditClass.getUltimo_saldo() != null && !creditClass.getUltimo_saldo().isEmpty()){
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
        // Sets claseCliente before opening the form, and the new customer is built with that
        // value.
        Dialog customerTypeDialog = new Dialog(requireContext());
        customerTypeDialog.setContentView(R.layout.dialog_customer_type);
        Window window = customerTypeDialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);

        Button mBtNatural = customerTypeDialog.findViewById(R.id.btNatural);
        Button mBtJuridico = customerTypeDialog.findViewById(R.id.btJuridica);

        mBtNatural.setOnClickListener(v -> {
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
    /**
     * Answer of validateCustomer: whether a customer with the given ID already exists.
     */
    private interface onCustomerExistListener {
        void onCustomerExist(boolean exist);
    }

    private void createCustomerDialog(String tipo){
        // A new, non-cancelable dialog each time; it closes only through its buttons or when the
        // ID turns out to exist.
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

        // Defaults for a natural person, corrected just below for a company.
        DocType = "1";
        Clase = "1";
        progressBar.setVisibility(View.INVISIBLE);

        // A natural person hides the company field, but the name watchers below keep filling it,
        // so a natural customer's name is still read from it on save.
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
            mBtPass.setVisibility(View.VISIBLE);
        } else {
            mEtID.setHint("R.U.C del cliente");
            mTvTipo.setText("RUC");
            DocType = "3";
            Clase = "2";
            mBtPass.setVisibility(View.INVISIBLE);
        }

        // Both watchers write "first last" into the company field on every change: "Ana" and
        // "Ruiz" give "Ana Ruiz", and an empty last name leaves a trailing space.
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

        // inputFilter drops the blocked characters as they are typed.
        mEtID.setFilters(new InputFilter[]{inputFilter});
        mEtID.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the ID of a natural person resets the label and codes from passport
                // back to cédula.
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

                // Leaving the field with text checks the ID. validateCustomer waits for the
                // answer; a match becomes the current customer and both dialogs close, otherwise
                // the progress bar hides and the form stays.
                if(!hasFocus && !valido.equals("")){

                    progressBar.setVisibility(View.VISIBLE);
                    validateCustomer(mEtID.getText().toString(), new onCustomerExistListener() {
                        @Override
                        public void onCustomerExist(boolean exist) {
                            if (exist) {
                                customerCreateDialog.dismiss();
                                showToast("El cliente ya existe");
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

            // Each missing field gets its own error, so all problems show at once: the ID in every
            // case, first and last name for a natural person, the company name for a company.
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

            // Local account and name hide the fields of the same name; with an empty company field
            // the name is rebuilt from first and last name.
            String account = mEtID.getText().toString();
            String name;
            if (TextUtils.isEmpty(empresa)) {
                name = mEtFirstName.getText().toString() + " " + mEtLastName.getText().toString();
            }else{
                name = mEtEmpresa.getText().toString();
            }

            progressBar.setVisibility(View.VISIBLE);
            // Save stays disabled during the call and is re-enabled on each reported failure.
            mBtCusSave.setEnabled(false);

            NewCustomerClass newCustomer = new NewCustomerClass(Clase, dv, name, DocType, id, nombre, apellido, telefono, correo, direccion);

            CreateCustomerClass createCustomer = null;

            // This local vendedorNombre shadows the field and copies its value. sCiudad and
            // sEstadoGeografico are sent empty: the dialog has no field for them.
            String sTipo = "CONTADO",
                    sCorreo = correo,
                    sEstado = "ACTIVE",
                    sTelefono = telefono,
                    vendedorNombre = this.vendedorNombre,
                    sClaseCliente = tipo,
                    sEmpresa = name,
                    sPais = "Panamá",
                    sDireccion = direccion,
                    sCiudad = "",
                    sEstadoGeografico = "",
                    sRuc = id,
                    sTerminoDeCredito = "C.O.D.",
                    sNombre = "",
                    sApellido = "";
            boolean sImponible = true;
            int sTipoIdentificacion = 1,
                    sTipoContribuyente = 3;

            // Local copy of the customer with the regular price list and cash type; after creation
            // its id is replaced by the server's id and it becomes the current customer.
            CustomerClass customer = new CustomerClass( id,account, name, nombre, apellido, telefono, direccion, correo,
                    "1", "PRECIO REGULAR", sTipo, claseCliente, dv, DocType);

            // The first digit of DocType becomes the identification type: "3" for a company gives
            // 3, and "2" after a passport gives 2.
            if (Character.isDigit(DocType.charAt(0))) {
                sTipoIdentificacion = DocType.charAt(0) - '0';
            }

            // First and last name are sent only when typed; a company leaves them empty.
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
            // Waits on this thread for the create call.
            Future<ValidateCustomerCreate> future = exeServ.submit(() -> apiCallsCustomers.createCustomerAPI(finalCreateCustomer));

            try {
                ValidateCustomerCreate validateSaved = future.get();

                if (validateSaved != null){
                    if (validateSaved.getCustomerCreateResponse() != null){
                        // The new customer's id is the first entry of the response list.
                        customerElconixID = validateSaved.getCustomerCreateResponse().getData().getClientes_crear().getRespuesta().get(0).getClienteIDElconix();

                        showToast("Cliente creado exitosamente: " + customerElconixID);
                        customerCreateDialog.dismiss();

                        if (customerDialog.isShowing()){
                            customerDialog.dismiss();
                        }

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
            // The prefix buttons replace the whole ID with the prefix, while the hyphen and DV
            // buttons append and act only on non-empty text.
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
            if (!TextUtils.isEmpty(idText)) {
                mEtID.setText(idText + "-");
                mEtID.setSelection(mEtID.getText().length());
            }
        });
        mBtType.setOnClickListener(v -> {
            // The label names the mode the next tap switches to: with "123" showing, a tap makes
            // the field numeric and shows "ABC".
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
        // A new non-cancelable dialog each time. The register button stays disabled once a check
        // starts and is enabled again only when the field was empty.
        passportDialog = new Dialog(requireContext());
        passportDialog.setTitle("Ingrese el pasaporte");
        passportDialog.setContentView(R.layout.dialog_passport);
        passportDialog.setCancelable(false);

        EditText mEtPassport = passportDialog.findViewById(R.id.etPassport);
        Button mBtCancelar = passportDialog.findViewById(R.id.btCancel);
        Button mBtReg = passportDialog.findViewById(R.id.btReg);

        mEtPassport.setFilters(new InputFilter[]{inputFilter});
        mBtReg.setOnClickListener(v -> {
            mBtReg.setEnabled(false);
            String pass = mEtPassport.getText().toString();
            if (!pass.equals("")){
                // A new passport fills the ID field, sets the label and DocType to passport, and
                // moves focus to the first name; Clase stays as set for a natural person.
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
                            mEtID.setText(pass);
                            mEtID.setSelection(mEtID.getText().length());
                            mTvTipo.setText("Pasaporte");
                            DocType = "2";
                            mEtFirstName.requestFocus();
                        }
                        if (passportDialog.isShowing()){
                            passportDialog.dismiss();
                        }
                    }
                });
            } else {
                mBtReg.setEnabled(true);
            }
        });
        mBtCancelar.setOnClickListener(v -> passportDialog.dismiss());
        passportDialog.show();
    }
    private void validateCustomer(String busqueda, onCustomerExistListener listener) {
        // Waits on the calling thread. On a match the listener runs first, so the dialogs close,
        // and then every returned customer is assigned in "added" mode, the last one staying.
        // Exceptions and empty results report false.
        Future<ValidateCustomer> future = exeServ.submit(() -> apiCallsCustomers.validateCustomer(busqueda, server, sPortCustomers));
        try {
            ValidateCustomer validateCustomer = future.get();
            if (validateCustomer != null) {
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

        // Re-prices the stored lines on the server with the current price list and branch. On
        // success the returned list becomes quoteList, and every outcome closes the progress
        // dialog that onQuoteSelected opened.
        exeServ.submit(() -> {
            try {
                ValidateQuoteDetails validate = apiCallsQuotes.updateQuoteInfo(localQuoteList, priceList, sucursal, server, sPortQuotes);

                mainHandler.post(() -> {
                    if (validate != null) {
                        if (validate.getQuoteDetailsList() != null) {
                            quoteList = validate.getQuoteDetailsList();

                            mRvQuoteDetails.setLayoutManager(new LinearLayoutManager(requireContext()));
                            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                                quotesPotraitAdapter = new QuotesPotraitAdapter(validate.getQuoteDetailsList());
                                setQuotesActions(quotesPotraitAdapter);
                                mRvQuoteDetails.setAdapter(quotesPotraitAdapter);
                            } else {
                                quotesAdapter = new QuotesAdapter(validate.getQuoteDetailsList(), false);
                                setQuotesActions(quotesAdapter);
                                mRvQuoteDetails.setAdapter(quotesAdapter);
                            }

                            updateTotals(validate.getQuoteDetailsList());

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
                        if (saveDialog.isShowing()) {
                            saveDialog.dismiss();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                mainHandler.post(() -> {
                    showToast("Error al obtener detalles de la cotización");
                    if (saveDialog.isShowing()) {
                        saveDialog.dismiss();
                    }
                });
            }
        });
    }

    private void ProductSearchDialog() {
        // Portrait search dialog, refilled on every opening; mBtSearch, mProgBarProd,
        // mRvProductsDialog, mSpSearchType and mCLDetails are taken from it.
        prodSearchDialog.setContentView(R.layout.product_search);

        Window window = prodSearchDialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // 17 is Gravity.CENTER, the sum of CENTER_VERTICAL (16) and CENTER_HORIZONTAL (1).
        window.setGravity(17);

        mBtSearch = prodSearchDialog.findViewById(R.id.btHome);
        Button mBtClose = prodSearchDialog.findViewById(R.id.btClose);
        FloatingActionButton mFabScan = prodSearchDialog.findViewById(R.id.fabScan);
        EditText mEtSearch = prodSearchDialog.findViewById(R.id.etSearch);
        TextView mTvBtPercent = prodSearchDialog.findViewById(R.id.tvBtPercent);
        TextView mTvBtDash = prodSearchDialog.findViewById(R.id.tvBtDash);
        TextView mTvBtSlash = prodSearchDialog.findViewById(R.id.tvBtSlash);
        CheckBox chkInStock = prodSearchDialog.findViewById(R.id.chkInStock);
        mCLDetails = prodSearchDialog.findViewById(R.id.clDetails);
        mProgBarProd = prodSearchDialog.findViewById(R.id.progBarProd);
        mProgBarProd.setVisibility(View.INVISIBLE);

        mRvProductsDialog = prodSearchDialog.findViewById(R.id.rvProductsDialog);
        mSpSearchType = prodSearchDialog.findViewById(R.id.spSearchType);

        searchTypeList = new ArrayList<>();
        searchTypeList.add(new SearchTypeClass(R.drawable.ic_products, "Productos"));
        searchTypeList.add(new SearchTypeClass(R.drawable.ic_services, "Servicios"));
        searchTypeList.add(new SearchTypeClass(R.drawable.ic_combos, "Combos"));

        SearchTypeAdapter searchTypeAdapter = new SearchTypeAdapter(requireContext(), searchTypeList);
        mSpSearchType.setAdapter(searchTypeAdapter);

        mBtSearch.setOnClickListener(v -> {
            String searchType = ((SearchTypeClass) mSpSearchType.getSelectedItem()).getLabel();
            String busqueda = Objects.requireNonNull(mEtSearch.getText()).toString();
            // && binds tighter than ||: the search runs for combos whatever the text, and for
            // products or services only with text. Example: "Servicios" with "" shows the error;
            // "Combos" with "" searches.
            if (!searchType.equals("Productos") && !searchType.equals("Servicios") || !busqueda.isEmpty()) {
                mBtSearch.setEnabled(false);
                mProgBarProd.setVisibility(View.VISIBLE);
                showHideSoftKeyboard(false, v);
                mRvProductsDialog.setAdapter(null);
                // The one-second delay lets the disabled button and progress bar draw before the
                // request starts.
                mainHandler.postDelayed(() -> {
                    int existencia = chkInStock.isChecked() ? 1 : 0;
                    switch (searchType) {
                        case "Productos":
                            getProducts(busqueda, existencia, priceList, sucursal);
                            break;
                        case "Servicios":
                            getServices(busqueda, priceList, sucursal);
                            break;
                        case "Combos":
                            getComboMaster(busqueda, "G", priceList, sucursal);
                            break;
                        default:
                            break;
                    }
                }, 1000);
            } else {
                String message = "Ingrese un valor de búsqueda";
                showToast(message);
                mEtSearch.setError(message);
            }
        });

        mTvBtPercent.setOnClickListener(v -> {
            String busqueda = mEtSearch.getText().toString();
            busqueda = busqueda + "%";
            mEtSearch.setText(busqueda);
            mEtSearch.setSelection(mEtSearch.length());
        });

        mTvBtDash.setOnClickListener(v -> {
            String busqueda = mEtSearch.getText().toString();
            busqueda = busqueda + "-";
            mEtSearch.setText(busqueda);
            mEtSearch.setSelection(mEtSearch.length());
        });

        mTvBtSlash.setOnClickListener(v -> {
            String busqueda = mEtSearch.getText().toString();
            busqueda = busqueda + "/";
            mEtSearch.setText(busqueda);
            mEtSearch.setSelection(mEtSearch.length());
        });

        mFabScan.setOnClickListener(v -> {
            // The ZXing scan is started for this fragment, so its result arrives in this
            // fragment's onActivityResult.
            IntentIntegrator integrator = IntentIntegrator.forSupportFragment(this);
            integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
            integrator.setPrompt("Escanea el código de barras");
            integrator.setCameraId(0);  // Use a specific camera of the device
            integrator.setBeepEnabled(false);
            integrator.setBarcodeImageEnabled(true);
            integrator.initiateScan();
        });

        mBtClose.setOnClickListener(v -> prodSearchDialog.dismiss());
        prodSearchDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // parseActivityResult returns null for a request code other than the ZXing one, and the
        // result then goes to the superclass a second time. A completed scan only shows the code
        // in a toast.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            if (result.getContents() == null) {
                Toast.makeText(getContext(), "Scan cancelled", Toast.LENGTH_LONG).show();
            } else {
                String scannedCode = result.getContents();
                Toast.makeText(getContext(), "Scanned: " + scannedCode, Toast.LENGTH_LONG).show();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Runs the product query on exeServ and, back on the main thread, shows the list, then
     * fills in image URLs. Cached URLs are set right away and the rest are fetched asynchronously.
     */
    private void getProducts(String busqueda, Integer existencia, String priceList, String warehouse) {
        // Start time for the duration log written after the results are shown.
        long initTime = System.currentTimeMillis();

        FutureTask<ValidateProduct> future = new FutureTask<>(() ->
                apiCallsProducts.getProduct(busqueda, existencia, priceList, warehouse, server, sPortProduct)
        );

        exeServ.execute(() -> {
            future.run();
            mainHandler.post(() -> {
                try {
                    ValidateProduct validateProduct = future.get();
                    if (validateProduct != null && validateProduct.getProducts() != null) {
                        productList = validateProduct.getProducts();
                        showProducts(productList);

                        // Cached URLs are set on the product directly; each uncached product
                        // starts its own pool task, whose result arrives later through
                        // handleImagePortadaResult.
                        for (int i = 0; i < productList.size(); i++) {
                            ProductClass product = productList.get(i);
                            if (imageUrlCache.isCached(product.getItemLookupCode())) {
                                String imageURL = imageUrlCache.getImageUrl(product.getItemLookupCode());
                                Log.e("URL_cached", "-" + imageURL);
                                product.setImageURL(imageURL);
                            } else findProductImages(product, i);
                        }

                        long durationMs = System.currentTimeMillis() - initTime;
                        Log.e("DurationProdQuery", (durationMs / 1000.0) + " segundos");

                        // mBtSearch belongs to the dialog only while it is open, so it is
                        // re-enabled only then.
                        if (prodSearchDialog.isShowing()) {
                            mBtSearch.setEnabled(true);
                        }
                    } else {
                        handleProductsNotFound("No se encontraron productos");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    handleProductsNotFound("Error al obtener productos: " + e.getMessage());
                }
            });
        });
    }

    private void handleProductsNotFound(String message) {
        // Clears the dialog state through showToastStopProgress and also hides mProgBarProd for
        // the landscape panel.
        showToastStopProgress(message);
        mProgBarProd.setVisibility(View.INVISIBLE);
    }

    private void findProductImages(ProductClass product, int position) {
        // One pool task per product; the product object itself is carried to the main-thread
        // handler.
        exeServ.submit(() -> {
            try {
                ValidateImagePortada validateImagePortada = apiCallsProducts.getImagePortada(product.getItemLookupCode());
                mainHandler.post(() -> handleImagePortadaResult(product, validateImagePortada));
            } catch (Exception e) {
                e.printStackTrace();
                mainHandler.post(() -> showToast("Error al obtener imágenes: " + e.getMessage()));
            }
        });
    }

    private void handleImagePortadaResult(ProductClass product, ValidateImagePortada validateImagePortada) {
        // A null answer only shows a toast; the product's image URL stays unset.
        if (validateImagePortada == null) {
            showToast("Error al obtener imágenes");
            return;
        }

        // Only the first image of the response is used, and only when the list is non-empty and
        // that entry has a URL.
        if (validateImagePortada.getImagePortada() != null &&
                !validateImagePortada.getImagePortada().isEmpty() &&
                validateImagePortada.getImagePortada().get(0).getImagenPortada() != null) {

            String imageURL = validateImagePortada.getImagePortada().get(0).getImagenPortada();
            imageUrlCache.cacheImageUrl(product.getItemLookupCode(), imageURL);

            // The position is looked up again, because a newer search may have replaced
            // productList since the request was made; a product no longer in it gets a toast.
            int productIndex = productList.indexOf(product);
            if (productIndex >= 0) {
                productList.get(productIndex).setImageURL(imageURL);

                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    productsAdapter.notifyItemChanged(productIndex);
                } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    productsPotraitAdapter.notifyItemChanged(productIndex);
                }
            } else {
                showToast("Producto no encontrado en la lista");
            }
        } else {
            showToast("No se encontraron imágenes");
        }
    }

    private void findProductImagesNoAsync(ProductClass product, int i) {
        // Blocking variant: waits for the image URL and only caches it, without touching the
        // product or the adapter.
        Future<ValidateImagePortada> futureImage = exeServ.submit(() ->
                apiCallsProducts.getImagePortada(product.getItemLookupCode())
        );

        try {
            ValidateImagePortada validateImagePortada = futureImage.get();
            if (validateImagePortada != null) {
                if (validateImagePortada.getImagePortada() != null) {
                    String imageURL = validateImagePortada.getImagePortada().get(0).getImagenPortada();
                    imageUrlCache.cacheImageUrl(product.getItemLookupCode(), imageURL);
                    Log.e("URL", imageURL + " - " + product.getItemLookupCode());
                } else {
                    showToast("No se encontraron imágenes");
                }
            } else {
                showToast("Error al obtener imágenes");
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToast("Error al obtener imágenes: " + e.getMessage());
        }
    }

    private void showProducts(List<ProductClass> productList) {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Landscape rows have an info button, which opens ProductQuoteDialog for a new line,
            // and a row tap, which adds one unit for in-store delivery at once.
            productsAdapter = new ProductsAdapter(productList);

            productsAdapter.setOnInfoClickListener(product -> {
                showToast("Información del producto");
                new ProductQuoteDialog(requireContext(), product, false, priceList, sucursal, server, sPortProduct,
                        sPortCombo, new ProductQuoteDialog.OnProductSelectedListener() {
                    @Override
                    public void onProductSelectedOrEdited(boolean isEdit, String quantity, String descripcion, String tipoEntrega, String codigo, String comment) {
                        if (!isEdit) addToQuote(product, descripcion, quantity, tipoEntrega, comment, "", false);
                    }

                    @Override
                    public void onComboSearch(String busqueda, String searchType, String priceList, String sucursal) {
                        getComboMaster(busqueda, searchType, priceList, sucursal);
                    }
                }).show();
            });

            productsAdapter.setOnItemClickListener(product -> {
                product.getItemType().equals("PRODUCTO-SERIAL");

                String tipoEntrega = "ENTREGA EN TIENDA";

                addToQuote(product, product.getDescription(), "1", tipoEntrega, "", "", false);

                if (prodSearchDialog.isShowing()) {
                    prodSearchDialog.dismiss();
                }
            });

            // With the search dialog open the results go into its list, otherwise into the
            // landscape panel.
            if (prodSearchDialog.isShowing()) {
                mProgBarProd.setVisibility(View.INVISIBLE);
                mRvProductsDialog.setLayoutManager(new LinearLayoutManager(requireContext()));
                mRvProductsDialog.setAdapter(productsAdapter);
            } else {
                mRvProducts.setLayoutManager(new LinearLayoutManager(requireContext()));
                mRvProducts.setAdapter(productsAdapter);
            }

            showHideProgressBarProd(false, requireView());

        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Portrait rows add on tap, one unit with in-store delivery, and close the search
            // dialog.
            productsPotraitAdapter = new ProductsPotraitAdapter(productList);

            productsPotraitAdapter.setOnItemClickListener(product -> {
                product.getItemType().equals("PRODUCTO-SERIAL");

                String tipoEntrega = "ENTREGA EN TIENDA";

                addToQuote(product, product.getDescription(), "1", tipoEntrega, "", "", false);

                if (prodSearchDialog.isShowing()) {
                    prodSearchDialog.dismiss();
                }
            });

            mRvProductsDialog.setLayoutManager(new LinearLayoutManager(requireContext()));
            mRvProductsDialog.setAdapter(productsPotraitAdapter);

            mProgBarProd.setVisibility(View.INVISIBLE);
        }
    }

    private void showProductAdvanceDialog(ProductClass product, String type, String comment, String entregaSelected) {
        // prodLandDialog opens only when the search dialog is not showing; otherwise the panel
        // goes into the search dialog's mCLDetails. The half-width landscape layout below gives
        // 960 pixels on a 1920-pixel display.
        if (!prodSearchDialog.isShowing()) {
            prodLandDialog.setContentView(R.layout.product_dialog);
            Window window = prodLandDialog.getWindow();
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // In landscape the dialog takes half the screen width
                WindowManager.LayoutParams wlp = window.getAttributes();
                DisplayMetrics metrics = new DisplayMetrics();
                prodLandDialog.getWindow().getWindowManager().getDefaultDisplay().getMetrics(metrics);
                int width = metrics.widthPixels;
                wlp.width = width / 2;
                wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
                wlp.gravity = Gravity.CENTER;
                window.setAttributes(wlp);
                mCLDetails = prodLandDialog.findViewById(R.id.clDetails);
            } else {
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                window.setGravity(Gravity.CENTER);
            }
            needToClose = true;
            prodLandDialog.show();
        }
        // The container is emptied before the new panel goes in, so only one product panel shows
        // at a time.
        mCLDetails.removeAllViews();
        View productLayout = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_product_advanced, null);
        productLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Button mBtHide = productLayout.findViewById(R.id.btHide);
        Button mBtSubmit = productLayout.findViewById(R.id.btSubmit);
        Button mBtAddDetails = productLayout.findViewById(R.id.btAddDetails);
        Button mBtShowDetails = productLayout.findViewById(R.id.btShowDetails);
        EditText mEtQuantity = productLayout.findViewById(R.id.etQuantity);
        EditText mEtComments = productLayout.findViewById(R.id.etComments);
        TextView mTvItemNumber = productLayout.findViewById(R.id.tvItemNumber);
        TextView mTvDescription = productLayout.findViewById(R.id.tvDescription);
        TextView mTvPrice = productLayout.findViewById(R.id.tvPrice);
        TextView mTvPromoPrice = productLayout.findViewById(R.id.tvPromoPrice);
        TextView tvComboQty = productLayout.findViewById(R.id.tvComboQty);
        TextView mTvInStock = productLayout.findViewById(R.id.tvInStock);
        Spinner mSpEntrega = productLayout.findViewById(R.id.spEntrega);
        CardView mCvPromo = productLayout.findViewById(R.id.cvPromo);
        ImageView mIvProductImage = productLayout.findViewById(R.id.ivProductImage);
        rvAvailability = productLayout.findViewById(R.id.rvAvailability);

        ViewCompat.setBackgroundTintList(
                mBtShowDetails,
                ColorStateList.valueOf(
                        ContextCompat.getColor(
                                productLayout.getContext(),
                                R.color.light_gray
                        )
                )
        );

        mProgressBarDetails = productLayout.findViewById(R.id.progressBarDetails);
        mProgressBarDetails.setVisibility(View.INVISIBLE);

        // Details can be shown only after the add-details button has fetched them.
        mBtShowDetails.setEnabled(false);

        if (product.getPricePromo() != null && product.getPricePromo() > 0.00) {
            // Pattern "#,##0.00" always prints two decimals, e.g. 1234.5 gives "1,234.50" and 0.5
            // gives "0.50".
            DecimalFormat df = new DecimalFormat("#,##0.00");
            String sPromoPrice = "B/. " + df.format(product.getPricePromo());
            mCvPromo.setVisibility(View.VISIBLE);
            mTvPromoPrice.setText(sPromoPrice);
        } else {
            mCvPromo.setVisibility(View.INVISIBLE);
        }

        Log.e("Type", product.getItemType());
        ArrayList<String> entregaList = new ArrayList<>();

        // Serial products cannot take the in-box delivery option. The first entry is selected by
        // default: in-box for other products, in-store for serial ones.
        if (!product.getItemType().equals("PRODUCTO-SERIAL")) {
            entregaList.add("ENTREGA EN CAJA");
        }
        entregaList.add("ENTREGA EN TIENDA");
        entregaList.add("ENTREGA A DOMICILIO");
        entregaList.add("ENTREGA EN CEDI");

        ArrayAdapter<String> entregaAdapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item, entregaList);
        entregaAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpEntrega.setAdapter(entregaAdapter);

        mTvInStock.setText(String.valueOf(product.getInStock()));
        mTvItemNumber.setText(product.getItemLookupCode());
        mTvDescription.setText(product.getDescription());
        DecimalFormat df = new DecimalFormat("#,##0.00");
        String sPrice = "B/." + df.format(product.getBase_Price());
        mTvPrice.setText(sPrice);
        // The same drawable is used as placeholder and on error; the callback does nothing either
        // way.
        Picasso.get()
                .load(product.getImageURL())
                .placeholder(R.drawable.rodspheregrey)
                .error(R.drawable.rodspheregrey)
                .into(mIvProductImage, new Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(Exception e) {
                    }
                });

        mIvProductImage.setOnClickListener(v -> {
            List<String> productImages = new ArrayList<>();
            // The same URL is added twice, so the viewer opens with two identical pages.
            productImages.add(product.getImageURL());
            productImages.add(product.getImageURL());
            showProductImages(productImages);
        });

        mBtHide.setOnClickListener(v -> {
            mCLDetails.removeAllViews();
            // needToClose decides whether hiding the panel also closes the dialog.
            if (needToClose) {
                prodLandDialog.dismiss();
            }
        });

        mBtSubmit.setOnClickListener(new QuotesFragmentProductClickListener(this, mEtQuantity, mEtComments, mSpEntrega, product));

        mBtAddDetails.setOnClickListener(v -> {
            mProgressBarDetails.setVisibility(View.VISIBLE);
            // getExtendedDescription waits for the server, so the progress bar is shown and hidden
            // within the same click.
            extendedDescription = getExtendedDescription(product.getId());
            if (!extendedDescription.isEmpty()) {
                mBtShowDetails.setEnabled(true);
                ViewCompat.setBackgroundTintList(
                        mBtShowDetails,
                        ColorStateList.valueOf(
                                ContextCompat.getColor(
                                        productLayout.getContext(),
                                        R.color.rodelag_blue_lightest
                                )
                        )
                );
                showToast("Detalles del producto obtenidos");
            } else {
                showToast("No se encontraron detalles del producto");
            }
            mProgressBarDetails.setVisibility(View.INVISIBLE);
        });

        mBtShowDetails.setOnClickListener(v -> {
            if (!extendedDescription.isEmpty()) {
                Dialog detailsDialog = new Dialog(requireContext());
                detailsDialog.setContentView(R.layout.dialog_extended_description);
                Window window1 = detailsDialog.getWindow();
                window1.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                window1.setGravity(Gravity.CENTER);
                Button mBtClose = detailsDialog.findViewById(R.id.btClose);
                TextView mTvDetails = detailsDialog.findViewById(R.id.tvDescripcionExtend);
                mTvDetails.setText(extendedDescription);
                mBtClose.setOnClickListener(view -> detailsDialog.dismiss());
                detailsDialog.show();
            } else {
                showToast("No se encontraron detalles del producto");
            }
        });

        // Stock per store is loaded asynchronously into rvAvailability, which points at this
        // panel's list.
        getAvailability(product.getItemLookupCode());

        // The combo count callback may come on another thread, so the label and toast are posted
        // to the main thread.
        ApiCallsCombos.getComboQuantity(priceList, sucursal, product.getItemLookupCode(), server, sPortCombo, new ApiCallsCombos.onGetComboQuantity() {
            @Override
            public void onGetComboQuantity(int cantidad) {
                mainHandler.post(() -> {
                    String message = "Combos disponibles: " + cantidad;
                    tvComboQty.setText(message);
                });
            }

            @Override
            public void onError(String error) {
                mainHandler.post(() -> {
                    String message = "Error al obtener la cantidad de combos disponibles: " + error;
                    showToast(message);
                });
            }
        });


        mCLDetails.addView(productLayout);

    }

    void handleProductAdvanceClick(EditText mEtQuantity, EditText mEtComments, Spinner mSpEntrega, ProductClass product, View v) {
        String quantity = Objects.requireNonNull(mEtQuantity.getText()).toString();
        String comments = Objects.requireNonNull(mEtComments.getText()).toString();
        String entrega = mSpEntrega.getSelectedItem().toString();
        // An empty quantity only marks the field and keeps the panel open.
        if (quantity.isEmpty()) {
            mEtQuantity.setError("Ingrese una cantidad");
        } else {
            // Append the extended details and the comments to the product description
            String currentDescription = product.getDescription();
            if (!TextUtils.isEmpty(extendedDescription)) {
                currentDescription += " ||D: " + extendedDescription;
            }
            if (!TextUtils.isEmpty(comments)) {
                currentDescription += " ||C: " + comments;
            }
            // The product object itself is changed, so a later add of the same object carries the
            // appended text. Example: description "TV 50", details "4K" and comment "Gift" give
            // "TV 50 ||D: 4K ||C: Gift".
            product.setDescription(currentDescription);
            mCLDetails.removeAllViews();
            if (needToClose) {
                prodLandDialog.dismiss();
            }
        }
    }

    private String getExtendedDescription(String itemID) {
        // Waits for the answer. All failures return an empty string, which callers test with
        // isEmpty().
        Future<ValidateString> future = exeServ.submit(() -> apiCallsProducts.getExtendedDescription(itemID, server, sPortProduct));
        try {
            ValidateString descr = future.get();
            if (descr != null) {
                if (descr.getStringResponse() != null) {
                    return descr.getStringResponse();
                } else {
                    showToast("No se encontraron detalles del producto");
                    return "";
                }
            } else {
                showToast("Error al obtener detalles del combo");
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToast("Error al obtener detalles del combo: " + e.getMessage());
            return "";
        }
    }

    private void getAvailability(String code) {
        exeServ.submit(() -> {
            try {
                // Each product panel points rvAvailability at its own list, so the result goes to
                // the panel opened last.
                List<InStockClass> inStockList = apiCallsProducts.getInStockPerStore(code, server, sPortProduct);
                mainHandler.post(() -> {
                    if (inStockList != null) {
                        if (!inStockList.isEmpty()) {
                            InStockAdapter inStockAdapter = new InStockAdapter(inStockList);
                            rvAvailability.setLayoutManager(new LinearLayoutManager(requireContext()));
                            rvAvailability.setAdapter(inStockAdapter);
                        } else {
                            showToast("No se encontró disponibilidad");
                        }
                    } else {
                        showToast("Error al obtener disponibilidad");
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    private void showProductImages(List<String> productImages) {
        Dialog imagesDialog = new Dialog(requireContext());
        imagesDialog.setContentView(R.layout.view_product_photo);
        Window window = imagesDialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);
        ViewPager2 mViewPager = imagesDialog.findViewById(R.id.viewPager);
        TabLayout mTabLayout = imagesDialog.findViewById(R.id.tabLayout);
        PhotosAdapter photosAdapter = new PhotosAdapter(productImages, requireContext());
        mViewPager.setAdapter(photosAdapter);
        // Tabs are numbered from 1: "Foto 1", "Foto 2".
        new TabLayoutMediator(mTabLayout, mViewPager, (tab, position) -> {
            tab.setText("Foto " + (position + 1));
        }).attach();
        imagesDialog.show();
    }

    private void getProductImages(String itemID) {
        LocalDateTime currentDateTime = LocalDateTime.now();
        Log.e("CurrentDateTime", currentDateTime.toString() + " - " + itemID);
        // Waits for the image, caches it, and updates the first product in productList with this
        // item code.
        Future<ValidateImagePortada> imagen = exeServ.submit(() -> apiCallsProducts.getImagePortada(itemID));
        try {
            ValidateImagePortada validatedImageResponse = imagen.get();
            imageUrlCache.cacheImageUrl(itemID, validatedImageResponse.getImagePortada().get(0).getImagenPortada());
            String imageURL = validatedImageResponse.getImagePortada().get(0).getImagenPortada();
            for (ProductClass product : productList) {
                if (product.getItemLookupCode().equals(itemID)) {
                    product.setImageURL(imageURL);
                    if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        productsAdapter.notifyItemChanged(productList.indexOf(product));
                    } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                        productsPotraitAdapter.notifyItemChanged(productList.indexOf(product));
                    }
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getServices(String searchParam, String priceList, String wareHouse) {
        // Services are queried by price list and search text only.
        FutureTask<ValidateProduct> future = new FutureTask<>(() -> apiCallsProducts.getServices(priceList, searchParam, server, sPortProduct));
        exeServ.execute(() -> {
            future.run();
            mainHandler.post(() -> {
                try {
                    ValidateProduct services = future.get();
                    if (services != null) {
                        if (services.getProducts() != null) {
                            productList = services.getProducts();
                            showProducts(productList);
                        } else {
                            showToastStopProgress("No se encontraron servicios");
                            if (prodSearchDialog.isShowing()) {
                                mProgBarProd.setVisibility(View.INVISIBLE);
                            } else {
                                showHideProgressBarProd(false, requireView());
                            }
                        }
                    } else {
                        showToastStopProgress("Error al obtener servicios");
                        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            showHideProgressBarProd(false, requireView());
                        }
                    }
                    if (prodSearchDialog.isShowing()) {
                        mBtSearch.setEnabled(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToastStopProgress("Error al obtener servicios: " + e.getMessage());
                    if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        showHideProgressBarProd(false, requireView());
                    }
                }
            });
        });
    }

    private void getComboMaster(String searchParam, String searchType, String priceList, String wareHouse) {
        // The item type is fixed to combos; searchType comes from the caller, "G" from the search
        // screens.
        FutureTask<ValidateComboMaster> future = new FutureTask<>(() -> apiCallsCombos.getCombos(searchParam, "PRODUCTO-COMBO", priceList, wareHouse, searchType, server, sPortCombo));

        exeServ.execute(() -> {
            future.run();
            mainHandler.post(() -> {
                try {
                    ValidateComboMaster combos = future.get();
                    if (combos != null) {
                        if (combos.getComboMaster() != null) {
                            List<ComboMasterClass> comboMaster = combos.getComboMaster();
                            showCombos(comboMaster);
                        } else {
                            showToastStopProgress("No se encontraron combos");
                        }
                    } else {
                        showToastStopProgress("Error al obtener combos");
                    }
                    if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        showHideProgressBarProd(false, requireView());
                    }
                    if (prodSearchDialog.isShowing()) {
                        mBtSearch.setEnabled(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToastStopProgress("Error al obtener combos: " + e.getMessage());
                    if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        showHideProgressBarProd(false, requireView());
                    }
                }
            });
        });
    }

    private void showCombos(List<ComboMasterClass> comboMaster) {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mRvProducts.setLayoutManager(new LinearLayoutManager(requireContext()));
            // Tapping a combo loads its items by alias and passes the combo's stock to the item
            // dialog.
            ComboMasterAdapter combosAdapter = new ComboMasterAdapter(comboMaster, combo -> {
                String mainitem = combo.getAlias();
                Double inStock = combo.getInStock();
                getComboDetails(priceList, sucursal, mainitem, inStock);
            });
            if (prodSearchDialog.isShowing()) {
                mProgBarProd.setVisibility(View.INVISIBLE);
                mRvProductsDialog.setLayoutManager(new LinearLayoutManager(requireContext()));
                mRvProductsDialog.setAdapter(combosAdapter);
            } else {
                mRvProducts.setLayoutManager(new LinearLayoutManager(requireContext()));
                mRvProducts.setAdapter(combosAdapter);
                // In the landscape panel combo results replace product results, so productList is
                // emptied and the filter has nothing to work on.
                productList = new ArrayList<>();
            }
            showHideProgressBarProd(false, requireView());
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            mProgBarProd.setVisibility(View.INVISIBLE);
            mRvProductsDialog.setLayoutManager(new LinearLayoutManager(requireContext()));
            ComboMasterAdapter combosAdapter = new ComboMasterAdapter(comboMaster, combo -> {
                String mainitem = combo.getAlias();
                Double inStock = combo.getInStock();
                getComboDetails(priceList, sucursal, mainitem, inStock);
            });
            mRvProductsDialog.setAdapter(combosAdapter);
        }
    }
    private void getComboDetails(String priceList, String wareHouse, String mainItem, Double inStock) {
        // Waits on the calling thread for the combo's items.
        Future<ValidateComboItems> future = exeServ.submit(() -> apiCallsCombos.getComboItems(priceList, wareHouse, mainItem, server, sPortCombo));

        try {
            ValidateComboItems validateCombo = future.get();
            if (validateCombo != null) {
                if (validateCombo.getComboItem() != null) {
                    List<ComboItemClass> comboDetailList = validateCombo.getComboItem();
                    ComboItemsDialog comboItemsDiag = new ComboItemsDialog(requireContext(), comboDetailList, inStock);
                    // After the user picks a quantity and delivery, each item becomes its own line
                    // with the combo alias as comboid. Promo price is set to 0, so addToQuote
                    // prices it at the base price parsed from the item's text.
                    comboItemsDiag.showDialog((cantidad, entrega) -> {
                        Log.e("Cantidad", "- " + cantidad);
                        if (prodSearchDialog.isShowing()) {
                            prodSearchDialog.dismiss();
                        }
                        Log.e("mainitem", mainItem);
                        for (ComboItemClass comboItem : comboDetailList) {
                            String Alias = comboItem.getAlias();
                            String ItemLookupCode = comboItem.getItemLookupCode();
                            String Description = comboItem.getDescription();
                            String Nombre = comboItem.getNombre();
                            Double Base_Price = Double.parseDouble(comboItem.getBase_Price());
                            String ItemType = comboItem.getItemType();
                            String Category = comboItem.getCategory();
                            Double InStock = comboItem.getInStock();
                            String WareHouse = comboItem.getWareHouse();
                            String Marca = comboItem.getMarca();
                            String TaxID = comboItem.getTaxID();
                            String id = comboItem.getId();
                            String imageURL = "";
                            Double PricePromo = 0.0;
                            Double PriceOnPay = 0.0;
                            ProductClass product = new ProductClass(Alias, ItemLookupCode, Description, Nombre, Base_Price, ItemType, Category, InStock, WareHouse, Marca, TaxID, id, imageURL, PricePromo, PriceOnPay);
                            addToQuote(product, Description, String.valueOf(cantidad), entrega, "", mainItem, true);
                        }
                    });
                } else {
                    showToast("No se encontraron detalles del combo");
                }
            } else {
                showToast("Error al obtener detalles del combo");
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToast("Error al obtener detalles del combo: " + e.getMessage());
        }
    }


    private void addToQuote(ProductClass product, String description, String cant, String tipoEntrega, String sComment, String sComboid, boolean bIsCombo){
        // The line takes the product's item code as codigo, the current branch as warehouse,
        // status 1 and mysqlid "0".
        String nombre = product.getNombre();
        String codigo = product.getItemLookupCode();
        // A non-null, non-zero promo price wins over the base price. Example: base 100.0, promo
        // 79.99 and cant "2" give precio "79.99" and total "159.98", both as text from
        // String.valueOf.
        String precio = String.valueOf(product.getPricePromo() != null && product.getPricePromo() != 0 ? product.getPricePromo() : product.getBase_Price());
        Double dTotal = Double.parseDouble(precio) * Double.parseDouble(cant);
        String total = String.valueOf(dTotal);
        String taxable = product.getTaxID();
        Log.e("Taxable", taxable);
        String comment = sComment;
        String dispo = String.valueOf(product.getInStock());
        String itemType = product.getItemType();
        String warehouse = sucursal;
        String category = product.getCategory();
        String marca = product.getMarca();
        Integer status = 1;
        String mysqlid = "0";
        String comboid = sComboid;
        Boolean isCombo = bIsCombo;
        String ID = product.getId();
        String imgUrl = product.getImageURL();

        QuoteClass quoteClass = new QuoteClass(description,nombre, codigo, precio, cant, total, taxable, comment, tipoEntrega,
                dispo, itemType, warehouse, category, marca, status, mysqlid, comboid, isCombo, ID, imgUrl);
        boolean found = false;
        // A line with the same codigo absorbs the new one: quantities are added as whole numbers
        // and totals as doubles, and the old description and delivery are kept. Example: a line at
        // "2" and "40.0" plus "1" at 20.0 becomes "3" and "60.0". A quantity with decimals makes
        // Integer.parseInt throw.
        if(quoteList.size()>0){
            for(int k=0;k<quoteList.size();k++){
                if(quoteList.get(k).getCodigo().equals(codigo)){
                    quoteList.get(k).setCant(String.valueOf(Integer.parseInt(quoteList.get(k).getCant()) + Integer.parseInt(cant)));
                    quoteList.get(k).setTotal(String.valueOf(Double.parseDouble(quoteList.get(k).getTotal()) + Double.parseDouble(total)));
                    if(orientation == Configuration.ORIENTATION_LANDSCAPE){
                        quotesAdapter.notifyItemChanged(k);
                    }else if(orientation == Configuration.ORIENTATION_PORTRAIT) {
                        quotesPotraitAdapter.notifyItemChanged(k);
                    }
                    updateTotals(quoteList);
                    return;
                }
            }
        }
        if(found == false){
            quoteList.add(quoteClass);
        }

        // A new line rebuilds the adapter for the current orientation instead of notifying an
        // insert.
        if(orientation == Configuration.ORIENTATION_LANDSCAPE){
            quotesAdapter = new QuotesAdapter(quoteList, false);
            setQuotesActions(quotesAdapter);
            mRvQuoteDetails.setLayoutManager(new LinearLayoutManager(requireContext()));
            mRvQuoteDetails.setAdapter(quotesAdapter);
        }else if(orientation == Configuration.ORIENTATION_PORTRAIT) {
            quotesPotraitAdapter = new QuotesPotraitAdapter(quoteList);
            setQuotesActions(quotesPotraitAdapter);
            mRvQuoteDetails.setLayoutManager(new LinearLayoutManager(requireContext()));
            mRvQuoteDetails.setAdapter(quotesPotraitAdapter);
        }
        updateTotals(quoteList);
    }

    /**
     * Older total routine: taxes the whole subtotal at 7% whatever each line's taxable flag,
     * unlike updateTotals.
     */
    private void updateTotalsOld(List<QuoteClass> quoteList){
        try{
            int lines = quoteList.size();
            subTotal = 0;
            int units = 0;
            for(int i=0;i<quoteList.size();i++){
                units += (int) Double.parseDouble(quoteList.get(i).getCant());
                subTotal += Double.parseDouble(quoteList.get(i).getTotal());
            }
            String totales = "L: " + lines + " U: " + units;
            mTvTotales.setText(totales);
            DecimalFormat formatter = new DecimalFormat("#,##0.00");

            String sSubTotal = "B/. " + formatter.format(subTotal);
            mTvSubTotal.setText(sSubTotal);
            itbms = subTotal * .07;
            String sItbms = "B/. " + formatter.format(itbms);
            mTvItbms.setText(sItbms);

            total = subTotal + itbms;
            String sTotal = "B/. " + formatter.format(total);
            mTvTotal.setText(sTotal);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void updateTotals(List<QuoteClass> quoteList) {
        try {
            // If any line fails to parse, the catch leaves subTotal at 0 and itbms, total and the
            // labels at their previous values.
            int lines = quoteList.size();
            subTotal = 0;
            int units = 0;
            double taxableSubTotal = 0;
            double nonTaxableSubTotal = 0;

            for (int i = 0; i < quoteList.size(); i++) {
                QuoteClass quote = quoteList.get(i);
                // Units count the whole part of each quantity: "1.5" adds 1.
                units += (int) Double.parseDouble(quote.getCant());
                double itemTotal = Double.parseDouble(quote.getTotal());

                // ITBMS applies only to taxable lines
                if (quote.getTaxable().equals("1")) {
                    taxableSubTotal += itemTotal;
                } else {
                    nonTaxableSubTotal += itemTotal;
                }
            }

            // Example: one taxable line of 100.00 and one untaxed line of 50.00 give subtotal
            // 150.00, ITBMS 7.00 and total 157.00; ITBMS is not rounded before being added.
            subTotal = taxableSubTotal + nonTaxableSubTotal;
            itbms = taxableSubTotal * 0.07;
            total = subTotal + itbms;

            DecimalFormat formatter = new DecimalFormat("#,##0.00");

            String totales = "L: " + lines + " U: " + units;
            mTvTotales.setText(totales);
            String sSubTotal = "B/. " + formatter.format(subTotal);
            mTvSubTotal.setText(sSubTotal);
            String sItbms = "B/. " + formatter.format(itbms);
            mTvItbms.setText(sItbms);
            String sTotal = "B/. " + formatter.format(total);
            mTvTotal.setText(sTotal);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void generateQuotePDF(String quoteID, String shareType){
        // The totals are formatted with the default locale, and the PDF gets the current customer,
        // delivery address, comments, store phone and lines.
        if(this.quoteList.size()>0){
            CustomerClass customerForPDF = customerGlobal;
            String quoteTotal = String.format("%.2f", total);
            String quoteSubTotal = String.format("%.2f", subTotal);
            String quoteItbms = String.format("%.2f", itbms);
            QuoteToPDF quoteToPDF = new QuoteToPDF(requireContext(), sucursal, quoteID, storePhone, quoteComments, vendedorNombre, customerForPDF,
                    quoteTotal, quoteSubTotal, quoteItbms, direccionEntrega, this.quoteList);
            quoteToPDF.createPDF(path -> {
                // Share and mail clear the quote once the PDF is handed to another app; print only
                // shows a toast and keeps the quote.
                switch (shareType){
                    case "share":
                        sharePDF(path, requireContext());
                        clearQuote();
                        break;
                    case "mail":
                        emailPDF(path, this.customerGlobal.getEmail(), requireContext());
                        clearQuote();
                        break;
                    case "print":
                        Toast.makeText(requireContext(), "Función no disponible", Toast.LENGTH_SHORT).show();
                        break;
                }
            });
        }else{
            showToast("No hay productos en la cotización");
        }
    }

    private void showToastStopProgress(String message) {
        // Besides the toast, re-enables mBtSearch and hides the bar of whichever search dialog is
        // open.
        showToast(message);
        if (customerDialog.isShowing()) {
            mProgBarCustomer.setVisibility(View.INVISIBLE);
            mBtSearch.setEnabled(true);
        }
        if (prodSearchDialog.isShowing()) {
            mProgBarProd.setVisibility(View.INVISIBLE);
            mBtSearch.setEnabled(true);
        }
    }

    private void showToast(String message) {
        long currentTime = System.currentTimeMillis();
        // A message equal to the last one within two seconds is dropped. Example: the same text at
        // 0 ms and 1500 ms shows once; at 2500 ms it shows again, and a different text goes
        // through at once.
        if (message.equals(lastToastMessage) && (currentTime - lastToastTime) < 2000) {
            // Skip showing the toast if the same message was shown recently
            return;
        }

        lastToastMessage = message;
        lastToastTime = currentTime;

        // Cancelling the previous toast lets the new one replace it instead of queueing behind it.
        if (currentToast != null) {
            currentToast.cancel();
        }

        // Posted to the main looper so worker threads may call showToast; a fragment detached by
        // then shows nothing.
        new Handler(Looper.getMainLooper()).post(() -> {
            // Check if the fragment is still attached to an activity
            Context context = getContext();
            if (context != null) {
                currentToast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
                currentToast.show();
            }
        });
    }

    private void showOptions(Integer spanCount){
        // The option list is rebuilt on each opening: the card-history entry appears only on the
        // scanner device brand, and the instalments entry only for customers whose type contains
        // "TARJETA".
        optionDialog.setContentView(R.layout.quotes_options_layout);
        Window window = optionDialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);
        Button mBtClose = optionDialog.findViewById(R.id.btClose);
        List<OptionsClass> optionsList = new ArrayList<>();
        RecyclerView mRvOptions = optionDialog.findViewById(R.id.rvOptions);

        optionsList.add(new OptionsClass("more_info", getResources().getString(R.string.more_info), R.drawable.img_options_more_info));
        optionsList.add(new OptionsClass("invoices", getResources().getString(R.string.invoices), R.drawable.img_options_invoices));
        if(brand.equals("SUNMI")){
            optionsList.add(new OptionsClass("tdc_history", getResources().getString(R.string.tdc_history), R.drawable.img_options_tdc_history));
        }
        optionsList.add(new OptionsClass("transaction_history", getResources().getString(R.string.transaction_history), R.drawable.img_options_transaction_history));
        optionsList.add(new OptionsClass("restore_quote", getResources().getString(R.string.restore_quote), R.drawable.img_options_restore_quote));
        if(tipoCliente.contains("TARJETA")){
            optionsList.add(new OptionsClass("quotas", getResources().getString(R.string.quotas), R.drawable.img_options_quotas));
        }
        optionsList.add(new OptionsClass("ship_address", getResources().getString(R.string.ship_address), R.drawable.img_options_ship_address));
        optionsList.add(new OptionsClass("update_customer", getResources().getString(R.string.update_customer), R.drawable.img_options_update_customer));
        optionsList.add(new OptionsClass("customer_history", getResources().getString(R.string.customer_history), R.drawable.img_options_customer_history));
        optionsList.add(new OptionsClass("changesalesrep", getResources().getString(R.string.changesalesrep), R.drawable.img_options_changesalesrep));
        optionsList.add(new OptionsClass("new_document", getResources().getString(R.string.new_document), R.drawable.img_options_new_document));
        optionsList.add(new OptionsClass("service_providers", getResources().getString(R.string.service_providers), R.drawable.img_options_service_providers));
        optionsList.add(new OptionsClass("issuesreport", getResources().getString(R.string.issuesreport), R.drawable.img_options_issuereport));
        optionsList.add(new OptionsClass("presolicitud", getResources().getString(R.string.presolicitud), R.drawable.img_options_presolicitud));
        optionsList.add(new OptionsClass("comissions", getResources().getString(R.string.comissions), R.drawable.img_options_comissions));

        OptionsAdapter optionsAdapter = new OptionsAdapter(optionsList);
        optionsAdapter.setOnOptionClickListener(option -> {
           switch (option.getId()){
               case "more_info":
                   showMoreInfo();
                   break;
               case "invoices":
                   InvoicesDialog invoicesDialog = new InvoicesDialog(requireContext(), vendedor);
                   invoicesDialog.showDialog();
                   break;
               case "tdc_history":
                   showTDCHistory();
                   break;
               case "transaction_history":
                   // The transaction history and the restore entry open the same header dialog;
                   // the restore passes the locally paused quotes and true. Both register this
                   // fragment as the dialog's listener.
                   QuoteHeaderDialog quoteHeaderDialog = new QuoteHeaderDialog(requireContext(), sucursal, null, false);
                   quoteHeaderDialog.setListener(this);
                   quoteHeaderDialog.showDialog();
                   optionDialog.dismiss();
                   break;
               case "restore_quote":
                   QuoteHeaderDialog quoteHeaderDialog2 = new QuoteHeaderDialog(requireContext(), sucursal, dataHelper.selectAllQuotes(), true);
                   quoteHeaderDialog2.setListener(this);
                   quoteHeaderDialog2.showDialog();
                   optionDialog.dismiss();
                   break;
               case "quotas":
                   if(total > 0) {
                       // Instalments need a positive total. The dialog returns text parsed as an
                       // integer; 0 hides the label with GONE, while clearQuote uses INVISIBLE.
                       CuotasDialog cuotasDialog = new CuotasDialog(requireContext(), String.valueOf(cuota), total);
                       cuotasDialog.showDialog(cuota -> {
                           this.cuota = Integer.parseInt(cuota);
                           if(this.cuota > 0){
                               mTvQuota.setText("Cuota: " + this.cuota);
                               mTvQuota.setVisibility(View.VISIBLE);
                           }else{
                               mTvQuota.setVisibility(View.GONE);
                           }
                           if(optionDialog.isShowing()) optionDialog.dismiss();
                       });
                   }else{
                       showToast("No hay productos en la cotización");
                   }
                   break;
               case "ship_address":
                   DeliveryAddressDialog deliveryAddressDialog = new DeliveryAddressDialog(requireContext(), direccionEntrega,  false);
                   deliveryAddressDialog.show(new DeliveryAddressDialog.OnAddressSpecifiedListener() {
                       @Override
                       public void onAddressSpecified(String address) {
                           direccionEntrega = address;
                       }
                   });
                   break;
               case "update_customer":
                   // The default cash account means no customer was chosen, so there is nothing to
                   // update.
                   if(!account.equals("000000000")) {
                       new CustomerUpdateDialog(requireContext(), this.customerGlobal.getId(), name, firstName, lastName, account,
                               phone, address, claseCliente, email, tipoCliente).showDialog();
                   }else{
                       showToast("Debe seleccionar un cliente");
                   }
                   break;
               case "customer_history":
                   // Loaded on the pool with the current customer's id and shown on the main
                   // thread; an empty list and a missing list give the same toast.
                   exeServ.submit(() -> {
                       ValidateQuoteSysHeader getCustomerQuotes = apiCallsQuotes.getQuotesPerCustomer(this.customerGlobal.getId(), server, sPortQuotes);
                       mainHandler.post(() -> {
                           if(getCustomerQuotes != null){
                               if(getCustomerQuotes.getQuoteSysList() != null){
                                   List<QuoteSysHeaderClass> customerQuotes = getCustomerQuotes.getQuoteSysList();
                                   if(customerQuotes.size() > 0) {
                                       QuoteHeaderDialog quoteHeaderDialog1 = new QuoteHeaderDialog(requireContext(), sucursal, customerQuotes, false);
                                         quoteHeaderDialog1.setListener(this);
                                         quoteHeaderDialog1.showDialog();
                                   }else {
                                       showToast("No se encontraron cotizaciones para el cliente");
                                   }
                               }else{
                                   showToast("No se encontraron cotizaciones para el cliente");
                               }
                           }else{
                               showToast("Error al obtener cotizaciones del cliente");
                           }
                       });
                   });
                   break;
               case "changesalesrep":
                   // The selected rep comes back through onSalesRepSelected.
                   ChangeSalesRepDialog changeSalesRepDialog = new ChangeSalesRepDialog(requireContext(), this.sucursal, server, sPortGeneral);
                   changeSalesRepDialog.setOnQuoteSelectedListener(this);
                   changeSalesRepDialog.show();
                   optionDialog.dismiss();
                   break;
               case "new_document":
                   showConfirmDialog("¿Desea limpiar la cotización?", "Cancelar", isConfirmed -> {
                       if (isConfirmed) clearQuote();
                   });
                   break;
               case "service_providers":
                   loadServiceProviders();
                   break;
               case "issuesreport":
                   ReportProblemDialog reportProblemDialog = new ReportProblemDialog(requireContext(), sucursal, vendedorNombre);
                   reportProblemDialog.showDialog();
                   break;
               case "presolicitud":
                    // Opens a fixed web page in whatever app handles ACTION_VIEW.
                    String url = "https://sales-portal.example/portal/login#Solicitud1";
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    break;
               case "comissions":
                   ComissionsDialog comissionsDialog = new ComissionsDialog(requireContext());
                   comissionsDialog.showDialog();
                   break;
           }
        });
        mRvOptions.setLayoutManager(new GridLayoutManager(requireContext(), spanCount));
        mRvOptions.setAdapter(optionsAdapter);
        mBtClose.setOnClickListener(v -> optionDialog.dismiss());
        optionDialog.show();
    }

    private void showTDCHistory() {
        // Card transaction history is handled by the activity.
        ma.getTransactionHistory();
    }

    private void loadServiceProviders() {
        // The pool task only posts to the main thread, so all of the WebView setup runs there.
        showSaveDialog("Cargando proveedores...");
        exeServ.execute(() -> {
            try {
                mainHandler.post(() -> {
                    webDialog.setContentView(R.layout.dialog_web_layout);
                    Window window = webDialog.getWindow();
                    if ( window == null) { throw new AssertionError(); }
                    window.setLayout( WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                    window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    window.setGravity(Gravity.CENTER);

                    //Elements in the dialog
                    ProgressBar mProgressBar = webDialog.findViewById(R.id.progressBar);
                    WebView mWebView = webDialog.findViewById(R.id.webView);
                    Button mBtClose = webDialog.findViewById(R.id.btClose);
                    Button mBtHome = webDialog.findViewById(R.id.btHome);
                    EditText mEtSearch = webDialog.findViewById(R.id.etSearch);

                    mWebView.setInitialScale(1);
                    mWebView.getSettings().setJavaScriptEnabled(true);
                    mWebView.getSettings().setLoadWithOverviewMode(true);
                    mWebView.getSettings().setUseWideViewPort(true);
                    mWebView.getSettings().setBuiltInZoomControls(true);
                    mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
                    mWebView.setScrollbarFadingEnabled(false);
                    // This client is replaced by the one set after loading, which hides the
                    // progress bar, shows the dialog and closes the progress dialog when a page
                    // finishes.
                    mWebView.setWebViewClient(new WebViewClient());

                    mBtHome.setOnClickListener(view -> {
                        mProgressBar.setVisibility(View.VISIBLE);
                        // Home goes back in the page history when it can, otherwise reloads the
                        // start page.
                        if (mWebView.canGoBack()){
                            mWebView.goBack();
                        } else {
                            mWebView.loadUrl("https://portal.store.example/proveedores/informacion/lista/");
                        }
                    });

                    mBtClose.setOnClickListener(view -> webDialog.dismiss());

                    mWebView.loadUrl("https://portal.store.example/proveedores/informacion/lista/");
                    mWebView.setWebViewClient(new WebViewClient() {
                        @Override
                        public void onPageFinished(WebView view, String url) {
                            mProgressBar.setVisibility(View.INVISIBLE);
                            // Runs on every finished page; showing an already visible dialog
                            // changes nothing.
                            showServiceProviders();
                            if (saveDialog.isShowing()) {
                                saveDialog.dismiss();
                            }
                        }
                    });
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    private void showServiceProviders() {
        if (webDialog != null) {
            webDialog.show();
        }
    }

    private void showNotification() {
        // Create an Intent to launch the app when the notification is tapped
        Intent intent = new Intent(requireActivity(), MainActivity.class);
        // The PendingIntent restarts the app in a new task; FLAG_IMMUTABLE is required for
        // PendingIntents on Android 12 and later.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(requireActivity(), 0, intent, PendingIntent.FLAG_IMMUTABLE);

        // Build the notification
        NotificationCompat.Builder builder = new NotificationCompat.Builder(requireContext(), "my_channel_id")
                .setSmallIcon(R.drawable.rodlogosphere)
                .setContentTitle("My App Notification")
                .setContentText("This is a sample notification")
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

        // Show the notification
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(requireContext());
        // The fixed id 123 makes each new notification replace the previous one; on Android 8 and
        // later it appears only if channel "my_channel_id" exists.
        notificationManager.notify(123, builder.build());
    }

    /**
     * The availability call runs on exeServ and its answer is handled on the main thread. That is
     * why the dialogs, toasts and activity start below touch the UI directly. Any
     * exception from the call or from the branches ends in the catch and shows as an availability
     * error.
     */
    private void validateAvailability(List<QuoteClass> aQuotes, String type) {
        // The progress dialog shows while stock is checked and closes when the answer is handled.
        showSaveDialog("Validando disponibilidad...");
        FutureTask<ValidateAvailability> future = new FutureTask<>(() -> apiCallsProducts.getProductAvailability(aQuotes, server, sPortProduct));
        exeServ.execute(() -> {
            future.run();
            mainHandler.post(() -> {
                try {
                    ValidateAvailability validateAvailability = future.get();
                    if (validateAvailability != null) {
                        // Confirmed stock either saves the quote or, for an invoice, picks the
                        // payment route from the card name: one route opens PaymentActivity, one
                        // starts the QR payment, and the store card opens the signature capture
                        // when total is within creditLimit. Example: total 250.00 with creditLimit
                        // 600.00 opens the dialog; total 700.00 shows a warning instead.
                        if (validateAvailability.getAvailable()) {
                            if (saveDialog.isShowing()) { saveDialog.dismiss(); }
                            showToast("Disponibilidad confirmada");
                            if (type.equals("quote")) {
                                saveQuoteOnAPI();
                            } else if (type.equals("invoice")) {
                                Log.e("Tipo de tarjeta", tipoTarjeta);
                                if (tipoTarjeta.contains("VISA") || tipoTarjeta.contains("MASTERCARD")) {
                                    // PaymentActivity reads the header, lines and customer from
                                    // the QuoteInfoManager singleton, so they are stored there
                                    // before it starts; the totals and seller data go as extras.
                                    QuoteInfoManager.getInstance().setQuoteHeader(getQuoteHeader());
                                    QuoteInfoManager.getInstance().setQuotesList(quoteList);
                                    QuoteInfoManager.getInstance().setCustomer(customerGlobal);
                                    Intent intent = new Intent(requireActivity(), PaymentActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                                    intent.putExtra("subTotal", subTotal);
                                    intent.putExtra("total", total);
                                    intent.putExtra("tipoTarjeta", tipoTarjeta);
                                    intent.putExtra("sucursal", sucursal);
                                    intent.putExtra("empleado", empleado);
                                    intent.putExtra("vendedorNombre", vendedorNombre);
                                    intent.putExtra("comments", comments);
                                    intent.putExtra("direccionEntrega", direccionEntrega);
                                    startActivity(intent);
                                } else if (tipoTarjeta.contains("PLUXEE")) {
                                    // The progress dialog stays up until getPluxeeQR shows the QR
                                    // dialog.
                                    showSaveDialog("Generando QR de Pluxee...");
                                    getPluxeeQR();
                                } else if (tipoTarjeta.contains("TARJETA CREDITO RODELAG")) {
                                    signatureDialog = new SignatureIDCaptureDialog(getActivity(), account, name, tipoTarjeta, String.valueOf(total), brand);
                                    // The signature dialog reports back through onPaymentSent with
                                    // the two image URIs.
                                    signatureDialog.setOnPaymentSentListener(this);
                                    if (total <= creditLimit) {
                                        signatureDialog.showDialog();
                                    } else {
                                        new WarningDialog(requireActivity(), "No tienes suficiente credito para realizar la compra", () -> {
                                        });
                                    }
                                }
                            }
                        } else {
                            if (saveDialog.isShowing()) { saveDialog.dismiss(); }
                            showToast("no hay suficiente disponibilidad para todos los productos");
                            // Missing products are logged by item number and listed in
                            // ProductNoStockDialog; nothing is saved.
                            for (ValidateAvailability.ProductsNotInStock product : validateAvailability.getProductsNotInStock()){
                                Log.e("Producto no disponible", product.getItemNumber());
                            }
                            ProductNoStockDialog productNoStockDialog = new ProductNoStockDialog(requireContext(), validateAvailability.getProductsNotInStock());
                            productNoStockDialog.show();
                        }
                    } else {
                        showToast("Error al obtener información de disponibilidad");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("Error al obtener información de disponibilidad: " + e.getMessage());
                }
            });
        });
    }

    private void selectQuoteType() {
        // An older save dialog: ACTIVE saves through saveQuote without a stock check, and the
        // other buttons check stock first, as a quote or as an invoice.
        quoteSaveDialog.setContentView(R.layout.quote_save_type_layout);
        Window window = quoteSaveDialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);

        //Elements in the dialog
        Button mBtCancel = quoteSaveDialog.findViewById(R.id.btCancel);
        Button mBtSaveActive = quoteSaveDialog.findViewById(R.id.btSaveActive);
        Button mBtSaveApproved = quoteSaveDialog.findViewById(R.id.btSaveApproved);
        Button mBtSendToSetmusa = quoteSaveDialog.findViewById(R.id.btSendToSetmusa);
        Button mBtSaveInvoice = quoteSaveDialog.findViewById(R.id.btSaveInvoice);
        EditText mEtComment = quoteSaveDialog.findViewById(R.id.etComment);

        mBtSaveActive.setOnClickListener(view -> {
            quoteStatus = "ACTIVE";
            saveQuote();
        });

        mBtSaveApproved.setOnClickListener(view -> {
            quoteStatus = "APPROVED";
            approvedType = "quote";
            validateAvailability(quoteList, approvedType);
        });

        mBtSendToSetmusa.setOnClickListener(view -> {
            quoteStatus = "APPROVED";
            approvedType = "quote";
            validateAvailability(quoteList, approvedType);
        });

        mBtSaveInvoice.setOnClickListener(view -> {
            quoteStatus = "APPROVED";
            approvedType = "invoice";
            validateAvailability(quoteList, approvedType);
        });

        mBtCancel.setOnClickListener(view -> quoteSaveDialog.dismiss());
        quoteSaveDialog.show();
    }

    private void saveAndPayment() {
        //Payment Dialog
        Integer spanCount = 3;
        // Three columns of payment choices; the dialog reports the choice to onTypeSelected.
        SaveAndPaymentDialog saveAndPaymentDialog = new SaveAndPaymentDialog(requireContext(), spanCount, brand, isInvoiceEnabled, isPluxeeEnabled, isTDCEnabled);
        saveAndPaymentDialog.setOnSelectListener(this);
        saveAndPaymentDialog.showDialog();
    }

    private QuoteRequestClass getRequestInfo(String comments, String reserva, String estadoQuote) {
        try {
            // Expires three days from now at the current time, written on a 24-hour clock: a quote
            // made at 14:05:09 expires three days later at 14:05:09.
            String clienteID = customerGlobal.getId();
            // Expiration date, three days from today
            LocalDate expirationDate = LocalDate.now().plusDays(3);

            // Expiration time, the current time
            LocalTime expirationTime = LocalTime.now();

            // Combine expiration date and time into a LocalDateTime object
            LocalDateTime expirationDateTime = expirationDate.atTime(expirationTime);

            // Create a DateTimeFormatter to format the date and time
            DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

            // Format the LocalDateTime object into a string
            String formattedExpirationDateTime = expirationDateTime.format(dateTimeFormatter);

            System.out.println("Expiration date and time: " + formattedExpirationDateTime);

            String expiracion = formattedExpirationDateTime;
            String comentario = "";
            if (comments != null) {
                comentario = comments;
            }
            String reservarProductos = reserva;
            String bodega = sucursal;
            // vendedorID is the employee from preferences, not the rep changed through
            // onSalesRepSelected.
            String vendedorID = empleado;
            String descuento = "0.00";
            String estado = estadoQuote;
            // Money goes as decFormatter text with grouping, e.g. 1234.5 becomes "1,234.50".
            String subtotal = decFormatter.format(subTotal);
            String impuestos = decFormatter.format(itbms);
            String totalQuote = decFormatter.format(total);
            String tipo = "PEDIDO";
            String cotizacionTienda = "Y";

            QuoteRequestClass quoteRequest = new QuoteRequestClass(clienteID, direccionEntrega, expiracion, comentario, reservarProductos, bodega, vendedorID, descuento, estado, subtotal, impuestos, totalQuote, tipo, cotizacionTienda, String.valueOf(cuota));
            return quoteRequest;
        } catch (Exception e) {
            Log.e("getRequestInfo", "Error: " + e.getMessage());
            return null;
        }
    }

    /**
     * Only lines whose taxable flag is "1" are taxed, at 0.07 of their total; others get "0.00". A
     * taxable line total of "10.00" gives itbms "0.70". Both descripcion and nombre come from getDescrip(). A bad total discards
     * the whole list as null. An empty quoteList gives an empty list, not null.
     */
    private List<QuoteProductsClass> getProductList(List<QuoteClass> quoteList, String estadoQuote) {
        try {
            String descuento = "0.00";
            List<QuoteProductsClass> productsList = new ArrayList<>();
            for (QuoteClass quote : quoteList) {
                String productoID = quote.getID();
                String descripcion = "";
                if (quote.getDescrip() != null) {
                    descripcion = quote.getDescrip();
                }
                String codigo = quote.getCodigo();
                String nombre = "";
                if (quote.getDescrip() != null) {
                    nombre = quote.getDescrip();
                }
                String marca = quote.getMarca();
                String categoria = quote.getCategory();
                String unidades = quote.getCant();
                String bodega = quote.getWarehouse();
                String precio = quote.getPrecio();
                String estado = estadoQuote;
                String descuentoFactor = descuento;
                String impuestoID = "1";
                String impuestoNombre = "ITBMS";
                String impuestoFactor = "0.07";
                String tipoEntrega = quote.getTipoEntrega();
                String lineTotal = quote.getTotal();
                double dlineTotal = Double.parseDouble(lineTotal);
                // The tax is computed per line from its total, not from the itbms field
                // updateTotals keeps.
                double itbms = "1".equals(quote.getTaxable()) ? dlineTotal * 0.07 : 0.0;
                String itbmsString = decFormatter.format(itbms);
                String total = decFormatter.format(dlineTotal);
                String combo = quote.getComboid();
                QuoteProductsClass product = new QuoteProductsClass(productoID, descripcion, codigo, nombre, marca, categoria, unidades, bodega, precio, descuento, estado, descuentoFactor, impuestoID, impuestoNombre, impuestoFactor, tipoEntrega, itbmsString, total, combo);
                productsList.add(product);
            }
            return productsList;
        } catch (Exception e) {
            Log.e("getProductList", "Error: " + e.getMessage());
            return null;
        }
    }

    private void saveQuoteOnAPI() {
        showSaveDialog("Guardando cotización...");
        exeServ.execute(() -> {
            // Both builders are called once to check for null and again for the actual request, so
            // each is built twice.
            if (getRequestInfo(comments, reserva, estadoQuote) == null) {
                mainHandler.post(() -> {
                    Toast.makeText(requireContext(), "Error en el encabezado de la cotización", Toast.LENGTH_SHORT).show();
                });
                return;
            }

            if (getProductList(quoteList, estadoQuote) == null) {
                mainHandler.post(() -> {
                    Toast.makeText(requireContext(), "Error en los productos de la cotización", Toast.LENGTH_SHORT).show();
                });
                return;
            }

            // sendQuote runs on this pool thread; only the result handling is posted to the main
            // thread.
            QuoteResponseClass quoteSaveResult = apiCallsQuotes.sendQuote(getRequestInfo(comments, reserva, estadoQuote), getProductList(quoteList, estadoQuote));
            try {
                mainHandler.post(() -> {
                    // Success needs a non-empty quote id at the end of the response chain; it is
                    // stored for the share dialog, whose choice arrives in onShareQuote.
                    if (quoteSaveResult != null && quoteSaveResult.getData() != null
                            && quoteSaveResult.getData().getCotizacion() != null
                            && quoteSaveResult.getData().getCotizacion().getRespuesta() != null
                            && quoteSaveResult.getData().getCotizacion().getRespuesta().getCotizacionIDElconix() != null
                            && !quoteSaveResult.getData().getCotizacion().getRespuesta().getCotizacionIDElconix().isEmpty()) {
                        cotizacionIDElconix = quoteSaveResult.getData().getCotizacion().getRespuesta().getCotizacionIDElconix();
                        if (saveDialog.isShowing()) { saveDialog.dismiss();}

                        ShareQuoteDialog shareQuoteDialog = new ShareQuoteDialog(requireContext());
                        shareQuoteDialog.setOnQuoteSelectedListener(this);
                        shareQuoteDialog.showDialog();
                    } else {
                        showToast("Error al guardar la cotización, Vuelva a intentarlo");
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    private InvoiceRequestClass.Factura getInvoiceInfo() {
        try {
            // Null comments and address are sent as empty text; the seller code is the employee
            // from preferences.
            String cliente = customerGlobal.getId();
            String sSucursal = sucursal;
            String bodega = sucursal;
            String vendedor = empleado;
            String nombreVendedor = vendedorNombre;
            String sComentario = "";
            if (comments != null) {
                sComentario = comments;
            }
            String sDireccionEntrega = "";
            if (direccionEntrega != null) {
                sDireccionEntrega = direccionEntrega;
            }
            return new InvoiceRequestClass.Factura(cliente, sSucursal, bodega, cuota, vendedor, nombreVendedor, sComentario, sDireccionEntrega);
        } catch (Exception e) {
            Toast.makeText(requireContext(), "Error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            return null;
        }
    }

    private List<InvoiceProductClass> getInvoiceProducts(List<QuoteClass> quoteList){
        try {
            List<InvoiceProductClass> productsList = new ArrayList<>();
            for (QuoteClass quote : quoteList){
                // The line code sent is the product's id, not its item code. Tax is rounded to two
                // decimals in US format: a taxable total of "10.05" gives 0.7035, sent as 0.70. A
                // quantity with decimals fails Integer.parseInt and the whole list becomes null.
                String codigo = quote.getID();
                Integer cantidad = Integer.parseInt(quote.getCant());
                Double precioUnitario = Double.parseDouble(quote.getPrecio());
                Double descuento = 0.0;
                Double factorDescuento = 0.0;
                Integer impuestoID = 1;
                String impuestoNombre = "ITBMS";
                Double impuestoFactor = 0.07;
                String valorImpuesto = String.format(Locale.US, "%.2f", quote.getTaxable().equals("1") ? Double.parseDouble(quote.getTotal()) * 0.07 : 0.0);
                Double impuesto = Double.parseDouble(valorImpuesto);
                Double totalLinea = Double.parseDouble(quote.getTotal());
                String bodega = quote.getWarehouse();
                String tipoEntrega = quote.getTipoEntrega();
                String descripcion = quote.getDescrip();

                InvoiceProductClass product = new InvoiceProductClass(codigo, cantidad, precioUnitario, descuento, factorDescuento, impuestoID, impuestoNombre, impuestoFactor, impuesto, totalLinea, bodega, tipoEntrega, descripcion);
                productsList.add(product);
            }
            return productsList;
        }
        catch (Exception e) {
            Log.e("getInvoiceProducts", "Error: " + e.getMessage());
            return null;
        }
    }

    private void askForPrintTicket() {
        // Both answers save the invoice; the answer only decides whether a ticket is printed.
        showConfirmDialog("¿Desea imprimir el recibo?", "No", isConfirmed -> {
            if (isConfirmed) {
                saveInvoiceOnAPI(true);
            } else {
                saveInvoiceOnAPI(false);
            }
        });
    }

    private void saveInvoiceOnAPI(boolean printTicket) {
        showSaveDialog("Guardando factura...");

        Log.e("saveInvoiceOnAPI", "Prueba 1 :" + tipoTarjeta);

        exeServ.execute(() -> {
            // A null header or line list stops the save after closing the progress dialog.
            if (getInvoiceInfo() == null) {
                mainHandler.post(() -> saveDialog.dismiss());
                showToast("Error en el encabezado de la factura");
                return;
            }

            if (getInvoiceProducts(quoteList) == null) {
                mainHandler.post(() -> saveDialog.dismiss());
                showToast("Error en los productos de la factura");
                return;
            }

            boolean remotePrint = false;
            localPrint = false;
            // On the scanner device brand a requested ticket prints on the device after the save;
            // on any other device the request is passed to the invoice service as remotePrint.
            // Declining prints neither.
            if (brand.equals("SUNMI") && printTicket) {
                localPrint = true;
            } else if (!brand.equals("SUNMI") && printTicket) {
                remotePrint = true;
            }

            InvoiceResultClass invoiceSaveResult = apiCallsInvoices.sendInvoice(getInvoiceInfo(), getInvoiceProducts(quoteList), subTotal, itbms, total, tipoTarjeta, remotePrint, requireContext());
            try {
                mainHandler.post(() -> {
                    if (invoiceSaveResult != null) {
                        // A response with an answer block gives the invoice id and its XML, which
                        // feed the device ticket and every delivery receipt below.
                        if (invoiceSaveResult.getData().getFacturacion().getRespuesta() != null) {
                            showToast("Factura guardada exitosamente");
                            Log.e("saveInvoiceOnAPI", "Prueba " + invoiceSaveResult.getData().getFacturacion().getRespuesta().getFacturaIDElconix());
                            facturaIDElconix = invoiceSaveResult.getData().getFacturacion().getRespuesta().getFacturaIDElconix();
                            String facturaXML = invoiceSaveResult.getData().getFacturacion().getRespuesta().getFacturaXML();

                            if (localPrint) {
                                // The customer copy prints first; its completion callback starts
                                // the delivery receipts, so they do not overlap with it.
                                printTicketHelper.printTicket(GetTicketInfo.getTicketInfo(facturaXML, facturaIDElconix, sucursal, vendedorNombre, requireContext()),"COPIA CLIENTE", new PrintTicketHelper.OnPrintListener() {
                                    @Override
                                    public void onPrintFinished() {
                                        PrintDeliveryTicket(facturaXML);
                                    }
                                });
                            } else {
                                PrintDeliveryTicket(facturaXML);

                            }
                        } else {
                            saveDialog.dismiss();
                            showToast("Error al guardar la factura");
                        }
                    } else {
                        saveDialog.dismiss();
                        showToast("Error al guardar la factura");
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    private void PrintDeliveryTicket(String facturaXML) {

        // First of three receipt steps, run in order: home or CEDI, store, CEDI, then
        // FinishInvoice. validateHomeDelivery also counts CEDI lines, so a quote with a CEDI line
        // is asked about here and again in PrintCEDIReceipt. Each step moves on after its receipt
        // finishes printing, or at once when it has no matching line.
        if (validateHomeDelivery(quoteList)) {
            PrintContinueDialog printContinueDialog = new PrintContinueDialog(requireContext(), "La factura continue productos con Entrega a Domicilio ¿Listo para imprimir la copia de la factura?");
            printContinueDialog.showDialog(new PrintContinueDialog.OnPrintContinueListener() {
                @Override
                public void onPrintContinue() {
                    printTicketHelper.printNonFiscalTicket(
                            GetTicketInfo.getTicketInfo(facturaXML,
                                    facturaIDElconix, sucursal, vendedorNombre, requireContext()),
                            new PrintTicketHelper.OnPrintReceiptListener() {
                                @Override
                                public void onPrintReceiptFinished() {
                                    PrintStoreReceipt(facturaXML);
                                }
                            }
                    );
                }
            });
        } else {
            PrintStoreReceipt(facturaXML);
        }
    }

    private void PrintStoreReceipt(String facturaXML) {
        // Second step: runs when any line is for in-store delivery.
        if (validateStoreDelivety(quoteList)) {
            PrintContinueDialog printContinueDialog = new PrintContinueDialog(requireContext(), "La factura contiene productos con Entrega en Tienda ¿Listo para imprimir el recibo de entrega?");
            printContinueDialog.showDialog(new PrintContinueDialog.OnPrintContinueListener() {
                @Override
                public void onPrintContinue() {
                    printTicketHelper.printNonFiscalTicket(
                            GetTicketInfo.getTicketInfo(facturaXML,
                                    facturaIDElconix, sucursal, vendedorNombre, requireContext()),
                            new PrintTicketHelper.OnPrintReceiptListener() {
                                @Override
                                public void onPrintReceiptFinished() {
                                    PrintCEDIReceipt(facturaXML);
                                }
                            }
                    );
                }
            });
        } else {
            PrintCEDIReceipt(facturaXML);
        }
    }

    private void PrintCEDIReceipt(String facturaXML) {
        // Third step: runs when any line is for CEDI delivery, then closes the invoice.
        if (validateCEDIDelivery(quoteList)) {
            PrintContinueDialog printContinueDialog = new PrintContinueDialog(requireContext(), "La factura contiene productos con Entrega en CEDI ¿Listo para imprimir el recibo de entrega?");
            printContinueDialog.showDialog(new PrintContinueDialog.OnPrintContinueListener() {
                @Override
                public void onPrintContinue() {
                    printTicketHelper.printNonFiscalTicket(
                            GetTicketInfo.getTicketInfo(facturaXML,
                                    facturaIDElconix, sucursal, vendedorNombre, requireContext()),
                            new PrintTicketHelper.OnPrintReceiptListener() {
                                @Override
                                public void onPrintReceiptFinished() {
                                    FinishInvoice();
                                }
                            }
                    );
                }
            });
        } else {
            FinishInvoice();
        }
    }

    private void FinishInvoice() {
        // Store-card sales still upload the ID photo and signature, and the quote is cleared when
        // the signature upload finishes; other sales clear now.
        if (tipoTarjeta.contains("TARJETA CREDITO RODELAG")) {
            UploadPersonalID();
        } else {
            clearQuote();
            if (saveDialog.isShowing())
                saveDialog.dismiss();
        }
    }


    private void saveQuote() {
        // Waits on this thread for the save. Success closes both dialogs, clears the quote and
        // shows the result dialog.
        showSaveDialog("Guardando cotización...");

        Future<ValidateSaved> future = exeServ.submit(() -> {
            return apiCallsQuotes.saveQuote(getQuoteHeader(), getQuoteDetailList(quoteList), server, sPortQuotes);
        });

        try {
            ValidateSaved validateSaved = future.get();
            if (validateSaved != null) {
                if (validateSaved.getSaved()) {
                    if (quoteSaveDialog.isShowing())
                        quoteSaveDialog.dismiss();
                    if (saveDialog.isShowing())
                        saveDialog.dismiss();
                    clearQuote();
                    showToast("Cotización guardada exitosamente");
                    showResultDialog("Cotización guardada exitosamente");
                } else {
                    showToast("Error al guardar la cotización: " + validateSaved.getErrorMessage());
                }
            } else {
                showToast("Error al guardar la cotización");
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToast("Error al guardar la cotización: " + e.getMessage());
        }
    }

    private void showResultDialog(String message) {
        // The shared result dialog gets its layout again on each call; OK only closes it.
        resultDialog.setContentView(R.layout.result_dialog);
        Window window = resultDialog.getWindow();
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);

        Button mBtOK = resultDialog.findViewById(R.id.btOk);
        TextView mTvTitle = resultDialog.findViewById(R.id.tvTitle);

        mTvTitle.setText(message);

        mBtOK.setOnClickListener(v -> {
            resultDialog.dismiss();
        });
        resultDialog.show();
    }

    private void getPaymentTypes() {
        // Runs from the delayed post in onCreateView and waits on the main thread for the answer.
        Future<ValidateTarjetaInfo> future = exeServ.submit(() -> {
            return apiCallsInvoices.getTarjetasInfo(sucursal);
        });

        try {
            ValidateTarjetaInfo validateTarjetaInfo = future.get();
            if (validateTarjetaInfo != null) {
                if (validateTarjetaInfo.getTarjetaInfoList() != null) {
                    tarjetaInfoList = validateTarjetaInfo.getTarjetaInfoList();
                    // Cards whose name contains "VALE" or "VENTAS" are removed in place through
                    // the iterator, so the returned list must support removal.
                    Iterator<FacturacionData.TarjetaInfo> iterator = tarjetaInfoList.iterator();
                    while (iterator.hasNext()) {
                        FacturacionData.TarjetaInfo tarjetaInfo = iterator.next();
                        if (tarjetaInfo.getTarjeta().contains("VALE") || tarjetaInfo.getTarjeta().contains("VENTAS")) {
                            iterator.remove();
                        }
                    }
                    for (FacturacionData.TarjetaInfo tarjetaInfo : tarjetaInfoList) {
                        Log.e("Tarjeta", tarjetaInfo.getTarjeta() + " - " + tarjetaInfo.getTipo());
                    }
                } else {
                    showToast("No se encontraron tipos de pago");
                }
            } else {
                showToast("Error al obtener tipos de pago");
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToast("Error al obtener tipos de pago: " + e.getMessage());
        }
    }

    private void selectPaymentType(List<FacturacionData.TarjetaInfo> aTarjetas) {
        // An older payment picker that stores the quote in QuoteInfoManager and then opens
        // PaymentActivity for network cards or the signature dialog for the store card.
        paymentTypeDialog.setContentView(R.layout.payment_layout);
        Window window = paymentTypeDialog.getWindow();

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            paymentTypeDialog.getWindow().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int screenWidth = displayMetrics.widthPixels;

            layoutParams.width = screenWidth / 2;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.gravity = Gravity.CENTER;

            window.setAttributes(layoutParams);
        } else {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            window.setGravity(Gravity.CENTER);
        }


        Button mBtCancel = paymentTypeDialog.findViewById(R.id.btCancel);
        RecyclerView mRvPaymentTypes = paymentTypeDialog.findViewById(R.id.rvPaymentTypes);
        ProgressBar mProgBar = paymentTypeDialog.findViewById(R.id.progPayBar);
        mProgBar.setVisibility(View.INVISIBLE);
        PaymentAdapter paymentAdapter = new PaymentAdapter(aTarjetas, brand);
        paymentAdapter.setOnPaymentClickListener(payment -> {
            showToast("Tipo de pago seleccionado: " + payment.getTarjeta());
            paymentTypeDialog.dismiss();
            quoteSaveDialog.dismiss();
            QuoteInfoManager.getInstance().setQuoteHeader(getQuoteHeader());
            QuoteInfoManager.getInstance().setQuotesList(quoteList);
            QuoteInfoManager.getInstance().setCustomer(customerGlobal);
            if (payment.getTipo().equals("VISA") || payment.getTipo().equals("MASTERCARD")) {
                Intent intent = new Intent(requireActivity(), PaymentActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("subTotal", subTotal);
                intent.putExtra("total", total);
                intent.putExtra("tarjeta", payment.getTarjeta());
                startActivity(intent);
            } else if (payment.getTipo().equals("TCRODELAG")) {
                if (tipoCliente.contains("TARJETA")) {

                    Log.e("tipoCliente", tipoCliente);
                    new SignatureIDCaptureDialog(getActivity(),account, name,tipoCliente,String.valueOf(total), brand).showDialog();

                } else {
                    showToast("El cliente no tiene tarjeta de crédito de Rodelag");
                }
            }
        });
        mRvPaymentTypes.setLayoutManager(new LinearLayoutManager(requireContext()));
        mRvPaymentTypes.setAdapter(paymentAdapter);

        mBtCancel.setOnClickListener(v -> {
            paymentTypeDialog.dismiss();
        });
        paymentTypeDialog.show();
    }

    private QuoteHeaderClass getQuoteHeader() {
        // The branch is passed twice, in two header positions; the totals are the values
        // updateTotals last computed.
        return new QuoteHeaderClass(account, sucursal, subTotal, itbms, total, vendedor, quoteStatus, empleado, quoteComments, direccionEntrega, sucursal, cuota);
    }

    private List<QuoteDetailsClass> getQuoteDetailList(List<QuoteClass> quoteList) {
        List<QuoteDetailsClass> aDetails = new ArrayList<>();

        for (int i = 0; i < quoteList.size(); i++) {
            QuoteClass quote = quoteList.get(i);
            QuoteDetailsClass quoteDetails = new QuoteDetailsClass("", quote.getCodigo(), quote.getDescrip(), Double.parseDouble(quote.getCant()), Double.parseDouble(quote.getPrecio()), Double.parseDouble(quote.getTotal()), quote.getWarehouse(), quote.getTipoEntrega(), quote.getComboid());
            aDetails.add(quoteDetails);
        }

        return aDetails;
    }

    private LocalHeaderClass getLocalHeader() {
        // Ids are sent as 0, and the status marks the quote as paused.
        Integer QuoteID = 0;
        String CustomerID = customerGlobal.getId();
        String RUC = account;
        String CustomerName = customerGlobal.getEmpresa();
        String Total = String.valueOf(total);
        // The pause time uses a 12-hour clock with an AM/PM marker in the device locale, e.g.
        // 02:05:09 PM.
        String Date = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a", Locale.getDefault()).format(new Date());
        String Warehouse = sucursal;
        String SalesRepName = vendedorNombre;
        String SalesRepID = vendedor;
        String Status = "EN PAUSA";

        return new LocalHeaderClass(
                QuoteID, CustomerID, RUC, CustomerName,
                Total, Date, Warehouse, SalesRepName, SalesRepID, Status
        );
    }

    private List<LocalDetailsClass> getLocalDetailsList(List<QuoteClass> quoteList) {
        // One local row per line, with ids 0 and the line's type, brand, product id and delivery.
        List<LocalDetailsClass> aDetails = new ArrayList<>();

        for (int i = 0; i < quoteList.size(); i++) {
            QuoteClass quote = quoteList.get(i);
            Integer QuoteID = 0;
            Integer LineID = 0;
            String Description = quote.getDescrip();
            String Type = quote.getItemType();
            String Brand = quote.getMarca();
            String ItemNumber = quote.getCodigo();
            String ElconixID = quote.getID();
            String Quantity = quote.getCant();
            String Price = quote.getPrecio();
            String Total = quote.getTotal();
            String DeliveryType = quote.getTipoEntrega();
            String Warehouse = quote.getWarehouse();

            LocalDetailsClass localDetails = new LocalDetailsClass(
                    QuoteID, LineID, Description, Type, Brand, ItemNumber, ElconixID, Quantity, Price, Total, DeliveryType, Warehouse
            );

            aDetails.add(localDetails);
        }

        return aDetails;
    }

    public void getPluxeeQR() {
        // Requests a QR code for the current total on the pool; the QR image and payment intent id
        // go to QRPaymentDialog, whose approval comes back through onPaymentApproved.
        exeServ.execute(() -> {
            try {
                PluxeeQRrequestClass pluxeeQRrequestClass = apiCallsPayments.getQRCode(total);

                mainHandler.post(() -> {
                    if (pluxeeQRrequestClass != null) {
                        QRPaymentDialog qrPaymentDialog = new QRPaymentDialog(requireContext(), pluxeeQRrequestClass.getResponseData().getQrCode().getImage(), String.valueOf(total), pluxeeQRrequestClass.getResponseData().getPayIntentId());
                        qrPaymentDialog.SetOnPaymentApprovedListener(this);
                        qrPaymentDialog.showDialog();
                        if (saveDialog.isShowing())
                            saveDialog.dismiss();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    private void saveLogToFile(String tag, String message, Context context) {
        try {
            // Open or create the file "app_logs.txt" in the app's private directory
            File logFile = new File(context.getFilesDir(), "app_logs.txt");

            // Open file writer, replacing any previous contents
            FileWriter writer = new FileWriter(logFile, false);
            writer.append(message);
            writer.close();
        } catch (IOException e) {
            Log.e("LogFile", "Failed to write log to file: " + e.getMessage());
        }
    }

    private boolean validateStoreDelivety(List<QuoteClass> quoteList) {
        // Exact text match: the line's delivery must be "ENTREGA EN TIENDA"; the first match ends
        // the loop.
        boolean isStoreDelivery = false;

        for (QuoteClass quote : quoteList) {
            if (quote.getTipoEntrega().equals("ENTREGA EN TIENDA")) {
                isStoreDelivery = true;
                break;
            }
        }

        return isStoreDelivery;
    }

    private boolean validateCEDIDelivery(List<QuoteClass> quoteList) {
        // Exact text match on "ENTREGA EN CEDI"; the first match ends the loop.
        boolean isCEDIDelivery = false;

        for (QuoteClass quote : quoteList) {
            if (quote.getTipoEntrega().equals("ENTREGA EN CEDI")) {
                isCEDIDelivery = true;
                break;
            }
        }

        return isCEDIDelivery;
    }

    public boolean validateHomeDelivery(List<QuoteClass> quoteList) {
        // True for home delivery and for CEDI lines; the save button asks for an address in either
        // case, and PrintDeliveryTicket prints for either.
        boolean isHomeDelivery = false;
        for (QuoteClass quote : quoteList) {
            if (quote.getTipoEntrega().equals("ENTREGA A DOMICILIO") || quote.getTipoEntrega().equals("ENTREGA EN CEDI")) {
                isHomeDelivery = true;
                break;
            }
        }
        return isHomeDelivery;
    }

    private void setQuotesActions(QuotesAdapter quotesAdapter) {
        // Remove finds the first line with the same codigo and asks first; the index is captured
        // before the dialog, and the totals are recomputed both now and after a confirmed removal.
        quotesAdapter.setOnRemoveClickListener(quote -> {
            for (int i = 0; i < quoteList.size(); i++) {
                int ind = i;
                if (quoteList.get(i).getCodigo().equals(quote.getCodigo())) {
                    showConfirmDialog("¿Desea eliminar el producto de la cotización?", "Cancelar", isConfirmed -> {
                        if (isConfirmed) {
                            quoteList.remove(ind);
                            quotesAdapter.notifyItemRemoved(ind);
                            updateTotals(quoteList);
                        }
                    });
                    break;
                }
            }
            updateTotals(quoteList);
        });
        // Editing opens ProductQuoteDialog for the line; a confirmed edit goes to lineUpdate, and
        // a combo search from it runs getComboMaster.
        quotesAdapter.setOnEditClickListener(quote -> {
            showToast("Editando producto");
            ProductQuoteDialog productQuoteDialog = new ProductQuoteDialog(requireContext(), quote, true, priceList, sucursal, server, sPortProduct, sPortCombo, new ProductQuoteDialog.OnProductSelectedListener() {
                @Override
                public void onProductSelectedOrEdited(boolean isEdit, String quantity, String descripcion, String tipoEntrega, String codigo, String comment) {
                    if (isEdit) {
                        lineUpdate(quantity, descripcion, tipoEntrega, codigo);
                    }
                }

                @Override
                public void onComboSearch(String busqueda, String searchType, String priceList, String sucursal) {
                    getComboMaster(busqueda, searchType, priceList, sucursal);
                }
            });
            productQuoteDialog.show();
        });
    }

    private void setQuotesActions(QuotesPotraitAdapter quotesPotraitAdapter) {
        // Same remove and edit wiring as the landscape version, for the portrait adapter.
        quotesPotraitAdapter.setOnRemoveClickListener(quote -> {
            for (int i = 0; i < quoteList.size(); i++) {
                int ind = i;
                if (quoteList.get(i).getCodigo().equals(quote.getCodigo())){
                    showConfirmDialog("¿Desea eliminar el producto de la cotización?", "Cancelar", isConfirmed ->{
                       if(isConfirmed){
                           quoteList.remove(ind);
                           quotesPotraitAdapter.notifyItemRemoved(ind);
                           updateTotals(quoteList);
                       }
                    });
                    break;
                }
            }
            updateTotals(quoteList);
        });
        quotesPotraitAdapter.setOnEditClickListener(quote -> {
            showToast("Editando producto");
            new ProductQuoteDialog(requireContext(), quote, true, priceList, sucursal, server, sPortProduct, sPortCombo,
                    new ProductQuoteDialog.OnProductSelectedListener() {
                        @Override
                        public void onProductSelectedOrEdited(boolean isEdit, String quantity, String descripcion, String tipoEntrega, String codigo, String comment) {
                            if(isEdit) lineUpdate(quantity, descripcion, tipoEntrega, codigo);
                        }

                        @Override
                        public void onComboSearch(String busqueda, String searchType, String priceList, String sucursal) {
                            getComboMaster(busqueda, searchType, priceList, sucursal);
                        }
                    }).show();
        });
    }

    /**
     * Updates only the first line whose codigo matches. Total = precio × quantity, stored as a plain
     * number like addToQuote's: "12.50" × "3" gives "37.5", and 1000 × 2 gives "2000.0". Only the
     * adapter for the current orientation is notified; any other orientation value notifies neither.
     */
    private void lineUpdate(String quantity, String descrip, String entrega, String codigo) {
        for (int i = 0; i < quoteList.size(); i++) {
            if (quoteList.get(i).getCodigo().equals(codigo)) {
                quoteList.get(i).setCant(quantity);
                // A quantity that does not parse throws NumberFormatException here, after setCant
                // has already stored it.
                Double dtotal = Double.parseDouble(quoteList.get(i).getPrecio()) * Double.parseDouble(quantity);
                quoteList.get(i).setDescrip(descrip);
                quoteList.get(i).setTotal(String.valueOf(dtotal));
                quoteList.get(i).setTipoEntrega(entrega);
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    quotesAdapter.notifyItemChanged(i);
                } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    quotesPotraitAdapter.notifyItemChanged(i);
                }
                updateTotals(quoteList);
                break;
            }
        }
    }
}
