/*
 * Receives the SDK's interaction callbacks for one registered native ad and forwards clicks and
 * shows to the app's AdListener. The activity and position tag are kept only so that each show can
 * be counted per position.
 */
package com.demo.kuky.thirdadpart.viewhelper;

import android.app.Activity;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;

import ads.loader.AdParamUtils;
import app.ads.listener.AdListener;

import com.kwad.sdk.api.KsNativeAd;

public final class InteractionListener implements KsNativeAd.AdInteractionListener {

    final Activity activity;
    final String positionTag;
    final AdListener adListener;

    InteractionListener(AdListener adListener, Activity activity, String positionTag) {
        this.adListener = adListener;
        this.activity = activity;
        this.positionTag = positionTag;
    }

    @Override
    public void onAdClicked(View view, KsNativeAd ad) {
        Log.w("AdLoader(KsHelper)", "onAdClicked");
        adListener.onAdLoaded();
    }

    @Override
    public void onAdShow(KsNativeAd ad) {
        Log.w("AdLoader(KsHelper)", "onAdShow");
        // Each show callback reports an exposure and then calls increaseCount with this activity
        // and tag, so an ad shown twice is counted twice.
        AdListener.onAdExposed$default(adListener, 0, 1, null);
        AdParamUtils.INSTANCE.increaseCount(activity, positionTag);
    }

    @Override
    public boolean handleDownloadDialog(DialogInterface.OnClickListener clickListener) {
        Log.w("AdLoader(KsHelper)", "handleDownloadDialog");
        // Returns false and never uses clickListener, so this class takes no part in the download
        // dialog.
        return false;
    }

    @Override
    public void onDownloadTipsDialogDismiss() {
        Log.w("AdLoader(KsHelper)", "onDownloadTipsDialogDismiss");
    }

    @Override
    public void onDownloadTipsDialogShow() {
        Log.w("AdLoader(KsHelper)", "onDownloadTipsDialogShow");
    }
}
