/*
 * Saves a quote into the local SQLite tables and reads saved quotes back in the shapes the rest of
 * the app uses. registerQuote keeps the detail lines in a field and inserts the header through
 * LocalDBHelper. Only after the header gets a positive QuoteID does it insert all detail lines in
 * one batch tagged with that ID, and the outcome is reported through the listener rather than
 * returned. selectAllQuotes and getLocalDetailsByDoc turn stored header and detail rows into
 * QuoteSysHeaderClass and QuoteClass objects, filling fields the local tables do not store with
 * fixed defaults. Each LocalDBHelper method called here opens the database when needed and closes
 * it before returning.
 */
package com.ht507.rodelagventas30.helpers.db;

import android.content.ContentValues;
import android.content.Context;
import android.util.Log;

import com.ht507.rodelagventas30.classes.quotes.LocalDetailsClass;
import com.ht507.rodelagventas30.classes.quotes.LocalHeaderClass;
import com.ht507.rodelagventas30.classes.quotes.QuoteClass;
import com.ht507.rodelagventas30.classes.quotes.QuoteHeaderClass;
import com.ht507.rodelagventas30.classes.quotes.QuoteSysHeaderClass;
import com.ht507.rodelagventas30.interfaces.OnQuoteSelectedListener;

import java.util.ArrayList;
import java.util.List;

//Esta clase maneja la información de las tablas y el manejo de su información
public class DataHelper {

    private final LocalDBHelper localDBHelper;
    /**
     * Detail lines of the quote being saved. registerQuote sets this field and
     * registerLocalDetails reads it once the header ID is known, so each registerQuote call
     * replaces the previous lines.
     */
    private List<LocalDetailsClass> localDetails;

    /**
     * Receives the save result. It must be set through setOnQuoteSavedListener before
     * registerQuote, because the header and detail steps call it directly.
     */
    private OnQuoteSelectedListener listener;

    /**
     * The LocalDBHelper constructor opens or creates the database file and closes it again; no
     * tables are created here.
     */
    public DataHelper(Context context){

        localDBHelper = new LocalDBHelper(context);

    }

    //Metodo para registrar una nueva cotizacion
    public void registerQuote(LocalHeaderClass localHeader, List<LocalDetailsClass> localDetails){

        // Stored before the header insert because registerLocalHeader passes only the new QuoteID
        // on, and registerLocalDetails takes the lines from this field.
        this.localDetails = localDetails;
        registerLocalHeader(localHeader);

    }
    
    //Metodo para registrar el encabezado de la cotización
    private void registerQuoteHeader(QuoteHeaderClass quoteHeader){

        try {

           Log.e("Cliente", quoteHeader.getCliente());

            String tableName = "quote_header";

            // Crear un nuevo ContentValues para almacenar la información del encabezado
            ContentValues contentValues = new ContentValues();

            // Agregar cada campo al ContentValues
            contentValues.put("cliente", quoteHeader.getCliente());
            contentValues.put("sucursal", quoteHeader.getSucursal());
            contentValues.put("bodega", quoteHeader.getSucursal());
            contentValues.put("cuota", quoteHeader.getCuota());
            contentValues.put("vendedor", quoteHeader.getVendor());
            contentValues.put("nombreVendedor", quoteHeader.getAgente());
            contentValues.put("comentario", quoteHeader.getComentario());

            long billID = localDBHelper.insertSingle(tableName, contentValues);

            Log.e("registerQuoteHeader", "Data inserted successfully! " + billID);

        } catch (Exception e) {

            e.printStackTrace();

            Log.e("DataHelper", "Error registering quote header: " + e.getMessage());

        }

    }
    
    //Metodo para registrar el detalle de la cotización
    private void registerQuoteDetail(long billID){

    }

