package com.ht507.rodelagventas30.validators.shared;

/**
 * Holds whether a save succeeded together with an error message. The flag is a primitive, so it is
 * false unless the save was confirmed.
 */
public class ValidateSaved {

    private boolean saved;
    private String errorMessage;


    public ValidateSaved(boolean saved, String errorMessage) {
        this.saved = saved;
        this.errorMessage = errorMessage;
    }

    public boolean getSaved() {
        return saved;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
