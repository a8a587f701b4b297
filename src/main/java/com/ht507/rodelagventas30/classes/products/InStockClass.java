/*
 * Immutable triple of InStock, WareHouse and Actualizado, all kept as text. Unlike
 * ProductClass.InStock, the stock amount here is not a Double.
 */
package com.ht507.rodelagventas30.classes.products;

public class InStockClass {
    private String InStock;
    private String WareHouse;
    private String Actualizado;
    public InStockClass(String InStock, String WareHouse, String Actualizado) {
        this.InStock = InStock;
        this.WareHouse = WareHouse;
        this.Actualizado = Actualizado;
    }
    public String getInStock(){return InStock;}
    public String getWareHouse(){return WareHouse;}
    public String getActualizado(){return Actualizado;}
}
