/*
 * Draws a radar face of three evenly spaced rings and a filled wedge that sweeps clockwise. start
 * builds an endlessly repeating animator whose 0 to 360 value sets the wedge's angle and redraws
 * the view. stop cancels that animator.
 */
package com.misaza.supercleaner.widget.radar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * The scan page's radar: three rings and a sweep that turns once every two seconds from start()
 * until stop().
 */
public class RadarScanView extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint sweepPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private ValueAnimator sweepAnimator;
    private float degrees;

    public RadarScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(2);
        ringPaint.setColor(0x99FFFFFF);
        sweepPaint.setColor(0x66FFFFFF);
    }

    public void start() {
        sweepAnimator = ValueAnimator.ofFloat(0, 360);
        sweepAnimator.setDuration(2000);
        sweepAnimator.setRepeatCount(ValueAnimator.INFINITE);
        // A linear 2000 ms pass from 0 to 360 turns the sweep at a steady 180 degrees per second.
        sweepAnimator.setInterpolator(new LinearInterpolator());
        sweepAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                degrees = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        sweepAnimator.start();
    }

    public void stop() {
        if (sweepAnimator != null) {
            // Cancelling leaves degrees at its last value, so later draws still show the wedge
            // where it stopped.
            sweepAnimator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Two pixels come off the radius so the outer ring's 2 px stroke is not clipped at the
        // view's edge.
        float radius = Math.min(cx, cy) - 2;
        for (int i = 1; i <= 3; i++) {
            // The rings are at a third, two thirds and all of the radius, for example 30, 60 and
            // 90 when the radius is 90.
            canvas.drawCircle(cx, cy, radius * i / 3, ringPaint);
        }
        // The sweep is a 60 degree wedge whose leading edge is at the current angle.
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(oval, degrees - 60, 60, true, sweepPaint);
    }
}
