/*
 * Holds the ten values of a new customer exactly as passed to the constructor. The class has no
 * accessors, so outside code can reach the fields only through reflection such as Gson, whose JSON
 * keys would be these field names.
 */
package com.ht507.rodelagventas30.classes.customers;

/**
 * The customer typed in the create-customer dialog, as entered.
 */
public class NewCustomerClass {

    private String clase;
    private String dv;
    private String name;
    private String docType;
    private String id;
    private String nombre;
    private String apellido;
    private String telefono;
    private String correo;
    private String direccion;

    /**
     * All ten parameters are Strings, and name, nombre and apellido sit apart, so swapped
     * arguments compile without any warning.
     */
    public NewCustomerClass(String clase, String dv, String name, String docType, String id, String nombre,
                            String apellido, String telefono, String correo, String direccion) {
        this.clase = clase;
        this.dv = dv;
        this.name = name;
        this.docType = docType;
        this.id = id;
        this.nombre = nombre;
        this.apellido = apellido;
        this.telefono = telefono;
        this.correo = correo;
        this.direccion = direccion;
    }
}
