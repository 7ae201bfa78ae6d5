package com.misaza.base_module.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows one toast at a time: a new one replaces the one still on screen.
 */
public class ToastUtils {
    private static Toast toast;

    public static void show(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, String msg, int duration) {
        cancel();
        toast = Toast.makeText(context.getApplicationContext(), msg, duration);
        toast.show();
    }

    public static void cancel() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}
