package com.ht507.rodelagventas30.validators.general;

/**
 * Holds the dashboard url together with an error message. The api never returns it null.
 */
public class ValidateDashboard {

    private String url;
    private String errorMessage;


    public ValidateDashboard(String url, String errorMessage) {
        this.url = url;
        this.errorMessage = errorMessage;
    }

    public String getUrl() {
        return url;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
