/*
 * Result of a stock check: a Boolean availability flag, the error text, and the list of items that
 * fell short. All three are set only in the constructor.
 */
package com.ht507.rodelagventas30.validators.products;

import java.util.List;

public class ValidateAvailability {

    private Boolean available;
    private List<ProductsNotInStock> productsNotInStock;
    private String errorMessage;


    /**
     * The parameter order (flag, message, list) differs from the field order, so callers must pass
     * the error message second.
     */
    public ValidateAvailability(Boolean available, String errorMessage, List<ProductsNotInStock> productsNotInStock){

        this.available = available;
        this.productsNotInStock = productsNotInStock;
        this.errorMessage = errorMessage;
    }

    public Boolean getAvailable(){
        return available;
    }
    public List<ProductsNotInStock> getProductsNotInStock(){
        return productsNotInStock;
    }

    public String getErrorMessage(){return errorMessage;}
    /**
     * Non-static inner class, so each instance belongs to an enclosing ValidateAvailability. Its
     * fields are only read here, and stock and quantity are held as strings, not numbers.
     */
    public class ProductsNotInStock {
        private String itemNumber;
        private String description;
        private String inStock;
        private String quantity;


        public String getItemNumber() {
            return itemNumber;
        }

        public String getDescription() {
            return description;
        }

        public String getInStock() {
            return inStock;
        }

        public String getQuantity() {
            return quantity;
        }
    }
}
