/*
 * Pairs a list of card entries from the billing data with an error message, so one return value
 * carries both the data and any error text; both are set only in the constructor.
 */
package com.ht507.rodelagventas30.validators.invoices;

import com.ht507.rodelagventas30.classes.FacturacionData;

import java.util.List;

public class ValidateTarjetaInfo {

    private List<FacturacionData.TarjetaInfo> tarjetaInfoList;
    private String errorMessage;

    public ValidateTarjetaInfo(List<FacturacionData.TarjetaInfo> tarjetaInfoList, String errorMessage) {
        this.tarjetaInfoList = tarjetaInfoList;
        this.errorMessage = errorMessage;
    }

    public List<FacturacionData.TarjetaInfo> getTarjetaInfoList() {
        return tarjetaInfoList;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
