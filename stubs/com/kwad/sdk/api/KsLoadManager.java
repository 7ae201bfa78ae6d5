// Stand-in for the Kuaishou ad SDK (not served by any registry): it serves no ad.
package com.kwad.sdk.api;

import java.util.List;

public interface KsLoadManager {
    void loadInterstitialAd(KsScene scene, InterstitialAdListener listener);

    void loadNativeAd(KsScene scene, NativeAdListener listener);

    void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener);

    interface InterstitialAdListener {
        void onError(int code, String message);

        void onRequestResult(int adNumber);

        void onInterstitialAdLoad(List<KsInterstitialAd> ads);
    }

    interface NativeAdListener {
        void onError(int code, String message);

        void onNativeAdLoad(List<KsNativeAd> ads);
    }

    interface SplashScreenAdListener {
        void onError(int code, String message);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }
}
