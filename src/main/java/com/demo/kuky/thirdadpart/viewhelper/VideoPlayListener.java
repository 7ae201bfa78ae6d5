/*
 * Logs the start, completion and errors of a native ad's video playback under the shared
 * AdLoader(KsHelper) tag. It changes no view state, and the what and extra codes of an error are
 * not logged.
 */
package com.demo.kuky.thirdadpart.viewhelper;

import android.util.Log;

import com.kwad.sdk.api.KsNativeAd;

public final class VideoPlayListener implements KsNativeAd.VideoPlayListener {

    VideoPlayListener() {
    }

    @Override
    public void onVideoPlayStart() {               // 开始播放
        Log.w("AdLoader(KsHelper)", "onVideoPlayStart");
    }

    @Override
    public void onVideoPlayComplete() {            // 播放结束
        Log.w("AdLoader(KsHelper)", "onVideoPlayComplete");
    }

    @Override
    public void onVideoPlayError(int what, int extra) {           // 播放报错
        Log.w("AdLoader(KsHelper)", "onVideoPlayError");
    }
}
