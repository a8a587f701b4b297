package com.sunmi.printerx.style;

import com.sunmi.printerx.enums.Align;

/*
 * Stand-in for the Sunmi printerx SDK (no registry serves it), part of the built-in printer:
 * the style of one text; without an alignment of its own it follows the line's.
 */
public class TextStyle {
    private Align align;

    public static TextStyle getStyle() {
        return new TextStyle();
    }

    public TextStyle setAlign(Align align) {
        this.align = align;
        return this;
    }

    public Align getAlign() {
        return align;
    }
}
