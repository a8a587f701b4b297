package com.sunmi.printerx.enums;

/*
 * Stand-in for the Sunmi printerx SDK (no registry serves it), part of the built-in printer:
 * how an image is turned into black and white dots.
 */
public enum ImageAlgorithm {
    DITHERING
}
