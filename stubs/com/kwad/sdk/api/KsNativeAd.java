// Stand-in for the Kuaishou ad SDK (not served by any registry): it serves no ad.
package com.kwad.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

public interface KsNativeAd {
    int getMaterialType();

    int getInteractionType();

    String getAdDescription();

    String getActionDescription();

    String getAppName();

    String getAppPackageName();

    String getAppVersion();

    String getCorporationName();

    long getAppPackageSize();

    String getAppPrivacyUrl();

    String getPermissionInfo();

    String getPermissionInfoUrl();

    float getAppScore();

    String getAppDownloadCountDes();

    String getAppIconUrl();

    String getProductName();

    String getAdSource();

    String getAdSourceLogoUrl(int type);

    List<KsImage> getImageList();

    View getVideoView(Context context, KsAdVideoPlayConfig config);

    void setVideoPlayListener(VideoPlayListener listener);

    void setDownloadListener(KsAppDownloadListener listener);

    void registerViewForInteraction(Activity activity, ViewGroup container, Map<View, Integer> clickViews,
                                    AdInteractionListener listener);

    interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);

        boolean handleDownloadDialog(DialogInterface.OnClickListener listener);

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }

    interface VideoPlayListener {
        void onVideoPlayStart();

        void onVideoPlayComplete();

        void onVideoPlayError(int what, int extra);
    }
}
