/*
 * Both values are set once in the constructor and returned unchanged; nothing checks them, so
 * either may be null.
 */
package com.ht507.rodelagventas30.validators.shared;

/**
 * Holds one text answer together with an error message.
 */
public class ValidateString {

    private String stringResponse;
    private String errorMessage;


    public ValidateString(String stringResponse, String errorMessage) {
        this.stringResponse = stringResponse;
        this.errorMessage = errorMessage;
    }

    public String getStringResponse() {
        return stringResponse;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
