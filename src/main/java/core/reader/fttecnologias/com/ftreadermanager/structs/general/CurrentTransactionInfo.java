/*
 * Holds the details of one transaction in progress as a plain mutable object. It stores the amount
 * and currency, the authorization type, card fields kept as separate pieces, tax and financing
 * figures, and the transaction id and date-time. Other code fills it through the setters and reads
 * it back through the getters. No method checks, converts or derives anything, so each getter
 * returns exactly what was last set. A new instance starts with empty strings, zero numbers, false
 * flags and AuthorizationType.NONE, except systemTrace, which stays null until set.
 */
package core.reader.fttecnologias.com.ftreadermanager.structs.general;

import core.reader.fttecnologias.com.ftreadermanager.enums.AuthorizationType;

public class CurrentTransactionInfo {
    private AuthorizationType authorizationType;
    /**
     * Held as a double with no rounding or fixed scale, so a value such as 0.1 may not be exact;
     * callers that need fixed decimals must round for themselves.
     */
    private double transactionAmount;
    private String transactionCurrencyCode;
    /**
     * Kept apart from transactionCurrencyCode and never synced with it, so setting one leaves the
     * other unchanged.
     */
    private String transactionCurrencyCode3;
    /**
     * The only field the constructor does not assign, so it is null rather than "" on a fresh
     * instance.
     */
    private String systemTrace;

    /**
     * Starts at 0; the setter has no range check, so any int, including a negative one, is stored
     * as given.
     */
    private int quotas;
    private String cardHolderName;
    private String cardObfPan;
    /**
     * The card number pieces are stored independently; nothing here joins them or checks that they
     * agree with cardObfPan.
     */
    private String cardPanBIN;
    private String cardPanAdditional;
    private String cardPanTail;
    private String cardAID;
    private String cardLabel;

    /**
     * Set independently of the three amounts below, which keep their values even while this flag
     * is false.
     */
    private boolean isTransactionWithTax;   //是否具有税款信息
    private double baseAmount;              //Importe Base金额
    private double taxAmount;               //Importe Impuesto税额
    private double taxAmountDiscounted;     //Importe con Descuento扣除折扣后的金额
    private int extrafinancing;             //Financiación Extraordinaria非常规财务
    private boolean isLoyaltyTransaction;

    private String transactionId;
    private String dateTimeTransaction;

    /**
     * Sets defaults so that every getter except getSystemTrace returns a non-null value before any
     * setter runs; for example, getCardLabel() returns "" and getQuotas() returns 0.
     */
    public CurrentTransactionInfo() {
        authorizationType = AuthorizationType.NONE;
        transactionAmount = 0.0;
        transactionCurrencyCode = "";
        transactionCurrencyCode3 = "";
        quotas = 0;
        cardHolderName = "";
        cardObfPan = "";
        cardPanBIN = "";
        cardPanAdditional = "";
        cardPanTail = "";
        cardAID = "";
        cardLabel = "";

        isTransactionWithTax = false;
        baseAmount = 0.0;
        taxAmount = 0.0;
        taxAmountDiscounted = 0.0;
        extrafinancing = 0;
        isLoyaltyTransaction = false;

        transactionId = "";
        dateTimeTransaction = "";
    }

    public AuthorizationType getAuthorizationType() {
        return authorizationType;
    }

    /**
     * Stores the value as given, so passing null replaces the NONE default with null.
     */
    public void setAuthorizationType(AuthorizationType authorizationType) {
        this.authorizationType = authorizationType;
    }

    public double getTransactionAmount() {
        return transactionAmount;
    }

    public String getTransactionCurrencyCode() {
        return transactionCurrencyCode;
    }

    public void setTransactionCurrencyCode(String transactionCurrencyCode) {
        this.transactionCurrencyCode = transactionCurrencyCode;
    }

    public String getTransactionCurrencyCode3() {
        return transactionCurrencyCode3;
    }

    public void setTransactionCurrencyCode3(String transactionCurrencyCode3) {
        this.transactionCurrencyCode3 = transactionCurrencyCode3;
    }

    public void setTransactionAmount(double transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public int getQuotas() {
        return quotas;
    }

    public void setQuotas(int quotas) {
        this.quotas = quotas;
    }

    public String getCardHolderName() {
        return cardHolderName;
    }

    public void setCardHolderName(String cardHolderName) {
        this.cardHolderName = cardHolderName;
    }

    public String getCardObfPan() {
        return cardObfPan;
    }

    public void setCardObfPan(String cardObfPan) {
        this.cardObfPan = cardObfPan;
    }

    public String getCardPanBIN() {
        return cardPanBIN;
    }

    public void setCardPanBIN(String cardPanBIN) {
        this.cardPanBIN = cardPanBIN;
    }

    public String getCardPanAdditional() {
        return cardPanAdditional;
    }

    public void setCardPanAdditional(String cardPanAdditional) {
        this.cardPanAdditional = cardPanAdditional;
    }

    public String getCardPanTail() {
        return cardPanTail;
    }

    public void setCardPanTail(String cardPanTail) {
        this.cardPanTail = cardPanTail;
    }

    public String getCardAID() {
        return cardAID;
    }

    public void setCardAID(String cardAID) {
        this.cardAID = cardAID;
    }

    public String getCardLabel() {
        return cardLabel;
    }

    public void setCardLabel(String cardLabel) {
        this.cardLabel = cardLabel;
    }

    /**
     * Returns null until setSystemTrace is called, unlike the other string getters, which start at
     * "".
     */
    public String getSystemTrace() {
        return systemTrace;
    }

    public void setSystemTrace(String systemTrace) {
        this.systemTrace = systemTrace;
    }

    public boolean isTransactionWithTax() {
        return isTransactionWithTax;
    }

    /**
     * The setter drops the "is" prefix that the field keeps, and pairs with the getter
     * isTransactionWithTax.
     */
    public void setTransactionWithTax(boolean transactionWithTax) {
        this.isTransactionWithTax = transactionWithTax;
    }

    public double getBaseAmount() {
        return baseAmount;
    }

    public void setBaseAmount(double baseAmount) {
        this.baseAmount = baseAmount;
    }

    public double getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(double taxAmount) {
        this.taxAmount = taxAmount;
    }

    public double getTaxAmountDiscounted() {
        return taxAmountDiscounted;
    }

    public void setTaxAmountDiscounted(double taxAmountDiscounted) {
        this.taxAmountDiscounted = taxAmountDiscounted;
    }

    public int getExtrafinancing() {
        return extrafinancing;
    }

    public void setExtrafinancing(int extrafinancing) {
        this.extrafinancing = extrafinancing;
    }

    public boolean isLoyaltyTransaction() {
        return isLoyaltyTransaction;
    }

    /**
     * Pairs with isLoyaltyTransaction in the same way that setTransactionWithTax pairs with
     * isTransactionWithTax.
     */
    public void setLoyaltyTransaction(boolean loyaltyTransaction) {
        this.isLoyaltyTransaction = loyaltyTransaction;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getDateTimeTransaction() {
        return dateTimeTransaction;
    }

    /**
     * Stored as a raw string; no date or time format is parsed or checked here.
     */
    public void setDateTimeTransaction(String dateTimeTransaction) {
        this.dateTimeTransaction = dateTimeTransaction;
    }
}
