/*
 * Holds the values of one invoice ticket. They are set once in the constructor and read through
 * getters only, since there are no setters. The constructor takes 32 arguments and keeps 21, and
 * two of them are stored under other names. The items list is stored as passed, not copied, so
 * later changes to that list show on the ticket.
 */
package com.ht507.rodelagventas30.classes.invoices;

import java.util.List;

/**
 * The data of a printed invoice ticket, read from the invoice's rFE XML by GetTicketInfo. Only the
 * values the ticket prints are kept; the other constructor arguments are not read by anything.
 */
public class TicketClass {

    private String numero;
    private String fecha;
    private String sucursal;
    private String punto;
    private String cliente;
    private String ruc;
    private String dv;
    private String direccion;
    private String email;
    private List<Item> items;
    private String subtotal;
    private String impuesto;
    private String total;
    private String tipoPago;
    /**
     * Filled from the montoPago argument, not from total.
     */
    private String totalPagado;
    private String QRCode;
    private String CUFE;
    private String referencia;
    private String vendedor;
    private String observaciones;
    /**
     * Filled from the codigo argument.
     */
    private String fullCodigo;

    /**
     * All parameters but items are Strings, many of them side by side, so a swapped argument
     * compiles and shows up only on the ticket. The eleven unused parameters still hold their
     * positions and must be passed.
     */
    public TicketClass(String numero, String fecha, String serie, String sucursal, String punto, String receptor,
                       String cliente, String ruc, String dv, String direccion, String email, List<Item> items,
                       String cantidadItems, String subtotal, String impuesto, String total, String tipoPago,
                       String montoPago, String montoExentoIB, String impuestoExentoIB, String montoConImpuestoIB,
                       String impuestoIB, String montoImpuesto, String QRCode, String autorizacion,
                       String fechaAutorizacion, String CUFE, String referencia, String vendedor, String cuota,
                       String observaciones, String codigo) {
        this.numero = numero;
        this.fecha = fecha;
        this.sucursal = sucursal;
        this.punto = punto;
        this.cliente = cliente;
        this.ruc = ruc;
        this.dv = dv;
        this.direccion = direccion;
        this.email = email;
        this.items = items;
        this.subtotal = subtotal;
        this.impuesto = impuesto;
        this.total = total;
        this.tipoPago = tipoPago;
        // montoPago is renamed here, so getTotalPagado returns the paid amount.
        this.totalPagado = montoPago;
        this.QRCode = QRCode;
        this.CUFE = CUFE;
        this.referencia = referencia;
        this.vendedor = vendedor;
        this.observaciones = observaciones;
        // codigo is renamed here, so getFullCodigo returns it.
        this.fullCodigo = codigo;
    }

    public String getNumero() {
        return numero;
    }

    public String getFecha() {
        return fecha;
    }

    public String getSucursal() {
        return sucursal;
    }

    public String getPunto() {
        return punto;
    }

    public String getCliente() {
        return cliente;
    }

    public String getRuc() {
        return ruc;
    }

    public String getDv() {
        return dv;
    }

    public String getDireccion() {
        return direccion;
    }

    public String getEmail() {
        return email;
    }

    public List<Item> getItems() {
        return items;
    }

    public String getSubtotal() {
        return subtotal;
    }

    public String getImpuesto() {
        return impuesto;
    }

    public String getTotal() {
        return total;
    }

    public String getTipoPago() {
        return tipoPago;
    }

    public String getTotalPagado() {
        return totalPagado;
    }

    public String getQRCode() {
        return QRCode;
    }

    public String getCUFE() {
        return CUFE;
    }

    public String getReferencia() {
        return referencia;
    }

    public String getVendedor() {
        return vendedor;
    }

    public String getObservaciones() {
        return observaciones;
    }

    public String getFullCodigo() {
        return fullCodigo;
    }

    /**
     * One line of the ticket; codigo is not kept. impuesto is the rate text ("7%" or "0%").
     */
    public static class Item {
        private String descripcion;
        private String tipoEntrega;
        private String cantidad;
        private String precioUnitario;
        private String impuesto;
        private String total;

        /**
         * The first parameter, codigo, is dropped, yet callers must still pass it to keep the
         * other six in place.
         */
        public Item(String codigo, String descripcion, String tipoEntrega, String cantidad, String precioUnitario,
                    String impuesto, String total) {
            this.descripcion = descripcion;
            this.tipoEntrega = tipoEntrega;
            this.cantidad = cantidad;
            this.precioUnitario = precioUnitario;
            this.impuesto = impuesto;
            this.total = total;
        }

        public String getDescripcion() {
            return descripcion;
        }

        public String getTipoEntrega() {
            return tipoEntrega;
        }

        public String getCantidad() {
            return cantidad;
        }

        public String getPrecioUnitario() {
            return precioUnitario;
        }

        public String getImpuesto() {
            return impuesto;
        }

        public String getTotal() {
            return total;
        }
    }
}
