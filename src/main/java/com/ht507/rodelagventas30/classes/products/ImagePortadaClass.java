/*
 * Holds a list of products, each pairing an itemNumber with an imagenPortada, reached as
 * getData().getMiddlewareProductos().getProductos(). Every level, including the list, may be null.
 */
package com.ht507.rodelagventas30.classes.products;

import java.util.List;

public class ImagePortadaClass {
    private Data data;
    public Data getData(){return this.data;}


    public class Data {
        private MiddlewareProductos middleware_productos;
        /**
         * The field middleware_productos is exposed under a camel-case getter name.
         */
        public MiddlewareProductos getMiddlewareProductos(){return this.middleware_productos;}
    }

    public class MiddlewareProductos {
        private List<Product> productos ;
        public List<Product> getProductos(){return this.productos;}
    }
    public class Product {
        private String imagenPortada;
        private String itemNumber;
        public String getImagenPortada(){return this.imagenPortada;}
        public String getItemNumber(){return this.itemNumber;}
    }
}
