/*
 * Builds a TicketClass from an electronic invoice XML: the input is unserialized, reviewed and
 * formatted through UnserializeXML, each stage is logged and written to a file, and XMLParser then
 * pulls header, receiver, item, total and payment values by XPath from the formatted text. Branch,
 * seller and reference come from the caller, and several tax and authorization fields are fixed
 * strings.
 */
package com.ht507.rodelagventas30.helpers;

import android.content.Context;
import android.util.Log;

import com.ht507.rodelagventas30.classes.invoices.TicketClass;
import com.ht507.rodelagventas30.transform.DateParser;
import com.ht507.rodelagventas30.transform.UnserializeXML;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class GetTicketInfo {
    public static TicketClass getTicketInfo(String xml, String referencia, String sucursal, String vendedor, Context context) {
        Log.e("getTicketInfo", "XML " + xml);

        UnserializeXML unserializeXML = new UnserializeXML();

        String unserial = unserializeXML.unserializeXML(xml);

        Log.e("unserial", "unserial" + unserial);
        // saveLogToFile overwrites unserial.xml in the app's private files directory on each call,
        // so only the latest ticket's stage is kept.
        saveLogToFile("unserial", unserial, context);

        String reviewedXML = unserializeXML.reviewXML(unserial);

        Log.e("reviewedXML", "reviewedXML" + reviewedXML);
        saveLogToFile("reviewed", reviewedXML, context);

        String formattedXML = unserializeXML.simpleFormat(reviewedXML);

        saveLogToFile("formatted", formattedXML, context);

        // Every XPath lookup below runs against formattedXML, the output of the last of the three
        // stages.
        String numero = XMLParser.extractDataUsingXPath(formattedXML, "/rFE/gDGen/dNroDF");

        String fechaString = XMLParser.extractDataUsingXPath(formattedXML, "/rFE/gDGen/dFechaEm");
        String fecha = "";
        // Date conversion is skipped when dFechaEm is missing or empty, leaving fecha as the empty
        // string.
        if (fechaString != null && !fechaString.isEmpty()) {
            fecha = DateParser.parseAndConvertDate(fechaString);
        }

        String punto = XMLParser.extractDataUsingXPath(formattedXML, "/rFE/gDGen/dPtoFacDF");

        // serie joins branch and point with a hyphen, e.g. sucursal "02" and punto "001" give
        // "02-001".
        String serie =  sucursal+"-"+punto;

        String receptor = "Contribuyente";

        String cliente = XMLParser.extractDataUsingXPath(formattedXML, "/rFE/gDGen/gDatRec/dNombRec");

        String ruc = XMLParser.extractDataUsingXPath(formattedXML, "/rFE/gDGen/gDatRec/gRucRec/dRuc");

        String dv = XMLParser.extractDataUsingXPath(formattedXML, "/rFE/gDGen/gDatRec/gRucRec/dDV");

        String direccion = XMLParser.extractDataUsingXPath(formattedXML, "/rFE/gDGen/gDatRec/dDirecRec");

        String email = XMLParser.extractDataUsingXPath(formattedXML, "/rFE/gDGen/gDatRec/dCorElectRec");

        List<TicketClass.Item> items = new ArrayList<>();

        // extractProducts is called twice, parsing the items a second time; when it returns null
        // the empty list is kept, so the count below comes out as 0.0.
        if (XMLParser.extractProducts(formattedXML) != null) {
            items = XMLParser.extractProducts(formattedXML);
        } else {
            Log.e("getTicketInfo", "Error al extraer productos");
        }

        // items cantidad cantidadItems
        double cantidadItems = 0.0;
        for (TicketClass.Item item : items) {
            // Quantities are summed as doubles, e.g. items of "2" and "1.5" give 3.5, stored as
            // "3.5"; a non-numeric cantidad throws NumberFormatException.
            cantidadItems += Double.parseDouble(item.getCantidad());
        }
        String cantidadItemsString = String.valueOf(cantidadItems);


        String subtotal = XMLParser.extractDataUsingXPath(formattedXML, "/rFE/gTot/dTotNeto");

        String impuesto = XMLParser.extractDataUsingXPath(formattedXML, "/rFE/gTot/dTotITBMS");
        String total = XMLParser.extractDataUsingXPath(formattedXML, "/rFE/gTot/dVTot");

        String pagoOpcion = XMLParser.extractDataUsingXPath(formattedXML, "/rFE/gTot/gFormaPago/iFormaPago");
        String tipoPago = "";
        // Codes 01 to 07 map to fixed labels; 99 uses dFormaPagoDesc when present and non-empty,
        // otherwise "Otro"; any other code leaves tipoPago empty.
        switch (pagoOpcion) {
            case "01":
                tipoPago = "Crédito";
                break;
            case "02":
                tipoPago = "Contado";
                break;
            case "03":
                tipoPago = "T. Crédito";  // Tarjeta de Credito
                break;
            case "04":
                tipoPago = "T. Débito";
                break;
            case "05":
                tipoPago = "T. Fidelización"; // Tarjeta de Fidelización
                break;
            case "06":
                tipoPago = "Vale";
                break;
            case "07":
                tipoPago = "T. de Regalo"; // Tarjeta de Regalo
                break;
            case "99":
                if (XMLParser.extractDataUsingXPath(formattedXML, "/rFE/gTot/gFormaPago/dFormaPagoDesc") != null && !Objects.requireNonNull(XMLParser.extractDataUsingXPath(formattedXML, "/rFE/gTot/gFormaPago/dFormaPagoDesc")).isEmpty()) {
                    tipoPago = XMLParser.extractDataUsingXPath(formattedXML, "/rFE/gTot/gFormaPago/dFormaPagoDesc");
                } else {
                    tipoPago = "Otro";
                }
                break;
            default:
                break;
        }


        String montoPago = XMLParser.extractDataUsingXPath(formattedXML, "/rFE/gTot/gFormaPago/dVlrCuota");

        // montoExentoIB through montoImpuesto are fixed strings rather than values read from the
        // XML.
        String montoExentoIB = "0.00";
        String impuestoExentoIB = "0.00";

        String montoConImpuestoIB = "100.00";
        String impuestoIB = "7.00";

        String montoImpuesto = "7.00";

        String QRCode = XMLParser.extractDataUsingXPath(formattedXML, "/rFE/gNoFirm/dQRCode");

        String autorizacion = "1234567890";
        String fechaAutorizacion = "2022-12-31 10:00:00";
        String CUFE = XMLParser.extractDataUsingXPath(formattedXML, "/rFE/dId");
        String cuota = "0";
        String observacionesString = XMLParser.extractDataUsingXPath(formattedXML, "/rFE/gDGen/dInfEmFE");
        String observaciones = XMLParser.extractAfterTag(observacionesString);

        // codigo is serie plus the document number, e.g. "02-001" and numero "0000123" give
        // "02-001-0000123".
        String codigo = serie+"-"+numero;

        return new TicketClass(numero, fecha, serie, sucursal, punto, receptor, cliente, ruc, dv, direccion, email, items, cantidadItemsString, subtotal, impuesto, total, tipoPago, montoPago, montoExentoIB, impuestoExentoIB, montoConImpuestoIB, impuestoIB, montoImpuesto, QRCode, autorizacion, fechaAutorizacion, CUFE, referencia, vendedor, cuota, observaciones, codigo);
    }

    private static void saveLogToFile(String fileName, String message, Context context) {
        try {
            File logFile = new File(context.getFilesDir(), fileName + ".xml"); // Ruta del archivo de log
            // Opening without append mode makes the message the file's whole content; an
            // IOException is only logged, so a failed write never stops ticket parsing.
            FileWriter writer = new FileWriter(logFile, false); // false: sobrescribe el archivo en lugar de añadir al final
            writer.append(message);
            writer.close();
        } catch (IOException e) {
            Log.e("LogFile", "Failed to write log to file: " + e.getMessage());
        }
    }
}
