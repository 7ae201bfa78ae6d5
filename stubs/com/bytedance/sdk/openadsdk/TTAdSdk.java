// Stand-in for the Pangle (bytedance) ad SDK (not served by any registry): it serves no ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TTAdSdk {
    private static final int NO_AD = -1;
    private static final String NO_AD_MESSAGE = "no ad: stand-in SDK";
    private static final TTAdNative AD_NATIVE = new TTAdNative() {
        @Override
        public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
            post(() -> listener.onError(NO_AD, NO_AD_MESSAGE));
        }

        @Override
        public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
            post(() -> listener.onError(NO_AD, NO_AD_MESSAGE));
        }

        @Override
        public void loadSplashAd(AdSlot slot, SplashAdListener listener) {
            post(() -> listener.onError(NO_AD, NO_AD_MESSAGE));
        }
    };

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
    }

    /** Every load answers through the caller's error callback, later, on the main looper. */
    public static TTAdManager getAdManager() {
        return context -> AD_NATIVE;
    }

    private static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    public interface InitCallback {
        void success();

        void fail(int code, String message);
    }
}
