package com.ht507.rodelagventas30.classes.customers;

import java.util.List;

/**
 * Answer to updating a customer: data, clientes_actualizar, respuesta. Filled by Gson, so the
 * fields carry the JSON names.
 */
public class CustomerResponseClass {

    private Data data;

    public Data getData() {
        return data;
    }

    public class Data {

        private ClientesActualizar clientes_actualizar;

        public ClientesActualizar getClientesActualizar() {
            return clientes_actualizar;
        }
    }

    public class ClientesActualizar {

        private List<Respuesta> respuesta;

        public List<Respuesta> getRespuesta() {
            return respuesta;
        }
    }

    public class Respuesta {

        private String mensajeElconix;

        public String getMensajeElconix() {
            return mensajeElconix;
        }
    }
}
