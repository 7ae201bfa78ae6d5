/*
 * Reads screen dimensions in pixels or dp from the display metrics.
 */
package app.ads.util;

import android.content.Context;

public final class ScreenUtils {

    public static final ScreenUtils INSTANCE = new ScreenUtils();

    private ScreenUtils() {
    }

    /**
     * Looks up the system dimension "status_bar_height"; when it is absent (id 0), the height is
     * 0.
     */
    private float getStatusBarHeight(Context context) {
        int resId = context.getApplicationContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            return context.getApplicationContext().getResources().getDimensionPixelSize(resId);
        }
        return 0.0f;
    }

    /**
     * Adds the status bar height to the display height, for example 2340 + 80 = 2420 pixels.
     */
    public final int getFullHeight(Context context) {
        return (int) ((getStatusBarHeight(context) + ((float) getScreenHeight(context))));
    }

    public final int getScreenHeight(Context context) {
        return context.getApplicationContext().getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Converts the width to dp and adds 0.5, so truncating the result rounds it. For example, 1080
     * / 2.75 + 0.5 = 393.2. A density of zero or below is treated as 1.
     */
    public final float getWidthDp(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        if (density <= 0.0f) {
            density = 1.0f;
        }
        return (((float) context.getResources().getDisplayMetrics().widthPixels) / density) + 0.5f;
    }

    public final int getScreenWidth(Context context) {
        return context.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
    }
}
