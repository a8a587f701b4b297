package com.sunmi.printerx;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.sunmi.printerx.api.LineApi;

import java.io.File;
import java.util.Collections;
import java.util.List;

/*
 * Stand-in for the Sunmi printerx SDK (no registry serves it): the device's built-in printer.
 * Whatever is printed is appended as plain text to files/printer.txt of the app, so a print can be
 * checked.
 */
public class PrinterSdk {

    public static final String PRINT_FILE = "printer.txt";

    private static PrinterSdk instance;

    public static synchronized PrinterSdk getInstance() {
        if (instance == null) {
            instance = new PrinterSdk();
        }
        return instance;
    }

    /**
     * Like the SDK's service binding, the printer is handed over later on the main thread: the
     * built-in printer is both the default one and the only one. Only a SUNMI device has it.
     */
    public void getPrinter(Context context, PrinterListen listen) throws SdkException {
        if (context == null) {
            throw new SdkException("No context to reach the printer");
        }
        if (!"SUNMI".equals(Build.BRAND)) {
            throw new SdkException("No printer service on this device");
        }
        Printer printer = new Printer(new File(context.getFilesDir(), PRINT_FILE));
        new Handler(Looper.getMainLooper()).post(() -> {
            listen.onDefPrinter(printer);
            listen.onPrinters(Collections.singletonList(printer));
        });
    }

    public interface PrinterListen {
        void onDefPrinter(Printer printer);

        void onPrinters(List<Printer> printers);
    }

    public static class Printer {
        private final LineApi lineApi;

        Printer(File paper) {
            lineApi = new LineApi(paper);
        }

        public LineApi lineApi() {
            return lineApi;
        }
    }
}
