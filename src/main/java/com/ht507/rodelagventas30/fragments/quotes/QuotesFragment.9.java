package com.ht507.rodelagventas30.fragments.quotes;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.ht507.rodelagventas30.PaymentActivity;
import com.ht507.rodelagventas30.R;
import com.ht507.rodelagventas30.adapters.PaymentAdapter;
import com.ht507.rodelagventas30.adapters.QuotesAdapter;
import com.ht507.rodelagventas30.adapters.QuotesPotraitAdapter;
import com.ht507.rodelagventas30.api.ApiCallsInvoices;
import com.ht507.rodelagventas30.api.ApiCallsPayments;
import com.ht507.rodelagventas30.api.ApiCallsQuotes;
import com.ht507.rodelagventas30.classes.FacturacionData;
import com.ht507.rodelagventas30.classes.customers.CustomerClass;
import com.ht507.rodelagventas30.classes.payments.PluxeeQRrequestClass;
import com.ht507.rodelagventas30.classes.quotes.LocalDetailsClass;
import com.ht507.rodelagventas30.classes.quotes.LocalHeaderClass;
import com.ht507.rodelagventas30.classes.quotes.QuoteClass;
import com.ht507.rodelagventas30.classes.quotes.QuoteDetailsClass;
import com.ht507.rodelagventas30.classes.quotes.QuoteHeaderClass;
import com.ht507.rodelagventas30.classes.shared.QuoteInfoManager;
import com.ht507.rodelagventas30.customDialogs.quotes.PrintContinueDialog;
import com.ht507.rodelagventas30.customDialogs.quotes.ProductQuoteDialog;
import com.ht507.rodelagventas30.customDialogs.quotes.QRPaymentDialog;
import com.ht507.rodelagventas30.customDialogs.quotes.SignatureIDCaptureDialog;
import com.ht507.rodelagventas30.helpers.GetTicketInfo;
import com.ht507.rodelagventas30.helpers.PrintTicketHelper;
import com.ht507.rodelagventas30.interfaces.OnQuoteSelectedListener;
import com.ht507.rodelagventas30.validators.invoices.ValidateTarjetaInfo;
import com.ht507.rodelagventas30.validators.shared.ValidateSaved;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/**
 * Quote screen: holds the quote lines, totals and customer, and drives the dialogs for saving,
 * paying and printing. API calls go through exeServ.
 */
public class QuotesFragment extends Fragment implements OnQuoteSelectedListener  {
    Dialog quoteSaveDialog, paymentTypeDialog, resultDialog, saveDialog;
    List<QuoteClass> quoteList;
    String quoteStatus, tipoTarjeta, quoteComments;
    String vendedor, vendedorNombre, sPortQuotes;
    String empleado, server;
    String priceList, sPortProduct, sPortCombo;
    String sucursal, direccionEntrega, tipoCliente;
    int cuota;
    double total, subTotal, itbms;
    int orientation;
    List<FacturacionData.TarjetaInfo> tarjetaInfoList;
    ApiCallsQuotes apiCallsQuotes;
    ApiCallsPayments apiCallsPayments;
    ApiCallsInvoices apiCallsInvoices;
    ExecutorService exeServ;
    QuotesAdapter quotesAdapter;
    QuotesPotraitAdapter quotesPotraitAdapter;
    PrintTicketHelper printTicketHelper;
    DecimalFormat decFormatter = new DecimalFormat("#,##0.00");
    String account;
    String name, brand, facturaIDElconix;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    CustomerClass customerGlobal;
    private interface onCustomerExistListener {
        void onCustomerExist(boolean exists);
    }

    public interface ConfirmDialogListener {
        void onConfirm(boolean confirm);
    }

