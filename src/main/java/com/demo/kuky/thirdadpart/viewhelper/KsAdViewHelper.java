/*
 * Builds native ad views for a three-image layout, a single-image layout and a video layout, plus
 * an empty placeholder. Each create method inflates its layout without attaching it and wraps it
 * in the matching holder. It then passes the view to bindNativeAd, which registers click areas
 * with the SDK and fills the shared text, icon, dislike and source views. Afterwards the create
 * method adds its own media. Interaction, download and video listeners are created here per ad.
 * The caller must add the returned view to the screen itself.
 */
package com.demo.kuky.thirdadpart.viewhelper;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ads.loader.LayoutIds;
import app.ads.listener.AdListener;

import com.bumptech.glide.Glide;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;

import java.util.HashMap;
import java.util.Map;

public final class KsAdViewHelper {
    /**
     * Single instance; the class has no fields, so every caller shares no state through it.
     */
    public static final KsAdViewHelper INSTANCE = new KsAdViewHelper();

    private KsAdViewHelper() {
    }

    /**
     * The holder's views must come from container, since container is both the registered root and
     * the view hidden on dislike; the create methods pass the freshly inflated layout, not the
     * outer parent.
     */
    private final void bindNativeAd(Activity activity, final ViewGroup container, AdViewHolder viewHolder, KsNativeAd ad, String positionTag, AdListener adListener) {
        // Click type 1 marks the download button and 2 marks every other area; because views are
        // map keys, a view returned by two getters keeps only the later value.
        Map<View, Integer> viewClickMap = new HashMap<>();
        viewClickMap.put(viewHolder.getDownloadButton(), 1);  // 下载按钮
        viewClickMap.put(viewHolder.getContainerView(), 2);                     // 广告容器
        viewClickMap.put(viewHolder.getAppIconView(), 2);                       // 应用程序图标
        viewClickMap.put(viewHolder.getAppTitleView(), 2);                      // 应用程序名称
        viewClickMap.put(viewHolder.getAdDescView(), 2);                        // 广告描述
        viewClickMap.put(viewHolder.getAppDescView(), 2);                       // 应用描述

        // The InteractionListener built here is the only place where adListener and positionTag
        // are used.
        ad.registerViewForInteraction(activity, container, viewClickMap,
                new InteractionListener(adListener, activity, positionTag));

        Log.d("AppInfo", "应用名字 = " + ad.getAppName());                         // 获取应用名字
        Log.d("AppInfo", "应用包名 = " + ad.getAppPackageName());                  // 获取应用包名
        Log.d("AppInfo", "应用版本 = " + ad.getAppVersion());                      // 获取应用版本
        Log.d("AppInfo", "开发者 = " + ad.getCorporationName());                   // 获取开发者
        Log.d("AppInfo", "包大小 = " + ad.getAppPackageSize());                 // 获取包大小
        Log.d("AppInfo", "隐私条款链接 = " + ad.getAppPrivacyUrl());                // 获取隐私条款链接
        Log.d("AppInfo", "权限信息 = " + ad.getPermissionInfo());                  // 获取权限信息
        Log.d("AppInfo", "权限信息链接 = " + ad.getPermissionInfoUrl());            // 获取权限信息链接
        Log.d("AppInfo", "应用评分 = " + ad.getAppScore());                        // 获取应用评分
        Log.d("AppInfo", "app下载次数文案 = " + ad.getAppDownloadCountDes());        // 获取app下载次数文案

        // 广告描述
        viewHolder.getAdDescView().setText(ad.getAdDescription());
        // 应用icon(可为空)
        String iconUrl = ad.getAppIconUrl();
        // TextUtils.isEmpty is true for both null and "", so either case hides the icon instead of
        // loading nothing into it.
        if (!TextUtils.isEmpty(iconUrl)) {
            Glide.with(activity).load(iconUrl).into(viewHolder.getAppIconView());
            viewHolder.getAppIconView().setVisibility(View.VISIBLE);
        } else {
            viewHolder.getAppIconView().setVisibility(View.GONE);
        }

        // 行为按钮描述
        viewHolder.getDownloadButton().setText(ad.getActionDescription());

        // 标题(应用名称/商品名称)
        // 应用描述
        if (ad.getInteractionType() == 1) {
            viewHolder.getAppTitleView().setText(ad.getAppName());
            bindDownloadListener(viewHolder, ad);
        } else {
            viewHolder.getAppTitleView().setText(ad.getProductName());
        }
        viewHolder.getAppDescView().setText(ad.getAdDescription());

        // dislike点击后隐藏广告
        viewHolder.getDislikeView().setOnClickListener(view -> {
            container.setVisibility(View.GONE);
        });

        // 广告来源展示
        String adSourceText = ad.getAdSource();
        // With no source text, both source views are hidden and the text is cleared; otherwise
        // their visibility stays as the layout sets it.
        if (TextUtils.isEmpty(adSourceText)) {
            // 隐藏广告来源显示区域
            viewHolder.getLogoTextView().setVisibility(View.GONE);
            viewHolder.getLogoTextView().setText("");
            viewHolder.getLogoIconView().setVisibility(View.GONE);
        } else {
            Glide.with(activity).load(ad.getAdSourceLogoUrl(1)).into(viewHolder.getLogoIconView());
            viewHolder.getLogoTextView().setTextColor(0xFF9C9C9C);
            viewHolder.getLogoTextView().setText(adSourceText);
        }
    }

