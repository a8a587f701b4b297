/*
 * Holds a nested result: data has one field, a ListaEntregaResultado with five read-only values.
 * The fields are private and have no setters, so only reflection or code inside this class can
 * fill them.
 */
package com.ht507.rodelagventas30.classes.quotes;

public class DeliveryTypeResult {

    private Data data;

    /**
     * Shortcut through data to its result; throws NullPointerException if data was never filled.
     */
    public ListaEntregaResultado getListaEntrega(){
        return data.getListaEntrega();
    }

    public class Data{
        private ListaEntregaResultado lista_entregas_agregar_cliente_tipo_retiro_mutacion;


        public ListaEntregaResultado getListaEntrega() {
            return lista_entregas_agregar_cliente_tipo_retiro_mutacion;
        }
    }

    public class ListaEntregaResultado {
        private String cotizacionElconixID;
        private Integer estadoCodigo;
        private String fechaCreacion;
        private String mensaje;
        private String tipoRetiro;


        public String getCotizacionElconixID() {
            return cotizacionElconixID;
        }

        public Integer getEstadoCodigo() {
            return estadoCodigo;
        }

        public String getFechaCreacion() {
            return fechaCreacion;
        }

        public String getMensaje() {
            return mensaje;
        }

        public String getTipoRetiro() {
            return tipoRetiro;
        }
    }
}
