/*
 * Forwards a click in the product advance dialog to QuotesFragment.handleProductAdvanceClick,
 * passing two input fields, a spinner and the product fixed at construction.
 */
package com.ht507.rodelagventas30.fragments.quotes;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.ht507.rodelagventas30.classes.products.ProductClass;

// Maneja el clic dentro del diálogo de avance de producto
public final class QuotesFragmentProductClickListener implements View.OnClickListener {
    private final EditText firstField;
    private final EditText secondField;
    private final Spinner spinner;
    private final ProductClass product;
    private final QuotesFragment fragment;

    public QuotesFragmentProductClickListener(QuotesFragment fragment, EditText firstField, EditText secondField, Spinner spinner, ProductClass product) {
        this.fragment = fragment;
        this.firstField = firstField;
        this.secondField = secondField;
        this.spinner = spinner;
        this.product = product;
    }

    @Override
    public final void onClick(View view) {
        // The same ProductClass instance is passed on every click, so one listener serves one
        // product; the fields and spinner go over as views, letting the fragment read their
        // current values.
        fragment.handleProductAdvanceClick(firstField, secondField, spinner, product, view);
    }
}