    private void bindDownloadListener(AdViewHolder viewHolder, KsNativeAd ad) {
        ad.setDownloadListener(new DownloadListener(viewHolder, ad));
    }

    public final View createImageGroupView(Activity activity, ViewGroup container, KsNativeAd ksNativeAd, String positionTag, AdListener adListener) {
        // attachToRoot false uses container only for layout params, and the view is returned
        // unattached.
        View convertView = LayoutInflater.from(activity).inflate(LayoutIds.threeImageLayout, container, false);
        AdThreeImageViewHolder helper = new AdThreeImageViewHolder(convertView);

        bindNativeAd(activity, (ViewGroup) convertView, helper, ksNativeAd, positionTag, adListener);
        // Loads valid images by list index into the left, middle and right views. Indexes past 2
        // are skipped, and an invalid entry leaves its slot empty instead of shifting the rest.
        // For example, four images with index 1 invalid fill only left and right.
        if (ksNativeAd.getImageList() != null && !ksNativeAd.getImageList().isEmpty()) {  // 三张大图展示
            int itemSize = ksNativeAd.getImageList().size();
            for (int i = 0; i < itemSize; i++) {
                KsImage image = ksNativeAd.getImageList().get(i);
                if (image != null && image.isValid()) {
                    switch (i) {
                        case 0:
                            Glide.with(activity).load(image.getImageUrl()).into(helper.getLeftImageView());
                            break;
                        case 1:
                            Glide.with(activity).load(image.getImageUrl()).into(helper.getMidImageView());
                            break;
                        case 2:
                            Glide.with(activity).load(image.getImageUrl()).into(helper.getRightImageView());
                            break;
                    }
                }
            }
        }
        return convertView;
    }

    public final View createPlaceholderView(Activity activity, ViewGroup container) {
        View convertView = LayoutInflater.from(activity).inflate(LayoutIds.placeholderLayout, container, false);
        TextHolder helper = new TextHolder(convertView);

        // Clears the text, giving an empty view in the placeholder layout.
        helper.getTextView().setText("");
        return convertView;
    }

    public final View createSingleImageView(Activity activity, ViewGroup container, KsNativeAd ksNativeAd, String positionTag, AdListener adListener) {
        View convertView = LayoutInflater.from(activity).inflate(LayoutIds.singleImageLayout, container, false);
        AdSingleImageViewHolder helper = new AdSingleImageViewHolder(convertView);

        bindNativeAd(activity, (ViewGroup) convertView, helper, ksNativeAd, positionTag, adListener);
        // Only the first image is considered; if it is null or invalid, no image loads even when
        // later entries are valid.
        if (ksNativeAd.getImageList() != null && !ksNativeAd.getImageList().isEmpty()) {  // 单张大图展示
            KsImage image = ksNativeAd.getImageList().get(0);
            if (image != null && image.isValid())
                Glide.with(activity).load(image.getImageUrl()).into(helper.getImageView());
        }
        return convertView;
    }

    public final View createVideoView(Activity activity, ViewGroup container, KsNativeAd ksNativeAd, String positionTag, AdListener adListener) {
        View convertView = LayoutInflater.from(activity).inflate(LayoutIds.videoLayout, container, false);
        AdVideoViewHolder helper = new AdVideoViewHolder(convertView);

        bindNativeAd(activity, (ViewGroup) convertView, helper, ksNativeAd, positionTag, adListener);
        // Set after bindNativeAd; VideoPlayListener only logs playback events.
        ksNativeAd.setVideoPlayListener(new VideoPlayListener());


        // 构建视频播放的配置
        KsAdVideoPlayConfig videoPlayConfig = new KsAdVideoPlayConfig.Builder()
                .videoSoundEnable(true)              // 开启声音
                .dataFlowAutoStart(false)            // 非WiFi环境下不自动播放视频
                .build();

        View videoView = ksNativeAd.getVideoView(activity, videoPlayConfig);
        if (videoView != null) {
            // A View may have only one parent, so the SDK's video view is added only when it has
            // none. If it is already attached elsewhere, the container keeps its current children.
            if (videoView.getParent() == null) {
                helper.getVideoContainer().removeAllViews();
                helper.getVideoContainer().addView(videoView);
            }
        }
        return convertView;
    }
}
