/*
 * Runs a sale through one shared manager. initService checks the location permission and then, on
 * the main thread, loads or creates a device id kept in shared preferences and builds terminalData
 * from the merchant list; doTransaction needs terminalData, since without it every merchant id is
 * reported invalid. doTransaction keeps the sale in pendingSale and schedules cardTap, which
 * stopTransaction or a later doTransaction removes; transactionConfirmation acts only after that
 * tap has marked the sale as read, and it clears pendingSale so a second confirmation is ignored.
 * An approved sale raises the stored system trace, is appended to the JSON file and becomes
 * lastVoucher, which sendVoucherData needs, matches by reference number against the stored items
 * and clears once it has saved. Each write reads and rewrites the whole file, and the history is
 * read from that same list.
 */
package core.reader.fttecnologias.com.ftreadermanager.common;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import core.reader.fttecnologias.com.customutils.structs.CurrencyInfo;
import core.reader.fttecnologias.com.customutils.structs.MerchantDetail;
import core.reader.fttecnologias.com.customutils.util.ActivityCheckerUtility;
import core.reader.fttecnologias.com.customutils.util.CustomUtils;
import core.reader.fttecnologias.com.customutils.util.MultiMerchantParser;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onContactlessReaderResponse;
import core.reader.fttecnologias.com.ftreadermanager.enums.AuthorizationType;
import core.reader.fttecnologias.com.ftreadermanager.enums.GeneralException;
import core.reader.fttecnologias.com.ftreadermanager.enums.TransactionConfirmationMode;
import core.reader.fttecnologias.com.ftreadermanager.misc.CustomVisaSplashDialog;
import core.reader.fttecnologias.com.ftreadermanager.structs.general.AdditionalTransactionInfo;
import core.reader.fttecnologias.com.ftreadermanager.structs.general.CurrentTransactionInfo;
import core.reader.fttecnologias.com.ftreadermanager.structs.general.HistoryItem;
import core.reader.fttecnologias.com.ftreadermanager.structs.general.PresentCardTransactionData;
import core.reader.fttecnologias.com.ftreadermanager.structs.general.TerminalData;
import core.reader.fttecnologias.com.ftreadermanager.structs.general.TransactionsHistory;
import core.reader.fttecnologias.com.ftreadermanager.structs.general.VoucherData;
import core.reader.fttecnologias.com.pinmanagement.structs.PinDialogStyle;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Queue;
import java.util.Random;
import java.util.UUID;

/*
 * Stand-in for the card reader device and the payment processor behind the reader SDK's
 * ftContactlessManager (the SDK's own manager, its NFC card reading and the processor's web
 * services are not part of this code). It connects one terminal whose merchants are set up in
 * TERMINAL_CONFIGURATION, asks for the card and reads a Visa test card CARD_TAP_DELAY_MS later,
 * approves every confirmed sale for the amount it was given, and keeps what it approved, with the
 * voucher data sent for it, in files/ftcontactless-transactions.json of the app. Every callback
 * is posted to the main thread.
 */
public class ftContactlessManager {

    /**
     * One merchant per '|', its fields separated by '^' as the processor's logon reply carries
     * them (MultiMerchantParser): id, terminal, acquirer id, description, country, currency, ...
     */
    static final String TERMINAL_CONFIGURATION =
            "1^00000001^000000000000001^RODELAG USD^591^840^E0F8C8^E0F8C8^E0F8C8^000000000000^000000000000^000000999999^^^0^0^0^0^0^0^000000000000^0^^0^^0^0^^0^^0"
            + "|2^00000002^000000000000002^RODELAG PAB^591^590^E0F8C8^E0F8C8^E0F8C8^000000000000^000000000000^000000999999^^^0^0^0^0^0^0^000000000000^0^^0^^0^0^^0^^0";

    /**
     * The card the reader reads: a Visa test card, tapped on the contactless interface.
     */
    static final String CARD_PAN = "4111111111111111";
    static final String CARD_AID = "A0000000031010";
    static final String CARD_LABEL = "VISA CREDITO";
    static final String POS_ENTRY_MODE = "071";
    static final long CARD_TAP_DELAY_MS = 2000;

