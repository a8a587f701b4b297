/*
 * Supplies fixed port strings for the combo, customer, general, product, quote and commission
 * services. Each value is set where it is declared and has only a getter. Every instance therefore
 * returns the same six strings, and none can be changed at run time.
 */
package com.ht507.rodelagventas30.classes.shared;

public class ServicePortsClass {
    private String sPortCombo = "3004";
    private String sPortCustomers = "3001";
    private String sPortGeneral = "3005";
    private String sPortProduct = "3002";
    private String sPortQuotes = "3003";
    private String sPortComissions = "3007";

    public ServicePortsClass(){

    }

    public String getsPortCombo() {
        return sPortCombo;
    }

    public String getsPortCustomers() {
        return sPortCustomers;
    }

    public String getsPortGeneral() {
        return sPortGeneral;
    }

    public String getsPortProduct() {
        return sPortProduct;
    }

    public String getsPortQuotes() {
        return sPortQuotes;
    }

    public String getsPortComissions() {
        return sPortComissions;
    }
}
