/*
 * Holds the views of a single-image ad layout: the one image view plus the root group returned as
 * the container. Every other view is resolved by the base constructor.
 */
package com.demo.kuky.thirdadpart.viewhelper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import ads.loader.ViewIds;

public final class AdSingleImageViewHolder extends AdViewHolder {

    private ImageView imageView;

    private ViewGroup imageRoot;

    public AdSingleImageViewHolder(View convertView) {
        super(convertView);
        this.imageView = convertView.findViewById(ViewIds.ad_image);
        // This group becomes the layout's container through getContainerView.
        this.imageRoot = convertView.findViewById(ViewIds.image_root);
    }

    public final ImageView getImageView() {
        return imageView;
    }

    @Override
    public ViewGroup getContainerView() {
        return imageRoot;
    }
}
