package com.ht507.rodelagventas30.fragments.quotes;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import com.ht507.rodelagventas30.MainActivity;
import com.ht507.rodelagventas30.PaymentActivity;
import com.ht507.rodelagventas30.R;
import com.ht507.rodelagventas30.api.ApiCallsInvoices;
import com.ht507.rodelagventas30.api.ApiCallsProducts;
import com.ht507.rodelagventas30.api.ApiCallsQuotes;
import com.ht507.rodelagventas30.classes.customers.CustomerClass;
import com.ht507.rodelagventas30.classes.invoices.InvoiceProductClass;
import com.ht507.rodelagventas30.classes.invoices.InvoiceRequestClass;
import com.ht507.rodelagventas30.classes.invoices.InvoiceResultClass;
import com.ht507.rodelagventas30.classes.quotes.QuoteClass;
import com.ht507.rodelagventas30.classes.quotes.QuoteProductsClass;
import com.ht507.rodelagventas30.classes.quotes.QuoteRequestClass;
import com.ht507.rodelagventas30.classes.quotes.QuoteResponseClass;
import com.ht507.rodelagventas30.classes.shared.QuoteInfoManager;
import com.ht507.rodelagventas30.customDialogs.quotes.ProductNoStockDialog;
import com.ht507.rodelagventas30.customDialogs.quotes.SaveAndPaymentDialog;
import com.ht507.rodelagventas30.customDialogs.quotes.ShareQuoteDialog;
import com.ht507.rodelagventas30.customDialogs.quotes.SignatureIDCaptureDialog;
import com.ht507.rodelagventas30.customDialogs.shared.WarningDialog;
import com.ht507.rodelagventas30.helpers.GetTicketInfo;
import com.ht507.rodelagventas30.helpers.PrintTicketHelper;
import com.ht507.rodelagventas30.interfaces.OnQuoteSelectedListener;
import com.ht507.rodelagventas30.validators.products.ValidateAvailability;
import java.text.DecimalFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/**
 * Holds the quote being built and the customer, and drives saving quotes and invoices. exeServ,
 * the API clients and the dialogs must be set before these methods run, because none are created
 * here. Network calls go to exeServ, and results come back through mainHandler.
 */
public class QuotesFragment extends Fragment implements  OnQuoteSelectedListener {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    ExecutorService exeServ;
    ApiCallsQuotes apiCallsQuotes;
    ApiCallsInvoices apiCallsInvoices;
    ApiCallsProducts apiCallsProducts;
    /**
     * DecimalFormat takes its symbols from the default locale, and the pattern adds grouping.
     * 1234.5 becomes "1,234.50" with the default separators, and these strings are sent as the
     * amounts.
     */
    DecimalFormat decFormatter = new DecimalFormat("#,##0.00");
    String server, sPortProduct, sucursal, empleado, vendedor, comments, reserva, name, direccionEntrega, quoteStatus, account;
    List<QuoteClass> quoteList;
    Dialog quoteSaveDialog, saveDialog, webDialog;
    String cotizacionIDElconix, facturaIDElconix, tipoTarjeta, approvedType, estadoQuote;
    double subTotal, total, itbms, creditLimit;
    String vendedorNombre, brand;
    int cuota;
    PrintTicketHelper printTicketHelper;
    SignatureIDCaptureDialog signatureDialog;
    CustomerClass customerGlobal;
    boolean localPrint;
    boolean isInvoiceEnabled, isPluxeeEnabled, isTDCEnabled;

