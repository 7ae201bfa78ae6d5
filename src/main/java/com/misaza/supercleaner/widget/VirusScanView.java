/*
 * Draws a thin rounded progress bar near the bottom of the view, with a whole-number percentage
 * above it. setProgress stores the values and redraws, and it keeps max at least 1, so the
 * divisions in onDraw never divide by zero.
 */
package com.misaza.supercleaner.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The scan's progress under the radar: a bar filled to the share of apps checked, with the
 * percentage above it.
 */
public class VirusScanView extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bar = new RectF();
    private int progress;
    private int max = 1;

    public VirusScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(0x66FFFFFF);
        barPaint.setColor(0xFFFFFFFF);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The text size uses scaledDensity, so it follows the user's font scale; the bar height
        // uses plain density instead.
        textPaint.setTextSize(getResources().getDisplayMetrics().scaledDensity * 28);
    }

    public void setProgress(int progress, int max) {
        this.progress = progress;
        this.max = Math.max(1, max);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float side = getWidth() / 8f;
        float height = getResources().getDisplayMetrics().density * 6;
        // The bar sits one bar-height above the bottom edge, and the text baseline sits one
        // bar-height above the bar.
        float top = getHeight() - 2 * height;
        bar.set(side, top, getWidth() - side, top + height);
        canvas.drawRoundRect(bar, height / 2, height / 2, trackPaint);
        // The same rect is reused, and only its right edge moves. For example, with width 800,
        // side 100 and 3 of 4 done, the edge is at 100 + 600 * 3 / 4 = 400.
        bar.right = side + (getWidth() - 2 * side) * progress / max;
        canvas.drawRoundRect(bar, height / 2, height / 2, barPaint);
        // Integer division truncates the percentage, so 2 of 3 shows 66%.
        canvas.drawText(progress * 100 / max + "%", getWidth() / 2f, top - height, textPaint);
    }
}
