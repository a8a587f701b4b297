/*
 * Lays out and sends two kinds of receipt to a printer obtained from the printer SDK: a fiscal
 * electronic-invoice ticket with prices, taxes, QR code and validation text, and a shorter
 * non-fiscal slip listing items without prices. The constructor asks the SDK for the default
 * printer, and the SDK callback stores it in a field that both print methods check first. A print
 * request that arrives before that callback prints nothing and only notifies its listener. Each
 * print method reads one TicketClass in a fixed order, builds two-column lines with a fixed-width
 * padding helper and two-decimal money strings, then notifies its listener after a fixed delay.
 */
package com.ht507.rodelagventas30.helpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.widget.Toast;

import com.ht507.rodelagventas30.R;
import com.ht507.rodelagventas30.classes.invoices.TicketClass;
import com.sunmi.printerx.PrinterSdk;
import com.sunmi.printerx.SdkException;
import com.sunmi.printerx.enums.Align;
import com.sunmi.printerx.enums.DividingLine;
import com.sunmi.printerx.enums.ErrorLevel;
import com.sunmi.printerx.enums.ImageAlgorithm;
import com.sunmi.printerx.style.BaseStyle;
import com.sunmi.printerx.style.BitmapStyle;
import com.sunmi.printerx.style.QrStyle;
import com.sunmi.printerx.style.TextStyle;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * One instance keeps one printer handle for its whole life, and each print call supplies its own
 * completion listener.
 */
public class PrintTicketHelper {

    /**
     * Shows the ready toast and loads the logo resource on every print, so it must stay valid as
     * long as the helper is used.
     */
    private Context context;
    private PrinterSdk.Printer selectPrinter;
    private OnPrintListener listener;
    private OnPrintReceiptListener receiptListener;

    /**
     * Every aligned line is padded to this many characters, so the right-hand text ends in column
     * 46 whenever both texts fit.
     */
    int totalWidth = 46;
    double roundedTotal = 0.0;
    double roundedSubtotal = 0.0;

    /**
     * The printer field is filled later through the SDK callback, so constructing the helper does
     * not mean it can print yet.
     */
    public PrintTicketHelper(Context context) {
        this.context = context;
        initPrinter();
    }

    /**
     * selectPrinter is only assigned inside onDefPrinter. If getPrinter throws, it stays null for
     * the life of this helper and every print call prints nothing and calls its listener at once.
     * The printer list callback is ignored.
     */
    private void initPrinter() {
        try {
            PrinterSdk.getInstance().getPrinter(context, new PrinterSdk.PrinterListen() {
                @Override
                public void onDefPrinter(PrinterSdk.Printer printer) {
                    selectPrinter = printer;
                    Toast.makeText(context, "Printer ready", Toast.LENGTH_SHORT).show();
                }
                @Override
                public void onPrinters(List<PrinterSdk.Printer> printers) {}
            });
        } catch (SdkException e) {
            e.printStackTrace();
        }
    }

