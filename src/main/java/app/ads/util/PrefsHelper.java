/*
 * Reads and writes boolean and int values for the ad flags, the stored day and the counters.
 */
package app.ads.util;

import android.content.Context;

/**
 * All keys share one private preferences file.
 */
public final class PrefsHelper {

    public static final PrefsHelper INSTANCE = new PrefsHelper();

    private PrefsHelper() {
    }

    public final boolean getBoolean(Context context, String key, boolean defValue) {
        return context.getSharedPreferences("com.ad.share.preference", Context.MODE_PRIVATE).getBoolean(key, defValue);
    }

    public final int getInt(Context context, String key, int def) {
        return context.getSharedPreferences("com.ad.share.preference", Context.MODE_PRIVATE).getInt(key, def);
    }

    /**
     * apply makes the value visible to later reads at once and writes it to disk in the
     * background. A put therefore returns before the disk write finishes.
     */
    public final void putBoolean(Context context, String key, boolean value) {
        context.getSharedPreferences("com.ad.share.preference", Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    public final void putInt(Context context, String key, int value) {
        context.getSharedPreferences("com.ad.share.preference", Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }
}
