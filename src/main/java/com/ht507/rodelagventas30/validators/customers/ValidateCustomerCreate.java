/*
 * Pairs the response from creating a customer with an error message, so a single return value
 * carries both the outcome and any error text; both fields are set only in the constructor and
 * have no setters.
 */
package com.ht507.rodelagventas30.validators.customers;

import com.ht507.rodelagventas30.classes.customers.CustomerCreateResponse;

public class ValidateCustomerCreate {

    private CustomerCreateResponse customerCreateResponse;
    private String errorMessage;


    public ValidateCustomerCreate(CustomerCreateResponse customerCreateResponse, String errorMessage) {
        this.customerCreateResponse = customerCreateResponse;
        this.errorMessage = errorMessage;
    }

    public CustomerCreateResponse getCustomerCreateResponse() {
        return customerCreateResponse;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
