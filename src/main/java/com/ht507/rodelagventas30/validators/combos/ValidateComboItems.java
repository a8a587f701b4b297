/*
 * Pairs a list of combo items with an error message, so one return value can carry both the
 * fetched data and any error text; both are set only in the constructor.
 */
package com.ht507.rodelagventas30.validators.combos;

import com.ht507.rodelagventas30.classes.combos.ComboItemClass;

import java.util.List;

public class ValidateComboItems {
    private List<ComboItemClass> comboItem;
    private String errorMessage;

    public ValidateComboItems(List<ComboItemClass> comboItem, String errorMessage) {
        this.comboItem = comboItem;
        this.errorMessage = errorMessage;
    }

    public List<ComboItemClass> getComboItem() {
        return comboItem;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
