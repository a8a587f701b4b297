package com.ht507.rodelagventas30.helpers.db;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

// Clase que ayuda a crear las tablas de la base de datos local
public class TablesCreationHelper {

    private LocalDBHelper localDBHelper;

    public TablesCreationHelper(Context context){

        // Crear instancia del helper para crear y manejar la base de datos local SQLite
        localDBHelper = new LocalDBHelper(context);

        // Only the local tables are created here. Calling this again leaves existing tables as
        // they are, because createTable uses IF NOT EXISTS.
        createLocalHeader();
        createLocalDetails();

    }

    // Metodo para crear la tabla de encabezado de una cotizacion con vendedor
    private void createQuoteHeader(){
        // Create table
        Map<String, String> columns = new HashMap<>();
        columns.put("id", "INTEGER PRIMARY KEY AUTOINCREMENT");
        columns.put("cliente", "TEXT");
        columns.put("sucursal", "TEXT");
        columns.put("bodega", "TEXT");
        columns.put("cuota", "INTEGER");
        columns.put("vendedor", "TEXT");
        columns.put("nombreVendedor", "TEXT");
        columns.put("comentario", "TEXT");

        localDBHelper.createTable("quote_header", columns);

    }

    // Metodo para crear la tabla de encabezado de una cotizacion local
    private void createLocalHeader(){
        // Create table
        Map<String, String> columns = new HashMap<>();
        // AUTOINCREMENT ids are never reused, so the id returned on insert stays a unique link for
        // the detail lines. These column names must match the keys DataHelper writes and
        // LocalDBHelper reads.
        columns.put("QuoteID", "INTEGER PRIMARY KEY AUTOINCREMENT");
        columns.put("CustomerID", "TEXT");
        columns.put("RUC", "TEXT");
        columns.put("CustomerName", "TEXT");
        // Stored as TEXT. DataHelper parses it with Double.parseDouble when listing quotes.
        columns.put("Total", "TEXT");
        columns.put("Date", "TEXT");
        columns.put("Warehouse", "TEXT");
        columns.put("SalesRepName", "TEXT");
        columns.put("SalesRepID", "TEXT");
        columns.put("Status", "TEXT");

        localDBHelper.createTable("local_header", columns);

    }

    // Metodo para crear la tabla de detalle de una cotizacion
    private void createQuoteDetail(){
        // Create table
        Map<String, String> columns = new HashMap<>();
        columns.put("id", "INTEGER PRIMARY KEY AUTOINCREMENT");
        columns.put("id_quote_header", "INTEGER");
        columns.put("producto", "TEXT");
        columns.put("cantidad", "INTEGER");
        columns.put("precio", "REAL");
        columns.put("descuento", "REAL");
        columns.put("total", "REAL");

        localDBHelper.createTable("quote_detail", columns);

    }

    // Metodo para crear la tabla de detalle de una cotizacion local
    private void createLocalDetails(){
        // Create table
        Map<String, String> columns = new HashMap<>();
        columns.put("LineID", "INTEGER PRIMARY KEY AUTOINCREMENT");
        // Holds the QuoteID of the owning local_header row, and getLocalDetailsList filters on it.
        // No foreign key is declared.
        columns.put("QuoteID", "INTEGER");
        columns.put("Description", "TEXT");
        columns.put("Type", "TEXT");
        columns.put("Brand", "TEXT");
        columns.put("ItemNumber", "TEXT");
        columns.put("ElconixID", "TEXT");
        columns.put("Quantity", "TEXT");
        columns.put("Price", "TEXT");
        columns.put("Total", "TEXT");
        columns.put("DeliveryType", "TEXT");
        columns.put("Warehouse", "TEXT");

        localDBHelper.createTable("local_details", columns);

    }
}
