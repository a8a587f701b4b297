/*
 * Pairs a merchant category code with its name as two strings, each with a getter and setter. Both
 * start empty, and nothing relates or validates them.
 */
package core.reader.fttecnologias.com.ftreadermanager.structs.general;

public class MerchantCategory {
    private String merchantCategoryCode = "";
    private String merchantCategoryName = "";
    
    //Getter and Setter
    public String getMerchantCategoryCode() {
        String returnedValue = "";
        try {
            returnedValue = this.merchantCategoryCode;
        } catch (Exception e) { }
        return returnedValue;
    }

    /**
     * Stores the argument as given, null included, so the getter can then return null rather than
     * "".
     */
    public void setMerchantCategoryCode(String merchantCategoryCode) {
        this.merchantCategoryCode = merchantCategoryCode;
    }

    public String getMerchantCategoryName() {
        String returnedValue = "";
        try {
            returnedValue = this.merchantCategoryName;
        } catch (Exception e) { }
        return returnedValue;
    }

    public void setMerchantCategoryName(String merchantCategoryName) {
        this.merchantCategoryName = merchantCategoryName;
    }
    
}
