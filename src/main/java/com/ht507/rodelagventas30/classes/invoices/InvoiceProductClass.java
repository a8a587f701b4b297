/*
 * Immutable holder for one invoice line. The constructor stores all thirteen values, and the class
 * exposes only getters, so changing a line means building a new instance. Nothing here computes or
 * checks values: total, impuesto and descuento are kept exactly as passed, with no check that they
 * agree with cantidad, precioUnitario or the two factors.
 */
package com.ht507.rodelagventas30.classes.invoices;

public class InvoiceProductClass {
    private String codigo;
    private Integer cantidad;
    private Double precioUnitario;
    private Double descuento;
    private Double factorDescuento;
    private Integer impuestoIDElconix;
    private String impuestoNombre;
    private Double factorImpuesto;
    private Double impuesto;
    private Double total;
    private String bodega;
    private String tipoEntrega;
    private String descripcion;

    /**
     * Arguments are taken by position, and several share a type (precioUnitario, descuento,
     * factorDescuento, factorImpuesto, impuesto and total are all Double). Swapping two of them
     * still compiles and silently stores wrong values.
     */
    public InvoiceProductClass(String codigo, Integer cantidad, Double precioUnitario, Double descuento, Double factorDescuento, Integer impuestoIDElconix, String impuestoNombre, Double factorImpuesto, Double impuesto, Double total, String bodega, String tipoEntrega, String descripcion) {
        this.codigo = codigo;
        this.cantidad = cantidad;
        this.precioUnitario = precioUnitario;
        this.descuento = descuento;
        this.factorDescuento = factorDescuento;
        this.impuestoIDElconix = impuestoIDElconix;
        this.impuestoNombre = impuestoNombre;
        this.factorImpuesto = factorImpuesto;
        this.impuesto = impuesto;
        this.total = total;
        this.bodega = bodega;
        this.tipoEntrega = tipoEntrega;
        this.descripcion = descripcion;
    }

    public String getCodigo() {
        return codigo;
    }

    /**
     * Returns a boxed Integer that may be null. Unboxing it into an int throws
     * NullPointerException.
     */
    public Integer getCantidad() {
        return cantidad;
    }

    public Double getPrecioUnitario() {
        return precioUnitario;
    }

    public Double getDescuento() {
        return descuento;
    }

    public Double getFactorDescuento() {
        return factorDescuento;
    }

    public Integer getImpuestoIDElconix() {
        return impuestoIDElconix;
    }

    public String getImpuestoNombre() {
        return impuestoNombre;
    }

    public Double getFactorImpuesto() {
        return factorImpuesto;
    }

    public Double getImpuesto() {
        return impuesto;
    }

    public Double getTotal() {
        return total;
    }

    public String getBodega() {
        return bodega;
    }

    public String getTipoEntrega() {
        return tipoEntrega;
    }

    public String getDescripcion() {
        return descripcion;
    }
}
