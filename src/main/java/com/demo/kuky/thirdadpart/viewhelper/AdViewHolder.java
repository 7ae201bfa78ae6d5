package com.demo.kuky.thirdadpart.viewhelper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ads.loader.ViewIds;

public abstract class AdViewHolder {

    /**
     * Field names do not match ids: downloadButton holds ad_desc and adDescView holds app_icon;
     * the getters map by id.
     */
    private TextView downloadButton, appTitleView, appDescView, downloadButtonView, logoTextView;

    private ImageView adDescView, dislikeView, logoIconView;

    /**
     * Root group of the ad; each layout subclass returns a different view.
     */
    public abstract ViewGroup getContainerView();

    /**
     * A lookup returns null if the layout lacks that id, so getters can return null; a view of
     * another type fails its cast here.
     */
    public AdViewHolder(View convertView) {
        View view = convertView.findViewById(ViewIds.ad_desc);
        downloadButton = (TextView) view;
        View view2 = convertView.findViewById(ViewIds.app_icon);
        adDescView = (ImageView) view2;
        View view3 = convertView.findViewById(ViewIds.app_title);
        appTitleView = (TextView) view3;
        View view4 = convertView.findViewById(ViewIds.app_desc);
        appDescView = (TextView) view4;
        View view5 = convertView.findViewById(ViewIds.app_download_btn);
        downloadButtonView = (TextView) view5;
        View view6 = convertView.findViewById(ViewIds.ad_dislike);
        dislikeView = (ImageView) view6;
        View view7 = convertView.findViewById(ViewIds.ksad_logo_icon);
        logoIconView = (ImageView) view7;
        View view8 = convertView.findViewById(ViewIds.ksad_logo_text);
        logoTextView = (TextView) view8;
    }

    public final TextView getDownloadButton() {
        return downloadButtonView;
    }

    public final TextView getAdDescView() {
        return downloadButton;
    }

    public final TextView getAppDescView() {
        return appDescView;
    }

    public final ImageView getAppIconView() {
        return adDescView;
    }

    public final ImageView getLogoIconView() {
        return logoIconView;
    }

    public final TextView getAppTitleView() {
        return appTitleView;
    }

    public final TextView getLogoTextView() {
        return logoTextView;
    }

    public final ImageView getDislikeView() {
        return dislikeView;
    }
}
