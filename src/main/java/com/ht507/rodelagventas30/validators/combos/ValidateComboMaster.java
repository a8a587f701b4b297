/*
 * Pairs a list of combo master records with an error message, so one return value can carry both
 * the fetched data and any error text; both are set only in the constructor.
 */
package com.ht507.rodelagventas30.validators.combos;

import com.ht507.rodelagventas30.classes.combos.ComboMasterClass;

import java.util.List;

public class ValidateComboMaster {
    private List<ComboMasterClass> comboMaster;
    private String errorMessage;

    public ValidateComboMaster(List<ComboMasterClass> comboMaster, String errorMessage) {
        this.comboMaster = comboMaster;
        this.errorMessage = errorMessage;
    }

    public List<ComboMasterClass> getComboMaster() {
        return comboMaster;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
