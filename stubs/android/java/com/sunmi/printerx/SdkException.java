package com.sunmi.printerx;

/*
 * Stand-in for the Sunmi printerx SDK (no registry serves it), part of the built-in printer:
 * the error the SDK raises when it cannot reach the printer.
 */
public class SdkException extends Exception {
    public SdkException(String message) {
        super(message);
    }
}
