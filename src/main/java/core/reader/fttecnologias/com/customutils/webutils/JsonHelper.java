/*
 * Wraps Gson to turn objects into JSON text and back, and uses org.json to check whether a string
 * parses as a JSON object or array. Each call builds its own Gson instance.
 */
package core.reader.fttecnologias.com.customutils.webutils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("unused")
public class JsonHelper {

    public static String ObjectToJson(Object objectToSerialize) {
        Gson gson = new Gson();
        return gson.toJson(objectToSerialize);
    }

    /**
     * Returns Object, so the caller must cast to objectClass.
     */
    public static Object JsonToObject(String json, Class<?> objectClass) {
        Gson gson = new Gson();
        return gson.fromJson(json, objectClass);
    }

    /**
     * The pattern follows SimpleDateFormat and is applied to Date fields while parsing.
     */
    public static Object JsonToObject(String json, Class<?> objectClass, String dateformat) {
        Gson gson = new GsonBuilder()
                .setDateFormat(dateformat)
                .create();
        return gson.fromJson(json, objectClass);
    }

    /**
     * Tries an object first, then an array: "[1,2]" fails the object parse but passes the array
     * one, giving true, while "5" fails both and gives false.
     */
    public static boolean isJSONValid(String test) {
        try {
            new JSONObject(test);
        } catch (JSONException ex) {
            try {
                new JSONArray(test);
            } catch (JSONException ex1) {
                return false;
            }
        }
        return true;
    }
}
