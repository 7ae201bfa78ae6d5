/*
 * Converts dp to pixels by the display density, rounding by adding 0.5, and reads the screen
 * height in pixels.
 */
package com.misaza.base_module.util;

import android.content.Context;

public class ScreenUtils {

    public static int dpToPx(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
