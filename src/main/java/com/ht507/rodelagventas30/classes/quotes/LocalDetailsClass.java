/*
 * Holds one line of a quote as twelve values: two Integer identifiers and ten Strings, including
 * numbers such as Quantity, Price and Total. An instance is either built all at once through the
 * full constructor, or built empty through the no-argument one and then filled field by field with
 * the setters. The getters return what was stored, and no value is derived from another.
 */
package com.ht507.rodelagventas30.classes.quotes;

public class LocalDetailsClass {

    private Integer QuoteID;
    private Integer LineID;
    private String Description;
    private String Type;
    private String Brand;
    private String ItemNumber;
    private String ElconixID;
    private String Quantity;
    private String Price;
    private String Total;
    private String DeliveryType;
    private String Warehouse;


    /**
     * Every parameter after the first two is a String, so swapping two of them in a call still
     * compiles; arguments must follow the declared field order.
     */
    public LocalDetailsClass(Integer QuoteID, Integer LineID, String Description, String Type, String Brand, String ItemNumber, String ElconixID, String Quantity, String Price, String Total, String DeliveryType, String Warehouse) {
        this.QuoteID = QuoteID;
        this.LineID = LineID;
        this.Description = Description;
        this.Type = Type;
        this.Brand = Brand;
        this.ItemNumber = ItemNumber;
        this.ElconixID = ElconixID;
        this.Quantity = Quantity;
        this.Price = Price;
        this.Total = Total;
        this.DeliveryType = DeliveryType;
        this.Warehouse = Warehouse;
    }

    /**
     * Leaves every field null until its setter is called, so a getter read before that returns
     * null.
     */
    public LocalDetailsClass() {}

    public void setQuoteID(Integer quoteID) {
        QuoteID = quoteID;
    }

    public void setLineID(Integer lineID) {
        LineID = lineID;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setType(String type) {
        Type = type;
    }

    public void setBrand(String brand) {
        Brand = brand;
    }

    public void setItemNumber(String itemNumber) {
        ItemNumber = itemNumber;
    }

    public void setElconixID(String elconixID) {
        ElconixID = elconixID;
    }

    public void setQuantity(String quantity) {
        Quantity = quantity;
    }

    public void setPrice(String price) {
        Price = price;
    }

    /**
     * Total is stored as given and is not recomputed from Quantity and Price. For example, with
     * Quantity "3" and Price "2.50", setting Total to "8.00" keeps "8.00".
     */
    public void setTotal(String total) {
        Total = total;
    }

    public void setDeliveryType(String deliveryType) {
        DeliveryType = deliveryType;
    }

    public void setWarehouse(String warehouse) {
        Warehouse = warehouse;
    }

    public Integer getQuoteID() {
        return QuoteID;
    }

    public Integer getLineID() {
        return LineID;
    }

    public String getDescription() {
        return Description;
    }

    public String getType() {
        return Type;
    }

    public String getBrand() {
        return Brand;
    }

    public String getItemNumber() {
        return ItemNumber;
    }

    public String getElconixID() {
        return ElconixID;
    }

    public String getQuantity() {
        return Quantity;
    }

    public String getPrice() {
        return Price;
    }

    public String getTotal() {
        return Total;
    }

    public String getDeliveryType() {
        return DeliveryType;
    }

    public String getWarehouse() {
        return Warehouse;
    }
}
