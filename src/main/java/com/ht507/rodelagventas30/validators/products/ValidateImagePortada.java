/*
 * Pairs a list of cover image product entries with an error message, so one return value carries
 * both the data and any error text; both are set only in the constructor.
 */
package com.ht507.rodelagventas30.validators.products;

import com.ht507.rodelagventas30.classes.products.ImagePortadaClass;

import java.util.List;

public class ValidateImagePortada {

    private List<ImagePortadaClass.Product> imagePortada;
    private String errorMessage;


    public ValidateImagePortada(List<ImagePortadaClass.Product> imagePortada, String errorMessage) {
        this.imagePortada = imagePortada;
        this.errorMessage = errorMessage;
    }

    public List<ImagePortadaClass.Product> getImagePortada() {
        return imagePortada;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
