/*
 * Holds one quote header as a plain data object: customer, RUC, warehouse, money amounts, agent,
 * status, expiry, price list, seller fields, branch, comment, creation date, delivery address,
 * quota, send flag and date. All values come in through the single constructor in one fixed
 * parameter order and are read back by getters. Most fields also have setters that replace the
 * value in place. No field is checked or computed here, so amounts are kept exactly as passed.
 */
package com.ht507.rodelagventas30.classes.quotes;

public class QuoteSysHeaderClass {

    private String id;
    private String Cliente;
    private String RUC;
    private String WareHouse;
    /**
     * SubTotal, Taxes and Total are boxed Doubles, so each may be null. Nothing here checks that
     * Total equals SubTotal plus Taxes.
     */
    private Double SubTotal;
    private Double Taxes;
    private Double Total;
    private String Agente;
    private String Status;
    /**
     * Expira, CreatedDate and Date are raw Strings, so their format is whatever the caller
     * supplies; no parsing or date comparison happens in this class.
     */
    private String Expira;
    private String Price_List;
    private String Vendedor;
    private String Vendor;
    private String Sucursal;
    private String Comentario;
    private String CreatedDate;
    private String Delivery_Direccion;
    /**
     * Quota is a boxed Integer and may hold null, so unboxing it into an int throws if no value
     * was given.
     */
    private Integer Quota;
    private String SendQuote;
    private String Date;

    /**
     * Takes all twenty values by position and assigns each to the field of the same name, with no
     * checks. Many parameters share the String type, so swapping two of them, such as vendedor and
     * vendor, still compiles and silently stores each in the other's field.
     */
    public QuoteSysHeaderClass(String id, String cliente, String RUC, String wareHouse, Double subTotal, Double taxes, Double total, String agente, String status, String expira, String price_List, String vendedor, String vendor, String sucursal, String comentario, String createdDate, String delivery_Direccion, Integer quota, String sendQuote, String date) {
        this.id = id;
        Cliente = cliente;
        this.RUC = RUC;
        WareHouse = wareHouse;
        SubTotal = subTotal;
        Taxes = taxes;
        Total = total;
        Agente = agente;
        Status = status;
        Expira = expira;
        Price_List = price_List;
        Vendedor = vendedor;
        Vendor = vendor;
        Sucursal = sucursal;
        Comentario = comentario;
        CreatedDate = createdDate;
        Delivery_Direccion = delivery_Direccion;
        Quota = quota;
        SendQuote = sendQuote;
        Date = date;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCliente() {
        return Cliente;
    }

    public void setCliente(String cliente) {
        Cliente = cliente;
    }

    public String getWareHouse() {
        return WareHouse;
    }

    public void setWareHouse(String wareHouse) {
        WareHouse = wareHouse;
    }

    public Double getSubTotal() {
        return SubTotal;
    }

    public void setSubTotal(Double subTotal) {
        SubTotal = subTotal;
    }

    public Double getTaxes() {
        return Taxes;
    }

    public void setTaxes(Double taxes) {
        Taxes = taxes;
    }

    public Double getTotal() {
        return Total;
    }

    public void setTotal(Double total) {
        Total = total;
    }

    public String getAgente() {
        return Agente;
    }

    public void setAgente(String agente) {
        Agente = agente;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getExpira() {
        return Expira;
    }

    public void setExpira(String expira) {
        Expira = expira;
    }

    public String getPrice_List() {
        return Price_List;
    }

    public void setPrice_List(String price_List) {
        Price_List = price_List;
    }

    public String getVendedor() {
        return Vendedor;
    }

    public void setVendedor(String vendedor) {
        Vendedor = vendedor;
    }

    public String getSucursal() {
        return Sucursal;
    }

    public void setSucursal(String sucursal) {
        Sucursal = sucursal;
    }

    public String getComentario() {
        return Comentario;
    }

    public void setComentario(String comentario) {
        Comentario = comentario;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(String createdDate) {
        CreatedDate = createdDate;
    }

    public String getDelivery_Direccion() {
        return Delivery_Direccion;
    }

    public void setDelivery_Direccion(String delivery_Direccion) {
        Delivery_Direccion = delivery_Direccion;
    }

    public Integer getQuota() {
        return Quota;
    }

    public void setQuota(Integer quota) {
        Quota = quota;
    }

    public String getRUC() {
        return RUC;
    }

    public void setRUC(String RUC) {
        this.RUC = RUC;
    }

    public String getVendor() {
        return Vendor;
    }

    public void setVendor(String vendor) {
        Vendor = vendor;
    }

    public String getSendQuote() {
        return SendQuote;
    }

    public void setSendQuote(String sendQuote) {
        SendQuote = sendQuote;
    }

    /**
     * Date has a getter but no setter, so its value can only come from the constructor.
     */
    public String getDate() {
        return Date;
    }
}
