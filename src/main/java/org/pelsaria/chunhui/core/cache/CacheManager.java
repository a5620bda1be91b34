/*
 * Wraps one private SharedPreferences file, "cache"; each getInstance makes a new wrapper over
 * that same file.
 */
package org.pelsaria.chunhui.core.cache;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Strings the app keeps between runs, such as the logged-in account ("login") and its token.
 */
public class CacheManager {

    private final SharedPreferences preferences;

    private CacheManager(Context context) {
        preferences = context.getSharedPreferences("cache", Context.MODE_PRIVATE);
    }

    public static CacheManager getInstance(Context context) {
        return new CacheManager(context);
    }

    public String getAsString(String key) {
        // null for a key never stored.
        return preferences.getString(key, null);
    }

    public void put(String key, String value) {
        // apply updates memory at once and writes the file in the background, so a following
        // getAsString already sees the value.
        preferences.edit().putString(key, value).apply();
    }
}
