/*
 * Holds two public String fields, Empleado and Nombre, that callers assign directly; the
 * constructor leaves both null.
 */
package com.ht507.rodelagventas30.classes.users;

public class UserClass {

    public String Empleado;
    public String Nombre;

    public UserClass(){

    }
}
