/*
 * Keeps an ad's download button label in step with the SDK's download lifecycle. Each callback
 * logs its event under the shared tag and rewrites the holder's button text. When idle or after a
 * failure, the label falls back to the ad's own action text.
 */
package com.demo.kuky.thirdadpart.viewhelper;

import android.util.Log;

import com.kwad.sdk.api.KsAppDownloadListener;
import com.kwad.sdk.api.KsNativeAd;

public final class DownloadListener implements KsAppDownloadListener {

    final AdViewHolder viewHolder;
    /**
     * Supplies the action text that onIdle and onDownloadFailed restore.
     */
    final KsNativeAd ad;

    DownloadListener(AdViewHolder viewHolder, KsNativeAd ad) {
        this.viewHolder = viewHolder;
        this.ad = ad;
    }

    @Override
    public void onIdle() {
        Log.w("AdLoader(KsHelper)", "onIdle");
        viewHolder.getDownloadButton().setText(ad.getActionDescription());
    }

    @Override
    public void onDownloadStarted() {
        Log.w("AdLoader(KsHelper)", "onDownloadStarted");
        viewHolder.getDownloadButton().setText("开始下载");
    }

    @Override
    public void onProgressUpdate(int percent) {
        Log.w("AdLoader(KsHelper)", "onProgressUpdate: " + percent);
        // Shows raw progress as a fraction: percent 42 becomes "42/100", since %s prints the int
        // unchanged.
        viewHolder.getDownloadButton().setText(String.format("%s/100", percent));
    }

    @Override
    public void onDownloadFinished() {
        Log.w("AdLoader(KsHelper)", "onDownloadFinished");
        viewHolder.getDownloadButton().setText("立即安装");
    }

    @Override
    public void onDownloadFailed() {
        Log.w("AdLoader(KsHelper)", "onDownloadFailed");
        viewHolder.getDownloadButton().setText(ad.getActionDescription());
    }

    @Override
    public void onInstalled() {
        Log.w("AdLoader(KsHelper)", "onInstalled");
        viewHolder.getDownloadButton().setText("立即打开");
    }
}
