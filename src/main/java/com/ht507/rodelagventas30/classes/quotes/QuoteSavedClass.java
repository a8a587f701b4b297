/*
 * Pairs a Boolean success with an int quoteID. success may be null, while quoteID is a primitive
 * and always holds a value.
 */
package com.ht507.rodelagventas30.classes.quotes;

public class QuoteSavedClass {

    private Boolean success;
    private int quoteID;

    public QuoteSavedClass(Boolean success, int quoteID) {
        this.success = success;
        this.quoteID = quoteID;
    }

    public Boolean getSuccess() {
        return success;
    }

    public int getQuoteID() {
        return quoteID;
    }
}
