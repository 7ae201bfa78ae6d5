/*
 * Base holder for ad item views. Its constructor resolves the text, icon, dislike and logo views
 * shared by every layout from the inflated view. Each subclass then resolves its own image or
 * video views and returns its own root group as the container. Callers read the views only through
 * the getters.
 */
package com.demo.kuky.thirdadpart.viewhelper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ads.loader.ViewIds;

public abstract class AdViewHolder {

    private TextView adDescView, appTitleView, appDescView, downloadButton, logoTextView;

    private ImageView appIconView, dislikeView, logoIconView;

    /**
     * Each subclass returns the root group of its own layout, such as image_root, group_root or
     * video_root.
     */
    public abstract ViewGroup getContainerView();

    /**
     * findViewById returns null for an id the layout does not contain, so any getter here may
     * return null for layouts without that view.
     */
    public AdViewHolder(View convertView) {
        adDescView = convertView.findViewById(ViewIds.ad_desc);
        appIconView = convertView.findViewById(ViewIds.app_icon);
        appTitleView = convertView.findViewById(ViewIds.app_title);
        appDescView = convertView.findViewById(ViewIds.app_desc);
        // The download button is a TextView, so any TextView in the layout can serve as the
        // button.
        downloadButton = convertView.findViewById(ViewIds.app_download_btn);
        dislikeView = convertView.findViewById(ViewIds.ad_dislike);
        // The logo icon and logo text are looked up separately, so a layout may contain either one
        // without the other.
        logoIconView = convertView.findViewById(ViewIds.ksad_logo_icon);
        logoTextView = convertView.findViewById(ViewIds.ksad_logo_text);
    }

    public final TextView getDownloadButton() {
        return downloadButton;
    }

    public final TextView getAdDescView() {
        return adDescView;
    }

    public final TextView getAppDescView() {
        return appDescView;
    }

    public final ImageView getAppIconView() {
        return appIconView;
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
