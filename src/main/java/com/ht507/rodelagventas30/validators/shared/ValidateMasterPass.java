/*
 * Nothing is checked or changed after construction: the getters return the MasterPassClass and
 * message exactly as given, so either can be null.
 */
package com.ht507.rodelagventas30.validators.shared;

import com.ht507.rodelagventas30.classes.shared.MasterPassClass;

/**
 * Holds the master and app passwords together with an error message.
 */
public class ValidateMasterPass {

    private MasterPassClass masterPass;
    private String errorMessage;


    public ValidateMasterPass(MasterPassClass masterPass, String errorMessage) {
        this.masterPass = masterPass;
        this.errorMessage = errorMessage;
    }

    public MasterPassClass getMasterPass() {
        return masterPass;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
