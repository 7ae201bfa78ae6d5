/*
 * Holds the views of a video ad layout. It exposes a FrameLayout for video content and a separate
 * root group as its container, alongside the shared views resolved by the base constructor.
 */
package com.demo.kuky.thirdadpart.viewhelper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ads.loader.ViewIds;

public final class AdVideoViewHolder extends AdViewHolder {

    private FrameLayout videoContainer;

    /**
     * This root group is returned as the container, apart from the FrameLayout that holds the
     * video.
     */
    private ViewGroup videoRoot;

    public AdVideoViewHolder(View convertView) {
        super(convertView);
        this.videoContainer = convertView.findViewById(ViewIds.video_container);
        this.videoRoot = convertView.findViewById(ViewIds.video_root);
    }

    public final FrameLayout getVideoContainer() {
        return videoContainer;
    }

    @Override
    public ViewGroup getContainerView() {
        return videoRoot;
    }
}
