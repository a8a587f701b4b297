/*
 * Pairs a list of products with an error message, so one return value carries both the fetched
 * data and any error text, set only in the constructor.
 */
package com.ht507.rodelagventas30.validators.products;

import com.ht507.rodelagventas30.classes.products.ProductClass;

import java.util.List;

public class ValidateProduct {

    private List<ProductClass> product;
    private String errorMessage;


    public ValidateProduct(List<ProductClass> product, String errorMessage) {
        this.product = product;
        this.errorMessage = errorMessage;
    }

    public List<ProductClass> getProducts() {
        return product;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
