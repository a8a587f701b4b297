/*
 * Forwards a click from the customer dialog to QuotesFragment.handleCustomerDialogClick, handing
 * over the six customer input fields, the customer name, a progress bar and a button captured when
 * the listener was built.
 */
package com.ht507.rodelagventas30.fragments.quotes;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

/**
 * Stores the EditText views themselves rather than their text, so the fragment sees whatever the
 * user has typed at the moment of the click; customerName, by contrast, is fixed when the listener
 * is constructed.
 */
public final class QuotesFragmentCustomerClickListener implements View.OnClickListener {
    private final QuotesFragment fragment;
    private final EditText nameField;
    private final EditText rucField;
    private final EditText dvField;
    private final EditText emailField;
    private final EditText phoneField;
    private final EditText addressField;
    private final String customerName;
    private final ProgressBar progressBar;
    private final Button button;

    public QuotesFragmentCustomerClickListener(QuotesFragment fragment, EditText nameField, EditText rucField, EditText dvField, EditText emailField, EditText phoneField, EditText addressField, String customerName, ProgressBar progressBar, Button button) {
        this.fragment = fragment;
        this.nameField = nameField;
        this.rucField = rucField;
        this.dvField = dvField;
        this.emailField = emailField;
        this.phoneField = phoneField;
        this.addressField = addressField;
        this.customerName = customerName;
        this.progressBar = progressBar;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        fragment.handleCustomerDialogClick(nameField, rucField, dvField, emailField, phoneField, addressField, customerName, progressBar, button, view);
    }
}
