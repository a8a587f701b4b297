package com.ht507.rodelagventas30.validators.quotes;

import com.ht507.rodelagventas30.classes.quotes.ComissionClass;

import java.util.ArrayList;

/**
 * Holds the commission rows of a period together with an error message. An empty list means no commissions.
 */
public class ValidateComissions {

    private ArrayList<ComissionClass> comissionsList;
    private String errorMessage;


    public ValidateComissions(ArrayList<ComissionClass> comissionsList, String errorMessage) {
        this.comissionsList = comissionsList;
        this.errorMessage = errorMessage;
    }

    public ArrayList<ComissionClass> getComissionsList() {
        return comissionsList;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
