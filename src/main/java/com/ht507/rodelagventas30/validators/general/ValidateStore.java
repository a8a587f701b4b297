/*
 * Pairs a list of store names with an error message, so one return value carries both the data and
 * any error text.
 */
package com.ht507.rodelagventas30.validators.general;

import java.util.List;

public class ValidateStore {
    private List<String> stores;
    private String errorMessage;


    public ValidateStore(List<String> stores, String errorMessage) {
        this.stores = stores;
        this.errorMessage = errorMessage;
    }

    public List<String> getStores() {
        return stores;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
