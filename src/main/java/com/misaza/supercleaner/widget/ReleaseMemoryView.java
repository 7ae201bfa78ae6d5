/*
 * Draws a memory gauge: a full background track, a coloured arc from twelve o'clock covering the
 * set ratio, and the rounded percentage in the middle. setRatio stores the value and redraws, and
 * every size is taken from the view's dimensions at draw time.
 */
package com.misaza.supercleaner.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The Home gauge: a ring whose arc and centre text show the share of memory in use.
 */
public class ReleaseMemoryView extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float ratio;

    public ReleaseMemoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.parseColor("#1E88E5"));
    }

    /**
     * @param ratio the share of memory in use, from 0 to 1
     */
    public void setRatio(float ratio) {
        this.ratio = ratio;
        invalidate();
    }

    public float getRatio() {
        return ratio;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke width is a twelfth of the view's width, and the oval is inset by a full
        // stroke on every side, so the thick ring stays inside the view.
        float stroke = getWidth() / 12f;
        ringPaint.setStrokeWidth(stroke);
        bounds.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        ringPaint.setColor(Color.parseColor("#E0E0E0"));
        canvas.drawArc(bounds, 0, 360, false, ringPaint);
        // The arc changes colour only above 0.6; a ratio of exactly 0.6 keeps the usual colour.
        ringPaint.setColor(Color.parseColor(ratio > 0.6f ? "#E53935" : "#1E88E5"));
        canvas.drawArc(bounds, -90, 360 * ratio, false, ringPaint);
        textPaint.setTextSize(getHeight() / 5f);
        // Moving the baseline down by a third of the text size roughly centres the digits
        // vertically. For example, a ratio of 0.456 prints 46%.
        canvas.drawText(Math.round(ratio * 100) + "%", getWidth() / 2f, getHeight() / 2f + textPaint.getTextSize() / 3, textPaint);
    }
}
