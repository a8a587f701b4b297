package com.sunmi.printerx.enums;

/*
 * Stand-in for the Sunmi printerx SDK (no registry serves it), part of the built-in printer:
 * how a line or column is aligned on the paper.
 */
public enum Align {
    LEFT,
    CENTER
}
