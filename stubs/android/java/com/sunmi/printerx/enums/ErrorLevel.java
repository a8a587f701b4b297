package com.sunmi.printerx.enums;

/*
 * Stand-in for the Sunmi printerx SDK (no registry serves it), part of the built-in printer:
 * the error correction level of a printed QR code.
 */
public enum ErrorLevel {
    L
}
