/*
 * Immutable wrapper for one quantity, kept as a String rather than a number.
 */
package com.ht507.rodelagventas30.classes.products;

public class ComboQtyClass {
    private String Quantity;
    public ComboQtyClass(String Quantity) {
        this.Quantity = Quantity;
    }
    public String getQuantity(){return Quantity;}
}
