/*
 * Holds an immutable option entry made of an id, a display name and an int icon value. The
 * constructor fixes all three, since there are no setters.
 */
package com.ht507.rodelagventas30.classes.quotes;

public class OptionsClass {

    private String id;
    private String optionName;
    private int optionIcon;

    public OptionsClass(String id, String optionName, int optionIcon) {
        this.id = id;
        this.optionName = optionName;
        this.optionIcon = optionIcon;
    }

    public String getId() {
        return id;
    }

    public String getOptionName() {
        return optionName;
    }

    public int getOptionIcon() {
        return optionIcon;
    }

}
