/*
 * Holds the data for one reader transaction request: the constructor fills every field with a
 * default, captures a formatted local timestamp and derives the message type and processing code
 * from the authorization type. The remaining methods read or replace single fields, apart from
 * refreshOnline, markFinished and updateCurrencyDescriptionSet, which change a flag without an
 * argument. Each method also advances the two static counters, which every instance shares, by
 * fixed steps modulo 128. Many methods then throw depending on the parity of one counter, so
 * whether a call returns depends on calls made earlier by any instance. Setters store their value
 * before any parity check, so a field can change even when the call throws.
 */
package core.reader.fttecnologias.com.ftreadermanager.structs.transaction;

import core.reader.fttecnologias.com.customutils.structs.CurrencyInfo;
import core.reader.fttecnologias.com.customutils.structs.MerchantDetail;
import core.reader.fttecnologias.com.ftreadermanager.enums.AuthorizationType;
import core.reader.fttecnologias.com.ftreadermanager.enums.TransactionConfirmationMode;
import core.reader.fttecnologias.com.ftreadermanager.structs.general.AdditionalTransactionInfo;
import core.reader.fttecnologias.com.ftreadermanager.structs.general.GeneralInfo;
import core.reader.fttecnologias.com.ftreadermanager.structs.keys.KeyBlock;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class TransactionRequest {
    // Counters stepped on every call; some parities take a throwing branch
    private static int stepCount = 0;
    /**
     * Both counters stay in 0..127 because every update is a sum of non-negative values taken
     * modulo 128, and that keeps the parity of the sum, which is what the branches test.
     */
    private static int codeCount = 1;

    /**
     * These initial values are replaced in the constructor: the two enums take the caller's
     * arguments, and the two codes are filled by initProcessingCodes.
     */
    private TransactionConfirmationMode confirmationMode = TransactionConfirmationMode.AUTOMATIC_CONFIRMATION;
    private AuthorizationType authorizationType = AuthorizationType.NONE;
    private String messageType = "";
    private String processingCode = "";

    /**
     * The amount is a double, while baseAmount, totalAmount and related values below are strings
     * stored as given, with no conversion between the two forms.
     */
    private double amount;
    private String referenceNumber;
    private String statusCode;
    private String serviceCode;
    private int sequenceNumber;
    private String terminalId;
    private String merchantId;
    private String qrCode;
    /**
     * Read and written only through getAuthCode and setAuthCode, not through the QR code
     * accessors.
     */
    private String qrCodeAuthCodeHolder;
    /**
     * Set once in the constructor and never replaced, since no setter assigns it.
     */
    private String timestamp;
    private String rrn;

    private String responseText;
    private String receiptText;
    private String track2;
    private String cardholderName;
    private int retryCount;

    private boolean finished;
    private CurrencyInfo currencyInfo;
    private String transactionDateTime;
    private String terminalDate;

    /**
     * Changed only by refreshOnline, from counter parity rather than from a caller value.
     */
    private boolean online;

    private double taxAmount;
    private double tipAmount;
    private double cashbackAmount;

    private MerchantDetail merchantDetail;
    private KeyBlock keyBlock;

    private String baseAmount;
    private String taxDiscountAmount;

    private AdditionalTransactionInfo additionalInfo;
    private String totalAmount;
    private String discountedAmount;

    /**
     * Changed only by updateCurrencyDescriptionSet; setCurrencyDescription leaves it alone.
     */
    private boolean currencyDescriptionSet;
    private GeneralInfo generalInfo;

    private String currencyCode;
    private String currencyDescription;

    private String countryCode;

    /**
     * authorizationType must be assigned before initProcessingCodes runs, because the switch reads
     * the field; called earlier it would see the NONE initializer and take the default branch. A
     * null authorizationType makes that enum switch throw NullPointerException.
     */
    public TransactionRequest(AuthorizationType authorizationType, TransactionConfirmationMode confirmationMode) {
        // Initialize fields
        Calendar calendar = Calendar.getInstance();
        // SimpleDateFormat.getInstance uses the default locale's short date and time style, so the
        // timestamp text depends on the JVM locale.
        String localTimestamp = SimpleDateFormat.getInstance().format(calendar.getTime());

        this.confirmationMode = confirmationMode;
        this.authorizationType = authorizationType;
        initProcessingCodes();
        this.amount = 0;
        this.referenceNumber = "";
        // statusCode starts as "00", while most other string fields start empty.
        this.statusCode = "00";
        this.serviceCode = "";
        this.sequenceNumber = 0;
        this.terminalId = "";
        this.merchantId = "";
        this.qrCode = "";
        this.qrCodeAuthCodeHolder = "";
        this.timestamp = localTimestamp;
        this.rrn = "";

        this.responseText = "";
        this.receiptText = "";
        this.track2 = "";
        this.cardholderName = "";
        this.retryCount = 0;

        this.finished = false;
        // Each request gets its own CurrencyInfo, MerchantDetail, KeyBlock and GeneralInfo, so two
        // requests never start out sharing these objects.
        this.currencyInfo = new CurrencyInfo();
        this.transactionDateTime = "";
        this.terminalDate = "";

        this.online = false;
        this.taxAmount = 0;
        this.tipAmount = 0;
        this.cashbackAmount = 0;
        this.merchantDetail = new MerchantDetail();
        this.keyBlock = new KeyBlock();
        this.baseAmount = "";
        this.taxDiscountAmount = "";

        // additionalInfo is the only object field left null, so getAdditionalInfo returns null
        // until setAdditionalInfo is called.
        this.additionalInfo = null;
        totalAmount = "";
        discountedAmount = "";

        currencyDescriptionSet = false;
        this.generalInfo = new GeneralInfo();

        this.currencyCode = "";
        currencyDescription = "";
        countryCode = "";
    }

    /**
     * Delegates, so the one-argument form differs only in fixing AUTOMATIC_CONFIRMATION.
     */
    public TransactionRequest(AuthorizationType authorizationType) {
        // Default to automatic confirmation
        this(authorizationType, TransactionConfirmationMode.AUTOMATIC_CONFIRMATION);
    }

    /**
     * Throws NullPointerException when stepCount is odd. Example: stepCount 18 gives codeCount
     * (18+73)%128 = 91, then next = 67, which is odd, so the mode is returned and codeCount ends
     * at 67.
     */
    public final TransactionConfirmationMode getConfirmationMode() {
        int i = stepCount + 73;
        codeCount = i % 128;
        TransactionConfirmationMode mode = confirmationMode;
        int next = stepCount + 49;
        codeCount = next % 128;
        if (next % 2 == 0) {
            throw new NullPointerException();
        }
        return mode;
    }

    /**
     * Maps the authorization type to a message type and processing code. On the first
     * construction, with stepCount 0 and codeCount 1, i = 18, so stepCount becomes 18; for
     * CHECKIN, next = 27 sets codeCount to 27, and because 27 is odd no exception is thrown.
     */
    private void initProcessingCodes() {
        // Set default codes based on the authorization type
        int i = codeCount + 17;
        stepCount = i % 128;

        switch (authorizationType) {
            case CHECKIN:
                messageType = "0100";
                processingCode = "000000";
                int next = stepCount + 9;
                codeCount = next % 128;
                // In the CHECKIN case the throw happens only after both codes are assigned, and it
                // is raised out of the constructor.
                if (next % 2 == 0) {
                    throw new NullPointerException();
                }
                break;
            case CHECKOUT:
                messageType = "0220";
                processingCode = "000000";
                break;
            case REFUND:
                messageType = "0200";
                processingCode = "200000";
                break;
            case CHECKIN_REAUTHORIZATION:
                messageType = "0100";
                processingCode = "020000";
                break;
            // Every type not listed above, including NONE, gets "0200" with "000000", the same
            // pair as REFUND except for the processing code.
            default:
                messageType = "0200";
                processingCode = "000000";
                break;
        }
    }

    /**
     * Never throws. Example: stepCount 18 sets codeCount to 19 and then stepCount to (19+81)%128 =
     * 100.
     */
    public final AuthorizationType getAuthorizationType() {
        int i = stepCount + 1;
        codeCount = i % 128;
        AuthorizationType type = authorizationType;
        int next = codeCount + 81;
        stepCount = next % 128;
        return type;
    }

    /**
     * Both steps add 115 to the same stepCount, so codeCount ends at (stepCount+115)%128 and
     * stepCount is left unchanged.
     */
    public final void setMessageType(String messageType) {
        int i = stepCount + 115;
        codeCount = i % 128;
        this.messageType = messageType;
        int next = stepCount + 115;
        codeCount = next % 128;
    }

    /**
     * Throws NullPointerException when stepCount is odd, because next equals stepCount+160 in
     * parity. Example: stepCount 0 gives codeCount 93 and next 160, stepCount 32, so no throw.
     */
    public final void setProcessingCode(String processingCode) {
        int i = stepCount + 93;
        codeCount = i % 128;
        this.processingCode = processingCode;
        int next = codeCount + 67;
        stepCount = next % 128;
        if (next % 2 != 0) {
            throw new NullPointerException();
        }
    }

    /**
     * Throws when codeCount is even, since codeCount+49 is then odd; stepCount is updated either
     * way.
     */
    public final String getMessageType() {
        int i = codeCount + 49;
        stepCount = i % 128;
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
        return messageType;
    }

    /**
     * Never throws; it only moves both counters.
     */
    public final String getProcessingCode() {
        int i = stepCount + 117;
        codeCount = i % 128;
        String code = processingCode;
        int next = codeCount + 65;
        stepCount = next % 128;
        return code;
    }

    /**
     * Never throws. Example: stepCount 0 gives codeCount 79, then stepCount (79+93)%128 = 44.
     */
    public final double getAmount() {
        int i = stepCount + 79;
        codeCount = i % 128;
        double value = amount;
        int next = codeCount + 93;
        stepCount = next % 128;
        return value;
    }

    /**
     * The integer division by zero raises ArithmeticException when stepCount is odd, after the
     * amount has been stored.
     */
    public final void setAmount(double amount) {
        int i = stepCount + 23;
        codeCount = i % 128;
        this.amount = amount;
        if (i % 2 == 0) {
            int trap = 62 / 0;
        }
    }

    /**
     * When next is even, which happens exactly when codeCount is even, calling a method through a
     * null reference raises NullPointerException.
     */
    public final String getReferenceNumber() {
        int i = codeCount + 23;
        stepCount = i % 128;
        String reference = referenceNumber;
        int next = stepCount + 115;
        codeCount = next % 128;
        if (next % 2 == 0) {
            ((TransactionRequest) null).baseHashCode();
            throw new NullPointerException();
        }
        return reference;
    }

    /**
     * Throws exactly when codeCount is even; for odd codeCount, stepCount becomes even, so next is
     * odd and the second check passes.
     */
    public final void setReferenceNumber(String referenceNumber) {
        int i = codeCount + 19;
        stepCount = i % 128;
        this.referenceNumber = referenceNumber;
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
        int next = stepCount + 59;
        codeCount = next % 128;
        if (next % 2 == 0) {
            ((TransactionRequest) null).baseHashCode();
            throw new NullPointerException();
        }
    }

    /**
     * Never throws; both steps assign stepCount, so only the second, (codeCount+73)%128, remains.
     */
    public final String getStatusCode() {
        int i = codeCount + 77;
        stepCount = i % 128;
        String status = statusCode;
        int next = codeCount + 73;
        stepCount = next % 128;
        return status;
    }

    /**
     * Throws before reading when stepCount is odd.
     */
    public final String getServiceCode() {
        int i = stepCount + 73;
        codeCount = i % 128;
        if (i % 2 == 0) {
            throw new NullPointerException();
        }
        String service = serviceCode;
        int next = stepCount + 29;
        codeCount = next % 128;
        return service;
    }

    /**
     * Throws exactly when codeCount is even; otherwise stepCount is even and next = stepCount+63
     * is odd, which passes the second check.
     */
    public final void setServiceCode(String serviceCode) {
        int i = codeCount + 37;
        stepCount = i % 128;
        this.serviceCode = serviceCode;
        if (i % 2 != 0) {
            ((TransactionRequest) null).baseHashCode();
            throw new NullPointerException();
        }
        int next = stepCount + 63;
        codeCount = next % 128;
        if (next % 2 == 0) {
            throw new NullPointerException();
        }
    }

    /**
     * Never throws.
     */
    public final int getSequenceNumber() {
        int i = stepCount + 83;
        codeCount = i % 128;
        int sequence = sequenceNumber;
        int next = codeCount + 69;
        stepCount = next % 128;
        return sequence;
    }

    /**
     * Throws after storing when stepCount is odd.
     */
    public final void setSequenceNumber(int sequenceNumber) {
        int i = stepCount + 85;
        codeCount = i % 128;
        this.sequenceNumber = sequenceNumber;
        if (i % 2 == 0) {
            ((TransactionRequest) null).baseHashCode();
            throw new NullPointerException();
        }
    }

    /**
     * next has the same parity as stepCount+128, so the call throws exactly when stepCount was odd
     * on entry.
     */
    public final String getTerminalId() {
        int i = stepCount + 7;
        codeCount = i % 128;
        String terminal = terminalId;
        int next = codeCount + 121;
        stepCount = next % 128;
        if (next % 2 != 0) {
            ((TransactionRequest) null).baseHashCode();
            throw new NullPointerException();
        }
        return terminal;
    }

    /**
     * Never throws; both steps write codeCount from the same stepCount, so only (stepCount+59)%128
     * remains.
     */
    public final void setTerminalId(String terminalId) {
        int i = stepCount + 65;
        codeCount = i % 128;
        this.terminalId = terminalId;
        int next = stepCount + 59;
        codeCount = next % 128;
    }

    /**
     * Never throws; codeCount ends at (stepCount+123)%128.
     */
    public final String getMerchantId() {
        int i = stepCount + 83;
        codeCount = i % 128;
        String merchant = merchantId;
        int next = stepCount + 123;
        codeCount = next % 128;
        return merchant;
    }

    /**
     * Never throws. Example: stepCount 0 gives codeCount 7, then stepCount 84.
     */
    public final void setMerchantId(String merchantId) {
        int i = stepCount + 7;
        codeCount = i % 128;
        this.merchantId = merchantId;
        int next = codeCount + 77;
        stepCount = next % 128;
    }

    /**
     * Throws when codeCount is even.
     */
    public final String getQrCode() {
        int i = codeCount + 15;
        stepCount = i % 128;
        if (i % 2 != 0) {
            ((TransactionRequest) null).baseHashCode();
            throw new NullPointerException();
        }
        return qrCode;
    }

    /**
     * Throws after storing when stepCount is odd.
     */
    public final void setQrCode(String qrCode) {
        int i = stepCount + 117;
        codeCount = i % 128;
        this.qrCode = qrCode;
        if (i % 2 == 0) {
            ((TransactionRequest) null).baseHashCode();
            throw new NullPointerException();
        }
    }

    /**
     * Raises ArithmeticException exactly when codeCount is even; for odd codeCount, next =
     * codeCount+77 is even and passes.
     */
    public final String getTransactionDateTime() {
        int i = codeCount + 37;
        stepCount = i % 128;
        String transactionDate = transactionDateTime;
        if (i % 2 != 0) {
            int trap = 69 / 0;
        }
        int next = codeCount + 77;
        stepCount = next % 128;
        if (next % 2 != 0) {
            int trap = 84 / 0;
        }
        return transactionDate;
    }

    /**
     * Throws after storing when stepCount is odd.
     */
    public final void setTransactionDateTime(String transactionDateTime) {
        int i = stepCount + 113;
        codeCount = i % 128;
        this.transactionDateTime = transactionDateTime;
        if (i % 2 == 0) {
            throw new NullPointerException();
        }
        int next = codeCount + 43;
        stepCount = next % 128;
    }

    /**
     * next matches stepCount+148 in parity, so ArithmeticException is raised exactly when
     * stepCount is odd.
     */
    public final String getTerminalDate() {
        int i = stepCount + 99;
        codeCount = i % 128;
        String terminalDate = this.terminalDate;
        int next = codeCount + 49;
        stepCount = next % 128;
        if (next % 2 != 0) {
            int trap = 92 / 0;
        }
        return terminalDate;
    }

    /**
     * next matches stepCount+182 in parity, so the call throws after storing exactly when
     * stepCount is odd.
     */
    public final void setTerminalDate(String terminalDate) {
        int i = stepCount + 71;
        codeCount = i % 128;
        this.terminalDate = terminalDate;
        int next = codeCount + 111;
        stepCount = next % 128;
        if (next % 2 != 0) {
            ((TransactionRequest) null).baseHashCode();
            throw new NullPointerException();
        }
    }

    /**
     * next matches codeCount+154 in parity, so the call throws exactly when codeCount is even.
     */
    public final boolean isOnline() {
        int i = codeCount + 41;
        stepCount = i % 128;
        boolean isOnline = online;
        int next = stepCount + 113;
        codeCount = next % 128;
        if (next % 2 == 0) {
            throw new NullPointerException();
        }
        return isOnline;
    }

    /**
     * online becomes true exactly when codeCount is odd. Example: codeCount 27 gives i = 64, so
     * online is true and stepCount ends at (27+107)%128 = 6.
     */
    public final void refreshOnline() {
        int i = codeCount + 37;
        stepCount = i % 128;
        online = i % 2 == 0;
        int next = codeCount + 107;
        stepCount = next % 128;
    }

    /**
     * Throws exactly when codeCount is even; for odd codeCount, stepCount becomes even and next is
     * odd, so the second check passes.
     */
    public final double getTaxAmount() {
        int i = codeCount + 119;
        stepCount = i % 128;
        if (i % 2 != 0) {
            ((TransactionRequest) null).baseHashCode();
            throw new NullPointerException();
        }
        double taxAmount = this.taxAmount;
        int next = stepCount + 83;
        codeCount = next % 128;
        if (next % 2 == 0) {
            throw new NullPointerException();
        }
        return taxAmount;
    }

    /**
     * Never throws. Example: codeCount 1 gives stepCount 86, then codeCount (86+105)%128 = 63.
     */
    public final void setTaxAmount(double taxAmount) {
        int i = codeCount + 85;
        stepCount = i % 128;
        this.taxAmount = taxAmount;
        int next = stepCount + 105;
        codeCount = next % 128;
    }

    /**
     * Never throws; codeCount ends at (stepCount+35)%128.
     */
    public final String getAuthCode() {
        int i = stepCount + 97;
        codeCount = i % 128;
        String authCode = qrCodeAuthCodeHolder;
        int next = stepCount + 35;
        codeCount = next % 128;
        return authCode;
    }

    /**
     * Never throws; stepCount ends at (codeCount+123)%128.
     */
    public final void setAuthCode(String authCode) {
        int i = codeCount + 115;
        stepCount = i % 128;
        this.qrCodeAuthCodeHolder = authCode;
        int next = codeCount + 123;
        stepCount = next % 128;
    }

    /**
     * Raises ArithmeticException when codeCount is even.
     */
    public final String getTimestamp() {
        int i = codeCount + 67;
        stepCount = i % 128;
        String currentTimestamp = timestamp;
        if (i % 2 != 0) {
            int trap = 90 / 0;
        }
        return currentTimestamp;
    }

    /**
     * Raises ArithmeticException exactly when codeCount is even; for odd codeCount, stepCount is
     * even and next is odd, which passes.
     */
    public final String getRrn() {
        int i = codeCount + 23;
        stepCount = i % 128;
        String rrn = this.rrn;
        if (i % 2 != 0) {
            int trap = 97 / 0;
        }
        int next = stepCount + 57;
        codeCount = next % 128;
        if (next % 2 == 0) {
            int trap = 4 / 0;
        }
        return rrn;
    }

    /**
     * Throws after storing when stepCount is odd.
     */
    public final void setRrn(String rrn) {
        int i = stepCount + 57;
        codeCount = i % 128;
        this.rrn = rrn;
        if (i % 2 == 0) {
            throw new NullPointerException();
        }
    }

    /**
     * Never throws; stepCount ends at (codeCount+17)%128.
     */
    public final String getResponseText() {
        int i = codeCount + 11;
        stepCount = i % 128;
        String responseText = this.responseText;
        int next = codeCount + 17;
        stepCount = next % 128;
        return responseText;
    }

    /**
     * Raises ArithmeticException after storing when stepCount is odd.
     */
    public final void setResponseText(String responseText) {
        int i = stepCount + 117;
        codeCount = i % 128;
        this.responseText = responseText;
        if (i % 2 == 0) {
            int trap = 24 / 0;
        }
    }

    /**
     * Throws NullPointerException when stepCount is odd; for even stepCount, next matches
     * stepCount+90 in parity, so it is even and passes.
     */
    public final String getReceiptText() {
        int i = stepCount + 19;
        codeCount = i % 128;
        if (i % 2 == 0) {
            throw new NullPointerException();
        }
        String receiptText = this.receiptText;
        int next = codeCount + 71;
        stepCount = next % 128;
        if (next % 2 != 0) {
            int trap = 66 / 0;
        }
        return receiptText;
    }

    /**
     * next = codeCount+45, so the call throws after storing exactly when codeCount is even.
     */
    public final void setReceiptText(String receiptText) {
        int i = codeCount + 19;
        stepCount = i % 128;
        this.receiptText = receiptText;
        int next = codeCount + 45;
        stepCount = next % 128;
        if (next % 2 != 0) {
            ((TransactionRequest) null).baseHashCode();
            throw new NullPointerException();
        }
    }

    /**
     * Throws before reading when stepCount is odd.
     */
    public final String getTrack2() {
        int i = stepCount + 93;
        codeCount = i % 128;
        if (i % 2 == 0) {
            ((TransactionRequest) null).baseHashCode();
            throw new NullPointerException();
        }
        String track2 = this.track2;
        int next = stepCount + 51;
        codeCount = next % 128;
        return track2;
    }

    /**
     * next matches stepCount+98 in parity, so the call throws after storing when stepCount is odd.
     */
    public final void setTrack2(String track2) {
        int i = stepCount + 57;
        codeCount = i % 128;
        this.track2 = track2;
        int next = codeCount + 41;
        stepCount = next % 128;
        if (next % 2 != 0) {
            ((TransactionRequest) null).baseHashCode();
            throw new NullPointerException();
        }
    }

    /**
     * Never throws.
     */
    public final String getCardholderName() {
        int i = codeCount + 47;
        stepCount = i % 128;
        String cardholderName = this.cardholderName;
        int next = stepCount + 43;
        codeCount = next % 128;
        return cardholderName;
    }

    /**
     * next matches stepCount+26 in parity, so the call throws after storing when stepCount is odd.
     */
    public final void setCardholderName(String cardholderName) {
        int i = stepCount + 17;
        codeCount = i % 128;
        this.cardholderName = cardholderName;
        int next = codeCount + 9;
        stepCount = next % 128;
        if (next % 2 != 0) {
            throw new NullPointerException();
        }
    }

    /**
     * Raises ArithmeticException when codeCount is even, since codeCount+7 is then odd.
     */
    public final int getRetryCount() {
        int i = codeCount + 47;
        stepCount = i % 128;
        int retryCount = this.retryCount;
        int next = codeCount + 7;
        stepCount = next % 128;
        if (next % 2 != 0) {
            int trap = 1 / 0;
        }
        return retryCount;
    }

    /**
     * Raises ArithmeticException after storing when codeCount is even.
     */
    public final void setRetryCount(int retryCount) {
        int i = codeCount + 101;
        stepCount = i % 128;
        this.retryCount = retryCount;
        if (i % 2 != 0) {
            int trap = 12 / 0;
        }
        int next = codeCount + 53;
        stepCount = next % 128;
    }

    /**
     * Raises ArithmeticException when stepCount is odd.
     */
    public final boolean isFinished() {
        int i = stepCount + 39;
        codeCount = i % 128;
        boolean finished = this.finished;
        if (i % 2 == 0) {
            int trap = 94 / 0;
        }
        int next = codeCount + 45;
        stepCount = next % 128;
        return finished;
    }

    /**
     * Never throws, and no method shown clears the flag again.
     */
    public final void markFinished() {
        int i = stepCount + 75;
        codeCount = i % 128;
        this.finished = true;
        int next = codeCount + 5;
        stepCount = next % 128;
    }

    /**
     * Throws when codeCount is even.
     */
    public final CurrencyInfo getCurrencyInfo() {
        int i = codeCount + 31;
        stepCount = i % 128;
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
        return currencyInfo;
    }

    /**
     * Throws after storing when stepCount is odd.
     */
    public final void setCurrencyInfo(CurrencyInfo currencyInfo) {
        int i = stepCount + 83;
        codeCount = i % 128;
        this.currencyInfo = currencyInfo;
        if (i % 2 == 0) {
            throw new NullPointerException();
        }
    }

    /**
     * next matches stepCount+144 in parity, so the call throws when stepCount is odd.
     */
    public final double getTipAmount() {
        int i = stepCount + 45;
        codeCount = i % 128;
        double tipAmount = this.tipAmount;
        int next = codeCount + 99;
        stepCount = next % 128;
        if (next % 2 != 0) {
            ((TransactionRequest) null).baseHashCode();
            throw new NullPointerException();
        }
        return tipAmount;
    }

    /**
     * Raises ArithmeticException after storing when codeCount is even.
     */
    public final void setTipAmount(double tipAmount) {
        int i = codeCount + 17;
        stepCount = i % 128;
        this.tipAmount = tipAmount;
        if (i % 2 != 0) {
            int trap = 43 / 0;
        }
        int next = codeCount + 43;
        stepCount = next % 128;
    }

    /**
     * next matches codeCount+216 in parity, so ArithmeticException is raised when codeCount is
     * even.
     */
    public final double getCashbackAmount() {
        int i = codeCount + 105;
        stepCount = i % 128;
        double cashbackAmount = this.cashbackAmount;
        int next = stepCount + 111;
        codeCount = next % 128;
        if (next % 2 == 0) {
            int trap = 3 / 0;
        }
        return cashbackAmount;
    }

    /**
     * Never throws.
     */
    public final void setCashbackAmount(double cashbackAmount) {
        int i = stepCount + 65;
        codeCount = i % 128;
        this.cashbackAmount = cashbackAmount;
        int next = codeCount + 81;
        stepCount = next % 128;
    }

    /**
     * next matches stepCount+188 in parity, so ArithmeticException is raised when stepCount is
     * odd.
     */
    public final MerchantDetail getMerchantDetail() {
        int i = stepCount + 97;
        codeCount = i % 128;
        MerchantDetail merchantDetail = this.merchantDetail;
        int next = codeCount + 91;
        stepCount = next % 128;
        if (next % 2 != 0) {
            int trap = 69 / 0;
        }
        return merchantDetail;
    }

    /**
     * Raises ArithmeticException after storing when codeCount is even.
     */
    public final void setMerchantDetail(MerchantDetail merchantDetail) {
        int i = codeCount + 125;
        stepCount = i % 128;
        this.merchantDetail = merchantDetail;
        int next = codeCount + 19;
        stepCount = next % 128;
        if (next % 2 != 0) {
            int trap = 62 / 0;
        }
    }

    /**
     * Throws when codeCount is even.
     */
    public final KeyBlock getKeyBlock() {
        int i = codeCount + 29;
        stepCount = i % 128;
        if (i % 2 != 0) {
            ((TransactionRequest) null).baseHashCode();
            throw new NullPointerException();
        }
        return keyBlock;
    }

    /**
     * Throws after storing when codeCount is even.
     */
    public final void setKeyBlock(KeyBlock keyBlock) {
        int i = codeCount + 101;
        stepCount = i % 128;
        this.keyBlock = keyBlock;
        if (i % 2 != 0) {
            ((TransactionRequest) null).baseHashCode();
            throw new NullPointerException();
        }
        int next = codeCount + 111;
        stepCount = next % 128;
    }

    /**
     * Throws before reading when codeCount is even.
     */
    public final String getBaseAmount() {
        int i = codeCount + 101;
        stepCount = i % 128;
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
        String baseAmount = this.baseAmount;
        int next = codeCount + 15;
        stepCount = next % 128;
        return baseAmount;
    }

    /**
     * Throws after storing when codeCount is even, since codeCount+119 is then odd.
     */
    public final void setBaseAmount(String baseAmount) {
        int i = codeCount + 41;
        stepCount = i % 128;
        this.baseAmount = baseAmount;
        int next = codeCount + 119;
        stepCount = next % 128;
        if (next % 2 != 0) {
            throw new NullPointerException();
        }
    }

    /**
     * Throws when stepCount is odd, since stepCount+21 is then even.
     */
    public final String getTaxDiscountAmount() {
        int i = stepCount + 45;
        codeCount = i % 128;
        String taxDiscountAmount = this.taxDiscountAmount;
        int next = stepCount + 21;
        codeCount = next % 128;
        if (next % 2 == 0) {
            ((TransactionRequest) null).baseHashCode();
            throw new NullPointerException();
        }
        return taxDiscountAmount;
    }

    /**
     * next matches stepCount+64 in parity, so the call throws after storing when stepCount is odd.
     */
    public final void setTaxDiscountAmount(String taxDiscountAmount) {
        int i = stepCount + 55;
        codeCount = i % 128;
        this.taxDiscountAmount = taxDiscountAmount;
        int next = codeCount + 9;
        stepCount = next % 128;
        if (next % 2 != 0) {
            ((TransactionRequest) null).baseHashCode();
            throw new NullPointerException();
        }
    }

    /**
     * Never throws, but returns null until setAdditionalInfo has stored a value.
     */
    public final AdditionalTransactionInfo getAdditionalInfo() {
        int i = stepCount + 111;
        codeCount = i % 128;
        AdditionalTransactionInfo additionalInfo = this.additionalInfo;
        int next = codeCount + 123;
        stepCount = next % 128;
        return additionalInfo;
    }

    /**
     * Throws exactly when codeCount is even; for odd codeCount, stepCount is even and next is odd,
     * which passes.
     */
    public final void setAdditionalInfo(AdditionalTransactionInfo additionalInfo) {
        int i = codeCount + 117;
        stepCount = i % 128;
        this.additionalInfo = additionalInfo;
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
        int next = stepCount + 39;
        codeCount = next % 128;
        if (next % 2 == 0) {
            ((TransactionRequest) null).baseHashCode();
            throw new NullPointerException();
        }
    }

    /**
     * Never throws.
     */
    public final String getTotalAmount() {
        int i = codeCount + 73;
        stepCount = i % 128;
        String totalAmount = this.totalAmount;
        int next = stepCount + 115;
        codeCount = next % 128;
        return totalAmount;
    }

    /**
     * Throws exactly when stepCount is odd; for even stepCount, next matches stepCount+178 in
     * parity and passes.
     */
    public final void setTotalAmount(String totalAmount) {
        int i = stepCount + 65;
        codeCount = i % 128;
        this.totalAmount = totalAmount;
        if (i % 2 == 0) {
            throw new NullPointerException();
        }
        int next = codeCount + 113;
        stepCount = next % 128;
        if (next % 2 != 0) {
            ((TransactionRequest) null).baseHashCode();
            throw new NullPointerException();
        }
    }

    /**
     * next matches stepCount+86 in parity, so the call throws when stepCount is odd.
     */
    public final String getDiscountedAmount() {
        int i = stepCount + 15;
        codeCount = i % 128;
        String discountedAmount = this.discountedAmount;
        int next = codeCount + 71;
        stepCount = next % 128;
        if (next % 2 != 0) {
            ((TransactionRequest) null).baseHashCode();
            throw new NullPointerException();
        }
        return discountedAmount;
    }

    /**
     * Never throws; stepCount ends at (codeCount+41)%128.
     */
    public final void setDiscountedAmount(String discountedAmount) {
        int i = codeCount + 39;
        stepCount = i % 128;
        this.discountedAmount = discountedAmount;
        int next = codeCount + 41;
        stepCount = next % 128;
    }

    /**
     * next matches stepCount+190 in parity, so the call throws when stepCount is odd.
     */
    public final boolean isCurrencyDescriptionSet() {
        int i = stepCount + 67;
        codeCount = i % 128;
        boolean currencyDescriptionSet = this.currencyDescriptionSet;
        int next = codeCount + 123;
        stepCount = next % 128;
        if (next % 2 != 0) {
            throw new NullPointerException();
        }
        return currencyDescriptionSet;
    }

    /**
     * For even stepCount the flag becomes true and next is odd, so the call returns; for odd
     * stepCount the flag becomes false and next is even, so it throws. It therefore returns
     * normally only after setting the flag to true.
     */
    public final void updateCurrencyDescriptionSet() {
        int i = stepCount + 59;
        codeCount = i % 128;
        currencyDescriptionSet = i % 2 != 0;
        int next = stepCount + 109;
        codeCount = next % 128;
        if (next % 2 == 0) {
            throw new NullPointerException();
        }
    }

    /**
     * Throws when codeCount is even.
     */
    public final GeneralInfo getGeneralInfo() {
        int i = codeCount + 73;
        stepCount = i % 128;
        GeneralInfo generalInfo = this.generalInfo;
        int next = codeCount + 19;
        stepCount = next % 128;
        if (next % 2 != 0) {
            ((TransactionRequest) null).baseHashCode();
            throw new NullPointerException();
        }
        return generalInfo;
    }

    /**
     * Never throws.
     */
    public final void setGeneralInfo(GeneralInfo generalInfo) {
        int i = stepCount + 119;
        codeCount = i % 128;
        this.generalInfo = generalInfo;
        int next = codeCount + 105;
        stepCount = next % 128;
    }

    /**
     * Never throws.
     */
    public final String getCurrencyCode() {
        int i = codeCount + 123;
        stepCount = i % 128;
        String currencyCode = this.currencyCode;
        int next = stepCount + 9;
        codeCount = next % 128;
        return currencyCode;
    }

    /**
     * Throws after storing when codeCount is even.
     */
    public final void setCurrencyCode(String currencyCode) {
        int i = codeCount + 9;
        stepCount = i % 128;
        this.currencyCode = currencyCode;
        if (i % 2 != 0) {
            ((TransactionRequest) null).baseHashCode();
            throw new NullPointerException();
        }
        int next = codeCount + 113;
        stepCount = next % 128;
    }

    /**
     * Throws before reading when stepCount is odd.
     */
    public final String getCurrencyDescription() {
        int i = stepCount + 125;
        codeCount = i % 128;
        if (i % 2 == 0) {
            ((TransactionRequest) null).baseHashCode();
            throw new NullPointerException();
        }
        String description = currencyDescription;
        return description;
    }

    /**
     * Never throws; codeCount ends at (stepCount+77)%128.
     */
    public final void setCurrencyDescription(String currencyDescription) {
        int i = stepCount + 55;
        codeCount = i % 128;
        this.currencyDescription = currencyDescription;
        int next = stepCount + 77;
        codeCount = next % 128;
    }

    /**
     * Never throws.
     */
    public final String getCountryCode() {
        int i = codeCount + 69;
        stepCount = i % 128;
        String countryCode = this.countryCode;
        int next = stepCount + 15;
        codeCount = next % 128;
        return countryCode;
    }

    /**
     * Raises ArithmeticException after storing when codeCount is even.
     */
    public final void setCountryCode(String countryCode) {
        int i = codeCount + 115;
        stepCount = i % 128;
        this.countryCode = countryCode;
        if (i % 2 != 0) {
            int trap = 3 / 0;
        }
    }

    /**
     * Returns the identity-based hash from Object rather than any value derived from the fields.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
