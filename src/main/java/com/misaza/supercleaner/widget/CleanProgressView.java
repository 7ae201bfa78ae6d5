package com.misaza.supercleaner.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.misaza.cleaner.R;

/**
 * Header gauge of the junk and big-file screens: a ring with a title (the percentage), a subtitle
 * (the size) and the number of files counted. Mode -1 spins an arc while a scan of unknown length
 * runs; mode 1 fills the ring by the title's percentage while the clean counts down.
 */
public class CleanProgressView extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint subPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private String title = "0%";
    private String subTitle = "";
    private int mode = -1;
    private int itemCount;
    private float angle;
    /**
     * Set from the scanner's thread too, so drawing is only requested through postInvalidate.
     */
    private volatile boolean scanning;

    public CleanProgressView(Context context) {
        this(context, null);
    }

    public CleanProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(8 * density);
        ringPaint.setColor(0x55FFFFFF);
        arcPaint.set(ringPaint);
        arcPaint.setColor(Color.WHITE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        titlePaint.setColor(Color.WHITE);
        titlePaint.setTextAlign(Paint.Align.CENTER);
        titlePaint.setTextSize(40 * density);
        subPaint.set(titlePaint);
        subPaint.setTextSize(16 * density);
    }

    public void setTitle(String title) {
        this.title = title;
        invalidate();
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
        invalidate();
    }

    /**
     * -1: scanning without a known end; 1: counting down the clean.
     */
    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    /**
     * Clears the count and the arc, then starts drawing again.
     */
    public void resetProgress() {
        itemCount = 0;
        angle = 0;
        startScanning();
    }

    public void startScanning() {
        if (!scanning) {
            scanning = true;
            postInvalidate();
        }
    }

    public void stopScanning() {
        scanning = false;
        postInvalidate();
    }

    /**
     * Counts one more found file.
     */
    public void addItem() {
        itemCount++;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) - ringPaint.getStrokeWidth();
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawCircle(cx, cy, radius, ringPaint);
        if (mode == 1) {
            canvas.drawArc(oval, -90, 3.6f * percentOf(title), false, arcPaint);
        } else {
            canvas.drawArc(oval, angle - 90, 90, false, arcPaint);
        }
        canvas.drawText(title, cx, cy, titlePaint);
        canvas.drawText(subTitle, cx, cy + subPaint.getTextSize() * 1.5f, subPaint);
        if (itemCount > 0) {
            canvas.drawText(getResources().getString(R.string.files_found, itemCount), cx, cy + subPaint.getTextSize() * 3, subPaint);
        }
        if (scanning && mode != 1) {
            angle = (angle + 6) % 360;
            postInvalidateOnAnimation();
        }
    }

    private static int percentOf(String title) {
        try {
            return Integer.parseInt(title.replace("%", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
