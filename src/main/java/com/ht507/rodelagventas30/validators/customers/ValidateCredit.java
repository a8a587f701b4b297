/*
 * Pairs one credit record with an error message, so a single return value carries both the result
 * and any error text, set only in the constructor.
 */
package com.ht507.rodelagventas30.validators.customers;

import com.ht507.rodelagventas30.classes.customers.CreditClass;

public class ValidateCredit {

    private CreditClass credit;
    private String errorMessage;


    public ValidateCredit(CreditClass credit, String errorMessage) {
        this.credit = credit;
        this.errorMessage = errorMessage;
    }

    public CreditClass getCredit() {
        return credit;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
