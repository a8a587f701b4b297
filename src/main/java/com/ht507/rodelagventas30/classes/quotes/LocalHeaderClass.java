/*
 * Holds the header of a quote as one Integer QuoteID and nine Strings, with Total and Date kept as
 * text. It is either built fully through the ten-argument constructor or built empty and filled by
 * setters. Every getter returns the stored value unchanged.
 */
package com.ht507.rodelagventas30.classes.quotes;

public class LocalHeaderClass {
    private Integer QuoteID;
    private String CustomerID;
    private String RUC;
    private String CustomerName;
    private String Total;
    private String Date;
    private String Warehouse;
    private String SalesRepName;
    private String SalesRepID;
    private String Status;

    /**
     * After QuoteID all nine parameters are Strings, so the compiler cannot catch two swapped
     * arguments such as CustomerID and RUC; pass them in declared order.
     */
    public LocalHeaderClass(Integer QuoteID, String CustomerID, String RUC, String CustomerName, String Total, String Date, String Warehouse, String SalesRepName, String SalesRepID, String Status) {
        this.QuoteID = QuoteID;
        this.CustomerID = CustomerID;
        this.RUC = RUC;
        this.CustomerName = CustomerName;
        this.Total = Total;
        this.Date = Date;
        this.Warehouse = Warehouse;
        this.SalesRepName = SalesRepName;
        this.SalesRepID = SalesRepID;
        this.Status = Status;
    }

    /**
     * All fields start null, QuoteID included, so unboxing getQuoteID into an int before
     * setQuoteID is called throws NullPointerException.
     */
    public LocalHeaderClass() {}

    public void setQuoteID(Integer quoteID) {
        QuoteID = quoteID;
    }

    public void setCustomerID(String customerID) {
        CustomerID = customerID;
    }

    /**
     * The parameter shares the field's name, which is why this is used here. The other setters
     * take lowercase parameter names and assign directly.
     */
    public void setRUC(String RUC) {
        this.RUC = RUC;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public void setTotal(String total) {
        Total = total;
    }

    public void setDate(String date) {
        Date = date;
    }

    public void setWarehouse(String warehouse) {
        Warehouse = warehouse;
    }

    public void setSalesRepName(String salesRepName) {
        SalesRepName = salesRepName;
    }

    public void setSalesRepID(String salesRepID) {
        SalesRepID = salesRepID;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public Integer getQuoteID() {
        return QuoteID;
    }

    public String getCustomerID() {
        return CustomerID;
    }

    public String getRUC() {
        return RUC;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public String getTotal() {
        return Total;
    }

    public String getDate() {
        return Date;
    }

    public String getWarehouse() {
        return Warehouse;
    }

    public String getSalesRepName() {
        return SalesRepName;
    }

    public String getSalesRepID() {
        return SalesRepID;
    }

    public String getStatus() {
        return Status;
    }
}
