package com.demo.kuky.thirdadpart.viewhelper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ads.loader.ViewIds;

/**
 * video_container is exposed apart from video_root, which getContainerView() returns.
 */
public final class AdVideoViewHolder extends AdViewHolder {

    private FrameLayout videoContainer;

    private ViewGroup videoRoot;

    public AdVideoViewHolder(View convertView) {
        super(convertView);
        View view = convertView.findViewById(ViewIds.video_container);
        // The cast fails if video_container is not a FrameLayout.
        this.videoContainer = (FrameLayout) view;
        View view2 = convertView.findViewById(ViewIds.video_root);
        this.videoRoot = (ViewGroup) view2;
    }

    public final FrameLayout getVideoContainer() {
        return videoContainer;
    }

    @Override
    public ViewGroup getContainerView() {
        return videoRoot;
    }
}
