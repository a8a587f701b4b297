package com.ht507.rodelagventas30.classes.customers;

import java.util.List;

/**
 * Answer to creating a customer: data, clientes_crear, respuesta. Filled by Gson, so the fields
 * carry the JSON names.
 */
public class CustomerCreateResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public class Data {

        private ClientesCrear clientes_crear;

        public ClientesCrear getClientes_crear() {
            return clientes_crear;
        }
    }

    public class ClientesCrear {

        private String mensaje;
        private List<Respuesta> respuesta;

        public String getMensaje() {
            return mensaje;
        }

        public List<Respuesta> getRespuesta() {
            return respuesta;
        }
    }

    public class Respuesta {

        private String clienteIDElconix;

        public String getClienteIDElconix() {
            return clienteIDElconix;
        }
    }
}
