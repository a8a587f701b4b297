/*
 * Holds one seller record of four Strings: code, name, type and branch. The constructor takes them
 * in that order and stores them without checks. Each field has a getter and a setter that replaces
 * the value, so one instance can be updated in place after it is created.
 */
package com.ht507.rodelagventas30.classes.quotes;

public class VendedorClass {
    private String Cod_Vendedor;
    private String Nombre;
    private String Tipo;
    private String Sucursal;

    public VendedorClass(String cod_Vendedor, String nombre, String tipo, String sucursal) {
        Cod_Vendedor = cod_Vendedor;
        Nombre = nombre;
        Tipo = tipo;
        Sucursal = sucursal;
    }

    public String getCod_Vendedor() {
        return Cod_Vendedor;
    }

    public void setCod_Vendedor(String cod_Vendedor) {
        Cod_Vendedor = cod_Vendedor;
    }

    public String getNombre() {
        return Nombre;
    }

    public void setNombre(String nombre) {
        Nombre = nombre;
    }

    public String getTipo() {
        return Tipo;
    }

    public void setTipo(String tipo) {
        Tipo = tipo;
    }

    public String getSucursal() {
        return Sucursal;
    }

    public void setSucursal(String sucursal) {
        Sucursal = sucursal;
    }
}
