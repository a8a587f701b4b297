/*
 * Models a nested result read as getData().getFacturacion(). Its codigo, Mensajes (mensaje and
 * error) and Respuesta (cufe, the two invoice ids and facturaXML) carry the outcome. Each level is
 * a plain reference that may be null, so callers must check every step of the chain.
 */
package com.ht507.rodelagventas30.classes.invoices;

public class InvoiceResultClass {
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * Mensajes is an inner (non-static) class, so calling its constructor needs an enclosing
     * instance, as in result.new Mensajes(m, e). The same holds for Respuesta.
     */
    public class Mensajes {
        private String mensaje;
        private String error;

        public Mensajes(String mensaje, String error) {

            this.mensaje = mensaje;
            this.error = error;
        }

        public String getMensaje() {
            return mensaje;
        }

        public String getError() {
            return error;
        }
    }

    public class Respuesta {
        private String cufe;
        private String facturaIDElconix;
        private String facturaDGIID;
        private String facturaXML;

        public Respuesta( String cufe, String facturaIDElconix, String facturaDGIID, String facturaXML) {
            this.cufe = cufe;
            this.facturaIDElconix = facturaIDElconix;
            this.facturaDGIID = facturaDGIID;
            this.facturaXML = facturaXML;
        }

        public String getCufe() {
            return cufe;
        }

        public String getFacturaIDElconix() {
            return facturaIDElconix;
        }

        public String getFacturaDGIID() {
            return facturaDGIID;
        }

        public String getFacturaXML() {
            return facturaXML;
        }
    }

    /**
     * Facturacion has no constructor or setters, so its fields stay null unless assigned by
     * reflection.
     */
    public class Facturacion {
        private String codigo;
        private Mensajes mensajes;
        private Respuesta respuesta;

        public String getCodigo() {
            return codigo;
        }

        public Mensajes getMensajes() {
            return mensajes;
        }

        public Respuesta getRespuesta() {
            return respuesta;
        }
    }

    public class Data {
        private Facturacion facturacion;

        public Facturacion getFacturacion() {
            return facturacion;
        }
    }
}
