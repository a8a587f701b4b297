/*
 * Models a nested result in which data holds a list of FacturacionIntermediaBusqueda records, each
 * with a Cotizacion and a list of Mensajes. Only the top two levels have getters; the inner
 * classes expose public fields that are read directly.
 */
package com.ht507.rodelagventas30.classes.quotes;

import java.util.List;

public class FacturacionResult {

    private Data data;

    public Data getData() {
        return data;
    }

    public class Data{

        private List<FacturacionIntermediaBusqueda> facturacion_intermedia_busqueda;

        public List<FacturacionIntermediaBusqueda> getFacturacionIntermediaBusqueda() {
            return facturacion_intermedia_busqueda;
        }
    }

    public class Mensajes{
        public String estadoFactura;
        public int facturaID;
        public String fechaCreacion;
        public String mensaje;
        public String proceso;
    }

    public class Cotizacion{
        public String agente;
        public String cliente;
        public String sucursal;
        public Double total;
    }

    public class FacturacionIntermediaBusqueda {

        /**
         * appID and facturacionID are primitive and read 0 when never set, while the Double total
         * in Cotizacion reads null.
         */
        public int appID;
        public Cotizacion cotizacion;
        public String cotizacionID;
        public int facturacionID;
        public String fechaActualizacion;
        public String fechaCreacion;
        public List<Mensajes> mensajes;
        public String tipoTarjeta;
        public String ultimoEstado;
    }
}
