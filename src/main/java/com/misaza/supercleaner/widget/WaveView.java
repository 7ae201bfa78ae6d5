/*
 * Fills the area under one sine period that spans the view's width, centred at 60% of the height
 * with an amplitude of 8% of the height. setPhase shifts the wave sideways and triggers a redraw.
 */
package com.misaza.supercleaner.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A translucent wave across the lower half of the view; WaveController moves it by its phase.
 */
public class WaveView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float phase;

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.argb(0x66, 0xFF, 0xFF, 0xFF));
    }

    /** Shifts the wave, in radians. */
    public void setPhase(float phase) {
        this.phase = phase;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        path.reset();
        path.moveTo(0, height);
        // Sampling every 4 px keeps the path short. When the width is not a multiple of 4, the
        // last sample falls short of the right edge, and the lineTo after the loop reaches it.
        for (int x = 0; x <= width; x += 4) {
            path.lineTo(x, height * 0.6f + height * 0.08f * (float) Math.sin(2 * Math.PI * x / width + phase));
        }
        path.lineTo(width, height);
        path.close();
        canvas.drawPath(path, paint);
    }
}
