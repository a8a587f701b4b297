/*
 * Caches one image URL per product id in a private SharedPreferences file, storing a save time
 * beside each URL so getImageUrl treats entries older than 14 days as absent and deletes them.
 */
package com.ht507.rodelagventas30.helpers;

import android.content.Context;
import android.content.SharedPreferences;

public class ImageUrlCache {
    private static final String PREF_NAME = "image_url_cache";
    private static final String KEY_URL_PREFIX = "url_";
    private static final String KEY_TIMESTAMP_PREFIX = "timestamp_";

    private SharedPreferences preferences;

    public ImageUrlCache(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void cacheImageUrl(String idProducto, String url) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(KEY_URL_PREFIX + idProducto, url);
        editor.putLong(KEY_TIMESTAMP_PREFIX + idProducto, System.currentTimeMillis());
        editor.apply();
    }

    public String getImageUrl(String idProducto) {
        // A missing timestamp reads as 0, so the check below fails and the id is treated as
        // expired.
        long timestamp = preferences.getLong(KEY_TIMESTAMP_PREFIX + idProducto, 0);
        long currentTime = System.currentTimeMillis();

        // 14 días = 14 * 24 * 60 * 60 * 1000 milisegundos
        long fourteenDaysInMillis = 14 * 24 * 60 * 60 * 1000L;

        // Verificar si el timestamp existe y si aún es válido
        if (currentTime <= timestamp + fourteenDaysInMillis) {
            // An entry saved at time T is returned up to T + 1,209,600,000 ms inclusive; null
            // comes back if no URL was stored.
            return preferences.getString(KEY_URL_PREFIX + idProducto, null);
        } else {
            // Si la caché ha expirado, eliminar y retornar null
            removeImageUrl(idProducto);
            return null;
        }
    }

    public Boolean isCached(String idProducto) {
        // Checks only the URL key, so an expired entry still counts as cached until getImageUrl
        // removes it.
        return preferences.contains(KEY_URL_PREFIX + idProducto);
    }

    public void removeImageUrl(String idProducto) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(KEY_URL_PREFIX + idProducto);
        editor.remove(KEY_TIMESTAMP_PREFIX + idProducto);
        editor.apply();
    }

    public void clearCache() {
        SharedPreferences.Editor editor = preferences.edit();
        // clear empties the whole image_url_cache file, dropping every URL and timestamp.
        editor.clear();
        editor.apply();
    }
}
