package app.ads.util;

import android.content.Context;

/**
 * All keys share one private preferences file, mode 0 being MODE_PRIVATE.
 */
public final class PrefsHelper {

    public static final PrefsHelper INSTANCE = new PrefsHelper();

    private PrefsHelper() {
    }

    public final boolean getBoolean2(Context context, String key, boolean defValue) {
        return context.getSharedPreferences("com.ad.share.preference", 0).getBoolean(key, defValue);
    }

    public final int getInt2(Context context, String key, int def) {
        return context.getSharedPreferences("com.ad.share.preference", 0).getInt(key, def);
    }

    public final void putBoolean2(Context context, String key, boolean value) {
        // apply() updates memory at once and writes to disk asynchronously, so a crash right after
        // may lose the value.
        context.getSharedPreferences("com.ad.share.preference", 0).edit().putBoolean(key, value).apply();
    }

    public final void putInt2(Context context, String key, int value) {
        context.getSharedPreferences("com.ad.share.preference", 0).edit().putInt(key, value).apply();
    }
}
