/*
 * Immutable wrapper around a single Nombre string, which is set only through the constructor.
 */
package com.ht507.rodelagventas30.classes.products;

public class ExtendedDescription {
    private String Nombre;

    public ExtendedDescription(String Nombre) {
        this.Nombre = Nombre;
    }

    public String getNombre() {
        return Nombre;
    }
}
