/*
 * Serializable customer record with fourteen String fields, each with a getter and setter. The
 * constructor fills Empresa from Nombre and Apellido when no company name is given. The setters
 * store values as passed, so that fallback applies only at construction.
 */
package com.ht507.rodelagventas30.classes.customers;

import java.io.Serializable;

public class CustomerClass implements Serializable {

    private String id;
    private String RUC;
    private String Empresa;
    private String Nombre;
    private String Apellido;
    private String Telefono_1;
    private String Direccion;
    private String Email;
    /**
     * A String rather than a boolean, so its text is whatever the source supplied and callers must
     * interpret it themselves.
     */
    private String Taxable;

    private String Price_List;

    private String Tipo;
    private String Clase_Cliente;
    private String DV;
    private String Tipo_Identificacion;

    /**
     * All fourteen arguments are Strings bound by position, so swapping any two still compiles but
     * stores the values in the wrong fields.
     */
    public CustomerClass(String id, String RUC, String Empresa, String Nombre, String Apellido, String Telefono_1, String Direccion, String Email, String Taxable, String Price_List, String Tipo, String Clase_Cliente, String DV, String Tipo_Identificacion) {
        this.id = id;
        this.RUC = RUC;
        // When Empresa is null or empty, Nombre and Apellido are joined with one space, so Nombre
        // "A" and Apellido "B" give "A B". A null part concatenates as the text null, so two nulls
        // give "null null". An Empresa of only spaces is not empty and is kept as it is.
        this.Empresa = (Empresa != null && !Empresa.isEmpty()) ? Empresa : Nombre + " " + Apellido;
        this.Nombre = Nombre;
        this.Apellido = Apellido;
        this.Telefono_1 = Telefono_1;
        this.Direccion = Direccion;
        this.Email = Email;
        this.Taxable = Taxable;
        this.Price_List = Price_List;
        this.Tipo = Tipo;
        this.Clase_Cliente = Clase_Cliente;
        this.DV = DV;
        this.Tipo_Identificacion = Tipo_Identificacion;
    }

    //Getter y Setters

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRUC() {
        return RUC;
    }

    public void setRUC(String RUC) {
        this.RUC = RUC;
    }

    public String getEmpresa() {
        return Empresa;
    }

    /**
     * Stores the value directly; a null or empty value here is not replaced by the Nombre and
     * Apellido fallback used in the constructor.
     */
    public void setEmpresa(String empresa) {
        Empresa = empresa;
    }

    public String getNombre() {
        return Nombre;
    }

    public void setNombre(String nombre) {
        Nombre = nombre;
    }

    public String getApellido() {
        return Apellido;
    }

    public void setApellido(String apellido) {
        Apellido = apellido;
    }

    public String getTelefono_1() {
        return Telefono_1;
    }

    public void setTelefono_1(String telefono_1) {
        Telefono_1 = telefono_1;
    }

    public String getDireccion() {
        return Direccion;
    }

    public void setDireccion(String direccion) {
        Direccion = direccion;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getTaxable() {
        return Taxable;
    }

    public void setTaxable(String taxable) {
        Taxable = taxable;
    }

    public String getPrice_List() {
        return Price_List;
    }

    public void setPrice_List(String price_List) {
        Price_List = price_List;
    }

    public String getTipo() {
        return Tipo;
    }

    public void setTipo(String tipo) {
        Tipo = tipo;
    }

    public String getClase_Cliente() {
        return Clase_Cliente;
    }

    public void setClase_Cliente(String clase_cliente) {
        Clase_Cliente = clase_cliente;
    }

    public String getDV() {
        return DV;
    }

    public void setDV(String DV) {
        this.DV = DV;
    }

    public String getTipo_Identificacion() {
        return Tipo_Identificacion;
    }

    public void setTipo_Identificacion(String tipo_Identificacion) {
        Tipo_Identificacion = tipo_Identificacion;
    }
}