    //Metodo para registrar el encabezado de la cotización local
    private void registerLocalHeader(LocalHeaderClass localHeader){

        try {

            String tableName = "local_header";

            // Crear un nuevo ContentValues para almacenar la información del encabezado
            ContentValues contentValues = new ContentValues();

            // Agregar cada campo al ContentValues
            contentValues.put("CustomerID", localHeader.getCustomerID());
            contentValues.put("RUC", localHeader.getRUC());
            contentValues.put("CustomerName", localHeader.getCustomerName());
            contentValues.put("Total", localHeader.getTotal());
            contentValues.put("Date", localHeader.getDate());
            contentValues.put("Warehouse", localHeader.getWarehouse());
            contentValues.put("SalesRepName", localHeader.getSalesRepName());
            contentValues.put("SalesRepID", localHeader.getSalesRepID());
            contentValues.put("Status", localHeader.getStatus());

            // insertSingle returns the new QuoteID, -1 when SQLite rejects the row, or 0 when it
            // caught an exception. Only a new QuoteID is passed on as the QuoteID of every detail
            // line; a failed header reports the quote as not saved.
            long billID = localDBHelper.insertSingle(tableName, contentValues);

            Log.e("registerLocalHeader", "Data inserted successfully! " + billID);

            if (billID > 0) {
                registerLocalDetails(billID);
            } else {
                listener.onQuoteSaved(false);
            }

        } catch (Exception e) {

            // Reached when a getter or the listener call throws; in that case no save result is
            // reported to the listener.
            e.printStackTrace();

            Log.e("DataHelper", "Error registering local header: " + e.getMessage());

        }

    }
    
    //Metodo para registrar el detalle de la cotización local
    private void registerLocalDetails(long billID){

        try {

            // With no detail lines the header row is already stored, but the method returns
            // without calling the listener, so no result is reported for this quote.
            if (localDetails == null || localDetails.isEmpty()) {

                Log.e("registerLocalDetails", "No local details available to register.");

                return;

            }

            List<ContentValues> contentValuesList = new ArrayList<>();

            String tableName = "local_details";

            // Every line receives the same QuoteID, which is how getLocalDetailsByDoc finds them
            // again; for example, header ID 7 with three lines yields three rows with QuoteID 7.
            for (LocalDetailsClass localDetail : localDetails) {

                ContentValues contentValues = new ContentValues();

                contentValues.put("QuoteID", billID);
                contentValues.put("Description", localDetail.getDescription());
                contentValues.put("Type", localDetail.getType());
                contentValues.put("Brand", localDetail.getBrand());
                contentValues.put("ItemNumber", localDetail.getItemNumber());
                contentValues.put("ElconixID", localDetail.getElconixID());
                contentValues.put("Quantity", localDetail.getQuantity());
                contentValues.put("Price", localDetail.getPrice());
                contentValues.put("Total", localDetail.getTotal());
                contentValues.put("DeliveryType", localDetail.getDeliveryType());
                contentValues.put("Warehouse", localDetail.getWarehouse());

                contentValuesList.add(contentValues);
            }

            // insertMultipleData runs all inserts in one transaction and stops at the first
            // rejected row without committing, so either all lines are stored or none; the header
            // row stays either way.
            boolean result = localDBHelper.insertMultipleData(tableName, contentValuesList);

            if (result) {

                listener.onQuoteSaved(true);

                Log.e("registerLocalDetails", "Data inserted successfully!");

            } else {

                Log.e("registerLocalDetails", "Failed to insert data!");

                listener.onQuoteSaved(false);

            }

        } catch (Exception e) {

            e.printStackTrace();

            Log.e("DataHelper", "Error registering local details: " + e.getMessage());

        }

    }

