/*
 * Both fields are set only in the constructor and handed back by the getters with no checks, so
 * callers must handle a null list or message.
 */
package com.ht507.rodelagventas30.validators.quotes;

import com.ht507.rodelagventas30.classes.quotes.QuoteClass;

import java.util.List;

/**
 * Holds the lines of a quote together with an error message.
 */
public class ValidateQuoteDetails {

    private List<QuoteClass> quoteDetailsList;
    private String errorMessage;


    public ValidateQuoteDetails(List<QuoteClass> quoteDetailsList, String errorMessage) {
        this.quoteDetailsList = quoteDetailsList;
        this.errorMessage = errorMessage;
    }

    public List<QuoteClass> getQuoteDetailsList() {
        return quoteDetailsList;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
