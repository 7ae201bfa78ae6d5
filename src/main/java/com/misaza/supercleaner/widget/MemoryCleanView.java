/*
 * Plays a timed boost animation and reports how much memory it freed. start samples available
 * memory and runs a colour animator whose updates set the background and the ring's sweep. At the
 * end, the listener is told to clean and then receives the change in available memory. release
 * stops a run without those callbacks, so it suits places where the view goes away mid-run.
 */
package com.misaza.supercleaner.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.misaza.cleaner.R;
import com.misaza.supercleaner.util.ColorEvaluator;
import com.misaza.supercleaner.util.SystemUtils;

/**
 * Memory boost animation: the background turns from the start colour to the primary colour while
 * a ring fills. When it ends the listener cleans, then hears the bytes freed since the start.
 */
public class MemoryCleanView extends View {
    /**
     * The length of one run in milliseconds; the ring closes at the same moment the colour reaches
     * the primary colour.
     */
    private static final long DURATION = 3000L;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringRect = new RectF();
    private int startColor = Color.RED;
    private float progress;
    private ValueAnimator colorAnimator;
    private OnCleanListener onCleanListener;

    public MemoryCleanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(Color.WHITE);
        ringPaint.setStrokeWidth(getResources().getDisplayMetrics().density * 8);
    }

    public void setStartColor(int startColor) {
        this.startColor = startColor;
        setBackgroundColor(startColor);
    }

    public void setOnCleanListener(OnCleanListener onCleanListener) {
        this.onCleanListener = onCleanListener;
    }

    public void start() {
        // Sampled before animating, so the reported size includes whatever cleanMemory frees. The
        // difference is signed, so it is negative when less memory is free at the end.
        final long availBefore = SystemUtils.getAvailableMemory(getContext());
        colorAnimator = ColorEvaluator.createColorAnimator(startColor,
                ContextCompat.getColor(getContext(), R.color.colorPrimary));
        colorAnimator.setDuration(DURATION);
        colorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setBackgroundColor((int) animation.getAnimatedValue());
                // The animated fraction, from 0 to 1, sets the sweep rather than the colour: a
                // fraction of 0.5 makes onDraw draw 180 degrees.
                progress = animation.getAnimatedFraction();
                invalidate();
            }
        });
        colorAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                onCleanListener.cleanMemory();
                onCleanListener.onCleanFinished(SystemUtils.getAvailableMemory(getContext()) - availBefore);
            }
        });
        colorAnimator.start();
    }

    /**
     * Stops the run without calling the listener back.
     */
    public void release() {
        if (colorAnimator != null) {
            // The listeners are removed first because cancel still fires onAnimationEnd, which
            // would otherwise clean and report.
            colorAnimator.removeAllListeners();
            colorAnimator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The radius is a quarter of the shorter side, so the ring spans half that side, centred
        // in the view.
        float radius = Math.min(getWidth(), getHeight()) / 4f;
        ringRect.set(getWidth() / 2f - radius, getHeight() / 2f - radius,
                getWidth() / 2f + radius, getHeight() / 2f + radius);
        canvas.drawArc(ringRect, -90f, 360f * progress, false, ringPaint);
    }

    public interface OnCleanListener {
        void cleanMemory();

        void onCleanFinished(long cleanedSize);
    }
}
