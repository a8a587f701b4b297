package com.ht507.rodelagventas30.classes.quotes;

/**
 * A search type of the product search spinner: a drawable resource ID and the label the search
 * switches on.
 */
public class SearchTypeClass {

    private int icon;
    private String label;

    public SearchTypeClass(int icon, String label) {
        this.icon = icon;
        this.label = label;
    }

    public int getIcon() {
        return icon;
    }

    public String getLabel() {
        return label;
    }
}