    // Metodo para obtener todas las cotizaciones locales
    public List<QuoteSysHeaderClass> selectAllQuotes(){

        try {

            List<QuoteSysHeaderClass> list = new ArrayList<>();

            // getAllLocalHeader returns null on a query error and an empty list when the table has
            // no rows; both lead to the null return below.
            List<LocalHeaderClass> localHeaderList = localDBHelper.getAllLocalHeader();

            if (localHeaderList != null && !localHeaderList.isEmpty()) {

                for (LocalHeaderClass localHeader : localHeaderList) {

                    // QuoteID comes from an integer column; if that column is absent the value is
                    // null, toString throws, and the catch returns null for the whole list.
                    String id = localHeader.getQuoteID().toString();
                    String Cliente = localHeader.getCustomerName();
                    String RUC = localHeader.getRUC();
                    String WareHouse = localHeader.getWarehouse();
                    Double SubTotal = 0.0;
                    Double Taxes = 0.0;
                    // Total is stored as text, so it is parsed here, for example "125.50" becomes
                    // 125.5; a value that is not a number throws and makes the whole method return
                    // null rather than skipping that row.
                    Double Total = Double.parseDouble(localHeader.getTotal());
                    String Agente = localHeader.getSalesRepName();
                    String Status = localHeader.getStatus();
                    // Expira holds an empty string that is reused for every text field the local
                    // header does not store (price list, comment, delivery address, send flag);
                    // subtotal, taxes and quota get zero.
                    String Expira = "";
                    String Price_List = Expira;
                    // Both seller fields carry SalesRepID, both branch fields carry the warehouse,
                    // and both date fields carry the stored Date.
                    String Vendedor = localHeader.getSalesRepID();
                    String Vendor = localHeader.getSalesRepID();
                    String Sucursal = localHeader.getWarehouse();
                    String Comentario = Expira;
                    String CreatedDate = localHeader.getDate();
                    String Delivery_Direccion = Expira;
                    Integer Quota = 0;
                    String SendQuote = Expira;
                    String Date = localHeader.getDate();

                    QuoteSysHeaderClass quoteSysHeader = new QuoteSysHeaderClass(id, Cliente, RUC, WareHouse,
                            SubTotal, Taxes, Total, Agente, Status, Expira, Price_List, Vendedor, Vendor,
                            Sucursal, Comentario, CreatedDate, Delivery_Direccion, Quota, SendQuote, Date);

                    list.add(quoteSysHeader);
                }


                Log.e("DataHelper", "Data selected successfully!");

            } else {

                Log.e("DataHelper", "No data available to select!");

                // Callers get null, not an empty list, when there are no saved quotes.
                return null;

            }

            return list;

        } catch (Exception e) {

            e.printStackTrace();

            Log.e("DataHelper", "Error selecting all quotes: " + e.getMessage());

            return null;

        }

    }

    // Método para obtener detalles de cotización por ID
    public List<QuoteClass> getLocalDetailsByDoc(Integer quoteID){
        try {

            List<QuoteClass> list = new ArrayList<>();

            // Returns an empty list when no row has this QuoteID and null on a query error; a null
            // makes the loop throw, so the method then returns null too.
            List<LocalDetailsClass> localDetailsList = localDBHelper.getLocalDetailsList(quoteID);

            for (LocalDetailsClass localDetail : localDetailsList) {

                // Description fills both the description and the name. Columns the local table
                // lacks get fixed values: taxable "1", status 0, not a combo, and empty strings
                // for the rest.
                String descrip = localDetail.getDescription();
                String nombre = localDetail.getDescription();
                String codigo = localDetail.getItemNumber();
                String precio = localDetail.getPrice();
                String cant = localDetail.getQuantity();
                String total = localDetail.getTotal();
                String taxable = "1";
                String impuesto = "";
                String tipoEntrega = localDetail.getDeliveryType();
                String dispo = "";
                String itemType = localDetail.getType();
                String warehouse = localDetail.getWarehouse();
                String category = "";
                String marca = localDetail.getBrand();
                Integer status = 0;
                String mysqlid = "";
                String comboid = "";
                Boolean isCombo = false;
                String ID = localDetail.getElconixID();
                String imgUrl = "";

                QuoteClass quoteDetail = new QuoteClass(descrip, nombre, codigo, precio, cant,
                        total, taxable, impuesto, tipoEntrega, dispo, itemType, warehouse, category, marca, status,
                        mysqlid, comboid, isCombo, ID, imgUrl);

                list.add(quoteDetail);
            }

            return list;

        } catch (Exception e) {

            e.printStackTrace();

            Log.e("DataHelper", "Error getting local details by doc: " + e.getMessage());

            return null;

        }

    }

    /**
     * Registers the callback the save steps use to report true when the header and all lines were
     * stored, and false when the header or detail insert fails.
     */
    public void setOnQuoteSavedListener(OnQuoteSelectedListener listener){

        this.listener = listener;

    }
    
}
