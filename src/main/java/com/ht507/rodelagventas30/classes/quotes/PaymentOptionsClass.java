/*
 * Holds an immutable payment entry: an id, a name, an int icon value and a separate internalId.
 * All four are set once by the constructor and only read afterward.
 */
package com.ht507.rodelagventas30.classes.quotes;

public class PaymentOptionsClass {

    private String id;
    private String paymentName;
    private int paymentIcon;
    private String internalId;


    /**
     * id and internalId are independent strings; nothing here ties one to the other.
     */
    public PaymentOptionsClass(String id, String paymentName, int paymentIcon, String internalId) {
        this.id = id;
        this.paymentName = paymentName;
        this.paymentIcon = paymentIcon;
        this.internalId = internalId;
    }

    public String getId() {
        return id;
    }

    public String getPaymentName() {
        return paymentName;
    }

    public int getPaymentIcon() {
        return paymentIcon;
    }

    public String getInternalId() {
        return internalId;
    }

}
