/*
 * Holds the views of a three-image ad layout: the left, middle and right image views plus the
 * group returned as the container. The shared text, icon and logo views are resolved by the base
 * constructor before these lookups run.
 */
package com.demo.kuky.thirdadpart.viewhelper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import ads.loader.ViewIds;

public final class AdThreeImageViewHolder extends AdViewHolder {

    private ImageView leftImageView, midImageView, rightImageView;

    private ViewGroup groupRoot;

    /**
     * Returns the group_root view found in the constructor, or null before that constructor
     * assigns it.
     */
    @Override
    public ViewGroup getContainerView() {
        return groupRoot;
    }

    /**
     * Each image is looked up by its own id, so a layout without one of them leaves that getter
     * returning null.
     */
    public AdThreeImageViewHolder(View convertView) {
        super(convertView);
        leftImageView = convertView.findViewById(ViewIds.ad_image_left);
        midImageView = convertView.findViewById(ViewIds.ad_image_mid);
        rightImageView = convertView.findViewById(ViewIds.ad_image_right);
        groupRoot = convertView.findViewById(ViewIds.group_root);
    }

    public final ImageView getLeftImageView() {
        return leftImageView;
    }

    public final ImageView getMidImageView() {
        return midImageView;
    }

    public final ImageView getRightImageView() {
        return rightImageView;
    }
}
