/*
 * Wraps the product, service, image, description, stock, availability, combo and contact endpoints
 * as blocking calls. Each call builds one URL with ApiClient, sends one GET or POST, and turns the
 * JSON reply into a holder or a plain value. A non-2xx reply becomes a holder with the server's
 * errorMessage or a status text, and an empty product list becomes a fixed "not found" message. A
 * thrown exception (connection, timeout, bad JSON) is logged and gives null, or false for the
 * contact call, so callers must check for null before reading a holder. No state is kept between
 * calls, so they can run in any order.
 */
package com.ht507.rodelagventas30.api;

import android.util.Log;

import com.ht507.rodelagventas30.classes.products.ComboQtyClass;
import com.ht507.rodelagventas30.classes.products.ExtendedDescription;
import com.ht507.rodelagventas30.classes.products.ImagePortadaClass;
import com.ht507.rodelagventas30.classes.products.InStockClass;
import com.ht507.rodelagventas30.classes.products.ProductClass;
import com.ht507.rodelagventas30.classes.quotes.QuoteClass;
import com.ht507.rodelagventas30.validators.products.ValidateAvailability;
import com.ht507.rodelagventas30.validators.products.ValidateImagePortada;
import com.ht507.rodelagventas30.validators.products.ValidateProduct;
import com.ht507.rodelagventas30.validators.shared.ValidateString;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ApiCallsProducts {

    private static final String TAG = "ApiCallsProducts";

    /**
     * GET /products: a % search; existencia 1 keeps only what is in stock in the warehouse. No
     * match gives a null list with a message.
     */
    public ValidateProduct getProduct(String busqueda, Integer existencia, String priceList, String warehouse, String server, String port) {
        // Pairs go in as name, value, name, value. existencia is an Integer that withQuery turns
        // into text, so 1 becomes "existencia=1" and null becomes "existencia=" with an empty
        // value. URLEncoder writes spaces as "+", so busqueda "tubo pvc" goes out as
        // "busqueda=tubo+pvc".
        return products(ApiClient.url(server, port, "/products", "busqueda", busqueda, "existencia", existencia,
                "priceList", priceList, "warehouse", warehouse));
    }

    /**
     * GET /products/services. Note the order: the price list comes first.
     */
    public ValidateProduct getServices(String priceList, String searchParam, String server, String port) {
        return products(ApiClient.url(server, port, "/products/services", "priceList", priceList, "searchParam", searchParam));
    }

    /**
     * Shared by getProduct and getServices. It yields an error holder, a "not found" holder or a
     * list holder, and gives null only when something throws.
     */
    private ValidateProduct products(String url) {
        try {
            ApiClient.Reply reply = ApiClient.get(url);
            if (!reply.ok()) {
                return new ValidateProduct(null, reply.error());
            }
            List<ProductClass> products = reply.list(ProductClass.class);
            // Gson returns null for an empty body, so a 2xx with no body counts as "not found",
            // the same as "[]".
            return products == null || products.isEmpty()
                    ? new ValidateProduct(null, "No se encontraron productos") : new ValidateProduct(products, null);
        } catch (Throwable t) {
            // Catching Throwable also covers a Gson parse error when a 2xx body is not a product
            // array, so a malformed answer looks the same as an unreachable server: null.
            Log.e(TAG, "products: " + t);
            return null;
        }
    }

    /**
     * GET /products/images on the middleware: the cover image of an item.
     */
    public ValidateImagePortada getImagePortada(String itemLookupCode) {
        try {
            // The middleware URL ignores any server or port, and itemLookupCode is sent under the
            // name itemNumber.
            ApiClient.Reply reply = ApiClient.get(ApiClient.middleware("/products/images", "itemNumber", itemLookupCode));
            if (!reply.ok()) {
                return new ValidateImagePortada(null, reply.error());
            }
            ImagePortadaClass images = reply.as(ImagePortadaClass.class);
            // Walks data, then middlewareProductos, then productos, and stops at the first null
            // level. A reply missing any level therefore counts as "no image" instead of throwing.
            List<ImagePortadaClass.Product> products = images == null || images.getData() == null
                    || images.getData().getMiddlewareProductos() == null
                    ? null : images.getData().getMiddlewareProductos().getProductos();
            return products == null || products.isEmpty()
                    ? new ValidateImagePortada(null, "No se encontró imagen") : new ValidateImagePortada(products, null);
        } catch (Throwable t) {
            Log.e(TAG, "getImagePortada: " + t);
            return null;
        }
    }

    /**
     * GET /products/extended: the long description of a product id.
     */
    public ValidateString getExtendedDescription(String itemID, String server, String port) {
        try {
            ApiClient.Reply reply = ApiClient.get(ApiClient.url(server, port, "/products/extended", "itemID", itemID));
            // A 2xx whose body parses to null also takes the error branch. Because that body has
            // no errorMessage, error() then gives "Error del servidor (200)".
            ExtendedDescription description = reply.ok() ? reply.as(ExtendedDescription.class) : null;
            return description != null ? new ValidateString(description.getNombre(), null) : new ValidateString(null, reply.error());
        } catch (Throwable t) {
            Log.e(TAG, "getExtendedDescription: " + t);
            return null;
        }
    }

    /**
     * GET /products/stock: the stock of an item in every warehouse; null on any failure.
     */
    public List<InStockClass> getInStockPerStore(String itemNumber, String server, String port) {
        try {
            ApiClient.Reply reply = ApiClient.get(ApiClient.url(server, port, "/products/stock", "itemNumber", itemNumber));
            // Unlike getInStock, an empty array is returned as an empty list. null means a non-2xx
            // reply, an empty body or an exception.
            return reply.ok() ? reply.list(InStockClass.class) : null;
        } catch (Throwable t) {
            Log.e(TAG, "getInStockPerStore: " + t);
            return null;
        }
    }

    /**
     * GET /products/stock for one warehouse; null when there is no row or on any failure.
     */
    public InStockClass getInStock(String itemNumber, String warehouse, String server, String port) {
        try {
            ApiClient.Reply reply = ApiClient.get(ApiClient.url(server, port, "/products/stock", "itemNumber", itemNumber, "warehouse", warehouse));
            List<InStockClass> stock = reply.ok() ? reply.list(InStockClass.class) : null;
            // Only the first row is kept, so any further rows the server returns for the warehouse
            // are dropped.
            return stock == null || stock.isEmpty() ? null : stock.get(0);
        } catch (Throwable t) {
            Log.e(TAG, "getInStock: " + t);
            return null;
        }
    }

    /**
     * POST /products/availability with the quote lines. The caller unboxes the flag and walks the
     * missing products, so an answer without them is null.
     */
    public ValidateAvailability getProductAvailability(List<QuoteClass> lines, String server, String port) {
        try {
            // Gson writes the lines as a JSON array of QuoteClass objects keyed by their field
            // names.
            ApiClient.Reply reply = ApiClient.post(ApiClient.url(server, port, "/products/availability"), lines);
            ValidateAvailability availability = reply.ok() ? reply.as(ValidateAvailability.class) : null;
            // Two shapes pass: available true, where the missing list may be null, or available
            // false with a non-null productsNotInStock. For example, {"available": false} with no
            // list gives null, the same as a failure, while {"available": true} is returned.
            return availability != null && availability.getAvailable() != null
                    && (availability.getAvailable() || availability.getProductsNotInStock() != null) ? availability : null;
        } catch (Throwable t) {
            Log.e(TAG, "getProductAvailability: " + t);
            return null;
        }
    }

    /**
     * GET /combos/quantity: how many combos hold the item.
     */
    public ComboQtyClass getComboQuantity(String priceList, String sucursal, String busqueda, String server, String port) {
        try {
            ApiClient.Reply reply = ApiClient.get(ApiClient.url(server, port, "/combos/quantity",
                    "priceList", priceList, "sucursal", sucursal, "busqueda", busqueda));
            // A non-2xx reply, an empty body or an exception all give null, and no error message
            // is kept.
            return reply.ok() ? reply.as(ComboQtyClass.class) : null;
        } catch (Throwable t) {
            Log.e(TAG, "getComboQuantity: " + t);
            return null;
        }
    }

    /**
     * POST /products/contact; true when the server kept the request.
     */
    public boolean setCustomerContactInfo(String account, String nombre, String correo, String telefono, String preference, String server, String port) {
        try {
            // LinkedHashMap keeps insertion order, so the JSON keys go out as account, nombre,
            // correo, telefono, preference.
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("account", account);
            body.put("nombre", nombre);
            body.put("correo", correo);
            body.put("telefono", telefono);
            body.put("preference", preference);
            // success() reads the "success" field of a 2xx object. A 2xx answer without that
            // field, or with it set to null, gives false.
            return ApiClient.post(ApiClient.url(server, port, "/products/contact"), body).success();
        } catch (Throwable t) {
            Log.e(TAG, "setCustomerContactInfo: " + t);
            return false;
        }
    }
}
