/*
 * Wraps one Factura that carries the request header values, such as cliente, sucursal, bodega,
 * cuota and vendedor. The outer class has no constructor or setter for factura, so it stays null
 * unless assigned by reflection. Factura is a static nested class, so it can be built without an
 * outer instance.
 */
package com.ht507.rodelagventas30.classes.invoices;

public class InvoiceRequestClass {

    private Factura factura;

    public Factura getFactura() {
        return factura;
    }


    public static class Factura {
        private String cliente;
        private String sucursal;
        private String bodega;
        private Integer cuota;
        private String vendedor;
        private String nombreVendedor;
        private String comentario;
        private String direccionEntrega;

        public Factura(String cliente, String sucursal, String bodega, Integer cuota, String vendedor, String nombreVendedor, String comentario, String direccionEntrega) {
            this.cliente = cliente;
            this.sucursal = sucursal;
            this.bodega = bodega;
            this.cuota = cuota;
            this.vendedor = vendedor;
            this.nombreVendedor = nombreVendedor;
            this.comentario = comentario;
            this.direccionEntrega = direccionEntrega;
        }

        public String getCliente() {
            return cliente;
        }

        public String getSucursal() {
            return sucursal;
        }

        public String getBodega() {
            return bodega;
        }

        /**
         * cuota is a boxed Integer and may be null. Unboxing it into an int throws
         * NullPointerException.
         */
        public Integer getCuota() {
            return cuota;
        }

        public String getVendedor() {
            return vendedor;
        }

        public String getNombreVendedor() {
            return nombreVendedor;
        }

        public String getComentario() {
            return comentario;
        }

        public String getDireccionEntrega() {
            return direccionEntrega;
        }
    }
}
