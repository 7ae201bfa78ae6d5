/*
 * Reads and writes typed values in one private shared preferences file. Every call looks the file
 * up again through prefs. Every put opens its own editor and applies a single change, so writing
 * several keys makes several separate applies, and nothing here groups them into one.
 */
package com.misaza.base_module.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * The app's settings, all in one private preferences file. Missing keys read as 0, "" or an empty
 * set unless a default is given.
 */
public class PrefsUtils {
    private static final String FILE_NAME = "cleaner_prefs";

    private static SharedPreferences prefs(Context context) {
        // Each call asks the Context for the file by name, so any Context of this app reaches the
        // same store.
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static int getInt(Context context, String key) {
        return prefs(context).getInt(key, 0);
    }

    public static void putInt(Context context, String key, int value) {
        // apply writes to disk in the background and returns at once; later reads in this process
        // already see the new value.
        prefs(context).edit().putInt(key, value).apply();
    }

    public static long getLong(Context context, String key) {
        return prefs(context).getLong(key, 0L);
    }

    public static void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /**
     * Returns a copy, so callers may change it and store it back.
     */
    public static Set<String> getStringSet(Context context, String key) {
        // For a missing key the new HashSet default is copied, so the caller gets an empty set
        // rather than null.
        return new HashSet<>(prefs(context).getStringSet(key, new HashSet<String>()));
    }

    public static void putStringSet(Context context, String key, Set<String> values) {
        // Replaces the whole set under the key; to add one value, change the copy from
        // getStringSet and store that copy here.
        prefs(context).edit().putStringSet(key, values).apply();
    }
}
