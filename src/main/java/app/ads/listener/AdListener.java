package app.ads.listener;

import android.util.Log;

/**
 * Every callback defaults to a no-op, so subclasses override only what they need.
 */
public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdClicked() {
    }

    public void onAdLoaded() {
    }

    public void onAdExposed(int i) {
    }

    public void onAdError() {
    }

    /**
     * Default-argument bridge for onAdExposed: a set bit 1 in mask gives i its default, 0.
     */
    public static void onAdExposed$default(AdListener listener, int i, int mask, Object marker) {
        if ((mask & 1) != 0) i = 0;
        listener.onAdExposed(i);
    }

    /**
     * The default only logs. Override it to surface the warning.
     */
    public void onAdbEnabledWarning() {
        Log.e("AdLoader", "In ADB model, disable enabledAdb first");
    }
}
