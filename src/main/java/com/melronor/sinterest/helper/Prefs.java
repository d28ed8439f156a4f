package com.melronor.sinterest.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key/value store over the default SharedPreferences. SinterestApplication hands it the
 * Context once per process, so callers use it without one. A key read as another type than it was
 * written with answers the stored value converted, since AGE is written both as int and as String.
 */
public class Prefs {
    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static String getString(String key, String def) {
        Object value = preferences.getAll().get(key);
        return value == null ? def : String.valueOf(value);
    }

    public static void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public static int getInt(String key, int def) {
        Object value = preferences.getAll().get(key);
        if (value instanceof Integer) {
            return (Integer) value;
        }
        try {
            return value == null ? def : Integer.parseInt(value.toString().trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public static void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean def) {
        return preferences.getBoolean(key, def);
    }

    public static void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public static void clear() {
        preferences.edit().clear().apply();
    }
}
