/*
 * Holds the text view found under ViewIds.tv, looked up once at construction so getTextView does
 * no further search.
 */
package com.demo.kuky.thirdadpart.viewhelper;

import android.view.View;
import android.widget.TextView;

import ads.loader.ViewIds;

public final class TextHolder {
    private TextView textView;

    public TextHolder(View convertView) {
        textView = convertView.findViewById(ViewIds.tv);
    }

    public final TextView getTextView() {
        return textView;
    }
}
