/*
 * Runs the card-payment step of a sale and then records the invoice. onCreate reads the sale
 * total, subtotal and seller data from the launching Intent, and the quote header, lines and
 * customer from QuoteInfoManager. It then starts the contactless reader service. The reader
 * answers through the onContactlessReaderResponse callbacks implemented here; these open and close
 * the waiting, present-card, voucher, signature and history dialogs and enable the submit button.
 * Once the voucher is sent, the user chooses whether to print. The invoice is saved on a worker
 * thread, and back on the main thread a chain of print steps runs before control returns to
 * MainActivity.
 */
package com.ht507.rodelagventas30;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ht507.rodelagventas30.adapters.QuotesAdapter;
import com.ht507.rodelagventas30.api.ApiCallsInvoices;
import com.ht507.rodelagventas30.classes.customers.CustomerClass;
import com.ht507.rodelagventas30.classes.invoices.InvoiceProductClass;
import com.ht507.rodelagventas30.classes.invoices.InvoiceRequestClass;
import com.ht507.rodelagventas30.classes.invoices.InvoiceResultClass;
import com.ht507.rodelagventas30.classes.quotes.QuoteClass;
import com.ht507.rodelagventas30.classes.quotes.QuoteHeaderClass;
import com.ht507.rodelagventas30.classes.shared.QuoteInfoManager;
import com.ht507.rodelagventas30.customDialogs.quotes.PrintContinueDialog;
import com.ht507.rodelagventas30.fragments.quotes.QuotesFragment;
import com.ht507.rodelagventas30.helpers.GetTicketInfo;
import com.ht507.rodelagventas30.helpers.PrintTicketHelper;
import com.ht507.rodelagventas30.payment.classes.ReaderSDKMngr;
import com.ht507.rodelagventas30.payment.customDialogs.CustomVisaSplashExternalDialog;
import com.visa.SensoryBrandingCompletionHandler;

