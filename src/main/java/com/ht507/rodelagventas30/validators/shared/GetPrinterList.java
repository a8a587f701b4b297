package com.ht507.rodelagventas30.validators.shared;

import com.ht507.rodelagventas30.classes.shared.PrinterClass;

import java.util.List;

/**
 * Holds a store's printers together with an error message. The api never returns it null.
 */
public class GetPrinterList {

    private List<PrinterClass> printers;
    private String errorMessage;


    public GetPrinterList(List<PrinterClass> printers, String errorMessage) {
        this.printers = printers;
        this.errorMessage = errorMessage;
    }

    public List<PrinterClass> getPrinters() {
        return printers;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
