package com.sunmi.printerx.style;

import com.sunmi.printerx.enums.Align;

/*
 * Stand-in for the Sunmi printerx SDK (no registry serves it), part of the built-in printer:
 * the default style of the lines that follow LineApi.initLine.
 */
public class BaseStyle {
    private Align align = Align.LEFT;

    public static BaseStyle getStyle() {
        return new BaseStyle();
    }

    public BaseStyle setAlign(Align align) {
        this.align = align;
        return this;
    }

    public Align getAlign() {
        return align;
    }
}