import core.reader.fttecnologias.com.customutils.structs.CurrencyInfo;
import core.reader.fttecnologias.com.customutils.structs.MerchantDetail;
import core.reader.fttecnologias.com.customutils.util.CurrencyParser;
import core.reader.fttecnologias.com.customutils.util.CustomUtils;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onContactlessReaderResponse;
import core.reader.fttecnologias.com.ftreadermanager.common.ftContactlessManager;
import core.reader.fttecnologias.com.ftreadermanager.enums.AuthorizationType;
import core.reader.fttecnologias.com.ftreadermanager.enums.GeneralException;
import core.reader.fttecnologias.com.ftreadermanager.enums.GeneralSecurityException;
import core.reader.fttecnologias.com.ftreadermanager.enums.TransactionConfirmationMode;
import core.reader.fttecnologias.com.ftreadermanager.misc.NotEditableSignatureView;
import core.reader.fttecnologias.com.ftreadermanager.misc.SignatureView;
import core.reader.fttecnologias.com.ftreadermanager.structs.general.AdditionalTransactionInfo;
import core.reader.fttecnologias.com.ftreadermanager.structs.general.CurrentTransactionInfo;
import core.reader.fttecnologias.com.ftreadermanager.structs.general.HistoryItem;
import core.reader.fttecnologias.com.ftreadermanager.structs.general.MerchantCategory;
import core.reader.fttecnologias.com.ftreadermanager.structs.general.PresentCardTransactionData;
import core.reader.fttecnologias.com.ftreadermanager.structs.general.TerminalData;
import core.reader.fttecnologias.com.ftreadermanager.structs.general.TransactionsHistory;
import core.reader.fttecnologias.com.ftreadermanager.structs.general.VoucherData;
import core.reader.fttecnologias.com.pinmanagement.structs.PinDialogStyle;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Queue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PaymentActivity extends AppCompatActivity implements onContactlessReaderResponse {

    /**
     * Sale total and subtotal, each rounded to two decimals in onCreate. roundedTotal is charged
     * on the card and sent as the invoice total; roundedSubtotal is the base for the invoice-level
     * tax.
     */
    double roundedTotal = 0, roundedSubtotal = 0;

    Button mBtCancel, mBtSubmit, mBtViewHistory, mBtPrint;
    ProgressBar mProgBar;
    TextView mTvStatus, mTvTotalPayment;
    Spinner mSpMerchant;

    /**
     * Stays null until onServiceConnected reports an active terminal. The submit and history
     * buttons check it, and doTransaction and the history headers read its merchant list.
     */
    private TerminalData connectedTerminalData;

    /**
     * The current waiting dialog. Each callback that opens a new one dismisses the old one first,
     * so only one is shown at a time.
     */
    private CustomWaitingDialog waitingDialog;
    private CustomPresentCardDialog customSwipeOrInsertDialog;
    private CustomTransactionInvoiceDialog invoiceDialog;
    private CustomHistoryDialog historyDialog;
    /**
     * Written by doTransaction for the chosen merchant. The single-merchant branch of
     * CustomHistoryDialog.addHeader also assigns it.
     */
    private MerchantDetail merchantDetail;

    private String deviceID;

    /**
     * Used by the invoice-saving worker to post its UI updates back to the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Merchant descriptions in the same order as the terminal's POS parameter list. This lets a
     * spinner position be used directly as an index into that list.
     */
    List<String> merchantList;

    ReaderSDKMngr readerSDKMngr;

    /**
     * A single progress dialog reused by every save. It stays open through the whole print chain
     * until FinishInvoice or a failed save dismisses it.
     */
    private Dialog saveDialog;
    ApiCallsInvoices apiCallsInvoices;

    RecyclerView rvQuoteSummary;

    QuoteHeaderClass quoteHeader;
    List<QuoteClass> quoteList;
    CustomerClass customerGlobal;

    /**
     * Set on the worker thread in saveInvoiceOnAPI and read later in the runnable it posts to the
     * main thread. It decides whether the customer copy is printed on this device.
     */
    boolean localPrint = false;

    /**
     * Values from the launching Intent, plus the device brand. sucursal and vendedorNombre also
     * feed every printed ticket.
     */
    String tipoTarjeta, sucursal, empleado, vendedorNombre, comments,
            direccionEntrega, brand;

    /**
     * Worker pool that runs invoice saving off the main thread. It is shut down in onDestroy.
     */
    ExecutorService exeServ;
    PrintTicketHelper printTicketHelper;

    /**
     * Builds the screen, loads the sale data and starts the reader service. Submit stays disabled
     * until the service reports a connected, active terminal.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_payment);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // The brand decides in saveInvoiceOnAPI whether a requested print is done locally on the
        // device or asked of the server.
        brand = Build.BRAND;

        mBtCancel = findViewById(R.id.btCancel);
        mBtSubmit = findViewById(R.id.btSubmit);
        mBtViewHistory = findViewById(R.id.btViewHistory);
        mBtPrint = findViewById(R.id.btPrint);
        mProgBar = findViewById(R.id.progBar);
        mTvStatus = findViewById(R.id.tvStatus);
        mTvTotalPayment = findViewById(R.id.tvTotalPayment);
        mSpMerchant = findViewById(R.id.spMerchant);
        // Disabled until onServiceConnected gets an active terminal. It is re-enabled after a
        // decline, a card-read error, a send failure or a cancel on the present-card dialog.
        mBtSubmit.setEnabled(false);

        apiCallsInvoices = new ApiCallsInvoices();

        saveDialog = new Dialog(this);

        // Fixed pool of three threads; each invoice save takes one of them.
        exeServ = Executors.newFixedThreadPool(3);

        rvQuoteSummary = findViewById(R.id.rvQuoteSummary);

        printTicketHelper = new PrintTicketHelper(this);

        // Any failure while reading the extras or the shared quote data is only logged, and the
        // screen keeps its default zero amounts.
        try {

            // Get Sale Total Amount, is passed from other Activity
            double dTotal = getIntent().getDoubleExtra("total", 0);
            // new BigDecimal(double) keeps the exact binary value, and setScale(2, HALF_UP) then
            // rounds to cents. For example, 10.456 becomes 10.46.
            BigDecimal bigDecimal = new BigDecimal(dTotal);
            bigDecimal = bigDecimal.setScale(2, RoundingMode.HALF_UP);
            roundedTotal  = bigDecimal.doubleValue();
            // The label uses the double's own text form. A total of 10.50 therefore shows as
            // B/.10.5, and 10.46 shows as B/.10.46.
            String total = "B/." + roundedTotal;
            mTvTotalPayment.setText(total);

            double dSubtotal = getIntent().getDoubleExtra("subTotal",0);
            BigDecimal bigDecimalSubtotal = new BigDecimal(dSubtotal);
            bigDecimalSubtotal = bigDecimalSubtotal.setScale(2, RoundingMode.HALF_UP);
            roundedSubtotal  = bigDecimalSubtotal.doubleValue();

            // Get the quote header and quotes list from Class
            quoteHeader = QuoteInfoManager.getInstance().getQuoteHeader();
            quoteList = QuoteInfoManager.getInstance().getQuotesList();
            customerGlobal = QuoteInfoManager.getInstance().getCustomer();
            // Any of these extras can be null when the Intent lacks it. getInvoiceInfo replaces
            // only comments and direccionEntrega with empty strings.
            tipoTarjeta = getIntent().getStringExtra("tipoTarjeta");
            sucursal = getIntent().getStringExtra("sucursal");
            empleado = getIntent().getStringExtra("empleado");
            vendedorNombre = getIntent().getStringExtra("vendedorNombre");
            comments = getIntent().getStringExtra("comments");
            direccionEntrega = getIntent().getStringExtra("direccionEntrega");

            if (quoteHeader != null) {
                Log.e("PaymentAct", "QuoteHeader: " + quoteHeader.getCliente());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        mTvStatus.setText("Espere un momento...");
        // The manager receives the device ID and the terminal data as the reader callbacks deliver
        // them.
        readerSDKMngr = new ReaderSDKMngr();

        // Two guards run before charging: a connected terminal and a non-zero amount. A total
        // below half a cent, such as 0.004, rounds to 0.00 and is refused here.
        mBtSubmit.setOnClickListener(v -> {
            if(connectedTerminalData != null) {
                if (roundedTotal == 0) {
                    showToast("El monto no puede ser 0.00", Toast.LENGTH_SHORT);
                    return;
                }
                doTransaction(roundedTotal);
            } else {
                showToast("No hay terminal conectado", Toast.LENGTH_SHORT);
            }
        });

        // The history request is answered asynchronously in onHistoryTransactionsResponse, which
        // opens CustomHistoryDialog.
        mBtViewHistory.setOnClickListener(v -> {
            if(connectedTerminalData != null) {
                ftContactlessManager.getManager().getHistoryTransactions(PaymentActivity.this, this);
            } else {
                showToast("No hay terminal conectado", Toast.LENGTH_SHORT);
            }
        });

        mBtPrint.setOnClickListener(v -> {
        });

        // Cancel brings an existing MainActivity to the front instead of clearing the activities
        // above it.
        mBtCancel.setOnClickListener(v -> goToMainActivity("Cancel"));

        // The read-only quote summary is shown only when there is at least one line.
        if (quoteList.size() > 0) {
            QuotesAdapter quotesAdapter = new QuotesAdapter(quoteList, true);
            rvQuoteSummary.setLayoutManager(new LinearLayoutManager(this));
            rvQuoteSummary.setAdapter(quotesAdapter);
        }

        // Starting the service here begins the connect flow: onConnectingService, then
        // onDeviceIdResponse and onServiceConnected or onCouldNotConnectService.
        initBackgroundService();

    }

    /**
     * Shutting the pool down lets a running save finish but accepts no new tasks.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any save that is still running keeps going; only new submissions are refused after this.
        exeServ.shutdown();
    }

    /**
     * Styles the reader's PIN dialog and asks the manager to start the service with this activity
     * as the callback listener. It runs from onCreate and again when permissions are reported as
     * granted.
     */
    public void initBackgroundService(){

        // Colors used by the reader's PIN dialog
        PinDialogStyle pinDialogStyle = new PinDialogStyle();
        // The style receives color resource IDs, not resolved color values.
        pinDialogStyle.setDialogBackgroundColor(R.color.kl_primary_color);
        pinDialogStyle.setDividerPrimaryColor(R.color.transparent);
        pinDialogStyle.setDividerSecondaryColor(R.color.kl_secondary_color);
        pinDialogStyle.setHeaderTextColor(R.color.white);
        pinDialogStyle.setPinBackground(R.color.kl_secondary_color_opa_80);
        pinDialogStyle.setPinTextColor(R.color.white);
        pinDialogStyle.setButtonsPadBackgroundColor(R.color.white);
        pinDialogStyle.setButtonsPadTextColor(R.color.black);
        pinDialogStyle.setButtonsBackground(R.color.kl_secondary_color_opa_80);
        pinDialogStyle.setButtonsTextColor(R.color.white);

        // Start the reader service
        ftContactlessManager.getManager().initService(this, this, pinDialogStyle,
                false, 0L);

        // The status text is replaced later by the connection callbacks.
        String message = "Iniciando Servicio de TDC...";
        mTvStatus.setText(message);
        showToast(message, Toast.LENGTH_SHORT);
    }

    /**
     * Permission results are forwarded to the reader manager. It reports the outcome through
     * onGeneralException, whose permissions-OK case restarts the service.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes this activity both as context and as the listener that receives the permission
        // outcome.
        ftContactlessManager.getManager().InternalRequestPermissionsResult(this , this, requestCode, permissions, grantResults);
    }

    /**
     * Any value other than "Cancel" clears the activities above MainActivity. This is how
     * FinishInvoice closes the payment flow after a sale.
     */
    private void goToMainActivity(String sType) {
        Intent intent = new Intent(this, MainActivity.class);
        if (sType.equals("Cancel")) {
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        startActivity(intent);
    }

    /**
     * Starts a card sale for the given amount with the merchant selected in the spinner. The
     * result arrives later through the reader callbacks, mainly onPresentCardRequest and then
     * onVoucherDataResponse.
     */
    private void doTransaction(double total) {

        // Disabling submit first prevents a second sale from starting while this one is in
        // progress.
        mBtSubmit.setEnabled(false);

        Log.e("doTransaction", "doTransaction: " + total);

        // The spinner returns -1 when it has no selection, for example when the merchant list is
        // empty; that case falls to the toast below.
        int selectedMerchant = mSpMerchant.getSelectedItemPosition();
        if (selectedMerchant >= 0) {
            // Spinner positions line up with getmPosParameters because onServiceConnected built
            // the spinner list from that same list in order.
            merchantDetail = connectedTerminalData.getmPosParameters().get(selectedMerchant);
            int merchantId = merchantDetail.getId();
            Log.e("MerchantId", "MerchantId: " + merchantId);
            // Both branches take the first currency of the merchant, so the sale is always charged
            // in that merchant's first listed currency.
            CurrencyInfo currency;
            if(connectedTerminalData.getmPosParameters().get(selectedMerchant).getCurrencyInfoList().size() > 1) {
                currency = connectedTerminalData.getmPosParameters().get(selectedMerchant).getCurrencyInfoList().get(0);
            } else {
                currency = connectedTerminalData.getmPosParameters().get(selectedMerchant).getCurrencyInfoList().get(0);
            }
            Log.e("Currency", "Currency: " + currency.getCurrencyCode());
            try {
                // Shown before the call and hidden again in the catch below, in
                // onServiceConnected, on a declined sale, a card read error or a cancel, and on
                // STATE_ERROR_PARSING_WS_RESPONSE.
                mProgBar.setVisibility(View.VISIBLE);
                ftContactlessManager.getManager().doTransaction(this,
                        this,
                        total,
                        currency,
                        merchantId);

            } catch (Exception e) {
                e.printStackTrace();
                String message = "Error al enviar la transacción: " + e.getMessage();
                mTvStatus.setText(message);
                mProgBar.setVisibility(View.INVISIBLE);
                mBtSubmit.setEnabled(true);
            }
        }
        else {
            // Reached only when the spinner has no selected merchant.
            showToast("Configurción no disponible", Toast.LENGTH_LONG);
        }
    }

    private void showToast(String message, int duration) {
        Toast.makeText(this, message, duration).show();
    }

    /**
     * Kept for reference; onDeviceIdResponse also hands the same value to readerSDKMngr.
     */
    private void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    /**
     * Reader callback while a command is running; it only updates the status line.
     */
    @Override
    public void onProcessingCommand() {
        String message = "Procesando...";
        mTvStatus.setText(message);
    }

    @Override
    public void onNewDeviceIdResponse(String deviceId) {

    }

    /**
     * Stores the reader's device ID both locally and in the SDK manager.
     */
    @Override
    public void onDeviceIdResponse(String deviceId) {
        Log.e("DeviceID", "DeviceID: " + deviceId);
        setDeviceID(deviceId);
        // Pass the deviceId to the SDK manager
        readerSDKMngr.setDeviceId(deviceId);
    }

    /**
     * Replaces any open waiting dialog with a connection message. onServiceConnected or
     * onCouldNotConnectService dismisses it.
     */
    @Override
    public void onConnectingService() {
        if (waitingDialog != null) {
            waitingDialog.dismiss();
        }
        waitingDialog = new CustomWaitingDialog(this, "Connecting Service...");
        waitingDialog.show();
    }

    /**
     * Completes the connect flow. Only an active terminal fills the merchant spinner, records
     * connectedTerminalData and enables submit. An inactive one leaves the field unchanged and
     * submit disabled.
     */
    @Override
    public void onServiceConnected(TerminalData terminalData) {
        if (waitingDialog != null) {
            waitingDialog.dismiss();
        }
        if (terminalData.isActiveTerminal()) {
            readerSDKMngr.setConnectedTerminalData(terminalData);
            merchantList = new ArrayList<>();
            // One description per POS parameter entry, in list order. doTransaction relies on this
            // order to turn the spinner position back into a merchant.
            for (MerchantDetail merchantDetail : terminalData.getmPosParameters()) {
                Log.e("MerchantDetail", "MerchantDetail: " + merchantDetail.getDescription());
                merchantList.add(merchantDetail.getDescription());
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, merchantList);
            mSpMerchant.setAdapter(adapter);
            // Assigned after the spinner is filled, because the submit and history guards treat a
            // non-null value as meaning the screen is ready.
            connectedTerminalData = terminalData;
            String message = "Servicio de TDC Conectado, Puede enviar la transacción";
            mBtSubmit.setEnabled(true);
            mTvStatus.setText(message);
            showToast(message, Toast.LENGTH_SHORT);
        } else {
            String message = "Terminal no activo";
            mTvStatus.setText(message);
            showToast(message, Toast.LENGTH_SHORT);
        }
        // Runs on both paths, which also hides the bar that doTransaction shows.
        mProgBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Only closes the waiting dialog and shows the reason. Submit stays disabled and
     * connectedTerminalData stays null.
     */
    @Override
    public void onCouldNotConnectService(String message, String details) {
        Log.e("CouldNotConnectService", "message: " + message);
        if (waitingDialog != null) {
            waitingDialog.dismiss();
        }
        String text = "CouldNotConnectService: " + message;
        showToast(text, Toast.LENGTH_LONG);
    }

    /**
     * The reader is ready for the card. The device vibrates for 100 ms, plays a beep, and opens
     * the present-card dialog with the amount, installments and extra financing.
     */
    @Override
    public void onPresentCardRequest(PresentCardTransactionData transactionData) {
        String message = "Presente la tarjeta";
        mTvStatus.setText(message);
        // VIBRATOR_SERVICE returns a Vibrator, and vibrate(100) takes a duration in milliseconds.
        Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        v.vibrate(100);
        // A new player is created for each request and releases itself when playback finishes, so
        // players do not pile up.
        MediaPlayer mp = MediaPlayer.create(this, R.raw.beep);
        mp.setOnCompletionListener(MediaPlayer::release);
        mp.start();
        showToast(message, Toast.LENGTH_SHORT);
        // The dialog is kept in a field so that later callbacks can switch it to reading mode and
        // dismiss it.
        customSwipeOrInsertDialog = new CustomPresentCardDialog(this, transactionData);
        customSwipeOrInsertDialog.show();
    }

    /**
     * The card was detected. If the present-card dialog exists, it switches to its reading state.
     */
    @Override
    public void onReadingCardData() {
        String message = "Leyendo tarjeta";
        mTvStatus.setText(message);
        showToast(message, Toast.LENGTH_SHORT);
        if (customSwipeOrInsertDialog != null) {
            customSwipeOrInsertDialog.readingEMV();
        }
    }

    /**
     * Card data is going out for authorization. Any open dialog is replaced by a waiting dialog
     * carrying the same message, which onVoucherDataResponse closes.
     */
    @Override
    public void onSendingTransactionAuthorization() {
        String message = "Enviando autorización de transacción";
        mTvStatus.setText(message);
        if (waitingDialog != null) {
            waitingDialog.dismiss();
        }
        waitingDialog = new CustomWaitingDialog(this, message);
        waitingDialog.show();
    }

    @Override
    public void onSendingRefundTransactionAuthorization() {

    }

    @Override
    public void onSendingCheckInTransactionAuthorization() {

    }

    @Override
    public void onSendingCheckInReathorizationTransaction() {

    }

    @Override
    public void onSendingCheckOutTransactionAuthorization() {

    }

    @Override
    public void onStoringOfflineAuthorizedTransaction() {

    }

    @Override
    public void onTransactionCancelled() {

    }

    /**
     * Shows the card-brand splash dialog that the reader requests; its completion handler does
     * nothing. The time value is only logged.
     */
    @Override
    public void onShowVisaSensoryBranding(long time) {

        Log.e("onShowVisaSensoryBranding", "onShowVisaSensoryBranding: " + time);
        showToast("Visa", Toast.LENGTH_SHORT);

        CustomVisaSplashExternalDialog customVisaSplashExternalDialog = new CustomVisaSplashExternalDialog(this, new SensoryBrandingCompletionHandler() {
            @Override
            public void onComplete(Error error) {

            }
        });
        customVisaSplashExternalDialog.show();

    }

    /**
     * Final result of a sale. Any waiting and present-card dialogs are closed. VOID results are
     * ignored. An approved sale opens the voucher dialog; a declined one shows the response code
     * and lets the user try again.
     */
    @Override
    public void onVoucherDataResponse(VoucherData voucherData) {

        CustomUtils.printLog('I', "ContactlessReaderTAG", "onVoucherDataResponse");

        if (waitingDialog != null) {
            waitingDialog.dismiss();
        }
        if (customSwipeOrInsertDialog != null) {
            customSwipeOrInsertDialog.dismiss();
        }

        // Every non-VOID result, approved or declined, goes through the check below.
        if (voucherData.getAuthorizationType() != AuthorizationType.VOID) {
            if (waitingDialog != null) {
                waitingDialog.dismiss();
            }
            // After approval, the flow continues in CustomTransactionInvoiceDialog. Its continue
            // button sends the voucher, and the reader then calls onVoucherSent.
            if (voucherData.isTransactionApproved()) {
                invoiceDialog = new CustomTransactionInvoiceDialog(PaymentActivity.this, voucherData);
                invoiceDialog.show();
            } else {
                Toast.makeText(getApplicationContext(), "Response Code: " + voucherData.getResponseCode(), Toast.LENGTH_LONG).show();
                mProgBar.setVisibility(View.INVISIBLE);
                mBtSubmit.setEnabled(true);
            }
        }
    }

    /**
     * The voucher has been delivered. The voucher dialog closes and invoice recording begins with
     * the print question.
     */
    @Override
    public void onVoucherSent() {
        if (waitingDialog != null) {
            waitingDialog.dismiss();
        }
        if (invoiceDialog != null) {
            invoiceDialog.dismiss();
        }
        showToast("Voucher enviado", Toast.LENGTH_SHORT);

        String message = "Generando factura...";
        mTvStatus.setText(message);
        // The invoice is saved only after the user answers the print question.
        askForPrintTicket();
    }

    /**
     * Shows a modal yes/no dialog and reports the choice to the listener. Dismissing it with back
     * or an outside touch calls neither branch, so no save starts.
     */
    private void showConfirmDialog(String message, String cancelText, QuotesFragment.ConfirmDialogListener listener) {

        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.confirm_dialog);
        // Cancelable, so neither button has to be pressed for the dialog to close.
        dialog.setCancelable(true);

        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getDecorView().setElevation(8);

        Button mBtCancel = dialog.findViewById(R.id.btCancel);
        Button mBtConfirm = dialog.findViewById(R.id.btConfirm);
        TextView mTvMessage = dialog.findViewById(R.id.tvMessage);

        mBtCancel.setText(cancelText);
        mTvMessage.setText(message);

        // Each button dismisses the dialog before calling the listener, so the listener can open
        // the next dialog right away.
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
     * One Dialog instance is reused for every save. FinishInvoice closes it, and so does a failed save.
     */
    private void showSaveDialog(String message) {

        // Setting the content view on every call rebuilds the layout, so the same Dialog shows the
        // latest message.
        saveDialog.setContentView(R.layout.dialog_progress_bar);
        Window window = saveDialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);

        TextView mTvMessage = saveDialog.findViewById(R.id.tvMessage);
        mTvMessage.setText(message);
        saveDialog.show();
    }

    /**
     * Yes saves the invoice with printing requested; No saves it without printing.
     */
    private void askForPrintTicket() {

        // Ask for print ticket
        showConfirmDialog("¿Desea imprimir el recibo?", "No",
                isConfirmed -> {
                    if (isConfirmed) {
                        saveInvoiceOnAPI(true);
                    } else {
                        saveInvoiceOnAPI(false);
                    }
                });
    }

    /**
     * Saves the invoice on a worker thread and handles the result on the main thread. Success
     * starts the print chain: customer copy (local print only), then the home-delivery, store and
     * warehouse steps, and finally FinishInvoice. Each step runs from the previous step's
     * completion callback.
     */
    private void saveInvoiceOnAPI(boolean printTicket) {

        // The save dialog stays open until FinishInvoice or an error dismisses it.
        showSaveDialog("Guardando factura...");

        exeServ.execute(() -> {
            // Both builders run once here as checks and again in the sendInvoice call, so the
            // header and product list are built twice. A null from either means a missing customer
            // or an unparsable line.
            if (getInvoiceInfo() == null) {
                mainHandler.post(() -> {
                    saveDialog.dismiss();
                    showToast("Error en el encabezado de la factura", Toast.LENGTH_SHORT);
                });
                return;
            }
            if (getInvoiceProducts(quoteList) == null) {
                mainHandler.post(() -> {
                    saveDialog.dismiss();
                    showToast("Error en los productos de la factura", Toast.LENGTH_SHORT);
                });
                return;
            }

            // Local printing is chosen only when printing was asked for on the one brand checked
            // here. Any other brand asks the server to print through remotePrint. When printing
            // was declined, both stay false.
            localPrint = false;
            boolean remotePrint = false;
            if (brand.equals("SUNMI") && printTicket) {
                localPrint = true;
            } else if (!brand.equals("SUNMI") && printTicket) {
                remotePrint = true;
            }

            // Send the invoice
            Double subTotal = roundedSubtotal;
            // The invoice-level tax is 7% of the rounded subtotal, formatted to two decimals with
            // a US locale so that the decimal point parses back. For example, 12.34 × 0.07 =
            // 0.8638, which gives "0.86".
            String formattedItbms = String.format(Locale.US, "%.2f", roundedSubtotal * 0.07);
            Double itbms = Double.parseDouble(formattedItbms);
            Double total = roundedTotal;

            Log.e("itbms", "itbms: " + itbms);

            // The result is returned directly, so this call waits for the server's answer on the
            // worker thread. null is treated as a failed save.
            InvoiceResultClass invoiceSaveResult = apiCallsInvoices.sendInvoice(
                    getInvoiceInfo(),
                    getInvoiceProducts(quoteList),
                    subTotal, itbms, total,
                    tipoTarjeta,
                    remotePrint,
                    this);


            try {
                // All result handling is posted to the main thread because it touches dialogs,
                // toasts and the printer helper.
                mainHandler.post(() -> {

                    if (invoiceSaveResult != null) {
                        // Success means a non-null response section. The invoice ID and XML from
                        // that section feed every printed ticket.
                        if (invoiceSaveResult.getData().getFacturacion().getRespuesta() != null) {
                            showToast("Factura guardada exitosamente", Toast.LENGTH_SHORT);

                            Log.e("saveInvoiceOnAPI", "Prueba " + invoiceSaveResult.getData()
                                    .getFacturacion().getRespuesta().getFacturaIDElconix());

                            final String facturaIDElconix = invoiceSaveResult.getData().getFacturacion().getRespuesta().getFacturaIDElconix();
                            final String facturaXML = invoiceSaveResult.getData().getFacturacion().getRespuesta().getFacturaXML();

                            // Local printing starts with the customer copy, and the delivery steps
                            // wait for it to finish. Otherwise the chain goes straight to the
                            // delivery steps.
                            if (localPrint) {
                                printTicketHelper.printTicket(GetTicketInfo
                                                .getTicketInfo(facturaXML,
                                                        facturaIDElconix, sucursal,
                                                        vendedorNombre,this), "COPIA CLIENTE",
                                        new PrintTicketHelper.OnPrintListener() {
                                            @Override
                                            public void onPrintFinished() {
                                                PrintDeliveryTicket(facturaXML, facturaIDElconix);
                                            }
                                        });
                            } else {
                                // The delivery steps run even when printing was declined. They
                                // print only if the quote lines call for them.
                                PrintDeliveryTicket(facturaXML, facturaIDElconix);
                            }

                        } else {
                            saveDialog.dismiss();
                            showToast("Error al guardar la factura", Toast.LENGTH_SHORT);
                        }
                    } else {
                        saveDialog.dismiss();
                        showToast("Error al guardar la factura", Toast.LENGTH_SHORT);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * First print step: for home-delivery lines, the user confirms and a non-fiscal copy is
     * printed before the store step. Without such lines, the store step runs directly.
     */
    private void PrintDeliveryTicket(String facturaXML, String facturaIDElconix) {
        // Verificamos si cuenta con entrega a domicilio
        if (validateHomeDelivery(quoteList)) {
            // The next step runs only from the confirm callback, so the chain waits here for the
            // user.
            PrintContinueDialog printContinueDialog =
                    new PrintContinueDialog(this, "La factura continue productos con Entrega a Domicilio ¿Listo para imprimir la copia de la factura?");
            printContinueDialog.showDialog(new PrintContinueDialog.OnPrintContinueListener() {
                @Override
                public void onPrintContinue() {
                    // Non-fiscal tickets are built from the same invoice XML and ID as the
                    // customer copy.
                    printTicketHelper.printNonFiscalTicket(GetTicketInfo
                                    .getTicketInfo(facturaXML,
                                            facturaIDElconix, sucursal,
                                            vendedorNombre, PaymentActivity.this),
                            new PrintTicketHelper.OnPrintReceiptListener() {
                                @Override
                                public void onPrintReceiptFinished() {
                                    PrintStoreReceipt(facturaXML, facturaIDElconix);
                                }
                            });

                }
            });
        } else {
            PrintStoreReceipt(facturaXML, facturaIDElconix);
        }
    }

    /**
     * Second print step: prints a delivery receipt when any line is for in-store pickup, then
     * moves on to the warehouse step.
     */
    private void PrintStoreReceipt(String facturaXML, String facturaIDElconix) {
        // Verificamos si cuenta con entrega en tienda
        if (validateStoreDelivety(quoteList)) {
            PrintContinueDialog printContinueDialog =
                    new PrintContinueDialog(this, "La factura contiene productos con Entrega en Tienda ¿Listo para imprimir el recibo de entrega?");
            printContinueDialog.showDialog(new PrintContinueDialog.OnPrintContinueListener() {
                @Override
                public void onPrintContinue() {
                    printTicketHelper.printNonFiscalTicket(GetTicketInfo
                                    .getTicketInfo(facturaXML,
                                            facturaIDElconix, sucursal,
                                            vendedorNombre, PaymentActivity.this),
                            new PrintTicketHelper.OnPrintReceiptListener() {
                                @Override
                                public void onPrintReceiptFinished() {
                                    PrintCEDIReceipt(facturaXML, facturaIDElconix);
                                }
                            });
                }
            });
        } else {
            PrintCEDIReceipt(facturaXML, facturaIDElconix);
        }
    }

    /**
     * Last print step: prints a delivery receipt when any line is for warehouse delivery, then
     * calls FinishInvoice.
     */
    private void PrintCEDIReceipt(String facturaXML, String facturaIDElconix) {
        // Verificamos si cuenta con entrega en CEDI
        if (validateCEDIDelivery(quoteList)) {
            PrintContinueDialog printContinueDialog =
                    new PrintContinueDialog(this, "La factura contiene productos con Entrega en CEDI ¿Listo para imprimir el recibo de entrega?");
            printContinueDialog.showDialog(new PrintContinueDialog.OnPrintContinueListener() {
                @Override
                public void onPrintContinue() {
                    printTicketHelper.printNonFiscalTicket(GetTicketInfo
                                    .getTicketInfo(facturaXML,
                                            facturaIDElconix, sucursal,
                                            vendedorNombre, PaymentActivity.this),
                            new PrintTicketHelper.OnPrintReceiptListener() {
                                @Override
                                public void onPrintReceiptFinished() {
                                    FinishInvoice();
                                }
                            });
                }
            });
        } else {
            FinishInvoice();
        }
    }

    /**
     * End of the sale. The save dialog closes if it is still open, and MainActivity opens with the
     * activities above it cleared.
     */
    private void FinishInvoice() {
        if (saveDialog.isShowing()) {
            saveDialog.dismiss();
        }
        goToMainActivity("Success");
    }

    /**
     * Builds the invoice header from the customer, branch and seller. Any exception, such as a
     * missing customer, is logged and returned as null, which saveInvoiceOnAPI reports as a header
     * error.
     */
    private InvoiceRequestClass.Factura getInvoiceInfo() {
        try {

            String cliente = customerGlobal.getId();
            String sSucursal = sucursal;
            // The warehouse value is taken from the branch, and the installment count is fixed at
            // 0.
            String bodega = sucursal;
            Integer cuota = 0;
            String vendedor = empleado;
            String nombreVendedor = vendedorNombre;

            // A null comment or delivery address is sent as an empty string. The other Intent
            // values are passed as they are.
            String sComentario = "";
            if (comments != null) {
                sComentario = comments;
            }

            String sDireccionEntrega = "";
            if (direccionEntrega != null) {
                sDireccionEntrega = direccionEntrega;
            }

            return new InvoiceRequestClass.Factura(
                    cliente,
                    sSucursal,
                    bodega,
                    cuota,
                    vendedor,
                    nombreVendedor,
                    sComentario,
                    sDireccionEntrega);

        } catch (Exception e) {
            Log.e("getInvoiceInfo", "Error: " + e.getMessage());
            return null;
        }
    }

    /**
     * Turns each quote line into an invoice product with no discount, a fixed 7% tax and that
     * line's warehouse and delivery type. If any line fails to parse, the whole result is null.
     */
    private List<InvoiceProductClass> getInvoiceProducts(List<QuoteClass> quoteList) {
        try {
            List<InvoiceProductClass> invoiceProducts = new ArrayList<>();

            for (QuoteClass quote : quoteList) {

                String codigo = quote.getID();
                // Quantity must be a whole number and price a decimal; text such as "1.5" makes
                // parseInt throw, which ends in null.
                Integer cantidad = Integer.parseInt(quote.getCant());
                Double precioUnitario = Double.parseDouble(quote.getPrecio());
                Double descuento = 0.00;
                Double factorDescuento = 0.00;
                Integer impuestoIDElconix = 1;
                String impuestoNombre = "ITBMS";
                Double factorImpuesto = 0.07;

                // Only lines marked taxable with "1" carry tax: 7% of the line total, rounded to
                // cents. For example, a total of "25.00" gives 1.75, and a non-taxable line gives
                // 0.00.
                String formattedImpuesto = String.format(Locale.US, "%.2f", quote.getTaxable().equals("1") ?
                        Double.parseDouble(quote.getTotal()) * 0.07 : 0.00);
                Double impuesto = Double.parseDouble(formattedImpuesto);

                // The line total is sent exactly as the quote holds it; it is not recomputed from
                // quantity and price.
                Double total = Double.parseDouble(quote.getTotal());

                String bodega = quote.getWarehouse();
                String tipoEntrega = quote.getTipoEntrega();
                String descripcion = quote.getDescrip();

                InvoiceProductClass invoiceProduct =
                        new InvoiceProductClass(
                                codigo,
                                cantidad,
                                precioUnitario,
                                descuento,
                                factorDescuento,
                                impuestoIDElconix,
                                impuestoNombre,
                                factorImpuesto,
                                impuesto,
                                total,
                                bodega,
                                tipoEntrega,
                                descripcion);

                invoiceProducts.add(invoiceProduct);
            }

            return invoiceProducts;
        } catch (Exception e) {
            Log.e("getInvoiceProducts", "Error: " + e.getMessage());
            return null;
        }
    }

    /**
     * Opens the history dialog when there are transactions. With an empty list, the approved flag
     * decides between the "no transactions" message and the error message.
     */
    @Override
    public void onHistoryTransactionsResponse(TransactionsHistory transactionsHistory) {
        if (transactionsHistory.getHistoryTransactionList().size() > 0) {
            historyDialog = new CustomHistoryDialog(this, transactionsHistory.getHistoryTransactionList());
            historyDialog.show();
        } else if (transactionsHistory.isApproved()) {
            Toast.makeText(this, "No transaction to show", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, "Could not load the history of transactions", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onSettlementResponse(boolean b, String s) {

    }

    @Override
    public void onSignUpUserResponse(boolean b, String s, String s1, String s2, String s3) {

    }

    @Override
    public void onNFCStateOff() {
        showToast("NFC desactivado", Toast.LENGTH_SHORT);
        Log.e("NFCStateOff", "onNFCStateOff: ");
    }

    /**
     * Handles the reader's general states. Only the permission-OK, card-read-error and
     * response-parsing cases change state; the others just show a message.
     */
    @Override
    public void onGeneralException(GeneralException exception, String message) {
        Log.e("GeneralException", "onGeneralException: " + exception.name() + " - " + message);
        switch (exception) {
            case STATE_ESSENTIAL_PERMISSIONS_NOT_GRANTED_YET:
                showToast("Permisos no otorgados", Toast.LENGTH_SHORT);
                break;
            // Once permissions are granted, the service is started again, since the first attempt
            // in onCreate may have been blocked.
            case STATE_ESSENTIAL_PERMISSIONS_OK:
                showToast("Permisos OK, iniciando..", Toast.LENGTH_SHORT);
                initBackgroundService();
                break;
            // A failed card read ends the attempt, and the screen returns to ready so the sale can
            // be retried.
            case STATE_READING_CARD_ERROR:
                showToast("Error al leer la tarjeta", Toast.LENGTH_LONG);
                mProgBar.setVisibility(View.INVISIBLE);
                mBtSubmit.setEnabled(true);

                break;
            // These cases show a message only; the progress bar and the submit state stay as they
            // are.
            case STATE_CONTACTLESS_APPLICATION_NOT_ALLOWED:
                showToast("Contactless card not allowed or invalid amount(higer than force contact Amount), try again", Toast.LENGTH_LONG);
                break;
            case STATE_CAN_NOT_READ_THE_CARD:
                showToast("Can not read the card, try again", Toast.LENGTH_LONG);
                break;
            case GPS_AVAILABLE:
                showToast("GPS Available", Toast.LENGTH_SHORT);
                break;
            case STATE_ERROR_PARSING_WS_RESPONSE:
                showToast("Error parsing WS response", Toast.LENGTH_LONG);
                // The progress bar is hidden, but submit stays disabled.
                mProgBar.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Security problems are shown by name only; no state changes, and no case is handled.
     */
    @Override
    public void GeneralSecurityException(GeneralSecurityException exception) {
        Toast.makeText(getApplicationContext(),
                "Security Exception: " + exception.name(),
                Toast.LENGTH_LONG).show();
        switch (exception) {
            default:
                break;
        }
    }

    @Override
    public void onUserCardPinRequest() {

    }

    @Override
    public void onUserCardPinCanceled() {

    }

    /**
     * Card data has been read. The card dialogs close, and if the reader asks for user
     * confirmation it is given automatically with empty extra info, so no prompt is shown.
     */
    @Override
    public void onReturnCurrentTransactionInfo(CurrentTransactionInfo currentTransactionInfo, TransactionConfirmationMode transactionConfirmationMode) {
        if (waitingDialog != null) {
            waitingDialog.dismiss();
        }
        if (customSwipeOrInsertDialog != null) {
            customSwipeOrInsertDialog.dismiss();
        }
        Toast.makeText(this, "Card Read OK", Toast.LENGTH_LONG).show();
        // Confirm the transaction automatically when user confirmation is requested
        if (transactionConfirmationMode.equals(TransactionConfirmationMode.USER_CONFIRMATION)) {
            // Confirming with true lets the reader go on to authorization, reported next through
            // onSendingTransactionAuthorization.
            ftContactlessManager.getManager().transactionConfirmation(
                    PaymentActivity.this,
                    PaymentActivity.this,
                    true,
                    new AdditionalTransactionInfo());
        }
    }

    /**
     * Only logs whether the reader sent the confirmed transaction and which confirmation mode it
     * used.
     */
    @Override
    public void onTransactionConfirmed(boolean sendCurrentTransaction, TransactionConfirmationMode confirmationModeUsed) {
        CustomUtils.printLog('I', "ContactlessReaderTAG", "onTransactionConfirmed, is Transaction Sent: "
                + sendCurrentTransaction + " Confirmation Used: " + confirmationModeUsed);
    }

    @Override
    public void onGPSNeeded() {

    }

    @Override
    public void onCouldNotValidateIntegrity(String s) {

    }


    @Override
    public void onROBDataException(String s) {

    }

    @Override
    public void onROBResponse(boolean b, String s) {

    }

    @Override
    public void onROBValidateSMSCodeResponse(boolean b, String s, boolean b1, String s1, String s2, List<MerchantCategory> list) {

    }

    @Override
    public void onROBSendSMSResponse(boolean b, String s, String s1, String s2) {

    }

    @Override
    public void onROBResendSMSResponse(boolean b, String s) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }


    /**
     * Makes the dialog window take the full screen width
     *
     * @param mActivity activity used to get the layout inflater
     * @param dialog dialog whose window is resized
     * @param dialogResource cualquier ViewGroup listo para ser inflado como dialogo
     */
    private void setDialogFullScreen(Activity mActivity, Dialog dialog, int dialogResource) {

        // Starts empty and is filled from the window's current attributes, so only the width and
        // height change.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();

        try {
            LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The inflated view is thrown away; the dialog content comes from its own
            // setContentView.
            inflater.inflate(dialogResource, null);
            Window window = dialog.getWindow();
            lp.copyFrom(window.getAttributes());
            //This makes the dialog take up the full width
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            // Width fills the screen, and height fits the content.
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            window.setAttributes(lp);
        } catch (Exception e) {
            // A failure, such as a dialog with no window, is only logged, and the dialog keeps its
            // default size.
            CustomUtils.printLog('E', "ContactlessReaderTAG", e.getMessage());
        }
    }

    /**
     * Validate if quoteList contains an ENTREGA EN TIENDA type
     * @param quoteList quote lines to check
     *
     * @return boolean
     */
    private boolean validateStoreDelivety(List<QuoteClass> quoteList) {
        // Matching uses exact, case-sensitive text. An empty list returns false, which makes the
        // print chain skip this step.
        boolean isStoreDelivery = false;

        for (QuoteClass quote : quoteList) {
            if (quote.getTipoEntrega().equals("ENTREGA EN TIENDA")) {
                isStoreDelivery = true;
                break;
            }
        }

        return isStoreDelivery;
    }

    /**
     * Validate if quoteList contains an ENTREGA EN CEDI type
     * @param quoteList quote lines to check
     *
     * @return boolean
     */
    private boolean validateCEDIDelivery(List<QuoteClass> quoteList) {
        // Same exact-text scan as the store check, for warehouse delivery.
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
     * Validate if quoteList contains an ENTREGA A DOMICILIO type
     * @param quoteList quote lines to check
     *
     * @return boolean
     */
    public boolean validateHomeDelivery(List<QuoteClass> quoteList) {
        // Same exact-text scan, for home delivery; it stops at the first match.
        boolean isHomeDelivery = false;

        for (QuoteClass quote : quoteList) {
            if (quote.getTipoEntrega().equals("ENTREGA A DOMICILIO")) {
                isHomeDelivery = true;
                break;
            }
        }

        return isHomeDelivery;
    }

    /***********************************************
     * Custom Dialogs                              *
     *********************************************/

    /**
     * Custom Dialog Waiting dialog, shown while waiting for the service or the transaction
     */
    public class CustomWaitingDialog extends Dialog implements View.OnClickListener {

        /**
         * Activity passed to setDialogFullScreen for resizing.
         */
        Activity activity;

        // Text to show as loading
        TextView tvMainTitle;

        /**
         * Message shown in the dialog; a blank value is replaced by "Loading..." in onCreate.
         */
        String titleText;

        /**
         * The text is only stored here; the views are created in onCreate when the dialog is first
         * shown.
         */
        public CustomWaitingDialog(Activity context, String strTitleText) {
            super(context);
            activity = context;
            titleText = strTitleText;
        }

        /**
         * Sets up a title-less dialog that cannot be cancelled and fills the screen width; it goes
         * away only when dismissed in code.
         */
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.view_waiting_dialog);
            // Not cancelable, so back cannot close it; the reader callbacks dismiss it.
            setCancelable(false);
            setDialogFullScreen(activity, this, R.layout.view_waiting_dialog);

            tvMainTitle = findViewById(R.id.waitingdialog_maintitle);
            if (!CustomUtils.isBlank(titleText)) {
                tvMainTitle.setText(titleText);
            } else {
                tvMainTitle.setText("Loading...");
            }
        }

        @Override
        public void onClick(View view) {

        }
    }

    /**
     * Dialog shown while asking the customer to present the card, with the transaction info
     */
    public class CustomPresentCardDialog extends Dialog implements android.view.View.OnClickListener {
        /**
         * Holds the transaction data from onPresentCardRequest; onCreate renders it once.
         */
        private Activity activity;
        private Dialog dialog;
        private TextView mainTitle, title, cancelButton, tvAmount, tvQuotasLabel, tvQuotasValue,
                tvExtrafinancingLabel, tvExtrafinancingValue;
        private AnimationDrawable swipeAnimation;
        private ProgressBar progressBar;
        private PresentCardTransactionData presentCardTransactionData;

        /**
         * The data is kept and shown only when the dialog is created.
         */
        public CustomPresentCardDialog(Activity context,
                                       PresentCardTransactionData presentCardTransactionData) {
            super(context);
            activity = context;
            this.presentCardTransactionData = presentCardTransactionData;
        }

        /**
         * Renders the amount with its three-letter currency code, and shows the installment and
         * extra-financing rows only when their values are above zero. Any failure while doing so
         * is only logged.
         */
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            String formattedAmount;
            super.onCreate(savedInstanceState);
            try {
                requestWindowFeature(Window.FEATURE_NO_TITLE);
                setContentView(R.layout.view_step_start_transaction_dialog);
                setCancelable(false);
                setDialogFullScreen(activity, this, R.layout.view_step_start_transaction_dialog);

                progressBar = findViewById(R.id.steptwodialog_progressbar);

                mainTitle = findViewById(R.id.steptwodialog_maintitle);
                title = findViewById(R.id.steptwodialog_title);
                tvAmount = findViewById(R.id.steptwodialog_amount);
                tvQuotasLabel = findViewById(R.id.steptwodialog_quotaslabel);
                tvQuotasValue = findViewById(R.id.steptwodialog_quotas);
                tvExtrafinancingLabel = findViewById(R.id.steptwodialog_extrafinancinglabel);
                tvExtrafinancingValue = findViewById(R.id.steptwodialog_extrafinancing);

                cancelButton = findViewById(R.id.steptwodialog_cancellabel);
                // The amount is formatted with ',' as the grouping separator and '.' as the
                // decimal separator, then prefixed with the three-letter currency code and two
                // spaces.
                formattedAmount = CustomUtils.formatAmount(",", ".", presentCardTransactionData.getTransactionAmount());
                formattedAmount = presentCardTransactionData.getTransactionCurrency().getCurrencyCode3() + "  " + formattedAmount;
                tvAmount.setText(formattedAmount);

                // Zero or negative installments hide both the label and the value.
                if (presentCardTransactionData.getQuotas() > 0) {
                    tvQuotasLabel.setVisibility(View.VISIBLE);
                    tvQuotasValue.setVisibility(View.VISIBLE);
                    tvQuotasValue.setText(String.valueOf(presentCardTransactionData.getQuotas()));
                } else {
                    tvQuotasLabel.setVisibility(View.GONE);
                    tvQuotasValue.setVisibility(View.GONE);

                }

                // Extra financing follows the same rule: it is shown only when above zero.
                if (presentCardTransactionData.getExtrafinancing() > 0) {
                    tvExtrafinancingLabel.setVisibility(View.VISIBLE);
                    tvExtrafinancingValue.setVisibility(View.VISIBLE);
                    tvExtrafinancingValue.setText(String.valueOf(presentCardTransactionData.getExtrafinancing()));
                } else {
                    tvExtrafinancingLabel.setVisibility(View.GONE);
                    tvExtrafinancingValue.setVisibility(View.GONE);
                }

                cancelButton.setOnClickListener(this);
            } catch (Exception e) {
                CustomUtils.printLog('E', "ContactlessReaderTAG", e.getMessage());
            }
        }

        /**
         * Cancel stops the reader's transaction, closes the dialog and returns the main screen to
         * its ready state.
         */
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.steptwodialog_cancellabel) {
                // The stop request goes to the reader manager with the activity as listener.
                ftContactlessManager.getManager().stopTransaction(activity, PaymentActivity.this);
                dismiss();
                mProgBar.setVisibility(View.INVISIBLE);
                mBtSubmit.setEnabled(true);
            }
        }

        /**
         * Called from onReadingCardData; it switches the title and shows the spinner while the
         * card is read.
         */
        public void readingEMV() {
            title.setText("Reading...");
            progressBar.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Custom Dialog shown when transaction result successful, containing data obtained
     */
    public class CustomTransactionInvoiceDialog extends Dialog implements android.view.View.OnClickListener {
        private TextView tvAuthNumber, tvCommerce, tvTerminalId, tvCardAcqId, tvDatetime, tvLote,
                tvObfuscatedPan, tvTotalAmount, tvSignatureCapture, tvSendVoucherByMail, tvSendVoucherBySMS,
                tvAppName, tvAID, tvAIDLabel, tvPEM, tvSystemTrace, tvCryptogramLabel, tvCryptogramData, tvTSILabel, tvTSIData,
                tvRefNumber, continueButton, amount, tvQuotasLabel, tvQuotasTotal;
        private NotEditableSignatureView notEditableSignatureView;
        private CustomSignatureCaptureDialog customSignatureCaptureDialog;
        private Activity activity;
        private Dialog dialog;
        private ImageView imgRefreshSignature;
        private VoucherData voucherData;
        /**
         * Parsed signature path; it starts empty and is filled by displayClientSignature. The
         * continue check treats a blank value as no signature.
         */
        private String signaturePath;
        /**
         * Holds up to three email addresses that are sent with the voucher.
         */
        private Queue<String> userMailVoucherQueue;
        private LinearLayout no, yes;
        private EditText edComments;

        /**
         * The voucher data comes from an approved onVoucherDataResponse.
         */
        public CustomTransactionInvoiceDialog(Activity context, VoucherData voucherData) {
            super(context);
            activity = context;
            this.voucherData = voucherData;
        }

        /**
         * Fills the voucher with the authorization data and hides the optional rows that are
         * blank. Not cancelable, so continue is the only way forward. Its click sends the voucher,
         * and the reader then calls onVoucherSent, which closes this dialog.
         */
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.view_mpos_invoice);
            setCancelable(false);
            setDialogFullScreen(activity, this, R.layout.view_mpos_invoice);

            // The shown date and time are the device's at the moment the dialog opens, in the
            // default short format.
            Calendar c = Calendar.getInstance();
            final String formattedDate = SimpleDateFormat.getInstance().format(c.getTime());

            // Reset on every creation, so a new dialog needs a new signature.
            signaturePath = "";

            userMailVoucherQueue = new ArrayDeque<>();

            notEditableSignatureView = findViewById(R.id.invoice_signatureView);
            tvSignatureCapture = findViewById(R.id.invoice_mpos_signature);
            tvSendVoucherByMail = findViewById(R.id.view_movilpos_email_voucher);
            tvSendVoucherBySMS = findViewById(R.id.view_movilpos_enviarporsms);

            tvAuthNumber = findViewById(R.id.view_movilpos_invoice_authno);

            tvCommerce = findViewById(R.id.invoice_mpos_commerce_name);
            tvCardAcqId = findViewById(R.id.invoice_mpos_acquireridvalue);
            tvTerminalId = findViewById(R.id.invoice_mpos_terinalidvalue);

            tvDatetime = findViewById(R.id.invoice_mpos_datetimevalue);
            tvLote = findViewById(R.id.invoice_mpos_lotevalue);
            tvObfuscatedPan = findViewById(R.id.invoice_mpos_cardvalue);
            amount = findViewById(R.id.invoice_mpos_amountvalue);
            tvTotalAmount = findViewById(R.id.invoice_mpos_totalamountValue);
            continueButton = findViewById(R.id.view_movilpos_continuar);


            tvQuotasLabel = findViewById(R.id.invoice_mpos_quotas);
            tvQuotasTotal = findViewById(R.id.invoice_mpos_quotasvalue);

            tvAIDLabel = findViewById(R.id.invoice_mpos_voucher_label_aid);
            tvAID = findViewById(R.id.invoice_mpos_aid_value);
            tvAppName = findViewById(R.id.invoice_mpos_aid_label);

            tvRefNumber = findViewById(R.id.invoice_mpos_voucher_ref_value);
            tvSystemTrace = findViewById(R.id.invoice_mpos_voucher_trace_value);
            tvPEM = findViewById(R.id.invoice_mpos_pemvalue);

            tvTSILabel = findViewById(R.id.invoice_mpos_tsi);
            tvTSIData = findViewById(R.id.invoice_mpos_tsivalue);

            tvCryptogramLabel = findViewById(R.id.invoice_mpos_cryptogram);
            tvCryptogramData = findViewById(R.id.invoice_mpos_cryptogramvalue);

            imgRefreshSignature = findViewById(R.id.invoice_mpos_restart_signature);
            edComments = findViewById(R.id.invoice_mpos_comments);

            // Installments appear only when above zero.
            if (voucherData.getQuotas() > 0) {
                tvQuotasLabel.setVisibility(View.VISIBLE);
                tvQuotasTotal.setVisibility(View.VISIBLE);
                tvQuotasTotal.setText(String.valueOf(voucherData.getQuotas()));
            } else {
                tvQuotasLabel.setVisibility(View.GONE);
                tvQuotasTotal.setVisibility(View.GONE);
            }

            // The AID row appears only when the card supplied one; the card label has its own
            // check below.
            if (!CustomUtils.isBlank(voucherData.getCardAID())) {
                tvAIDLabel.setVisibility(View.VISIBLE);
                tvAID.setVisibility(View.VISIBLE);
                tvAID.setText(voucherData.getCardAID());
            } else {
                tvAIDLabel.setVisibility(View.GONE);
                tvAID.setVisibility(View.GONE);
            }

            if (!CustomUtils.isBlank(voucherData.getCardLabel())) {
                tvAppName.setVisibility(View.VISIBLE);
                tvAppName.setText(voucherData.getCardLabel());
            } else {
                tvAppName.setVisibility(View.GONE);
            }


            // The TSI and cryptogram rows appear only when the card supplied those values.
            if (CustomUtils.isBlank(voucherData.getCardTSI())) {
                tvTSILabel.setVisibility(View.GONE);
                tvTSIData.setVisibility(View.GONE);
            } else {
                tvTSILabel.setVisibility(View.VISIBLE);
                tvTSIData.setVisibility(View.VISIBLE);
            }
            if (CustomUtils.isBlank(voucherData.getCardApplicationCryptogram())) {
                tvCryptogramLabel.setVisibility(View.GONE);
                tvCryptogramData.setVisibility(View.GONE);
            } else {
                tvCryptogramLabel.setVisibility(View.VISIBLE);
                tvCryptogramData.setVisibility(View.VISIBLE);
            }


            // The signature link is hidden when no signature is needed, so continue is allowed
            // straight away.
            if (!voucherData.isSignatureNeeded()){
                tvSignatureCapture.setVisibility(View.GONE);
            }

            tvAuthNumber.setText(voucherData.getAuthorizationId());
            tvCommerce.setText(voucherData.getCardAcquirerName());
            tvCardAcqId.setText(voucherData.getCardAcquirerId());
            tvTerminalId.setText(voucherData.getTerminalId());
            tvSystemTrace.setText(voucherData.getSystemTrace());
            tvDatetime.setText(formattedDate);
            tvLote.setText(voucherData.getBatchNumber());
            tvObfuscatedPan.setText(voucherData.getCardObfPAN());
            // The amount and the total show the same formatted value, prefixed by the three-letter
            // currency code and a period.
            final String amountStr = CustomUtils.formatAmount(",", ".", voucherData.getTransactionAmount());
            amount.setText(voucherData.getTransactionCurrencyCode3() + ". " + amountStr);
            tvTotalAmount.setText(voucherData.getTransactionCurrencyCode3() + ". " + amountStr);

            tvRefNumber.setText(voucherData.getReferenceNumber());

            tvTSIData.setText(voucherData.getCardTSI());
            tvCryptogramData.setText(voucherData.getCardApplicationCryptogram());

            tvPEM.setText(voucherData.getPosEntryMode());

            tvSignatureCapture.setOnClickListener(this);
            tvSendVoucherByMail.setOnClickListener(this);
            tvSendVoucherBySMS.setOnClickListener(this);
            continueButton.setOnClickListener(this);
            imgRefreshSignature.setOnClickListener(this);
        }

        /**
         * Receives the points drawn in CustomSignatureCaptureDialog. It redraws them and keeps the
         * parsed path. The signature view appears only when that path is not blank; an empty
         * drawing leaves the capture link showing.
         */
        public void displayClientSignature(List<SignatureView.Point> points) {
            notEditableSignatureView.clear();
            notEditableSignatureView.reconstructPath(points);
            // This path is what sendVoucherData receives, and what the continue check tests.
            signaturePath = notEditableSignatureView.getParsedPath(points);

            if (!CustomUtils.isBlank(signaturePath)) {
                notEditableSignatureView.setVisibility(View.VISIBLE);
                imgRefreshSignature.setVisibility(View.VISIBLE);
                tvSignatureCapture.setVisibility(View.GONE);
            }
        }

        /**
         * Adds an address while the queue holds fewer than three. The label then gets one check
         * mark per queued address, so after the second address it ends in two marks.
         */
        public void setUserMail(String userMail) {
            String chech;
            // A fourth address is ignored without any message.
            if (userMailVoucherQueue.size() < 3) {
                userMailVoucherQueue.add(userMail);
                chech = "";
                chech = CustomUtils.rightPad(chech, userMailVoucherQueue.size(), "\u2713");
                tvSendVoucherByMail.setText(getString(R.string.invoice_mpos_emailset) + chech);
            }
        }

        /**
         * Replaces the queue with the first three addresses of the list; the rest are dropped.
         */
        public void setUserMailList(List<String> userMailList) {
            String chech;
            userMailVoucherQueue.clear();
            for (String mail : userMailList) {
                if (userMailVoucherQueue.size() < 3) {
                    userMailVoucherQueue.add(mail);
                    chech = "";
                    chech = CustomUtils.rightPad(chech, userMailVoucherQueue.size(), "\u2713");
                    tvSendVoucherByMail.setText(getString(R.string.invoice_mpos_emailset) + chech);
                } else {
                    break;
                }
            }
        }

        /**
         * Continue sends the voucher once a required signature exists. Both the capture link and
         * the refresh icon open a new signature dialog.
         */
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.view_movilpos_continuar) {
                // When a signature is required but missing, only a message is shown, and the
                // voucher is not sent.
                if (voucherData.isSignatureNeeded() && CustomUtils.isBlank(signaturePath)) {
                    Toast.makeText(getApplicationContext(), getString(R.string.dialog_signaturecapture_message), Toast.LENGTH_LONG).show();
                } else {
                    String voucherComments = edComments.getText().toString();
                    // Sends the signature path, the queued addresses and the typed comments; the
                    // reader answers with onVoucherSent.
                    ftContactlessManager.getManager().sendVoucherData(activity, PaymentActivity.this, signaturePath, userMailVoucherQueue, voucherComments);
                }
            } else if (id == R.id.invoice_mpos_signature) {
                // Each opening creates a new dialog, so a re-signature starts from a blank view.
                customSignatureCaptureDialog = new CustomSignatureCaptureDialog(activity);
                customSignatureCaptureDialog.show();
            } else if (id == R.id.invoice_mpos_restart_signature) {
                customSignatureCaptureDialog = new CustomSignatureCaptureDialog(activity);
                customSignatureCaptureDialog.show();
            }
        }

    }

    /**
     * Custom Dialog Where signature capture is made
     */
    public class CustomSignatureCaptureDialog extends Dialog implements View.OnClickListener {

        /**
         * Activity used for resizing the window.
         */
        Activity activity;
        SignatureView signatureView;
        private TextView tvRestartSignatureCapture, tvAcceptSignatureCapture;

        public CustomSignatureCaptureDialog(Activity context) {
            super(context);
            activity = context;
        }

        /**
         * Sets up the drawing view and its restart and accept buttons; the view is cleared at the
         * start.
         */
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.view_dialog_signature_capture);
            setDialogFullScreen(activity, this, R.layout.view_dialog_signature_capture);

            signatureView = findViewById(R.id.svdialog_signatureView);

            tvRestartSignatureCapture = findViewById(R.id.svdialog_restartlabel);
            tvRestartSignatureCapture.setOnClickListener(this);

            tvAcceptSignatureCapture = findViewById(R.id.svdialog_acceptlabel);
            tvAcceptSignatureCapture.setOnClickListener(this);

            signatureView.clear();
        }

        /**
         * Restart clears the drawing. Accept closes the dialog, and the overridden dismiss then
         * passes the points on.
         */
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.svdialog_restartlabel) {
                signatureView.clear();
            } else if (id == R.id.svdialog_acceptlabel) {
                dismiss();
            }
        }

        /**
         * Every dismissal, whether by accept, back or an outside touch, pushes the current points
         * to the voucher dialog. Closing without accepting can therefore still set a signature if
         * something was drawn.
         */
        @Override
        public void dismiss() {
            super.dismiss();
            // Points go to the activity's current voucher dialog, the one that opened this
            // capture.
            if (invoiceDialog != null) {
                invoiceDialog.displayClientSignature(signatureView.getPoints());
            }
        }
    }

    /**
     * Dialog shown with the list of transactions obtained from the terminal, grouped by merchant.
     */
    public class CustomHistoryDialog extends Dialog implements View.OnClickListener {

        /**
         * Activity used for resizing, the currency lookup and the list adapter.
         */
        private Activity activity;
        private Button btnLiquidate;
        private List<HistoryItem> historyTransList;
        private ListView historyListView;
        private TextView info, tvTotalTransCount, tvTotalAmount;
        private StringBuilder builderTotalCount, builderTotalAmount;
        /**
         * Mixed list for the adapter: a String header for each merchant, followed by that
         * merchant's HistoryItem rows. addHeader builds it.
         */
        private List<Object> historyItemList;

        /**
         * This activity creates the dialog only with a non-empty list from
         * onHistoryTransactionsResponse.
         */
        public CustomHistoryDialog(Activity context, List<HistoryItem> historyTransList) {
            super(context);
            activity = context;
            this.historyTransList = historyTransList;
        }

        /**
         * Builds the per-currency totals and the grouped list, then closes any waiting dialog.
         * Unlike the other dialogs, this one can be cancelled.
         */
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.view_dialog_history);
            setCancelable(true);
            setDialogFullScreen(activity, this, R.layout.view_dialog_history);

            btnLiquidate = findViewById(R.id.historydialog_liquidatebutton);
            btnLiquidate.setOnClickListener(this);
            historyListView = findViewById(R.id.historydialog_listview);
            info = findViewById(R.id.historydialog_info);

            tvTotalTransCount = findViewById(R.id.historydialog_totalTransactionsCount);
            tvTotalAmount = findViewById(R.id.historydialog_totalAmount);
            LinearLayout llTotalContainer = findViewById(R.id.historydialog_TotalInfoContainer);

            // An empty list hides both the info text and the totals block, and no adapter is set.
            if (historyTransList.size() == 0) {
                info.setVisibility(View.GONE);
                llTotalContainer.setVisibility(View.GONE);
            } else {
                llTotalContainer.setVisibility(View.VISIBLE);
                // There is one line per currency. The counts and amounts go into two text blocks
                // that line up row by row.
                List<HistoryTotal> historyTotalList = getTotalTransactionsAmount(historyTransList);
                builderTotalCount = new StringBuilder();
                builderTotalAmount = new StringBuilder();
                for (HistoryTotal total : historyTotalList) {
                    builderTotalCount.append(total.totalCount);
                    builderTotalCount.append("\n");

                    // Turns each stored currency code into its three-letter form for display.
                    String currencyCode3 = CurrencyParser.getCurrencyInfo(activity, total.currencyCode).getCurrencyCode3();

                    builderTotalAmount.append(currencyCode3 + " " + CustomUtils.formatAmount(",", ".", total.totalAmount));
                    builderTotalAmount.append("\n");
                }
                tvTotalTransCount.setText(builderTotalCount.toString());
                tvTotalAmount.setText(builderTotalAmount.toString());

                // addHeader sorts the passed list in place, so historyTransList ends up sorted as
                // well.
                historyItemList = addHeader(historyTransList);
                historyTransactionsAdapter historyAdapter = new historyTransactionsAdapter(activity, historyItemList);
                historyListView.setAdapter(historyAdapter);
            }

            // A long press only checks and casts the item. Returning false tells the list the
            // event was not consumed.
            historyListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
                    if (historyItemList.get(i) instanceof HistoryItem) {
                        HistoryItem item = ((HistoryItem) historyItemList.get(i));
                    }
                    return false;
                }
            });

            // Closes any waiting dialog still open when the history appears.
            if (waitingDialog != null) {
                waitingDialog.dismiss();
            }
        }

        /**
         * The liquidate button only reports when there is nothing to settle; no other action runs.
         */
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.historydialog_liquidatebutton && historyItemList.size() <= 0) {
                Toast.makeText(activity, "No pending to settle", Toast.LENGTH_LONG).show();
            }
        }

        /**
         * Sorts transactions by merchant ID, ignoring case, and puts a header before each new ID.
         * For IDs A, A, B the result is [header A, A1, A2, header B, B1]. A header shows the
         * description of the merchant whose card acquirer ID matches, or else the raw ID.
         */
        private List<Object> addHeader(List<HistoryItem> historyItemList) {
            // Grouping depends on this sort; without it, an ID could appear in several scattered
            // groups with repeated headers.
            Collections.sort(historyItemList, new Comparator<HistoryItem>() {
                @Override
                public int compare(HistoryItem lhs, HistoryItem rhs) {
                    return lhs._commerceID.compareToIgnoreCase(rhs._commerceID);
                }
            });

            List<Object> myList = new ArrayList<>();

            try {
                String acquirerId = "";
                // acquirerId holds the previous item's ID, so a header is added only when the ID
                // changes.
                for (HistoryItem item : historyItemList) {

                    if (!acquirerId.equals(item._commerceID)) {

                        boolean foundAcquirerName = false;

                        try {
                            // With several merchants, the first one whose card acquirer ID matches
                            // is used. If the terminal data is missing, the exception is swallowed
                            // and the raw ID becomes the header.
                            if (connectedTerminalData.getmPosParameters().size() > 1) {
                                for (MerchantDetail merchantDetail : connectedTerminalData.getmPosParameters()) {
                                    if (item._commerceID.equals(merchantDetail.getCardAcqId())) {
                                        myList.add(merchantDetail.getDescription());
                                        foundAcquirerName = true;
                                        break;
                                    }
                                }
                            } else {
                                // With a single merchant configuration, its one entry is compared.
                                merchantDetail = connectedTerminalData.getmPosParameters().get(0);
                                // A single-merchant terminal is matched against its one entry.
                                // This branch also overwrites the activity's merchantDetail field.
                                if (item._commerceID.equals(merchantDetail.getCardAcqId())) {
                                    myList.add(merchantDetail.getDescription());
                                    foundAcquirerName = true;
                                }
                            }
                        } catch (Exception e) {

                        }

                        // With no match, the merchant ID itself is the header text.
                        if (!foundAcquirerName) {
                            myList.add(item._commerceID);
                        }
                    }
                    // The item always follows its header, and it becomes the new reference for the
                    // next change check.
                    acquirerId = item._commerceID;
                    myList.add(item);
                }
            } catch (Exception e) {

            }

            return myList;
        }

        /**
         * Groups the transactions by currency code, counting them and adding up their amounts. For
         * example, amounts 10 and 5 in one currency and 3 in another give two totals: count 2 with
         * 15, and count 1 with 3. Currencies appear in the order they are first seen.
         */
        private List<HistoryTotal> getTotalTransactionsAmount(List<HistoryItem> list) {

            List<HistoryTotal> historyTotalList = new ArrayList<>();

            try {
                for (HistoryItem historyItem : list) {
                    boolean found = false;
                    // A linear search is enough for the few currencies in play; the first match is
                    // updated.
                    for (HistoryTotal countTotal : historyTotalList) {
                        if (historyItem._currencyCodeTransaction.equals(countTotal.currencyCode)) {
                            countTotal.totalCount++;
                            countTotal.totalAmount += historyItem._amountNumber;
                            found = true;
                            break;
                        }
                    }

                    // The first transaction in a currency starts a new total with a count of 1.
                    if (!found) {
                        HistoryTotal total = new HistoryTotal();
                        total.totalAmount = historyItem._amountNumber;
                        total.totalCount++;
                        total.currencyCode = historyItem._currencyCodeTransaction;
                        historyTotalList.add(total);
                    }
                }
            } catch (Exception e) {

            }

            return historyTotalList;
        }

        /**
         * Running total for one currency: code, number of transactions and summed amount.
         */
        private class HistoryTotal {
            String currencyCode = "";
            int totalCount = 0;
            double totalAmount = 0.0d;
        }

        /**
         * Adapter for the mixed list. Strings are drawn as header rows, and HistoryItem entries as
         * transaction rows.
         */
        private class historyTransactionsAdapter extends BaseAdapter {

            private LayoutInflater inflater;

            private List<Object> dataList;

            /**
             * View type codes returned by getItemViewType, based on each entry's class.
             */
            private final static int DATA = 0;
            private final static int HEADER = 1;

            public historyTransactionsAdapter(Context context, List<Object> dataList) {
                this.dataList = dataList;
                inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            }

            /**
             * Anything that is not a HistoryItem, meaning the String headers from addHeader, is a
             * header.
             */
            @Override
            public int getItemViewType(int position) {

                if (dataList.get(position) instanceof HistoryItem) {
                    return DATA;
                } else {
                    return HEADER;
                }
            }

            @Override
            public int getCount() {
                return dataList.size();
            }

            @Override
            public Object getItem(int i) {
                return dataList.get(i);
            }

            @Override
            public long getItemId(int i) {
                return i;
            }

            /**
             * Each row is inflated anew for its type, and for a transaction row every field is
             * filled from that HistoryItem.
             */
            @Override
            public View getView(int position, View view, ViewGroup parent) {
                if (view == null) {
                    switch (getItemViewType(position)) {
                        case DATA: {
                            view = inflater.inflate(R.layout.view_history_item, null);
                            break;
                        }
                        case HEADER: {
                            view = inflater.inflate(R.layout.view_history_item_header, null);
                            break;
                        }
                    }
                }
                // The second switch inflates again, so the view from the first switch is replaced
                // on every call.
                switch (getItemViewType(position)) {
                    case DATA: {
                        view = inflater.inflate(R.layout.view_history_item, null);
                        TextView tvHistoryitem_lastfourdigits = view.findViewById(R.id.historyitem_lastfourdigits);
                        TextView tvHistoryitem_datetime = view.findViewById(R.id.historyitem_datetime);
                        TextView tvHistoryitem_referencenumber = view.findViewById(R.id.historyitem_referencenumber);
                        TextView tvHistoryitem_amount = view.findViewById(R.id.historyitem_amount);
                        TextView tvHistoryitem_auth = view.findViewById(R.id.historyitem_auth);
                        TextView tvHistoryitem_currencyCode = view.findViewById(R.id.historyitem_currency);
                        TextView tvAuthType = view.findViewById(R.id.historyitem_auth_type);

                        tvHistoryitem_lastfourdigits.setText(((HistoryItem) dataList.get(position))._lastFourDigits);
                        tvHistoryitem_datetime.setText(((HistoryItem) dataList.get(position))._dateTimeOfTransaction);
                        tvHistoryitem_referencenumber.setText(((HistoryItem) dataList.get(position))._mainReferenceValue);

                        String amount = CustomUtils.formatAmount(",", ".", ((HistoryItem) dataList.get(position))._amountNumber);
                        tvHistoryitem_amount.setText(amount);

                        tvHistoryitem_auth.setText(((HistoryItem) dataList.get(position))._authorizationCode);

                        tvHistoryitem_currencyCode.setText(((HistoryItem) dataList.get(position))._currencyCode3Transaction);
                        tvAuthType.setText(((HistoryItem) dataList.get(position))._authorizationType.name());
                        // Tinting uses the position in the whole list, headers included. The rows
                        // under a header therefore alternate by absolute position; for example,
                        // the rows at positions 2 and 4 are tinted.
                        if (position % 2 == 0) {
                            view.setBackgroundColor(getResources().getColor(R.color.kl_primary_color_opa_80));
                        }
                        break;
                    }
                    // A header row shows the merchant description or the raw ID placed there by
                    // addHeader.
                    case HEADER: {
                        view = inflater.inflate(R.layout.view_history_item_header, null);
                        TextView tvHistoryitem_headerText = view.findViewById(R.id.historyitem_header_header_text);
                        tvHistoryitem_headerText.setText((String) dataList.get(position));
                        break;
                    }
                }

                return view;
            }
        }
    }
}
