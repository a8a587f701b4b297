/*
 * Holds the details of one card-present transaction as a mutable set of plain fields with getters
 * and setters: authorization type, amount and currency, quotas, a tax breakdown, extrafinancing, a
 * loyalty flag, trace and position strings, and two display values. No method checks or derives
 * anything; each setter stores its argument as given and each getter returns the stored value, so
 * callers must keep related fields consistent themselves.
 */
package core.reader.fttecnologias.com.ftreadermanager.structs.general;

import core.reader.fttecnologias.com.customutils.structs.CurrencyInfo;
import core.reader.fttecnologias.com.ftreadermanager.enums.AuthorizationType;

public class PresentCardTransactionData {

    //Main transaction data
    private AuthorizationType authorizationType = AuthorizationType.NONE;
    private double transactionAmount = 0.00d;
    /**
     * The getter returns this same instance rather than a copy, so changes made through the
     * returned object alter this transaction's currency.
     */
    private CurrencyInfo transactionCurrency = new CurrencyInfo();
    private int quotas = 0;
    /**
     * Stored on its own: setting it neither computes nor clears baseAmount, taxAmount or
     * taxAmountDiscounted, and those keep their values even while it is false.
     */
    private boolean isTransactionWithTax = false;
    private double baseAmount = 0.00d;
    private double taxAmount = 0.00d;
    private double taxAmountDiscounted = 0.00d;
    private int extrafinancing = 0;
    private boolean isLoyaltyTransaction = false;
    /**
     * String fields start empty rather than null, so they can be read before any set; their
     * setters do not reject null.
     */
    private String systemTrace = "";
    private String globalPosition = "";
    //> Transaction information to show
    private String dateTimeTransaction = "";
    private String transactionId = "";

    public AuthorizationType getAuthorizationType() {
        return authorizationType;
    }

    public void setAuthorizationType(AuthorizationType authorizationType) {
        this.authorizationType = authorizationType;
    }

    public double getTransactionAmount() {
        return transactionAmount;
    }

    public CurrencyInfo getTransactionCurrency() {
        return transactionCurrency;
    }

    public void setTransactionCurrency(CurrencyInfo transactionCurrency) {
        this.transactionCurrency = transactionCurrency;
    }

    /**
     * Takes any double, so zero or negative amounts are stored unchanged.
     */
    public void setTransactionAmount(double transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public int getQuotas() {
        return quotas;
    }

    public void setQuotas(int quotas) {
        this.quotas = quotas;
    }

    public boolean isTransactionWithTax() {
        return isTransactionWithTax;
    }

    public void setTransactionWithTax(boolean transactionWithTax) {
        isTransactionWithTax = transactionWithTax;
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

    public void setLoyaltyTransaction(boolean loyaltyTransaction) {
        this.isLoyaltyTransaction = loyaltyTransaction;
    }

    public String getSystemTrace() {
        return systemTrace;
    }

    public void setSystemTrace(String systemTrace) {
        this.systemTrace = systemTrace;
    }

    public String getGlobalPosition() {
        return globalPosition;
    }

    public void setGlobalPosition(String globalPosition) {
        this.globalPosition = globalPosition;
    }

    public String getDateTimeTransaction() {
        return dateTimeTransaction;
    }

    public void setDateTimeTransaction(String dateTimeTransaction) {
        this.dateTimeTransaction = dateTimeTransaction;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
