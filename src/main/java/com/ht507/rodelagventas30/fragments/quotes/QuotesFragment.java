package com.ht507.rodelagventas30.fragments.quotes;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.print.PrintDocumentAdapter;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.ht507.rodelagventas30.MainActivity;
import com.ht507.rodelagventas30.adapters.CustomersAdapter;
import com.ht507.rodelagventas30.adapters.ProductsAdapter;
import com.ht507.rodelagventas30.adapters.ProductsPotraitAdapter;
import com.ht507.rodelagventas30.adapters.QuotesAdapter;
import com.ht507.rodelagventas30.adapters.QuotesPotraitAdapter;
import com.ht507.rodelagventas30.api.ApiCallsCombos;
import com.ht507.rodelagventas30.api.ApiCallsCustomers;
import com.ht507.rodelagventas30.api.ApiCallsGeneral;
import com.ht507.rodelagventas30.api.ApiCallsInvoices;
import com.ht507.rodelagventas30.api.ApiCallsPayments;
import com.ht507.rodelagventas30.api.ApiCallsProducts;
import com.ht507.rodelagventas30.api.ApiCallsQuotes;
import com.ht507.rodelagventas30.classes.FacturacionData;
import com.ht507.rodelagventas30.classes.customers.CreditClass;
import com.ht507.rodelagventas30.classes.customers.CustomerClass;
import com.ht507.rodelagventas30.classes.products.ProductClass;
import com.ht507.rodelagventas30.classes.quotes.QuoteClass;
import com.ht507.rodelagventas30.classes.quotes.SearchTypeClass;
import com.ht507.rodelagventas30.customDialogs.quotes.ContactFormDialog;
import com.ht507.rodelagventas30.customDialogs.quotes.CustomDialogHelper;
import com.ht507.rodelagventas30.customDialogs.quotes.PrinterSelectionDialog;
import com.ht507.rodelagventas30.customDialogs.quotes.SignatureIDCaptureDialog;
import com.ht507.rodelagventas30.helpers.ImageUrlCache;
import com.ht507.rodelagventas30.helpers.PrintTicketHelper;
import com.ht507.rodelagventas30.helpers.UploadImageHelper;
import com.ht507.rodelagventas30.helpers.db.DataHelper;
import com.ht507.rodelagventas30.interfaces.OnQuoteSelectedListener;
import com.ht507.rodelagventas30.transform.FileUtils;
import java.text.DecimalFormat;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class QuotesFragment extends Fragment implements OnQuoteSelectedListener {
    private static final long TOAST_DEBOUNCE_INTERVAL = 2000L;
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
    String approvedType;
    String brand;
    boolean cedulaDetectada;
    CheckBox chkInStock;
    String claseCliente;
    String comments;
    String cotizacionIDElconix;
    CreditClass creditClass;
    double creditLimit;
    int cuota;
    private Toast currentToast;
    Dialog customerCreateDialog;
    Dialog customerDialog;
    String customerElconixID;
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
    boolean isInvoiceEnabled;
    boolean isPluxeeEnabled;
    boolean isTDCEnabled;
    double itbms;
    String lastName;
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
    MainActivity ma;
    String name;
    Dialog optionDialog;
    int orientation;
    boolean pIsCombo;
    Dialog passportDialog;
    String paymentMethod;
    Dialog paymentTypeDialog;
    String phone;
    String port;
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
    CustomerClass selectedCustomer;
    String server;
    SharedPreferences sharedPreferences;
    SignatureIDCaptureDialog signatureDialog;
    int storeActive;
    String storePhone;
    double subTotal;
    String sucursal;
    List<FacturacionData.TarjetaInfo> tarjetaInfoList;
    String tipoCliente;
    String tipoTarjeta;
    double total;
    String vendedor;
    String vendedorNombre;
    Dialog webDialog;
    private String lastToastMessage = "";
    private long lastToastTime = 0L;
    /**
     * Two decimals with thousands grouping, for example 1234.5 becomes "1,234.50".
     */
    DecimalFormat decFormatter = new DecimalFormat("#,##0.00");
    Boolean needToClose = false;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    String extendedDescription = "";
    String blockCharacterSet = "~#^|$%&*!()/+'`@?\u00a1\u00bf.,;:<>{}[]=\u00f7\u00d7_\u20ac\u00a3\u00a5\u20a9 ";
    // Drops any typed character that appears in blockCharacterSet
    InputFilter inputFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int i2, int i3) {
            // Returning "" drops the inserted text and null keeps it as typed. The whole inserted
            // sequence is looked up as one substring, and the set ends with a space, so a typed
            // space is dropped too.
            if (charSequence != null && blockCharacterSet.contains("" + charSequence)) {
                return "";
            }
            return null;
        }
    };
    int START_SCAN = 1;

    @Override
    public void onQuoteSelected(String ruc, String direccionEntrega, int quota, List<QuoteClass> quotes, boolean isQuoteActive) {
            // The previous quote is cleared first so its customer, quota and lines don't mix with
            // the one being loaded. Ruc, direccionEntrega and quotes must be non-null because
            // isEmpty and size are called on them.
            clearQuote();
            if (!ruc.isEmpty()) {
                 getCustomerInfo(ruc);
            }
            if (!direccionEntrega.isEmpty()) {
                this.direccionEntrega = direccionEntrega;
            }
            if (quota > 0) {
                cuota = quota;
                mTvQuota.setText("Cuota: " + cuota);
                mTvQuota.setVisibility(View.VISIBLE);
            }

           // An empty list loads no lines and only warns. The customer lookup above still runs.
           if (quotes.size() > 0) {
                showSaveDialog("Cargando cotizaci\u00f3n...");
                if (isQuoteActive) {
                    // The caller's list is kept by reference, not copied, so later line edits
                    // change that same list.
                    quoteList = quotes;
                    mRvQuoteDetails.setLayoutManager(new LinearLayoutManager(requireContext()));
                    quotesAdapter = new QuotesAdapter(quotes, false);
                    setQuotesActions(quotesAdapter);
                    mRvQuoteDetails.setAdapter(quotesAdapter);
                    updateTotals(quotes);
                    // The loading dialog is closed here only for an active quote. The inactive
                    // path hands it to updateQuoteDetails.
                    if (saveDialog.isShowing()) {
                        saveDialog.dismiss();
                    }
                } else {//cotización inactiva
                    updateQuoteDetails(quotes);
                }
            } else {
                showToast("No se pudo obtener la informaci\u00f3n de la cotizaci\u00f3n");
            }
    }

    @Override
    public void onTypeSelected(String sComments, String sReserva, String sEstadoQuote, boolean sendToSetmusa, String pickupMethod, String sPaymentMethod) {
        // These are stored before branching because processByDocType reads them, either now or
        // later from onContactInfoSent.
        comments = sComments;
        reserva = sReserva;
        estadoQuote = sEstadoQuote;
        paymentMethod = sPaymentMethod;

        if (sendToSetmusa) {
            askForContactInfo();
        } else {
            processByDocType();
        }
    }

    private void processByDocType() {
            // A null paymentMethod makes this String switch throw a NullPointerException. Unknown
            // values fall to default and do nothing.
            switch (paymentMethod) {
                case "no_payment":
                    // An ACTIVE state saves straight away. Any other state first checks stock as a
                    // quote.
                    if (estadoQuote.equals("ACTIVE")) {//Activar la Cotizacion
                        saveQuoteOnAPI();
                    } else {
                        approvedType = "quote";
                        validateAvailability(quoteList, approvedType);
                    }
                    break;
                case "tarjeta_rodelag":
                    // TipoCliente must be non-null. Only customers whose type contains "TARJETA"
                    // may pay with this card.
                    if (tipoCliente.contains("TARJETA")) {
                        // TipoTarjeta is null when the customer has no card of this type.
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
        if (sent) {
            processByDocType();
        } else {
            showToast("No se pudo enviar la informaci\u00f3n de contacto");
        }
    }

    private void askForContactInfo() {
        // "Cliente Contado" counts as no name, so the contact form opens with a blank name.
        String nombre = (name == null || name.equals("Cliente Contado")) ? "" : name;
        String telefono = (phone == null || phone.isEmpty()) ? "" : phone;
        String correo = (email == null || email.isEmpty()) ? "" : email;
        ContactFormDialog contactFormDialog = new ContactFormDialog(requireContext(), nombre, telefono, correo, account,
                server, sPortProduct);
        contactFormDialog.setOnContactinfoSentListener(this);
        contactFormDialog.showDialog();
    }

    /**
     * Returns the card of the first entry whose tipo matches. A null list or no match gives null.
     * Each non-null entry must have a non-null tipo.
     */
    private String getTarjetaByTipo(String tipo, List<FacturacionData.TarjetaInfo> tarjetaInfoList) {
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
        if (approved) {
            askForPrintTicket();
        } else {
            // Rejection skips the ticket prompt and keeps the current quote.
            Toast.makeText(requireContext(), "El pago fue rechazado o cancelado", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onQuoteSaved(boolean saved) {
        // The quote is cleared only on success, so a failed save leaves the lines in place to try
        // again.
        if (saved) {
            showToast("Cotizaci\u00f3n guardada exitosamente");
            clearQuote();
        } else {
            showToast("No se pudo guardar la cotizaci\u00f3n");
        }
    }

    @Override
    public void onSalesRepSelected(String salesRep, String salesRepName) {
        vendedor = salesRep;
        vendedorNombre = salesRepName;
        ((MainActivity) getActivity()).setActionBarTitle("Cotizaci\u00f3n - Suc.: " + sucursal + " - " + vendedor);
    }

    @Override
    public void onQuoteLineUpdated(String quantity, String descrip, String entrega, String codigo) {
        // Only the first line whose codigo matches is updated, because of the break below. Precio
        // and quantity must parse as doubles or a NumberFormatException is thrown. For example,
        // precio "12.50" and quantity "3" give a total of "37.50".
        for (int i=0; i < quoteList.size(); i++) {
            if (quoteList.get(i).getCodigo().equals(codigo)) {
                quoteList.get(i).setCant(quantity);
                Double dtotal = Double.parseDouble(quoteList.get(i).getPrecio()) * Double.parseDouble(quantity);
                quoteList.get(i).setDescrip(descrip);
                quoteList.get(i).setTotal(decFormatter.format(dtotal));
                quoteList.get(i).setTipoEntrega(entrega);

                // Only the adapter for the current orientation is notified. Any other orientation
                // value refreshes no rows, but the totals are still recomputed.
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

    Uri uPersonalIDUri, uSignatureUri;
    @Override
    public void onPaymentSent(Uri personalID, Uri signature) {
        uPersonalIDUri = personalID;
        uSignatureUri = signature;
        askForPrintTicket();
    }
    /**
     * The ID image is uploaded first and the signature only after it succeeds. A failure stops the
     * chain with a toast. FacturaIDElconix must be set before this runs because it names the
     * uploaded files.
     */
    private void UploadPersonalID() {
        UploadImageHelper uploadImageHelper = new UploadImageHelper();
        // The file is renamed to the invoice ID plus ".jpg", and the signature gets a "_firma"
        // suffix.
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
        uSignatureUri = FileUtils.renameFileFromUri(requireContext(), uSignatureUri, facturaIDElconix + "_firma.jpg");
        uploadImageHelper.enviarImagen(requireContext(), uSignatureUri, new SignatureIDCaptureDialog.ApiCallback() {
            @Override
            public void onSuccess(String message) {
                // Posted to the UI thread because it clears views and dismisses dialogs.
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The quote is cleared only after both images have uploaded.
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
        // Print, mail and share each build the PDF for the current cotizacionIDElconix.
        // Print_server clears the quote later through onPrintDone, and any unknown method does
        // nothing.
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
            // Skipping printing ends the sale at once by clearing the quote.
            case "no_print":
                clearQuote();
                break;
        }
    }
    @Override
    public void onPrintDone() {
        clearQuote();
    }

    @Override
    public void onFilterSelected(String filter) {
        filterResultsByCategory(filter);
    }

}
