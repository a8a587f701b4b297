/*
 * Mutable product record. The constructor fills all fifteen fields, and each field has a getter
 * and setter, so any holder of the instance can change it. The class has no logic of its own:
 * nothing here chooses between Base_Price, PricePromo and PriceOnPay, or relates InStock to
 * WareHouse, so those decisions belong to callers.
 */
package com.ht507.rodelagventas30.classes.products;

public class ProductClass {
    private String  Alias;
    private String ItemLookupCode ;
    private String Description;
    private String  Nombre;
    /**
     * Prices and stock are boxed Doubles and may be null. Unboxing into a double throws
     * NullPointerException, so check for null before doing arithmetic.
     */
    private Double  Base_Price;
    private String  ItemType;
    private String  Category;
    /**
     * Stock is a Double here, while InStockClass keeps its InStock as a String, so moving a value
     * between them needs parsing or formatting.
     */
    private Double  InStock;
    private String  WareHouse;
    private String  Marca;
    private String  TaxID;
    private String  id;
    private String imageURL;
    private Double PricePromo;
    private Double PriceOnPay;

    /**
     * There are eleven String and four Double parameters, taken by position. A swapped pair of the
     * same type still compiles but stores values in the wrong fields.
     */
    public ProductClass(String alias, String itemLookupCode, String description, String nombre, Double base_Price, String itemType, String category, Double inStock, String wareHouse, String marca, String taxID, String id, String imageURL, Double PricePromo, Double PriceOnPay) {
        Alias = alias;
        ItemLookupCode = itemLookupCode;
        Description = description;
        Nombre = nombre;
        Base_Price = base_Price;
        ItemType = itemType;
        Category = category;
        InStock = inStock;
        WareHouse = wareHouse;
        Marca = marca;
        TaxID = taxID;
        // From here on the parameter names match the field names, so this. is required. A bare id
        // = id would assign the parameter to itself and leave the field null.
        this.id = id;
        this.imageURL = imageURL;
        this.PricePromo = PricePromo;
        this.PriceOnPay = PriceOnPay;
    }

    public String getAlias() {
        return Alias;
    }

    public void setAlias(String alias) {
        Alias = alias;
    }

    public String getItemLookupCode() {
        return ItemLookupCode;
    }

    public void setItemLookupCode(String itemLookupCode) {
        ItemLookupCode = itemLookupCode;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getNombre() {
        return Nombre;
    }

    public void setNombre(String nombre) {
        Nombre = nombre;
    }

    public Double getBase_Price() {
        return Base_Price;
    }

    public void setBase_Price(Double base_Price) {
        Base_Price = base_Price;
    }

    public String getItemType() {
        return ItemType;
    }

    public void setItemType(String itemType) {
        ItemType = itemType;
    }

    public String getCategory() {
        return Category;
    }

    public void setCategory(String category) {
        Category = category;
    }

    public Double getInStock() {
        return InStock;
    }

    public void setInStock(Double inStock) {
        InStock = inStock;
    }

    public String getWareHouse() {
        return WareHouse;
    }

    public void setWareHouse(String wareHouse) {
        WareHouse = wareHouse;
    }

    public String getMarca() {
        return Marca;
    }

    public void setMarca(String marca) {
        Marca = marca;
    }

    public String getTaxID() {
        return TaxID;
    }

    public void setTaxID(String taxID) {
        TaxID = taxID;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public Double getPricePromo() {
        return PricePromo;
    }

    public void setPricePromo(Double pricePromo) {
        PricePromo = pricePromo;
    }

    public Double getPriceOnPay() {
        return PriceOnPay;
    }

    public void setPriceOnPay(Double priceOnPay) {
        PriceOnPay = priceOnPay;
    }

}