    /**
     * Prints the fiscal ticket top to bottom; the order of calls is the paper layout. Any
     * exception is caught and logged, for example from parseDouble on non-numeric amounts or a
     * null field. Lines already sent stay printed and the listener is then called at once.
     */
    public void printTicket(TicketClass tckData, String copyType, OnPrintListener listener) {

        try {
            // The printer is set asynchronously by initPrinter. A call that arrives before
            // onDefPrinter, or after the SDK failed, prints nothing and hands on at once.
            if (selectPrinter == null || selectPrinter.lineApi() == null) {
                listener.onPrintFinished();
                return;
            }

            this.listener = listener;

            // initLine sets the base alignment for the lines that follow; it is set again after
            // the QR code, before the additional-information block and before the closing text, to
            // switch between centered and left layout.
            BaseStyle centerStyle = BaseStyle.getStyle().setAlign(Align.CENTER);
            selectPrinter.lineApi().initLine(centerStyle);
            selectPrinter.lineApi().printText("EMPRESA DEMO S.A.", TextStyle.getStyle());
            selectPrinter.lineApi().printText("RUC. 000-000-00000 DV 00", TextStyle.getStyle());
            selectPrinter.lineApi().printText("Calle Ejemplo 123, Zona Demo", TextStyle.getStyle());
            selectPrinter.lineApi().printDividingLine(DividingLine.EMPTY, 30);

            // With inScaled false the logo is decoded at its stored pixel size instead of being
            // scaled for screen density, so the 384 by 150 box in the bitmap style sets the
            // printed size on every device.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inScaled = false;
            Bitmap logo = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo_rodelag, options);
            // Dithering with threshold value 120 turns the logo into black dots the printer can
            // render; the same width of 384 is used for the QR code further down.
            BitmapStyle bitmapStyle = BitmapStyle.getStyle()
                    .setAlign(Align.CENTER)
                    .setAlgorithm(ImageAlgorithm.DITHERING)
                    .setValue(120)
                    .setWidth(384)
                    .setHeight(150);
            selectPrinter.lineApi().printBitmap(logo, bitmapStyle);

            selectPrinter.lineApi().printText("DGI", TextStyle.getStyle());
            selectPrinter.lineApi().printText("Comprobante Auxiliar de Factura Electrónica", TextStyle.getStyle());
            selectPrinter.lineApi().printText("Factura de Operación Interna", TextStyle.getStyle());
            selectPrinter.lineApi().printDividingLine(DividingLine.EMPTY, 60);
            selectPrinter.lineApi().printDividingLine(DividingLine.SOLID, 1);
            selectPrinter.lineApi().printDividingLine(DividingLine.EMPTY, 30);

            // Left-aligned text style reused for every label and two-column line, while header
            // text uses the default style under the centered base.
            TextStyle styleLeft = TextStyle.getStyle().setAlign(Align.LEFT);

            // A missing email prints as an empty label, because concatenating null would print the
            // word null.
            String email;
            if (tckData.getEmail() != null) {
                email = tckData.getEmail();
            } else {
                email = "";
            }

            // Serie joins branch and point with a dash, for example branch 001 and point 02 give
            // 001-02.
            String fullNumber = tckData.getSucursal() + "-" + tckData.getPunto();

            // Each printTexts call passes a single string with column weight 1, so the padded
            // 46-character line is one column and the spaces inside it do the alignment.
            selectPrinter.lineApi().printTexts(
                    new String[]{
                            printAlignedLine("Tipo: Factura",
                                    "Numero: " + tckData.getNumero())
                    },
                    new int[]{1},
                    new TextStyle[]{styleLeft}
            );

            selectPrinter.lineApi().printTexts(
                    new String[]{
                            printAlignedLine("Fecha: " + tckData.getFecha(),
                                    "Serie: " + fullNumber)
                    },
                    new int[]{1},
                    new TextStyle[]{styleLeft}
            );

            selectPrinter.lineApi().printTexts(
                    new String[]{
                            printAlignedLine("Sucursal: " + tckData.getSucursal(),
                                    "Pto. Fact.: " + tckData.getPunto())
                    },
                    new int[]{1},
                    new TextStyle[]{styleLeft}
            );

            // The receptor type is fixed text and does not depend on the customer fields.
            selectPrinter.lineApi().printTexts(
                    new String[]{"Receptor: Contribuyente"},
                    new int[]{1},
                    new TextStyle[]{styleLeft}
            );

            selectPrinter.lineApi().printTexts(
                    new String[]{"Cliente: " + tckData.getCliente()},
                    new int[]{1},
                    new TextStyle[]{styleLeft}
            );

            // RUC and check digit print as received, so a null value shows up as the word null on
            // paper.
            selectPrinter.lineApi().printTexts(
                    new String[]{"RUC/CIP: " + tckData.getRuc() + " DV " + tckData.getDv()},
                    new int[]{1},
                    new TextStyle[]{styleLeft}
            );

            selectPrinter.lineApi().printTexts(
                    new String[]{"Dirección: " + tckData.getDireccion()},
                    new int[]{1},
                    new TextStyle[]{styleLeft}
            );

            selectPrinter.lineApi().printTexts(
                    new String[]{"Email: " + email},
                    new int[]{1},
                    new TextStyle[]{styleLeft}
            );

            selectPrinter.lineApi().printDividingLine(DividingLine.EMPTY, 30);
            selectPrinter.lineApi().printDividingLine(DividingLine.SOLID, 1);
            selectPrinter.lineApi().printDividingLine(DividingLine.EMPTY, 10);

            selectPrinter.lineApi().printTexts(
                    new String[]{printAlignedLine("DESCRIPCIÓN", "PRECIO")},
                    new int[]{1},
                    new TextStyle[]{styleLeft}
            );

            selectPrinter.lineApi().printDividingLine(DividingLine.EMPTY, 10);
            selectPrinter.lineApi().printDividingLine(DividingLine.SOLID, 1);
            selectPrinter.lineApi().printDividingLine(DividingLine.EMPTY, 30);

            // Sums quantities rather than counting lines: two items with quantities 1.5 and 2 give
            // 3.5.
            double totalItems = 0;

            // getItems must not be null, and each quantity, unit price and total must parse as a
            // number; otherwise printing stops partway through the item list and the catch
            // notifies the listener.
            for (TicketClass.Item item : tckData.getItems()) {
                totalItems += Double.parseDouble(item.getCantidad());
                selectPrinter.lineApi().printText("* " + item.getDescripcion(), styleLeft);
                selectPrinter.lineApi().printTexts(
                        new String[]{item.getTipoEntrega()},
                        new int[]{1},
                        new TextStyle[]{styleLeft}
                );
                // Five spaces on the left put the amounts in the right column. For quantity 2,
                // unit price 3.5 and total 7, the right text reads 2 X 3.50, the tax field, seven
                // spaces and 7.00.
                selectPrinter.lineApi().printTexts(
                        new String[]{printAlignedLine(
                                "     ",
                                item.getCantidad() + " X " + getRoundedValues(Double.parseDouble(item.getPrecioUnitario())) + " " + item.getImpuesto() + "       " + getRoundedValues(Double.parseDouble(item.getTotal()))
                        )},
                        new int[]{1},
                        new TextStyle[]{styleLeft}
                );
            }

            selectPrinter.lineApi().printDividingLine(DividingLine.EMPTY, 60);
            selectPrinter.lineApi().printDividingLine(DividingLine.DOTTED, 1);
            selectPrinter.lineApi().printDividingLine(DividingLine.EMPTY, 30);

            // ITBMS is the invoice's own tax total (dTotITBMS), so tax-free lines add nothing to it.
            // TOTAL is printed from getTotal() on its own.
            double roundedItbms = Double.parseDouble(tckData.getImpuesto());

            // The quantity sum prints through String.valueOf, so whole numbers keep a trailing .0,
            // for example 3.0.
            selectPrinter.lineApi().printTexts(
                    new String[]{printAlignedLine("Cantidad items: ", String.valueOf(totalItems))},
                    new int[]{1},
                    new TextStyle[]{styleLeft}
            );

            // Subtotal and total are parsed from the ticket fields, not summed from the item lines
            // printed above.
            double subTotal = Double.parseDouble(tckData.getSubtotal());
            double total = Double.parseDouble(tckData.getTotal());

            selectPrinter.lineApi().printTexts(
                    new String[]{printAlignedLine("SUBTOTAL", getRoundedValues(subTotal))},
                    new int[]{1},
                    new TextStyle[]{styleLeft}
            );

            selectPrinter.lineApi().printTexts(
                    new String[]{printAlignedLine("ITBMS", getRoundedValues(roundedItbms))},
                    new int[]{1},
                    new TextStyle[]{styleLeft}
            );

            selectPrinter.lineApi().printTexts(
                    new String[]{printAlignedLine("TOTAL", getRoundedValues(total))},
                    new int[]{1},
                    new TextStyle[]{styleLeft}
            );

            // The paid amount prints as the raw string from the ticket, without the two-decimal
            // rounding used for the totals.
            selectPrinter.lineApi().printText("Formas de pago", TextStyle.getStyle());
            selectPrinter.lineApi().printTexts(
                    new String[]{printAlignedLine(tckData.getTipoPago(), tckData.getTotalPagado())},
                    new int[]{1},
                    new TextStyle[]{styleLeft}
            );

            selectPrinter.lineApi().printDividingLine(DividingLine.EMPTY, 30);
            selectPrinter.lineApi().printDividingLine(DividingLine.DOTTED, 1);
            selectPrinter.lineApi().printDividingLine(DividingLine.EMPTY, 30);

            // Error level L gives the most data capacity per QR symbol, with 9-dot modules inside
            // a 384 square.
            QrStyle qrStyle = QrStyle.getStyle()
                    .setAlign(Align.CENTER)
                    .setWidth(384)
                    .setHeight(384)
                    .setDot(9)
                    .setErrorLevel(ErrorLevel.L);
            selectPrinter.lineApi().printQrCode(tckData.getQRCode(), qrStyle);

            // Restores the centered base after the QR code, so the lookup hint and CUFE print
            // centered.
            selectPrinter.lineApi().initLine(centerStyle);
            selectPrinter.lineApi().autoOut();

            // The explicit line break continues the lookup address on a second line.
            selectPrinter.lineApi().printText("Consulte en https://dgi-fep.mef.gob.pa/\nConsultas/FacturasPorCUFE usando el CUFE:", TextStyle.getStyle());
            selectPrinter.lineApi().printText(tckData.getCUFE(), TextStyle.getStyle());

            selectPrinter.lineApi().printDividingLine(DividingLine.EMPTY, 30);
            selectPrinter.lineApi().printDividingLine(DividingLine.SOLID, 1);
            selectPrinter.lineApi().printDividingLine(DividingLine.EMPTY, 10);
            selectPrinter.lineApi().printText("INFORMACIÓN ADICIONAL", TextStyle.getStyle());

            BaseStyle leftStyle = BaseStyle.getStyle().setAlign(Align.LEFT);
            // Switches to a left base for the observations block; the centered base returns before
            // the closing validation text.
            selectPrinter.lineApi().initLine(leftStyle);
            selectPrinter.lineApi().printDividingLine(DividingLine.EMPTY, 10);
            selectPrinter.lineApi().printDividingLine(DividingLine.SOLID, 1);
            selectPrinter.lineApi().printDividingLine(DividingLine.EMPTY, 30);

            // Turn escaped line break sequences into real line breaks
            String text = tckData.getObservaciones();
            // The Java literal "\\\\n" is the three-character sequence backslash, backslash, n, so
            // only that sequence becomes a line break and a lone backslash-n stays as typed. A
            // null observation text (no [/D] marker) prints an empty block.
            String modifiedText = text == null ? "" : text.replace("\\\\n", "\n");

            selectPrinter.lineApi().printText(modifiedText , TextStyle.getStyle());
            selectPrinter.lineApi().printDividingLine(DividingLine.EMPTY, 20);
            selectPrinter.lineApi().printDividingLine(DividingLine.SOLID, 1);
            selectPrinter.lineApi().printDividingLine(DividingLine.EMPTY, 30);

            selectPrinter.lineApi().initLine(centerStyle);
            selectPrinter.lineApi().printText("Puede consultar la validez del documento\nescaneando el codigo QR.", TextStyle.getStyle());
            selectPrinter.lineApi().printDividingLine(DividingLine.EMPTY, 30);
            // Prints the full code under the validity note; the non-fiscal slip prints the same
            // value between dotted rules.
            selectPrinter.lineApi().printText(tckData.getFullCodigo(), TextStyle.getStyle());
            selectPrinter.lineApi().printText("Documento validado por Soluciones de Punto de\nVenta, S.A. con R.U.C. 1837393-1-711438, es\nProveedor Autorizado Calificado, Resolución No.\n201-9720 de 12/10/2021.", TextStyle.getStyle());

            selectPrinter.lineApi().printDividingLine(DividingLine.EMPTY, 30);

            // A 120-unit blank feed leaves empty paper after the last text before output.
            selectPrinter.lineApi().printDividingLine(DividingLine.EMPTY, 120);
            selectPrinter.lineApi().autoOut();

            // The callback fires a fixed 5000 ms after the lines are submitted, not when the
            // printer reports completion. new Handler() binds to the calling thread's Looper, so
            // this method must run on a Looper thread such as the main thread. Otherwise the
            // constructor throws, the catch logs it and calls the listener at once.
            new Handler().postDelayed(listener::onPrintFinished, 5000);
        } catch (Exception e) {
            e.printStackTrace();
            // Here listener is the parameter. A null listener never gets a callback: the early
            // call or the method reference throws NullPointerException, and this check skips the
            // second call.
            if (listener != null) listener.onPrintFinished();
        }
    }

    /**
     * Prints a non-fiscal slip: customer header, reference invoice and date, the full code, and
     * item lines without prices. It uses the same printer check, exception handling and 5000 ms
     * delayed callback as printTicket, so it also needs a Looper thread.
     */
    public void printNonFiscalTicket(TicketClass tckData, OnPrintReceiptListener receiptListener) {

        try {
            if (selectPrinter == null || selectPrinter.lineApi() == null) {
                receiptListener.onPrintReceiptFinished();
                return;
            }

            this.receiptListener = receiptListener;

            BaseStyle centerStyle = BaseStyle.getStyle().setAlign(Align.CENTER);
            selectPrinter.lineApi().initLine(centerStyle);
            selectPrinter.lineApi().printText("EMPRESA DEMO S.A.", TextStyle.getStyle());
            selectPrinter.lineApi().printText("RUC. 000-000-00000 DV 00", TextStyle.getStyle());
            selectPrinter.lineApi().printText("Calle Ejemplo 123, Zona Demo", TextStyle.getStyle());
            selectPrinter.lineApi().printDividingLine(DividingLine.EMPTY, 30);

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inScaled = false;
            Bitmap logo = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo_rodelag, options);
            BitmapStyle bitmapStyle = BitmapStyle.getStyle()
                    .setAlign(Align.CENTER)
                    .setAlgorithm(ImageAlgorithm.DITHERING)
                    .setValue(120)
                    .setWidth(384)
                    .setHeight(150);
            selectPrinter.lineApi().printBitmap(logo, bitmapStyle);

            selectPrinter.lineApi().printDividingLine(DividingLine.EMPTY, 30);

            TextStyle styleLeft = TextStyle.getStyle().setAlign(Align.LEFT);


            // Prints the RUC alone, without the check digit that the fiscal ticket adds.
            selectPrinter.lineApi().printTexts(
                    new String[]{"RUC: " + tckData.getRuc() },
                    new int[]{1},
                    new TextStyle[]{styleLeft}
            );

            selectPrinter.lineApi().printTexts(
                    new String[]{"Cliente: " + tckData.getCliente() },
                    new int[]{1},
                    new TextStyle[]{styleLeft}
            );

            selectPrinter.lineApi().printTexts(
                    new String[]{"Tipo de Documento: NO FISCAL"},
                    new int[]{1},
                    new TextStyle[]{styleLeft}
            );

            selectPrinter.lineApi().printTexts(
                    new String[]{"Vendedor: " + tckData.getVendedor()},
                    new int[]{1},
                    new TextStyle[]{styleLeft}
            );

            selectPrinter.lineApi().printTexts(
                    new String[]{"Condiciones: " + tckData.getTipoPago()},
                    new int[]{1},
                    new TextStyle[]{styleLeft}
            );

            selectPrinter.lineApi().printDividingLine(DividingLine.EMPTY, 50);


            // Centers the title; the following two-column lines keep their left alignment through
            // styleLeft.
            selectPrinter.lineApi().initLine(centerStyle);
            selectPrinter.lineApi().printText("COMPROBANTE NO FISCAL", TextStyle.getStyle());
            selectPrinter.lineApi().printDividingLine(DividingLine.DOTTED, 1);

            selectPrinter.lineApi().printTexts(
                    new String[]{
                            printAlignedLine("FACTURA:", tckData.getReferencia())
                    },
                    new int[]{1},
                    new TextStyle[]{styleLeft}
            );

            selectPrinter.lineApi().printTexts(
                    new String[]{
                            printAlignedLine("FECHA:", tckData.getFecha())
                    },
                    new int[]{1},
                    new TextStyle[]{styleLeft}
            );

            selectPrinter.lineApi().printDividingLine(DividingLine.DOTTED, 1);

            selectPrinter.lineApi().printText(tckData.getFullCodigo(), TextStyle.getStyle());

            selectPrinter.lineApi().printDividingLine(DividingLine.DOTTED, 1);

            // Each item takes four lines, quantity, description, delivery type and a blank spacer,
            // and none of them shows a price or tax.
            for (TicketClass.Item item : tckData.getItems()) {
                selectPrinter.lineApi().printText(item.getCantidad() + " ", styleLeft);
                selectPrinter.lineApi().printText("* " + item.getDescripcion(), styleLeft);
                selectPrinter.lineApi().printTexts(
                        new String[]{item.getTipoEntrega()},
                        new int[]{1},
                        new TextStyle[]{styleLeft}
                );
                selectPrinter.lineApi().printText(" ", styleLeft);
            }

            selectPrinter.lineApi().printDividingLine(DividingLine.DOTTED, 1);

            // Counts item lines rather than quantities, so three items of quantity 2 print 3.
            selectPrinter.lineApi().printTexts(
                    new String[]{printAlignedLine("Total de Lineas:", String.valueOf(tckData.getItems().size())) },
                    new int[]{1},
                    new TextStyle[]{styleLeft}
            );

            selectPrinter.lineApi().printDividingLine(DividingLine.DOTTED, 1);

            selectPrinter.lineApi().printDividingLine(DividingLine.EMPTY, 120);

            selectPrinter.lineApi().autoOut();

            // Same fixed 5000 ms delay as the fiscal ticket, posted on the calling thread's
            // Looper.
            new Handler().postDelayed(receiptListener::onPrintReceiptFinished, 5000);
        } catch (Exception e) {
            e.printStackTrace();
            if (receiptListener != null) receiptListener.onPrintReceiptFinished();
        }
    }

    /**
     * Same padding as printAlignedLine but with no clamp, so the two texts together must fit in
     * totalWidth: otherwise spaceNeeded is negative and new char[spaceNeeded] throws
     * NegativeArraySizeException.
     */
    private String printAlignedLineOriginal(String leftText, String rightText) {
        int lenLeft = leftText.length();
        int lenRight = rightText.length();

        int spaceNeeded = totalWidth - lenLeft - lenRight;

        String spaces = new String(new char[spaceNeeded]).replace('\0', ' ');

        String result = leftText + spaces + rightText;

        return result;
    }

    /**
     * Example: SUBTOTAL (8 characters) and 12.50 (5 characters) get 46 - 13 = 33 spaces. When the
     * texts are longer than 46 together, the count is clamped to 0, the texts touch and the line
     * is longer than 46.
     */
    private String printAlignedLine(String leftText, String rightText) {
        int lenLeft = leftText.length();
        int lenRight = rightText.length();

        int spaceNeeded = totalWidth - lenLeft - lenRight;
        if (spaceNeeded < 0) spaceNeeded = 0;

        // A new char array is filled with the NUL character, so replacing that character yields
        // exactly spaceNeeded spaces.
        String spaces = new String(new char[spaceNeeded]).replace('\0', ' ');

        String result = leftText + spaces + rightText;

        return result;
    }

    /**
     * Splits the free width into two gaps around a middle text, and integer division puts the odd
     * space in the second gap: texts of 10, 6 and 5 characters leave 25, split into 12 and 13.
     * There is no clamp, so a negative remainder makes the array allocation throw.
     */
    private String printAlignedLineMultiple(String leftText, String centerText, String rightText) {

        int lenLeft = leftText.length();
        int lenCenter = centerText.length();
        int lenRight = rightText.length();

        int spaceRemaining = totalWidth - lenLeft - lenCenter - lenRight;

        int spaceFirst = spaceRemaining / 2;
        int spaceSecond = spaceRemaining - spaceFirst;

        String spaces1 = new String(new char[spaceFirst]).replace('\0', ' ');
        String spaces2 = new String(new char[spaceSecond]).replace('\0', ' ');

        String result = leftText + spaces1 + centerText + spaces2 + rightText;

        return result;
    }

    // Utils
    private double getRoundedValues_old(double value) {
        BigDecimal bd = BigDecimal.valueOf(value);
        bd = bd.setScale(2, RoundingMode.HALF_UP);
        return bd.doubleValue();
    }

    /**
     * BigDecimal.valueOf goes through Double.toString, so 2.675 rounds from its short decimal form
     * to 2.68 and -1.005 rounds away from zero to -1.01. toString keeps scale 2, so 3.5 prints as
     * 3.50. NaN or infinity throws NumberFormatException, which the print methods catch.
     */
    private String getRoundedValues(double value) {
        BigDecimal bd = BigDecimal.valueOf(value);
        bd = bd.setScale(2, RoundingMode.HALF_UP);
        return bd.toString();
    }

    // Listeners
    public interface OnPrintListener { void onPrintFinished(); }

    /**
     * Counterpart for printNonFiscalTicket, with the same timing and the same one call per print
     * request.
     */
    public interface OnPrintReceiptListener { void onPrintReceiptFinished(); }
}
