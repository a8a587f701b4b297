package com.ht507.rodelagventas30.helpers.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import android.widget.Toast;

import com.ht507.rodelagventas30.classes.quotes.LocalDetailsClass;
import com.ht507.rodelagventas30.classes.quotes.LocalHeaderClass;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// Esta clase nos permite manejar la base de datos SQLite de local db
public class LocalDBHelper {

    private static final String DATABASE_NAME = "rodelagventas30.db";
    private static final int DATABASE_VERSION = 1;

    private final Context context;
    /**
     * Closed after the constructor and after every public method call. Each public method reopens
     * it when it finds it closed.
     */
    private SQLiteDatabase localDB;

    // Constructor
    public LocalDBHelper(Context context){

        this.context = context;
        // The database is opened here, so creating a helper also creates the file if it is
        // missing.
        openDB();
        localDB.close();

    }

    // Abrir la base de datos, y si no existe, crearla
    private void openDB(){

        // openOrCreateDatabase creates the file on first use. The path comes from the application
        // context's database folder, whatever context the caller passed.
        localDB = SQLiteDatabase.openOrCreateDatabase(context.getApplicationContext().getDatabasePath(DATABASE_NAME).getPath(), null);

    }

    // Método que nos permite crear una nueva tabla en la base de datos
    public void createTable(String tableName, Map<String, String> columns){
        // IF NOT EXISTS leaves an existing table untouched, so changing the column map later does
        // not alter a table already on the device.
        try {

            // Abrir la base de datos si no está abierta
            if(localDB == null || !localDB.isOpen()){

                openDB();

            }

            //Crear un statement con el nombre de la tabla deseada
            StringBuilder createTableQuery = new StringBuilder("CREATE TABLE IF NOT EXISTS " + tableName + " (");

            // Column order follows the map's iteration order. With a HashMap it differs from the
            // order the columns were put in.
            for (Map.Entry<String, String> column : columns.entrySet()) {

                createTableQuery.append(column.getKey()).append(" ").append(column.getValue()).append(", ");

            }

            // Remove the last comma and space
            createTableQuery.setLength(createTableQuery.length() - 2);
            // The trailing ", " is dropped first. For example, {id: INTEGER, name: TEXT} on table
            // t gives "CREATE TABLE IF NOT EXISTS t (id INTEGER, name TEXT);". An empty map
            // instead cuts off " (" and the invalid statement ends in the catch.
            createTableQuery.append(");");


            // Crear tabla en la base de datos
            localDB.execSQL(createTableQuery.toString());

            // Mostrar mensaje de éxito
            Toast.makeText(context, "Table '" + tableName + "' created successfully!", Toast.LENGTH_SHORT).show();


        } catch (Exception e) {

            // Imprimir la excepción
            e.printStackTrace();

            // Mostrar mensaje de error
            Log.e("LocalDBHelper", "Error creating table: " + e.getMessage());

        } finally {

            if (localDB != null) {

                localDB.close();

            }

        }
    }

    // Insertar un registro en la tabla deseada
    public long insertSingle(String tableName, ContentValues contentValues){
        // Returns the new row id, -1 when SQLite rejects the row, and 0 when an exception is
        // caught.
        try {

            // Abrir la base de datos si no está abierta
            if(localDB == null || !localDB.isOpen()){

                openDB();

            }

            // Insertar el registro en la base de datos
            long result = localDB.insert(tableName, null, contentValues);

            Log.e("LocalDBHelper", "Data inserted successfully! " + result);

            return result;

        } catch (Exception e) {

            e.printStackTrace();

            Log.e("LocalDBHelper", "Error inserting data: " + e.getMessage());

            return 0;

        } finally {

            if (localDB != null) {

                localDB.close();

            }

        }

    }

    // Insertar varios registros en la tabla deseada
    public boolean insertMultipleData(String tableName, List<ContentValues> contentValuesList){

        // Abrir la base de datos si no está abierta
        if(localDB == null || !localDB.isOpen()){

            openDB();

        }

        //Agrupa las inserciones en una sola transacción
        localDB.beginTransaction();

        // Throwing on the first failed row skips setTransactionSuccessful, so endTransaction rolls
        // back every row already inserted in this batch. An empty list commits nothing and still
        // returns true.
        try {

            //Para cada registro en la lista
            for (ContentValues contentValues : contentValuesList) {

                // Si el ID es -1 la operación ha fallado
                if (localDB.insert(tableName, null, contentValues) == -1) {

                    throw new SQLiteException("Failed to insert row");

                }

            }

            // Indica que la transacción fue exitosa para que se haga el commit
            localDB.setTransactionSuccessful();

            return true;

        } catch (Exception e) {

            e.printStackTrace();

            return false;

        } finally {

            // Finaliza la transacción y cierra la db
            localDB.endTransaction();
            // The database is closed after each batch, and later calls reopen it through the
            // isOpen check.
            localDB.close();

        }

    }

