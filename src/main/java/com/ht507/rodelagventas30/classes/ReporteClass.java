/*
 * Plain holder for one report record whose four public String fields are read and written
 * directly; the empty constructor leaves them all null.
 */
package com.ht507.rodelagventas30.classes;

public class ReporteClass {
    public String sucursal;
    public String usuario;
    public String reporte;
    public String fecha;

    public ReporteClass() {
    }

    public ReporteClass(String sucursal, String usuario, String reporte, String fecha) {
        this.sucursal = sucursal;
        this.usuario = usuario;
        this.reporte = reporte;
        this.fecha = fecha;
    }
}
