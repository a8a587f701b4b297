/*
 * Holds a read-only quote header of eight Strings, three Double amounts and an int Cuota. All are
 * set once by the constructor and only returned by getters afterward.
 */
package com.ht507.rodelagventas30.classes.quotes;

public class QuoteHeaderClass {
    private String Cliente;
    private String WareHouse;
    private Double SubTotal;
    private Double Taxes;
    private Double Total;
    private String Agente;
    private String Status;
    private String Vendor;
    private String Comentario;
    private String Direccion_Entrega;
    private String Sucursal;
    private int Cuota;


    /**
     * SubTotal, Taxes and Total are stored independently, so nothing checks that SubTotal plus
     * Taxes equals Total; values 10.0, 0.7 and 11.0 are kept exactly as given. Cuota is a
     * primitive int, so passing a null Integer here throws NullPointerException on unboxing.
     */
    public QuoteHeaderClass(String Cliente, String WareHouse, Double SubTotal, Double Taxes, Double Total, String Agente,
            String Status, String Vendor, String Comentario, String Direccion_Entrega, String Sucursal, int Cuota) {
        this.Cliente = Cliente;
        this.WareHouse = WareHouse;
        this.SubTotal = SubTotal;
        this.Taxes = Taxes;
        this.Total = Total;
        this.Agente = Agente;
        this.Status = Status;
        this.Vendor = Vendor;
        this.Comentario = Comentario;
        this.Direccion_Entrega = Direccion_Entrega;
        this.Sucursal = Sucursal;
        this.Cuota = Cuota;
    }

    public String getCliente() {
        return Cliente;
    }

    public String getWareHouse() {
        return WareHouse;
    }

    public Double getSubTotal() {
        return SubTotal;
    }

    public Double getTaxes() {
        return Taxes;
    }

    public Double getTotal() {
        return Total;
    }

    public String getAgente() {
        return Agente;
    }

    public String getStatus() {
        return Status;
    }

    public String getVendor() {
        return Vendor;
    }

    public String getComentario() {
        return Comentario;
    }

    public String getDireccion_Entrega() {
        return Direccion_Entrega;
    }

    public String getSucursal() {
        return Sucursal;
    }

    /**
     * Returns a primitive, so unlike the Double getters it can never return null.
     */
    public int getCuota() {
        return Cuota;
    }
}