    /**
     * Receipts print as a chain: home-delivery copy, then store receipt, then CEDI receipt, then
     * FinishInvoice. Each step starts only from the previous print's finished callback or from the
     * else branch, so the order is fixed and each print waits for the user to confirm.
     * validateHomeDelivery also matches "ENTREGA EN CEDI", so a quote with CEDI lines prints both
     * the copy here and the CEDI receipt.
     */
    private void PrintDeliveryTicket(String facturaXML) {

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

    /**
     * The Rodelag credit card path hands off to UploadPersonalID and does not clear the quote or
     * dismiss saveDialog here. tipoTarjeta must be non-null.
     */
    private void FinishInvoice() {
        if (tipoTarjeta.contains("TARJETA CREDITO RODELAG")) {
            UploadPersonalID();
        } else {
            clearQuote();
            if (saveDialog.isShowing())
                saveDialog.dismiss();
        }
    }


    private void saveQuote() {
        showSaveDialog("Guardando cotización...");

        Future<ValidateSaved> future = exeServ.submit(() -> {
            return apiCallsQuotes.saveQuote(getQuoteHeader(), getQuoteDetailList(quoteList), server, sPortQuotes);
        });

        try {
            // future.get() blocks the calling thread until the save request returns or throws. A
            // failure inside the task arrives wrapped in an ExecutionException, caught below.
            ValidateSaved validateSaved = future.get();
            if (validateSaved != null) {
                // Only a successful save dismisses the dialogs and clears the quote. Every failure
                // path just toasts, leaving quoteList and the dialogs as they were.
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

    /**
     * The layout is re-inflated on every show. getWindow() must be non-null.
     */
    private void showResultDialog(String message) {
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
        Future<ValidateTarjetaInfo> future = exeServ.submit(() -> {
            return apiCallsInvoices.getTarjetasInfo(sucursal);
        });

        try {
            ValidateTarjetaInfo validateTarjetaInfo = future.get();
            if (validateTarjetaInfo != null) {
                if (validateTarjetaInfo.getTarjetaInfoList() != null) {
                    tarjetaInfoList = validateTarjetaInfo.getTarjetaInfoList();
                    // Entries whose tarjeta contains "VALE" or "VENTAS" are dropped in place. The
                    // returned list must be modifiable, and iterator.remove avoids
                    // ConcurrentModificationException. tarjetaInfoList is kept even if this leaves
                    // it empty.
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
        paymentTypeDialog.setContentView(R.layout.payment_layout);
        Window window = paymentTypeDialog.getWindow();

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            paymentTypeDialog.getWindow().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int screenWidth = displayMetrics.widthPixels;

            // Landscape uses half the screen width at full height, e.g. 1920 px wide gives a 960
            // px dialog. Portrait fills the screen.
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
        // Header, lines and customer go into QuoteInfoManager before branching, so they are set
        // for every payment type. Types other than VISA, MASTERCARD and TCRODELAG only close both
        // dialogs. getTipo() must be non-null.
        paymentAdapter.setOnPaymentClickListener(payment -> {
            showToast("Tipo de pago seleccionado: " + payment.getTarjeta());
            paymentTypeDialog.dismiss();
            quoteSaveDialog.dismiss();
            QuoteInfoManager.getInstance().setQuoteHeader(getQuoteHeader());
            QuoteInfoManager.getInstance().setQuotesList(quoteList);
            QuoteInfoManager.getInstance().setCustomer(customerGlobal);
            if (payment.getTipo().equals("VISA") || payment.getTipo().equals("MASTERCARD")) {
                Intent intent = new Intent(requireActivity(), PaymentActivity.class);
                // With CLEAR_TOP, an existing PaymentActivity in the task has the activities above
                // it finished instead of a second copy being stacked.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("subTotal", subTotal);
                intent.putExtra("total", total);
                intent.putExtra("tarjeta", payment.getTarjeta());
                startActivity(intent);
            } else if (payment.getTipo().equals("TCRODELAG")) {
                // TCRODELAG is allowed only when tipoCliente contains "TARJETA". Otherwise both
                // dialogs are already dismissed and only a toast is shown.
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

    /**
     * Built fresh on each call, so it reflects totals and fields at call time. sucursal fills two
     * argument positions.
     */
    private QuoteHeaderClass getQuoteHeader() {
        return new QuoteHeaderClass(account, sucursal, subTotal, itbms, total, vendedor, quoteStatus, empleado, quoteComments, direccionEntrega, sucursal, cuota);
    }

    private List<QuoteDetailsClass> getQuoteDetailList(List<QuoteClass> quoteList) {
        List<QuoteDetailsClass> aDetails = new ArrayList<>();

        for (int i = 0; i < quoteList.size(); i++) {
            QuoteClass quote = quoteList.get(i);
            // Cant, precio and total must be plain numbers for Double.parseDouble; a grouped value
            // such as "1,234.50" throws NumberFormatException. Inside saveQuote's task this
            // surfaces from future.get() and ends in the error toast. The first argument is always
            // an empty string.
            QuoteDetailsClass quoteDetails = new QuoteDetailsClass("", quote.getCodigo(), quote.getDescrip(), Double.parseDouble(quote.getCant()), Double.parseDouble(quote.getPrecio()), Double.parseDouble(quote.getTotal()), quote.getWarehouse(), quote.getTipoEntrega(), quote.getComboid());
            aDetails.add(quoteDetails);
        }

        return aDetails;
    }

    /**
     * Local copy of the quote with QuoteID 0 and status "EN PAUSA", taken from the current totals
     * and customerGlobal, which must be non-null.
     */
    private LocalHeaderClass getLocalHeader() {
        Integer QuoteID = 0;
        String CustomerID = customerGlobal.getId();
        String RUC = account;
        String CustomerName = customerGlobal.getEmpresa();
        String Total = String.valueOf(total);
        // hh is 12-hour, with a locale-dependent AM/PM marker: 14:05:00 is written as "02:05:00"
        // followed by the PM marker.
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
        List<LocalDetailsClass> aDetails = new ArrayList<>();

        for (int i = 0; i < quoteList.size(); i++) {
            QuoteClass quote = quoteList.get(i);
            // QuoteID and LineID are always 0 here.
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

    /**
     * The QR request runs on exeServ, and the dialog is built on the main thread through
     * mainHandler. The try only covers the background part. A null response shows nothing and
     * leaves saveDialog open.
     */
    public void getPluxeeQR() {
        exeServ.execute(() -> {
            try {
                PluxeeQRrequestClass pluxeeQRrequestClass = apiCallsPayments.getQRCode(total);

                mainHandler.post(() -> {
                    if (pluxeeQRrequestClass != null) {
                        // requireContext() here throws IllegalStateException if the fragment was
                        // detached while the request ran.
                        QRPaymentDialog qrPaymentDialog = new QRPaymentDialog(requireContext(), pluxeeQRrequestClass.getResponseData().getQrCode().getImage(), String.valueOf(total), pluxeeQRrequestClass.getResponseData().getPayIntentId());
                        // Inside the lambda, this is the fragment itself.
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

    /**
     * The file is overwritten on every call, so it holds only the latest message.
     */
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

    /**
     * Exact, case-sensitive match on tipoEntrega. Empty list gives false.
     */
    private boolean validateStoreDelivety(List<QuoteClass> quoteList) {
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
        boolean isCEDIDelivery = false;

        for (QuoteClass quote : quoteList) {
            if (quote.getTipoEntrega().equals("ENTREGA EN CEDI")) {
                isCEDIDelivery = true;
                break;
            }
        }

        return isCEDIDelivery;
    }

    /**
     * True if any line is home or CEDI delivery. An empty list gives false, and a null tipoEntrega
     * throws NullPointerException.
     */
    public boolean validateHomeDelivery(List<QuoteClass> quoteList) {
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
        // Only the first line with a matching codigo is offered for removal. ind is a
        // per-iteration copy because the confirm lambda needs an effectively final index.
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
            // This runs right away, before the user answers the dialog. The call inside the
            // confirm callback is the one that reflects the removal.
            updateTotals(quoteList);
        });
        quotesAdapter.setOnEditClickListener(quote -> {
            showToast("Editando producto");
            // true opens the dialog in edit mode. Only edited results update the line, and the
            // comment argument is not used.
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

    /**
     * Updates only the first line whose codigo matches. Total = precio × quantity, formatted with
     * decFormatter: "12.50" × "3" gives "37.50", and 1000 × 2 gives "2,000.00". Only the adapter
     * for the current orientation is notified; any other orientation value notifies neither.
     */
    private void lineUpdate(String quantity, String descrip, String entrega, String codigo) {
        for (int i = 0; i < quoteList.size(); i++) {
            if (quoteList.get(i).getCodigo().equals(codigo)) {
                quoteList.get(i).setCant(quantity);
                Double dtotal = Double.parseDouble(quoteList.get(i).getPrecio()) * Double.parseDouble(quantity);
                quoteList.get(i).setDescrip(descrip);
                quoteList.get(i).setTotal(decFormatter.format(dtotal));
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
