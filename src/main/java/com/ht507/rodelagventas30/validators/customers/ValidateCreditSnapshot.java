/*
 * Pairs one credit snapshot with an error message, so a single return value carries both the
 * result and any error text; both are set only in the constructor.
 */
package com.ht507.rodelagventas30.validators.customers;

import com.ht507.rodelagventas30.classes.customers.CreditSnapshotClass;

public class ValidateCreditSnapshot {
    private CreditSnapshotClass credit;
    private String errorMessage;

    public ValidateCreditSnapshot(CreditSnapshotClass credit, String errorMessage) {
        this.credit = credit;
        this.errorMessage = errorMessage;
    }

    public CreditSnapshotClass getCredit() {
        return credit;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
