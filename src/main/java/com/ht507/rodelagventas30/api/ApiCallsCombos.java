/*
 * Wraps the combo endpoints of the configurable server. It offers one asynchronous count of the
 * combos that hold an item, and two searches that run on the caller's thread: one for combo
 * headers and one for a combo's items. Each call builds its URL with ApiClient.url from server,
 * port, path and name-value pairs. It then maps the reply into either a callback or a validator
 * holding a list or a message. The two searches return null when the call throws, so callers need
 * a null check as well as a check of the message.
 */
package com.ht507.rodelagventas30.api;

import android.util.Log;

import com.ht507.rodelagventas30.classes.combos.ComboItemClass;
import com.ht507.rodelagventas30.classes.combos.ComboMasterClass;
import com.ht507.rodelagventas30.classes.products.ComboQtyClass;
import com.ht507.rodelagventas30.validators.combos.ValidateComboItems;
import com.ht507.rodelagventas30.validators.combos.ValidateComboMaster;

import java.util.List;

public class ApiCallsCombos {

    private static final String TAG = "ApiCallsCombos";

    /**
     * Receives the number of combos that hold an item, or an error, on the worker thread.
     */
    public interface onGetComboQuantity {
        void onGetComboQuantity(int quantity);

        void onError(String error);
    }

    /**
     * GET /combos/quantity on a worker thread, since the callers are on the main thread.
     */
    public static void getComboQuantity(String priceList, String sucursal, String itemLookupCode, String server, String port, onGetComboQuantity callback) {
        new Thread(() -> {
            // Stays null unless the reply parses to a quantity; a null here is what routes the
            // call to onError.
            Integer quantity = null;
            String error;
            try {
                ApiClient.Reply reply = ApiClient.get(ApiClient.url(server, port, "/combos/quantity",
                        "priceList", priceList, "sucursal", sucursal, "busqueda", itemLookupCode));
                ComboQtyClass comboQty = reply.ok() ? reply.as(ComboQtyClass.class) : null;
                if (comboQty != null && comboQty.getQuantity() != null) {
                    // The text is trimmed before parsing, so " 3 " gives 3. A non-numeric text
                    // throws, and the catch below reports it with the connection message.
                    quantity = Integer.parseInt(comboQty.getQuantity().trim());
                }
                // An ok reply without a usable quantity gets the fixed text, while a failed reply
                // passes on its own error. Either message is used only when quantity stayed null.
                error = reply.ok() ? "Sin cantidad de combos" : reply.error();
            } catch (Throwable t) {
                Log.e(TAG, "getComboQuantity: " + t);
                error = ApiClient.CONNECTION_ERROR;
            }
            // Exactly one callback runs, and it runs on the worker thread, so any UI work inside
            // it must be posted to the main thread.
            if (quantity != null) {
                callback.onGetComboQuantity(quantity);
            } else {
                callback.onError(error);
            }
        }).start();
    }

    /**
     * GET /combos: searchType "G" searches the text (empty gives every combo), "P" gives the combos
     * that hold the item code. No match gives a null list with a message.
     */
    public ValidateComboMaster getCombos(String searchParam, String itemType, String priceList, String wareHouse, String searchType, String server, String port) {
        try {
            ApiClient.Reply reply = ApiClient.get(ApiClient.url(server, port, "/combos", "searchParam", searchParam,
                    "itemType", itemType, "priceList", priceList, "wareHouse", wareHouse, "searchType", searchType));
            if (!reply.ok()) {
                return new ValidateComboMaster(null, reply.error());
            }
            List<ComboMasterClass> combos = reply.list(ComboMasterClass.class);
            // An empty list is treated like no list, so a non-null list in the result always has
            // at least one combo.
            return combos == null || combos.isEmpty()
                    ? new ValidateComboMaster(null, "No se encontraron combos") : new ValidateComboMaster(combos, null);
        } catch (Throwable t) {
            Log.e(TAG, "getCombos: " + t);
            // A null return, unlike a validator with a message, means the call itself threw.
            return null;
        }
    }

    /**
     * GET /combos/items: the items of the combo whose Alias is mainItem.
     */
    public ValidateComboItems getComboItems(String priceList, String wareHouse, String mainItem, String server, String port) {
        try {
            ApiClient.Reply reply = ApiClient.get(ApiClient.url(server, port, "/combos/items",
                    "priceList", priceList, "wareHouse", wareHouse, "mainItem", mainItem));
            if (!reply.ok()) {
                return new ValidateComboItems(null, reply.error());
            }
            List<ComboItemClass> items = reply.list(ComboItemClass.class);
            // Follows the same rule as getCombos: only a non-empty item list is returned, and
            // everything else becomes a message.
            return items == null || items.isEmpty()
                    ? new ValidateComboItems(null, "No se encontraron artículos del combo") : new ValidateComboItems(items, null);
        } catch (Throwable t) {
            Log.e(TAG, "getComboItems: " + t);
            return null;
        }
    }
}
