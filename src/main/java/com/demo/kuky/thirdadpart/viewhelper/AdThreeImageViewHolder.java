package com.demo.kuky.thirdadpart.viewhelper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import ads.loader.ViewIds;

/**
 * Layout with left, middle and right images; the shared views come from AdViewHolder.
 */
public final class AdThreeImageViewHolder extends AdViewHolder {

    private ImageView leftImageView, midImageView, rightImageView;

    private ViewGroup groupRoot;

    @Override
    public ViewGroup getContainerView() {
        return groupRoot;
    }

    public AdThreeImageViewHolder(View convertView) {
        // Runs first, so the shared views are resolved before the image lookups.
        super(convertView);
        View view = convertView.findViewById(ViewIds.ad_image_left);
        leftImageView = (ImageView) view;
        View view2 = convertView.findViewById(ViewIds.ad_image_mid);
        midImageView = (ImageView) view2;
        View view3 = convertView.findViewById(ViewIds.ad_image_right);
        rightImageView = (ImageView) view3;
        // group_root is what getContainerView() returns; it is null if the layout lacks it.
        View view4 = convertView.findViewById(ViewIds.group_root);
        groupRoot = (ViewGroup) view4;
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