    private void loadServiceProviders() {
        showSaveDialog("Cargando proveedores...");
        // The executor task only posts back to the main thread, where all view work runs. The try
        // covers just the post.
        exeServ.execute(() -> {
            try {
                mainHandler.post(() -> {
                    webDialog.setContentView(R.layout.dialog_web_layout);
                    Window window = webDialog.getWindow();
                    // This is thrown inside the posted runnable on the main thread, outside the
                    // try around post.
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

                    // Scale 1 with overview mode and a wide viewport starts the page zoomed out to
                    // fit the screen width.
                    mWebView.setInitialScale(1);
                    mWebView.getSettings().setJavaScriptEnabled(true);
                    mWebView.getSettings().setLoadWithOverviewMode(true);
                    mWebView.getSettings().setUseWideViewPort(true);
                    mWebView.getSettings().setBuiltInZoomControls(true);
                    mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
                    mWebView.setScrollbarFadingEnabled(false);
                    mWebView.setWebViewClient(new WebViewClient());

                    mBtHome.setOnClickListener(view -> {
                        mProgressBar.setVisibility(View.VISIBLE);
                        // Home steps back while there is history and reloads the start page only
                        // at its root. The progress bar stays visible until onPageFinished hides
                        // it.
                        if (mWebView.canGoBack()){
                            mWebView.goBack();
                        } else {
                            mWebView.loadUrl("https://portal.store.example/proveedores/informacion/lista/");
                        }
                    });

                    mBtClose.setOnClickListener(view -> webDialog.dismiss());

                    mWebView.loadUrl("https://portal.store.example/proveedores/informacion/lista/");
                    // This client replaces the plain one set above. The dialog is shown, and the
                    // saving dialog closed, only once a page has finished loading, and again after
                    // each later load.
                    mWebView.setWebViewClient(new WebViewClient() {
                        @Override
                        public void onPageFinished(WebView view, String url) {
                            mProgressBar.setVisibility(View.INVISIBLE);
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
        // Tapping the notification starts MainActivity as the root of a new task, clearing the old
        // one. FLAG_IMMUTABLE is required when targeting Android 12 and above.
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
        // The fixed id makes each call replace the previous notification instead of adding
        // another.
        notificationManager.notify(123, builder.build());
    }

    /**
     * future.get() waits for the availability call, so everything after it runs on the caller's
     * thread. That is why the dialogs, toasts and activity start below touch the UI directly. Any
     * exception from the call or from the branches ends in the catch and shows as an availability
     * error.
     */
    private void validateAvailability(List<QuoteClass> aQuotes, String type) {
        showSaveDialog("Validando disponibilidad...");
        Future<ValidateAvailability> future = exeServ.submit(() -> apiCallsProducts.getProductAvailability(aQuotes, server, sPortProduct));
        try {
            ValidateAvailability validateAvailability = future.get();
            if (validateAvailability != null) {
                if (validateAvailability.getAvailable()) {
                    if (saveDialog.isShowing()) { saveDialog.dismiss(); }
                    showToast("Disponibilidad confirmada");
                    if (type.equals("quote")) {
                        saveQuoteOnAPI();
                    } else if (type.equals("invoice")) {
                        Log.e("Tipo de tarjeta", tipoTarjeta);
                        // The checks run in order and the first match wins. A card type matching
                        // none of them does nothing after the toast. tipoTarjeta must not be null
                        // here, or contains throws and the catch reports it.
                        if (tipoTarjeta.contains("VISA") || tipoTarjeta.contains("MASTERCARD")) {
                            // The header, lines and customer go through the QuoteInfoManager
                            // singleton rather than the intent. They are set before startActivity
                            // so PaymentActivity can read them when it starts.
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
                            showSaveDialog("Generando QR de Pluxee...");
                            getPluxeeQR();
                        } else if (tipoTarjeta.contains("TARJETA CREDITO RODELAG")) {
                            signatureDialog = new SignatureIDCaptureDialog(getActivity(), account, name, tipoTarjeta, String.valueOf(total), brand);
                            signatureDialog.setOnPaymentSentListener(this);
                            // A total equal to the limit is allowed: limit 500.00 with total
                            // 500.00 opens the signature dialog. The dialog and its listener are
                            // built even when only the warning is shown.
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
    }

    /**
     * Only "ACTIVE" saves without an availability check. The three other buttons mark the quote
     * "APPROVED" and check stock first, and two of them follow the same "quote" path.
     */
    private void selectQuoteType() {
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
        // The fragment receives the chosen payment option. spanCount is handed to the dialog as
        // is.
        SaveAndPaymentDialog saveAndPaymentDialog = new SaveAndPaymentDialog(requireContext(), spanCount, brand, isInvoiceEnabled, isPluxeeEnabled, isTDCEnabled);
        saveAndPaymentDialog.setOnSelectListener(this);
        saveAndPaymentDialog.showDialog();
    }

    /**
     * Returns null on any exception, for example when customerGlobal is null. Null comments become
     * an empty string. The discount is always "0.00".
     */
    private QuoteRequestClass getRequestInfo(String comments, String reserva, String estadoQuote) {
        try {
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
            String vendedorID = empleado;
            String descuento = "0.00";
            String estado = estadoQuote;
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
     * Every line is taxed at 0.07 of its total, whatever its taxable flag. A line total of "10.00"
     * gives itbms "0.70". Both descripcion and nombre come from getDescrip(). A bad total discards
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
                double itbms = dlineTotal * 0.07;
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
            if (getRequestInfo(comments, reserva, estadoQuote) == null) {
                // Toasts are posted to the main thread because this block runs on the executor.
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

            // getRequestInfo and getProductList are called a second time for the send. The
            // expiration time is read again, so the header sent can differ by the seconds that
            // passed since the check above.
            QuoteResponseClass quoteSaveResult = apiCallsQuotes.sendQuote(getRequestInfo(comments, reserva, estadoQuote), getProductList(quoteList, estadoQuote));
            try {
                mainHandler.post(() -> {
                    // cotizacionIDElconix is stored, and the share dialog opened, only when the
                    // whole response chain is present and the ID is non-empty.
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

    /**
     * Null comments and a null delivery address become empty strings. Both the branch and the
     * warehouse come from sucursal.
     */
    private InvoiceRequestClass.Factura getInvoiceInfo() {
        try {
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
                String codigo = quote.getID();
                // getCant() must be a whole number: "2.0" throws, and the whole list comes back
                // null. A null getTaxable() also ends in null.
                Integer cantidad = Integer.parseInt(quote.getCant());
                Double precioUnitario = Double.parseDouble(quote.getPrecio());
                Double descuento = 0.0;
                Double factorDescuento = 0.0;
                Integer impuestoID = 1;
                String impuestoNombre = "ITBMS";
                Double impuestoFactor = 0.07;
                // Tax applies only when getTaxable() is "1". A taxable line total of "25.00" gives
                // "1.75" and then 1.75, while any other flag gives 0.00. Formatting and parsing
                // again rounds the tax to two decimals.
                String valorImpuesto = String.format("%.2f", quote.getTaxable().equals("1") ? Double.parseDouble(quote.getTotal()) * 0.07 : 0.0);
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

    /**
     * The answer only decides printing. The invoice is saved either way.
     */
    private void askForPrintTicket() {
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
            if (getInvoiceInfo() == null) {
                showToast("Error en el encabezado de la factura");
                return;
            }

            if (getInvoiceProducts(quoteList) == null) {
                showToast("Error en los productos de la factura");
                return;
            }

            // localPrint is reset on every call so an earlier answer does not carry over. It is a
            // field because the posted lambda reads it after it has been reassigned. At most one
            // of the two flags is true, and neither is true when printTicket is false.
            boolean remotePrint = false;
            localPrint = false;
            if (brand.equals("SUNMI") && printTicket) {
                localPrint = true;
            } else if (!brand.equals("SUNMI") && printTicket) {
                remotePrint = true;
            }

            // The header and lines are rebuilt here after the null checks above. remotePrint goes
            // to the API, while localPrint is handled after the response.
            InvoiceResultClass invoiceSaveResult = apiCallsInvoices.sendInvoice(getInvoiceInfo(), getInvoiceProducts(quoteList), subTotal, itbms, total, tipoTarjeta, remotePrint, requireContext());
            try {
                mainHandler.post(() -> {
                    if (invoiceSaveResult != null) {
                        // A non-null result is expected to carry getData().getFacturacion(). Only
                        // a null getRespuesta() is reported as a failed save.
                        if (invoiceSaveResult.getData().getFacturacion().getRespuesta() != null) {
                            showToast("Factura guardada exitosamente");
                            Log.e("saveInvoiceOnAPI", "Prueba " + invoiceSaveResult.getData().getFacturacion().getRespuesta().getFacturaIDElconix());
                            facturaIDElconix = invoiceSaveResult.getData().getFacturacion().getRespuesta().getFacturaIDElconix();
                            String facturaXML = invoiceSaveResult.getData().getFacturacion().getRespuesta().getFacturaXML();

                            // With local printing, the delivery ticket waits until the customer
                            // copy finishes printing. Otherwise it goes straight away.
                            if (localPrint) {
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
                            showToast("Error al guardar la factura");
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

}
