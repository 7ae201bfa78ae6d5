// Stand-in for the Kuaishou ad SDK (not served by any registry): it serves no ad.
package com.kwad.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class KsAdSDK {
    private static final int NO_AD = -1;
    private static final String NO_AD_MESSAGE = "no ad: stand-in SDK";
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager() {
        @Override
        public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
            post(() -> listener.onError(NO_AD, NO_AD_MESSAGE));
        }

        @Override
        public void loadNativeAd(KsScene scene, NativeAdListener listener) {
            post(() -> listener.onError(NO_AD, NO_AD_MESSAGE));
        }

        @Override
        public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
            post(() -> listener.onError(NO_AD, NO_AD_MESSAGE));
        }
    };

    private KsAdSDK() {
    }

    public static void init(Context context, SdkConfig config) {
    }

    public static void setPersonalRecommend(boolean enabled) {
    }

    /** Every load answers through the caller's error callback, later, on the main looper. */
    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }

    private static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
