package com.sunmi.printerx.style;

import com.sunmi.printerx.enums.Align;
import com.sunmi.printerx.enums.ErrorLevel;

/*
 * Stand-in for the Sunmi printerx SDK (no registry serves it), part of the built-in printer:
 * how a QR code is printed: alignment, size in dots, dot size and error correction level.
 */
public class QrStyle {
    private Align align;
    private int width;
    private int height;
    private int dot;
    private ErrorLevel errorLevel = ErrorLevel.L;

    public static QrStyle getStyle() {
        return new QrStyle();
    }

    public QrStyle setAlign(Align align) {
        this.align = align;
        return this;
    }

    public QrStyle setWidth(int width) {
        this.width = width;
        return this;
    }

    public QrStyle setHeight(int height) {
        this.height = height;
        return this;
    }

    public QrStyle setDot(int dot) {
        this.dot = dot;
        return this;
    }

    public QrStyle setErrorLevel(ErrorLevel errorLevel) {
        this.errorLevel = errorLevel;
        return this;
    }

    public Align getAlign() {
        return align;
    }
}
