package com.ht507.rodelagventas30.validators.quotes;

import com.ht507.rodelagventas30.classes.quotes.FacturacionResult;

import java.util.List;

/**
 * Holds the invoicing records of an agent together with an error message. The api never returns it null.
 */
public class ValidateFacturacionResult {

    private List<FacturacionResult.FacturacionIntermediaBusqueda> facturacionResults;
    private String errorMessage;


    public ValidateFacturacionResult(List<FacturacionResult.FacturacionIntermediaBusqueda> facturacionResults, String errorMessage) {
        this.facturacionResults = facturacionResults;
        this.errorMessage = errorMessage;
    }

    public List<FacturacionResult.FacturacionIntermediaBusqueda> getFacturacionResults() {
        return facturacionResults;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
