/*
 * Holds the fifteen values of a quote request, every one a String, set once by the constructor and
 * read back only through getters, since there are no setters. Numeric-looking values such as
 * descuento, subtotal, impuestos, total and cuota are kept as text. Any parsing or formatting of
 * them happens outside this class.
 */
package com.ht507.rodelagventas30.classes.quotes;

public class QuoteRequestClass {

    private String clienteID;
    private String delivery_direccion;
    private String expiracionCotizacion;
    private String comentario;
    private String reservarProductos;
    private String bodega;
    private String vendedorID;
    private String descuento;
    private String estado;
    private String subtotal;
    private String impuestos;
    private String total;
    private String tipo;
    private String cotizacionTienda;
    private String cuota;


    /**
     * All fifteen parameters are Strings, so the compiler cannot catch swapped arguments such as
     * subtotal and impuestos; callers must keep the declared order. Values are not checked, so
     * null or empty strings are stored as given.
     */
    public QuoteRequestClass(String clienteID, String delivery_direccion, String expiracionCotizacion,
            String comentario, String reservarProductos, String bodega, String vendedorID, String descuento,
            String estado, String subtotal, String impuestos, String total, String tipo, String cotizacionTienda,
            String cuota) {
        this.clienteID = clienteID;
        this.delivery_direccion = delivery_direccion;
        this.expiracionCotizacion = expiracionCotizacion;
        this.comentario = comentario;
        this.reservarProductos = reservarProductos;
        this.bodega = bodega;
        this.vendedorID = vendedorID;
        this.descuento = descuento;
        this.estado = estado;
        this.subtotal = subtotal;
        this.impuestos = impuestos;
        this.total = total;
        this.tipo = tipo;
        this.cotizacionTienda = cotizacionTienda;
        this.cuota = cuota;
    }

    public String getClienteID() {
        return clienteID;
    }

    public String getDelivery_direccion() {
        return delivery_direccion;
    }

    public String getExpiracionCotizacion() {
        return expiracionCotizacion;
    }

    public String getComentario() {
        return comentario;
    }

    public String getReservarProductos() {
        return reservarProductos;
    }

    public String getBodega() {
        return bodega;
    }

    public String getVendedorID() {
        return vendedorID;
    }

    public String getDescuento() {
        return descuento;
    }

    public String getEstado() {
        return estado;
    }

    public String getSubtotal() {
        return subtotal;
    }

    public String getImpuestos() {
        return impuestos;
    }

    /**
     * Not derived from subtotal and impuestos; it returns the total passed to the constructor.
     */
    public String getTotal() {
        return total;
    }

    public String getTipo() {
        return tipo;
    }

    public String getCotizacionTienda() {
        return cotizacionTienda;
    }

    public String getCuota() {
        return cuota;
    }


}
