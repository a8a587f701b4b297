/*
 * Holds one row of eleven values (two Integer, six String and three Double) that are set together
 * through the constructor and then read or replaced one at a time through paired getters and
 * setters. Nothing is computed or checked here. Each setter just overwrites its field, so Venta,
 * Comision and Margen keep whatever numbers were last stored, with no link between them.
 */
package com.ht507.rodelagventas30.classes.quotes;

public class ComissionClass {
    private Integer Año;
    private Integer Mes;
    private String Sucursal;
    private String username;
    private String Vendedor;
    private String Depto;
    private String Categ;
    private Double Venta;
    private Double Comision;
    private Double Margen;
    private String Tipo;

    /**
     * Package-private, so only classes in this package can build instances. Every argument is
     * stored as given, and since all are boxed types, any of them may be null.
     */
    ComissionClass(Integer Año, Integer Mes, String Sucursal, String username, String Vendedor, String Depto, String Categ, Double Venta, Double Comision, Double Margen, String Tipo) {
        this.Año = Año;
        this.Mes = Mes;
        this.Sucursal = Sucursal;
        this.username = username;
        this.Vendedor = Vendedor;
        this.Depto = Depto;
        this.Categ = Categ;
        this.Venta = Venta;
        this.Comision = Comision;
        this.Margen = Margen;
        this.Tipo = Tipo;
    }

    public Integer getAño() {
        return Año;
    }

    public void setAño(Integer año) {
        Año = año;
    }

    public Integer getMes() {
        return Mes;
    }

    public void setMes(Integer mes) {
        Mes = mes;
    }

    public String getSucursal() {
        return Sucursal;
    }

    public void setSucursal(String sucursal) {
        Sucursal = sucursal;
    }

    public String getUsername() {
        return username;
    }

    /**
     * The parameter has the same name as the field, so the this qualifier is needed. Without it
     * the parameter would be assigned to itself and the field would stay unchanged.
     */
    public void setUsername(String username) {
        this.username = username;
    }

    public String getVendedor() {
        return Vendedor;
    }

    public void setVendedor(String vendedor) {
        Vendedor = vendedor;
    }

    public String getDepto() {
        return Depto;
    }

    public void setDepto(String depto) {
        Depto = depto;
    }

    public String getCateg() {
        return Categ;
    }

    public void setCateg(String categ) {
        Categ = categ;
    }

    public Double getVenta() {
        return Venta;
    }

    public void setVenta(Double venta) {
        Venta = venta;
    }

    public Double getComision() {
        return Comision;
    }

    public void setComision(Double comision) {
        Comision = comision;
    }

    public Double getMargen() {
        return Margen;
    }

    public void setMargen(Double margen) {
        Margen = margen;
    }

    public String getTipo() {
        return Tipo;
    }

    public void setTipo(String tipo) {
        Tipo = tipo;
    }
}
