/*
 * Pairs a list of customers with an error message, so one return value can carry both the fetched
 * data and any error text; both are set only in the constructor.
 */
package com.ht507.rodelagventas30.validators.customers;

import com.ht507.rodelagventas30.classes.customers.CustomerClass;

import java.util.List;

public class ValidateCustomer {

    private List<CustomerClass> customer;
    private String errorMessage;


    public ValidateCustomer(List<CustomerClass> customer, String errorMessage) {
        this.customer = customer;
        this.errorMessage = errorMessage;
    }

    public List<CustomerClass> getCustomer() {
        return customer;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
