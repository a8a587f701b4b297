package com.sunmi.printerx.style;

import com.sunmi.printerx.enums.Align;
import com.sunmi.printerx.enums.ImageAlgorithm;

/*
 * Stand-in for the Sunmi printerx SDK (no registry serves it), part of the built-in printer:
 * how an image is printed: alignment, dot conversion with its threshold value, size in dots.
 */
public class BitmapStyle {
    private Align align;
    private ImageAlgorithm algorithm = ImageAlgorithm.DITHERING;
    private int value;
    private int width;
    private int height;

    public static BitmapStyle getStyle() {
        return new BitmapStyle();
    }

    public BitmapStyle setAlign(Align align) {
        this.align = align;
        return this;
    }

    public BitmapStyle setAlgorithm(ImageAlgorithm algorithm) {
        this.algorithm = algorithm;
        return this;
    }

    public BitmapStyle setValue(int value) {
        this.value = value;
        return this;
    }

    public BitmapStyle setWidth(int width) {
        this.width = width;
        return this;
    }

    public BitmapStyle setHeight(int height) {
        this.height = height;
        return this;
    }

    public Align getAlign() {
        return align;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
