package com.sunmi.printerx.enums;

/*
 * Stand-in for the Sunmi printerx SDK (no registry serves it), part of the built-in printer:
 * the kinds of dividing line (EMPTY feeds a blank line).
 */
public enum DividingLine {
    EMPTY,
    SOLID,
    DOTTED
}
