package com.ht507.rodelagventas30.validators.quotes;

import com.ht507.rodelagventas30.classes.quotes.QuoteSysHeaderClass;

import java.util.List;

/**
 * Holds a list of quote headers together with an error message. An empty list means no quotes.
 */
public class ValidateQuoteSysHeader {

    private List<QuoteSysHeaderClass> quoteSysList;
    private String errorMessage;


    public ValidateQuoteSysHeader(List<QuoteSysHeaderClass> quoteSysList, String errorMessage) {
        this.quoteSysList = quoteSysList;
        this.errorMessage = errorMessage;
    }

    public List<QuoteSysHeaderClass> getQuoteSysList() {
        return quoteSysList;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
