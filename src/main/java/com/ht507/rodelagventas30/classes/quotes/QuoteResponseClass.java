/*
 * Models a nested response read through a chain of getters: getData, then getCotizacion, then
 * getRespuesta, then getCotizacionIDElconix. The fields are private and have no setters. Any link
 * in the chain can be null, and then the next call throws NullPointerException.
 */
package com.ht507.rodelagventas30.classes.quotes;

public class QuoteResponseClass{

    private Data data;

    public Data getData() {
        return data;
    }


    public class Data {

        private Cotizacion cotizacion;

        public Cotizacion getCotizacion() {
            return cotizacion;
        }
    }

    public class Respuesta {

        private String cotizacionIDElconix;
        private  String estado;
        private String mensajeElconix;

        public String getCotizacionIDElconix() {
            return cotizacionIDElconix;
        }
    }

    public class Cotizacion {

        private Integer codigo;
        private String mensaje;
        private Respuesta respuesta;

        public Integer getCodigo() {
            return codigo;
        }

        public String getMensaje() {
            return mensaje;
        }

        public Respuesta getRespuesta() {
            return respuesta;
        }
    }

}
