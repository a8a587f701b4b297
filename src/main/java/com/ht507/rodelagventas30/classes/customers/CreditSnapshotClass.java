/*
 * Serializable snapshot of one customer's credit state keyed by RUC. It records the last known
 * credit, the credit limit, the currency, the last transaction id, and who updated it, how and
 * when. An empty constructor and one taking all eight values are provided, plus a getter and
 * setter per field, with no validation.
 */
package com.ht507.rodelagventas30.classes.customers;

import java.io.Serializable;

public class CreditSnapshotClass implements Serializable {
    private String RUC;
    /**
     * Primitive double, so it can never be null; after the empty constructor it reads 0.0.
     */
    private double LastKnownCredit;
    /**
     * Boxed Double, unlike LastKnownCredit, so it can be null, as it is after the empty
     * constructor. Unboxing null into a double throws NullPointerException.
     */
    private Double CreditLimit;
    private String Currency;
    private String LastTransactionId;
    private String UpdatedBy;
    private String UpdateMethod;
    /**
     * Kept as text; nothing here parses it or checks its format.
     */
    private String UpdateTimestamp;

    // Constructor vacío
    public CreditSnapshotClass() {
    }

    // Constructor con parámetros
    public CreditSnapshotClass(String RUC, double lastKnownCredit, Double creditLimit, String currency,
                       String lastTransactionId, String updatedBy, String updateMethod,
                       String updateTimestamp) {
        // lastKnownCredit is a primitive parameter, so a literal null will not compile there and a
        // null Double variable throws when unboxed. creditLimit accepts null.
        this.RUC = RUC;
        this.LastKnownCredit = lastKnownCredit;
        this.CreditLimit = creditLimit;
        this.Currency = currency;
        this.LastTransactionId = lastTransactionId;
        this.UpdatedBy = updatedBy;
        this.UpdateMethod = updateMethod;
        this.UpdateTimestamp = updateTimestamp;
    }

    // Getters y Setters
    public String getRUC() {
        return RUC;
    }

    public void setRUC(String RUC) {
        this.RUC = RUC;
    }

    public double getLastKnownCredit() {
        return LastKnownCredit;
    }

    public void setLastKnownCredit(double lastKnownCredit) {
        LastKnownCredit = lastKnownCredit;
    }

    public Double getCreditLimit() {
        return CreditLimit;
    }

    public void setCreditLimit(Double creditLimit) {
        CreditLimit = creditLimit;
    }

    public String getCurrency() {
        return Currency;
    }

    public void setCurrency(String currency) {
        Currency = currency;
    }

    public String getLastTransactionId() {
        return LastTransactionId;
    }

    public void setLastTransactionId(String lastTransactionId) {
        LastTransactionId = lastTransactionId;
    }

    public String getUpdatedBy() {
        return UpdatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        UpdatedBy = updatedBy;
    }

    public String getUpdateMethod() {
        return UpdateMethod;
    }

    public void setUpdateMethod(String updateMethod) {
        UpdateMethod = updateMethod;
    }

    public String getUpdateTimestamp() {
        return UpdateTimestamp;
    }

    public void setUpdateTimestamp(String updateTimestamp) {
        UpdateTimestamp = updateTimestamp;
    }
}
