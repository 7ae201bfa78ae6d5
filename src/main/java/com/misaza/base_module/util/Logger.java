package com.misaza.base_module.util;

import android.util.Log;

/**
 * Logs under one tag: log and debug at debug level, info at info level.
 */
public class Logger {
    private static final String TAG = "SuperCleaner";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }
}