    // Obtener todos los encabezados de la tabla local header
    public List<LocalHeaderClass> getAllLocalHeader(){

        // Abrir la base de datos si no está abierta
        if(localDB == null || !localDB.isOpen()){

            openDB();

        }

        Cursor cursor = null;
        List<LocalHeaderClass> localHeaderList = new ArrayList<>();

        // Returns an empty list when the table has no rows and null when the query fails.
        try {

            // Crear un statement con la consulta a hacer
            String query = "SELECT * FROM local_header";
            cursor = localDB.rawQuery(query, null);

            if (cursor.moveToFirst()) {

                do {

                    LocalHeaderClass localHeader = new LocalHeaderClass();

                    // Obtener los campos de la consulta y asignarlos al objeto LocalHeaderClass
                    localHeader.setQuoteID(getIntColumnValue(cursor, "QuoteID"));
                    localHeader.setCustomerID(getStringColumnValue(cursor, "CustomerID"));
                    localHeader.setRUC(getStringColumnValue(cursor, "RUC"));
                    localHeader.setCustomerName(getStringColumnValue(cursor, "CustomerName"));
                    localHeader.setTotal(getStringColumnValue(cursor, "Total"));
                    localHeader.setDate(getStringColumnValue(cursor, "Date"));
                    localHeader.setWarehouse(getStringColumnValue(cursor, "Warehouse"));
                    localHeader.setSalesRepName(getStringColumnValue(cursor, "SalesRepName"));
                    localHeader.setSalesRepID(getStringColumnValue(cursor, "SalesRepID"));
                    localHeader.setStatus(getStringColumnValue(cursor, "Status"));

                    // Agregar el objeto LocalHeaderClass a la lista
                    localHeaderList.add(localHeader);

                } while (cursor.moveToNext());

            }

        } catch (Exception e) {

            e.printStackTrace();

            Log.e("LocalDBHelper", "Error getting quote header: " + e.getMessage());

            return null;

        } finally {

            // Cerrar el cursor
            if (cursor != null) {

                cursor.close();

            }

            localDB.close();

        }

        return localHeaderList;

    }

    // Obtener los detalles de una cotización por su ID
    public List<LocalDetailsClass> getLocalDetailsList(Integer quoteID){

        // Abrir la base de datos si no está abierta
        if(localDB == null || !localDB.isOpen()){

            openDB();

        }

        Cursor cursor = null;
        List<LocalDetailsClass> localDetailsList = new ArrayList<>();

        try{

            // Crear un statement con la consulta a hacer
            String query = "SELECT * FROM local_details WHERE QuoteID = " + quoteID;
            // quoteID is placed straight into the SQL. A null id yields "QuoteID = null", which
            // matches no row, so the result is an empty list.
            cursor = localDB.rawQuery(query, null);

            if (cursor.moveToFirst()) {

                do {

                    LocalDetailsClass localDetails = new LocalDetailsClass();

                    // Obtener los campos de la consulta y asignarlos al objeto LocalDetailsClass
                    localDetails.setQuoteID(getIntColumnValue(cursor, "QuoteID"));
                    localDetails.setDescription(getStringColumnValue(cursor, "Description"));
                    localDetails.setType(getStringColumnValue(cursor, "Type"));
                    localDetails.setBrand(getStringColumnValue(cursor, "Brand"));
                    localDetails.setItemNumber(getStringColumnValue(cursor, "ItemNumber"));
                    localDetails.setElconixID(getStringColumnValue(cursor, "ElconixID"));
                    localDetails.setQuantity(getStringColumnValue(cursor, "Quantity"));
                    localDetails.setPrice(getStringColumnValue(cursor, "Price"));
                    localDetails.setTotal(getStringColumnValue(cursor, "Total"));
                    localDetails.setDeliveryType(getStringColumnValue(cursor, "DeliveryType"));
                    localDetails.setWarehouse(getStringColumnValue(cursor, "Warehouse"));

                    // Agregar el objeto LocalDetailsClass a la lista
                    localDetailsList.add(localDetails);

                } while (cursor.moveToNext());

            }

        } catch (Exception e) {

            e.printStackTrace();

            Log.e("LocalDBHelper", "Error getting quote details: " + e.getMessage());

            return null;

        } finally {

            // Cerrar el cursor
            if (cursor != null) {

                cursor.close();

            }

            localDB.close();

        }

        return localDetailsList;

    }

    // Obtener el valor de una columna de tipo string
    private String getStringColumnValue(Cursor cursor, String columnName){
        // getColumnIndex gives -1 when the result set has no such column. In that case null is
        // returned instead of throwing.
        int columnIndex = cursor.getColumnIndex(columnName);
        if (columnIndex != -1) {
            return cursor.getString(columnIndex);
        } else {
            // Log a warning and return null
            Log.w("LocalDBHelper", "Column '" + columnName + "' not found in the database.");
            return null;
        }
    }

    // Obtener el valor de una columna de tipo integer
    private Integer getIntColumnValue(Cursor cursor, String columnName){
        // Same rule as getStringColumnValue: a missing column gives null rather than an exception.
        int columnIndex = cursor.getColumnIndex(columnName);
        if (columnIndex != -1) {
            return cursor.getInt(columnIndex);
        } else {
            // Log a warning and return null
            Log.w("LocalDBHelper", "Column '" + columnName + "' not found in the database.");
            return null;
        }
    }

}
