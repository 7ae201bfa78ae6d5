package com.misaza.supercleaner.widget.radar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Random;

/**
 * Shows the names handed to addKeyWord at random spots over the radar; once six are shown, the
 * oldest gives way to the next.
 */
public class RandomTextView extends FrameLayout {
    private static final int MAX_WORDS = 6;
    private final Random random = new Random();

    public RandomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addKeyWord(String word) {
        if (getChildCount() >= MAX_WORDS) {
            removeViewAt(0);
        }
        TextView textView = new TextView(getContext());
        textView.setText(word);
        textView.setTextColor(Color.WHITE);
        textView.setSingleLine(true);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Kept to the left half and above the bottom line so a name stays inside the view.
        params.leftMargin = random.nextInt(Math.max(1, getWidth() / 2));
        params.topMargin = random.nextInt(Math.max(1, getHeight() - 2 * (int) textView.getTextSize()));
        addView(textView, params);
    }
}
