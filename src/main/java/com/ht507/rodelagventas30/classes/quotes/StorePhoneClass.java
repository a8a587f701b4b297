/*
 * Holds two public String fields, Telefono_1 and Telefono_2, assigned directly; the constructor
 * leaves both null.
 */
package com.ht507.rodelagventas30.classes.quotes;

public class StorePhoneClass {
    public String Telefono_1;
    public String Telefono_2;

    public StorePhoneClass(){

    }
}