    static final String BATCH_NUMBER = "000001";
    static final String TRANSACTIONS_FILE = "ftcontactless-transactions.json";
    static final String[] ESSENTIAL_PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION};
    /** The request code ActivityCheckerUtility.requestAppPermissions asks with. */
    static final int PERMISSIONS_REQUEST_CODE = 4;

    private static ftContactlessManager manager;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Random random = new Random();
    private TerminalData terminalData;
    private boolean useExternalVisaSensoryBranding;
    private long waitMillsForSensoryBranding;
    private Sale pendingSale;
    private Runnable cardTap;
    private VoucherData lastVoucher;

    public static synchronized ftContactlessManager getManager() {
        if (manager == null) {
            manager = new ftContactlessManager();
        }
        return manager;
    }

    /**
     * Without the essential permissions it asks for them and reports NOT_GRANTED_YET; the answer
     * comes back through InternalRequestPermissionsResult. Otherwise it connects the terminal.
     */
    public void initService(Activity activity, onContactlessReaderResponse listener, PinDialogStyle pinDialogStyle,
                            boolean useExternalVisaSensoryBranding, long waitMillsForSensoryBranding) {
        this.useExternalVisaSensoryBranding = useExternalVisaSensoryBranding;
        this.waitMillsForSensoryBranding = waitMillsForSensoryBranding;

        List<String> missing = new ArrayList<>();
        for (String permission : ESSENTIAL_PERMISSIONS) {
            if (!ActivityCheckerUtility.checkPermissionsGranted(activity, permission)) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            ActivityCheckerUtility.requestAppPermissions(activity, missing.toArray(new String[0]));
            mainHandler.post(() -> listener.onGeneralException(GeneralException.STATE_ESSENTIAL_PERMISSIONS_NOT_GRANTED_YET,
                    "initService essential permissions not granted yet: " + missing));
            return;
        }

        mainHandler.post(() -> {
            listener.onConnectingService();

            SharedPreferences preferences = activity.getSharedPreferences("ftContactlessManager", Context.MODE_PRIVATE);
            String deviceId = preferences.getString("deviceId", null);
            if (deviceId == null) {
                deviceId = UUID.randomUUID().toString();
                preferences.edit().putString("deviceId", deviceId).apply();
                listener.onNewDeviceIdResponse(deviceId);
            }
            listener.onDeviceIdResponse(deviceId);

            TerminalData terminal = new TerminalData();
            terminal.setmPosParameters(MultiMerchantParser.ParseMultiMerchantData(activity, TERMINAL_CONFIGURATION));
            terminal.setActiveTerminal(true);
            terminalData = terminal;
            listener.onServiceConnected(terminal);
        });
    }

    /**
     * Reports STATE_ESSENTIAL_PERMISSIONS_OK once every permission asked for is granted; after a
     * refusal it offers to open the app's settings.
     */
    public void InternalRequestPermissionsResult(Activity activity, onContactlessReaderResponse listener, int requestCode,
                                                 String[] permissions, int[] grantResults) {
        if (requestCode != PERMISSIONS_REQUEST_CODE) {
            return;
        }
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            mainHandler.post(() -> listener.onGeneralException(GeneralException.STATE_ESSENTIAL_PERMISSIONS_OK,
                    "InternalRequestPermissionsResult essential permissions granted"));
        } else {
            mainHandler.post(() -> {
                listener.onGeneralException(GeneralException.STATE_ESSENTIAL_PERMISSIONS_NOT_GRANTED_YET,
                        "InternalRequestPermissionsResult essential permissions refused");
                new AlertDialog.Builder(activity)
                        .setMessage("El lector de tarjetas necesita el permiso de ubicación.")
                        .setPositiveButton("Abrir configuración", new OpenSettingsClickListener(this, activity))
                        .setNegativeButton("Cancelar", null)
                        .show();
            });
        }
    }

    /**
     * A sale of the given amount to the connected terminal's merchant: asks for the card, reads it
     * and returns the transaction for confirmation (USER_CONFIRMATION).
     */
    public void doTransaction(Activity activity, onContactlessReaderResponse listener, double amount,
                              CurrencyInfo currency, int merchantId) {
        cancelCardReading();

        MerchantDetail merchant = null;
        if (terminalData != null) {
            for (MerchantDetail detail : terminalData.getmPosParameters()) {
                if (detail.getId() == merchantId) {
                    merchant = detail;
                    break;
                }
            }
        }
        if (merchant == null) {
            mainHandler.post(() -> listener.onGeneralException(GeneralException.INVALID_MERCHANT_ID,
                    "doTransaction Invalid merchantDetailId"));
            return;
        }
        boolean acceptedCurrency = false;
        for (CurrencyInfo merchantCurrency : merchant.getCurrencyInfoList()) {
            acceptedCurrency |= currency != null && merchantCurrency.getCurrencyCode().equals(currency.getCurrencyCode());
        }
        if (!acceptedCurrency) {
            mainHandler.post(() -> listener.onGeneralException(GeneralException.INVALID_TRANSACTION_CURRENCY,
                    "doTransaction Invalid transaction currency"));
            return;
        }

        Sale sale = new Sale(amount, currency, merchant);
        pendingSale = sale;

        PresentCardTransactionData presentCardData = new PresentCardTransactionData();
        presentCardData.setAuthorizationType(AuthorizationType.SALE);
        presentCardData.setTransactionAmount(amount);
        presentCardData.setTransactionCurrency(currency);
        mainHandler.post(() -> listener.onPresentCardRequest(presentCardData));

        cardTap = () -> {
            cardTap = null;
            sale.cardRead = true;
            listener.onReadingCardData();

            CurrentTransactionInfo info = new CurrentTransactionInfo();
            info.setAuthorizationType(AuthorizationType.SALE);
            info.setTransactionAmount(amount);
            info.setTransactionCurrencyCode(currency.getCurrencyCode());
            info.setTransactionCurrencyCode3(currency.getCurrencyCode3());
            info.setCardObfPan(CustomUtils.getObfuscatedPAN(CARD_PAN, '*'));
            info.setCardAID(CARD_AID);
            info.setCardLabel(CARD_LABEL);
            mainHandler.post(() -> listener.onReturnCurrentTransactionInfo(info, TransactionConfirmationMode.USER_CONFIRMATION));
        };
        mainHandler.postDelayed(cardTap, CARD_TAP_DELAY_MS);
    }

    /**
     * Confirming a read card sends it for authorization: the processor approves it and the
     * voucher follows the Visa sensory branding. Refusing cancels the transaction.
     */
    public void transactionConfirmation(Activity activity, onContactlessReaderResponse listener, boolean isTransactionAuthorized,
                                        AdditionalTransactionInfo additionalTransactionInfo) {
        Sale sale = pendingSale;
        if (sale == null || !sale.cardRead) {
            return;
        }
        pendingSale = null;

        if (!isTransactionAuthorized) {
            mainHandler.post(() -> {
                listener.onTransactionConfirmed(false, TransactionConfirmationMode.USER_CONFIRMATION);
                listener.onTransactionCancelled();
            });
            return;
        }

        mainHandler.post(() -> {
            listener.onSendingTransactionAuthorization();
            listener.onProcessingCommand();
            listener.onTransactionConfirmed(true, TransactionConfirmationMode.USER_CONFIRMATION);

            VoucherData voucher;
            try {
                voucher = authorize(activity, sale, additionalTransactionInfo);
            } catch (Exception e) {
                listener.onGeneralException(GeneralException.STATE_EXCEPTION_PROCESSING_THE_COMMAND,
                        "transactionConfirmation Exception: " + e.getMessage());
                return;
            }
            lastVoucher = voucher;

            if (useExternalVisaSensoryBranding) {
                listener.onShowVisaSensoryBranding(waitMillsForSensoryBranding);
                mainHandler.postDelayed(() -> listener.onVoucherDataResponse(voucher), waitMillsForSensoryBranding);
            } else {
                new CustomVisaSplashDialog(activity, () -> listener.onVoucherDataResponse(voucher)).show();
            }
        });
    }

    /**
     * Stops waiting for the card; the transaction is dropped as cancelled by the user.
     */
    public void stopTransaction(Activity activity, onContactlessReaderResponse listener) {
        Sale sale = pendingSale;
        if (cancelCardReading() && sale != null) {
            pendingSale = null;
            mainHandler.post(() -> listener.onGeneralException(GeneralException.STATE_TRANSACTION_CANCELLED_BY_USER,
                    sale.currency.getCurrencyCode()));
        }
    }

    /**
     * Keeps the signature, the mail addresses and the reference with the last approved
     * transaction, checked as the processor does.
     */
    public void sendVoucherData(Activity activity, onContactlessReaderResponse listener, String signature,
                                Queue<String> emailList, String reference) {
        VoucherData voucher = lastVoucher;
        if (voucher == null || !voucher.isTransactionApproved()) {
            mainHandler.post(() -> listener.onGeneralException(GeneralException.COULD_NOT_SEND_VOUCHER_TRANSACTION_NOT_AUTHORIZED,
                    "sendVoucherData can not send voucher of unauthorized transaction"));
            return;
        }
        if (voucher.isSignatureNeeded() && CustomUtils.isBlank(signature)) {
            mainHandler.post(() -> listener.onGeneralException(GeneralException.COULD_NOT_SEND_VOUCHER_INVALID_SIGNATURE,
                    "sendVoucherData invalid signature data"));
            return;
        }
        if (emailList.size() > 3) {
            mainHandler.post(() -> listener.onGeneralException(GeneralException.COULD_NOT_SEND_VOUCHER_TOO_MANY_MAILS,
                    "sendVoucherData can not send mail voucher for more than 3 emails"));
            return;
        }

        List<String> emails = new ArrayList<>(emailList);
        mainHandler.post(() -> {
            listener.onProcessingCommand();
            try {
                Transactions transactions = load(activity);
                for (Transaction transaction : transactions.transactions) {
                    if (transaction.item._mainReferenceValue.equals(voucher.getReferenceNumber())) {
                        transaction.signature = signature;
                        transaction.emails = emails;
                        transaction.reference = reference.trim();
                    }
                }
                save(activity, transactions);
            } catch (Exception e) {
                listener.onGeneralException(GeneralException.STATE_EXCEPTION_SENDING_VOUCHER_REQUEST,
                        "sendVoucherData Exception: " + e.getMessage());
                return;
            }
            lastVoucher = null;
            listener.onVoucherSent();
        });
    }

    /**
     * Every sale the processor approved on this terminal, each with its merchant (acquirer id) and
     * currency.
     */
    public void getHistoryTransactions(Activity activity, onContactlessReaderResponse listener) {
        mainHandler.post(() -> {
            listener.onProcessingCommand();
            TransactionsHistory history = new TransactionsHistory();
            try {
                List<HistoryItem> items = new ArrayList<>();
                for (Transaction transaction : load(activity).transactions) {
                    transaction.item.formatData();
                    items.add(transaction.item);
                }
                history.setHistoryTransactionList(items);
                history.setApproved(true);
                history.setResponseCode("00");
            } catch (Exception e) {
                history.setReasonText(e.getMessage());
            }
            listener.onHistoryTransactionsResponse(history);
        });
    }

    /**
     * Called when the device's clock is changed. The clock is not checked: the SDK's date and time
     * check is turned off.
     */
    public void onDateTimeChanged() {
    }

    private boolean cancelCardReading() {
        if (cardTap == null) {
            return false;
        }
        mainHandler.removeCallbacks(cardTap);
        cardTap = null;
        return true;
    }

    /**
     * The processor's side: approves the sale and records it.
     */
    private VoucherData authorize(Context context, Sale sale, AdditionalTransactionInfo additionalTransactionInfo) throws IOException {
        Transactions transactions = load(context);
        transactions.systemTrace++;
        String systemTrace = CustomUtils.leftPad(String.valueOf(transactions.systemTrace), 6, '0');
        String dateTime = new SimpleDateFormat("MMddHHmmss").format(new Date());
        String referenceNumber = CustomUtils.getRetrievalRefNo("", systemTrace);
        String authorizationId = String.format("%06d", random.nextInt(1000000));

        VoucherData voucher = new VoucherData();
        voucher.setTransactionApproved(true);
        voucher.setAuthorizationType(AuthorizationType.SALE);
        voucher.setTransactionAmount(sale.amount);
        voucher.setTransactionCurrencyCode(sale.currency.getCurrencyCode());
        voucher.setTransactionCurrencyCode3(sale.currency.getCurrencyCode3());
        voucher.setAuthorizationId(authorizationId);
        voucher.setCardAcquirerName(sale.merchant.getDescription());
        voucher.setCardAcquirerId(sale.merchant.getCardAcqId());
        voucher.setTerminalId(sale.merchant.getTerminalId());
        voucher.setSystemTrace(systemTrace);
        voucher.setBatchNumber(BATCH_NUMBER);
        voucher.setReferenceNumber(referenceNumber);
        voucher.setTransactionDateTime(dateTime);
        voucher.setCardObfPAN(CustomUtils.getObfuscatedPAN(CARD_PAN, '*'));
        voucher.setCardAID(CARD_AID);
        voucher.setCardLabel(CARD_LABEL);
        voucher.setPosEntryMode(POS_ENTRY_MODE);
        voucher.setResponseCode("00");
        if (additionalTransactionInfo != null) {
            voucher.setAdditionalTransactionInfo(additionalTransactionInfo);
        }

        HistoryItem item = new HistoryItem();
        item._transactionAmount = CustomUtils.doubleAmountTo2PosString(sale.amount);
        item._lastFourDigits = CARD_PAN.substring(CARD_PAN.length() - 4);
        item._authorizationCode = authorizationId;
        item._dateTimeOfTransaction = dateTime;
        item._mainReferenceValue = referenceNumber;
        item._systemTraceNumber = systemTrace;
        item._transactionType = "S";
        item._authorizationType = AuthorizationType.SALE;
        item._terminalID = sale.merchant.getTerminalId();
        item._commerceID = sale.merchant.getCardAcqId();
        item._posEntryMode = POS_ENTRY_MODE;
        item._currencyCodeTransaction = sale.currency.getCurrencyCode();
        item._currencyCode3Transaction = sale.currency.getCurrencyCode3();

        Transaction transaction = new Transaction();
        transaction.item = item;
        transactions.transactions.add(transaction);
        save(context, transactions);
        return voucher;
    }

    private static Transactions load(Context context) throws IOException {
        File file = new File(context.getFilesDir(), TRANSACTIONS_FILE);
        if (!file.exists()) {
            return new Transactions();
        }
        return new Gson().fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), Transactions.class);
    }

    private static void save(Context context, Transactions transactions) throws IOException {
        File file = new File(context.getFilesDir(), TRANSACTIONS_FILE);
        Files.write(file.toPath(), new Gson().toJson(transactions).getBytes(StandardCharsets.UTF_8));
    }

    private static class Sale {
        final double amount;
        final CurrencyInfo currency;
        final MerchantDetail merchant;
        boolean cardRead;

        Sale(double amount, CurrencyInfo currency, MerchantDetail merchant) {
            this.amount = amount;
            this.currency = currency;
            this.merchant = merchant;
        }
    }

    /**
     * What the processor keeps: the last system trace number and the approved transactions.
     */
    private static class Transactions {
        int systemTrace;
        List<Transaction> transactions = new ArrayList<>();
    }

    private static class Transaction {
        HistoryItem item;
        String signature;
        List<String> emails;
        String reference;
    }
}
