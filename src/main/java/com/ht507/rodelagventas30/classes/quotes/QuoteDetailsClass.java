/*
 * Holds one read-only detail line with six String values and three Double quantities, all fixed by
 * the constructor since the class has no setters.
 */
package com.ht507.rodelagventas30.classes.quotes;

public class QuoteDetailsClass {
    private String Bill;
    private String Codigo;
    private String Descripcion;
    private Double Unidades;
    private Double Precio_Unitario;
    private Double Total;
    private String WareHouse;
    private String Tipo_Entrega;
    private String ComboID;

    /**
     * Total is stored as passed, not computed. With Unidades 2.0, Precio_Unitario 5.0 and Total
     * 9.0, getTotal still returns 9.0. The Double arguments may be null, and the matching getter
     * then returns null.
     */
    public QuoteDetailsClass(String Bill, String Codigo,   String Descripcion, Double Unidades, Double Precio_Unitario, Double Total, String WareHouse, String Tipo_Entrega, String ComboID) {
        this.Bill = Bill;
        this.Codigo = Codigo;
        this.Descripcion = Descripcion;
        this.Unidades = Unidades;
        this.Precio_Unitario = Precio_Unitario;
        this.Total = Total;
        this.WareHouse = WareHouse;
        this.Tipo_Entrega = Tipo_Entrega;
        this.ComboID = ComboID;
    }

    public String getBill() {
        return Bill;
    }

    public String getCodigo() {
        return Codigo;
    }

    public String getDescripcion() {
        return Descripcion;
    }

    public Double getUnidades() {
        return Unidades;
    }

    public Double getPrecio_Unitario() {
        return Precio_Unitario;
    }

    public Double getTotal() {
        return Total;
    }

    public String getWareHouse() {
        return WareHouse;
    }

    /**
     * Bill, WareHouse, Tipo_Entrega and ComboID are plain Strings whose format is never checked.
     */
    public String getTipo_Entrega() {
        return Tipo_Entrega;
    }

    public String getComboID() {
        return ComboID;
    }
}
