/*
 * Wraps a single String value named Cuota, which the constructor sets and the setter can replace.
 */
package com.ht507.rodelagventas30.classes.quotes;

public class CuotaClass {

    private String Cuota;

    public CuotaClass(String Cuota) {
        this.Cuota = Cuota;
    }

    public String getCuota() {
        return Cuota;
    }

    public void setCuota(String cuota) {
        Cuota = cuota;
    }

}
