/*
 * Callback a list view uses to hand back the product the user tapped.
 */
package com.ht507.rodelagventas30.interfaces;

import com.ht507.rodelagventas30.classes.products.ProductClass;

public interface OnProductClickListener {
    void onItemClick(ProductClass product);
}
