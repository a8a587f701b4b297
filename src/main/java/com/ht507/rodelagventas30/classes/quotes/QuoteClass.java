/*
 * Describes one quote line, with every value held as a String, Integer or Boolean. It implements
 * Serializable, so whole lines can go through Java serialization, and Gson reads and writes it by
 * field name, so keys such as "ID" and "isCombo" appear exactly so in the JSON. Only descrip,
 * cant, total and tipoEntrega can change after construction; every other value is fixed at
 * creation.
 */
package com.ht507.rodelagventas30.classes.quotes;

import java.io.Serializable;

/**
 * One line of a quote. cant is whole-number text and precio/total plain numeric text. status is 0
 * (not available), 1 (added here) or 2 (checked by the server). The field names are the JSON keys.
 */
public class QuoteClass implements Serializable {

    private String descrip;
    private String nombre;
    private String codigo;
    private String precio;
    private String cant;
    private String total;
    private String taxable;
    private String comment;
    private String tipoEntrega;
    private String dispo;
    private String itemType;
    private String warehouse;
    private String category;
    private String marca;
    /**
     * Boxed, so it can be null when a reply omits it. Comparing it with == or unboxing it then
     * needs care.
     */
    private Integer status;
    private String mysqlid;
    private String comboid;
    /**
     * Boxed, so it can be null when the JSON lacks "isCombo". Using getCombo() directly in a
     * condition would then throw.
     */
    private Boolean isCombo;
    /**
     * Upper-case name, and so the JSON key is "ID", not "id".
     */
    private String ID;
    private String imgUrl;

    /**
     * Nineteen of the twenty parameters are Strings, so the argument order must match exactly. For
     * example, swapping precio and cant still compiles.
     */
    public QuoteClass(String descrip, String nombre, String codigo, String precio, String cant, String total, String taxable, String comment, String tipoEntrega, String dispo, String itemType, String warehouse, String category, String marca, Integer status, String mysqlid, String comboid, Boolean isCombo, String ID, String imgUrl) {
        this.descrip = descrip;
        this.nombre = nombre;
        this.codigo = codigo;
        this.precio = precio;
        this.cant = cant;
        this.total = total;
        this.taxable = taxable;
        this.comment = comment;
        this.tipoEntrega = tipoEntrega;
        this.dispo = dispo;
        this.itemType = itemType;
        this.warehouse = warehouse;
        this.category = category;
        this.marca = marca;
        this.status = status;
        this.mysqlid = mysqlid;
        this.comboid = comboid;
        this.isCombo = isCombo;
        this.ID = ID;
        this.imgUrl = imgUrl;
    }

    //Getter y Setters

    public String getDescrip() {
        return descrip;
    }

    public void setDescrip(String descrip) {
        this.descrip = descrip;
    }

    public String getNombre() {
        return nombre;
    }

    public String getCodigo() {
        return codigo;
    }

    public String getPrecio() {
        return precio;
    }

    public String getCant() {
        return cant;
    }

    /**
     * Only cant changes here; total is left as it was and has to be set through setTotal.
     */
    public void setCant(String cant) {
        this.cant = cant;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getTaxable() {
        return taxable;
    }

    public String getComment() {
        return comment;
    }

    public String getTipoEntrega() {
        return tipoEntrega;
    }

    public void setTipoEntrega(String tipoEntrega) {
        this.tipoEntrega = tipoEntrega;
    }

    public String getDispo() {
        return dispo;
    }

    public String getItemType() {
        return itemType;
    }

    public String getWarehouse() {
        return warehouse;
    }

    public String getCategory() {
        return category;
    }

    public String getMarca() {
        return marca;
    }

    public Integer getStatus() {
        return status;
    }

    public String getMysqlid() {
        return mysqlid;
    }

    public String getComboid() {
        return comboid;
    }

    /**
     * Returns the boxed isCombo, which may be null, and not a primitive boolean.
     */
    public Boolean getCombo() {
        return isCombo;
    }

    public String getID() {
        return ID;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
