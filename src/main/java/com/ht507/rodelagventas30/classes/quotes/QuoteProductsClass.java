/*
 * Holds one product line of a quote as nineteen String values, including amounts, factors and
 * counts, all set together by the constructor. There are no setters, but the fields have no access
 * modifier. Any class in this package can therefore read or overwrite them directly without the
 * getters, while code outside the package reads them only through the getters.
 */
package com.ht507.rodelagventas30.classes.quotes;

public class QuoteProductsClass {

    /**
     * Package-private, like every field below, so a direct write here is what the matching getter
     * then returns.
     */
    String productoID;
    String descripcion;
    String itemNumber;
    String nombre;
    String marca;
    String categoria;
    String unidades;
    String bodega;
    String precioUnitario;
    String descuento;
    String estado;
    String factorDescuento;
    String impuestoIDElconix;
    String impuestoNombre;
    String factorImpuesto;
    String tipoEntrega;
    String impuesto;
    String total;
    String comboIDElconix;


    /**
     * Nineteen positional String parameters: a swapped pair, for example descuento and
     * factorDescuento, still compiles and silently stores each value in the other field. Calls
     * must keep this exact order.
     */
    public QuoteProductsClass(String productoID, String descripcion, String itemNumber, String nombre, String marca,
            String categoria, String unidades, String bodega, String precioUnitario, String descuento, String estado,
            String factorDescuento, String impuestoIDElconix, String impuestoNombre, String factorImpuesto,
            String tipoEntrega, String impuesto, String total, String comboIDElconix) {
        this.productoID = productoID;
        this.descripcion = descripcion;
        this.itemNumber = itemNumber;
        this.nombre = nombre;
        this.marca = marca;
        this.categoria = categoria;
        this.unidades = unidades;
        this.bodega = bodega;
        this.precioUnitario = precioUnitario;
        this.descuento = descuento;
        this.estado = estado;
        this.factorDescuento = factorDescuento;
        this.impuestoIDElconix = impuestoIDElconix;
        this.impuestoNombre = impuestoNombre;
        this.factorImpuesto = factorImpuesto;
        this.tipoEntrega = tipoEntrega;
        this.impuesto = impuesto;
        this.total = total;
        this.comboIDElconix = comboIDElconix;
    }

    public String getProductoID() {
        return productoID;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public String getItemNumber() {
        return itemNumber;
    }

    public String getNombre() {
        return nombre;
    }

    public String getMarca() {
        return marca;
    }

    public String getCategoria() {
        return categoria;
    }

    public String getUnidades() {
        return unidades;
    }

    public String getBodega() {
        return bodega;
    }

    public String getPrecioUnitario() {
        return precioUnitario;
    }

    public String getDescuento() {
        return descuento;
    }

    public String getEstado() {
        return estado;
    }

    public String getFactorDescuento() {
        return factorDescuento;
    }

    public String getImpuestoIDElconix() {
        return impuestoIDElconix;
    }

    public String getImpuestoNombre() {
        return impuestoNombre;
    }

    public String getFactorImpuesto() {
        return factorImpuesto;
    }

    public String getTipoEntrega() {
        return tipoEntrega;
    }

    /**
     * impuesto is kept separately from factorImpuesto and impuestoNombre, and none of them is
     * computed from the others.
     */
    public String getImpuesto() {
        return impuesto;
    }

    /**
     * Returns the stored text as is; total is not derived from unidades, precioUnitario, descuento
     * or impuesto.
     */
    public String getTotal() {
        return total;
    }

    public String getComboIDElconix() {
        return comboIDElconix;
    }
}
