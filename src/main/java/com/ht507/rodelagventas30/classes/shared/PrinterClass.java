/*
 * Pairs a printer name with a store name. Both are fixed at construction, because the class has
 * getters only and no setters.
 */
package com.ht507.rodelagventas30.classes.shared;

public class PrinterClass {
    private String PrinterName;
    private String StoreName;

    public PrinterClass(String printerName, String storeName) {
        PrinterName = printerName;
        StoreName = storeName;
    }

    public String getPrinterName() {
        return PrinterName;
    }

    public String getStoreName() {
        return StoreName;
    }
}
