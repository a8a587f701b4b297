/*
 * Models a nested billing result in which FacturacionData wraps a Data object. That Data object
 * holds a list of TarjetaInfo entries, each with sucursal, tarjeta and tipo, which sort by
 * tarjeta.
 */
package com.ht507.rodelagventas30.classes;

import java.util.List;

public class FacturacionData {
    /**
     * Nothing in this class assigns data, so getData returns null unless the field is filled by
     * other means.
     */
    private FacturacionData.Data data;

    public FacturacionData.Data getData() {
        return data;
    }

    /**
     * Data and TarjetaInfo are non-static inner classes, so creating either needs an enclosing
     * FacturacionData instance.
     */
    public class Data {
        private List<FacturacionData.TarjetaInfo> facturacion_intermedia_tarjetas;

        public List<FacturacionData.TarjetaInfo> getFacturacionIntermediaTarjetas() {
            return facturacion_intermedia_tarjetas;
        }
    }

    public class TarjetaInfo implements Comparable<FacturacionData.TarjetaInfo>{
        private String sucursal;
        private String tarjeta;
        private String tipo;

        public TarjetaInfo(String sucursal, String tarjeta, String tipo) {
            this.sucursal = sucursal;
            this.tarjeta = tarjeta;
            this.tipo = tipo;
        }

        public String getSucursal() {
            return sucursal;
        }

        public String getTarjeta() {
            return tarjeta;
        }

        public String getTipo() {
            return tipo;
        }

        @Override
        public int compareTo(FacturacionData.TarjetaInfo tarjetaInfo) {
            // Uses String natural order, which is case-sensitive, so "B" sorts before "a". A null
            // tarjeta on either side throws NullPointerException.
            return this.getTarjeta().compareTo(tarjetaInfo.getTarjeta());
        }
    }
}
