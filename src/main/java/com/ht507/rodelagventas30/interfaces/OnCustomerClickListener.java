/*
 * Callback a list view uses to hand back the customer the user tapped.
 */
package com.ht507.rodelagventas30.interfaces;

import com.ht507.rodelagventas30.classes.customers.CustomerClass;

public interface OnCustomerClickListener {
    void onItemClick(CustomerClass customer);

}
