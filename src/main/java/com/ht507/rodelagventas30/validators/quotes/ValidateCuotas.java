package com.ht507.rodelagventas30.validators.quotes;

import java.util.List;

/**
 * Holds the numbers of cuotas offered, as numeric text, together with an error message. The api never returns it null.
 */
public class ValidateCuotas {

    private List<String> cuotas;
    private String errorMessage;


    public ValidateCuotas(List<String> cuotas, String errorMessage) {
        this.cuotas = cuotas;
        this.errorMessage = errorMessage;
    }

    public List<String> getCuotas() {
        return cuotas;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
