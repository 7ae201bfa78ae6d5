/*
 * Draws a battery icon from the view's current size: a cap across the middle third at the top, a
 * body outline below it, and an inner fill whose height tracks the share set by setPower. Each
 * setPower stores the ratio and the charging flag and asks for a redraw.
 */
package com.misaza.supercleaner.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * An upright battery outline filled to the level: green while charging, white otherwise.
 */
public class BatteryView extends View {
    private final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float ratio;
    private boolean charging;

    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setColor(Color.WHITE);
        // The stroke is 3 dp, scaled by screen density, so the outline keeps the same physical
        // width on any display.
        outlinePaint.setStrokeWidth(getResources().getDisplayMetrics().density * 3);
    }

    /**
     * Level is relative to scale, as the battery broadcast gives them.
     */
    public void setPower(int level, int scale, boolean charging) {
        this.ratio = level * 1f / scale;
        this.charging = charging;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = outlinePaint.getStrokeWidth();
        float w = getWidth(), h = getHeight(), cap = h / 12;
        canvas.drawRect(w / 3, stroke / 2, w * 2 / 3, cap, outlinePaint);
        canvas.drawRect(stroke / 2, cap, w - stroke / 2, h - stroke / 2, outlinePaint);
        fillPaint.setColor(charging ? Color.parseColor("#66BB6A") : Color.WHITE);
        // The fill's top moves down as the ratio drops. With h = 120 the cap is 10; with a 3 px
        // stroke and a ratio of 0.5, top = 10 + 3 + (120 - 10 - 6) * 0.5 = 65.
        float top = cap + stroke + (h - cap - 2 * stroke) * (1 - ratio);
        canvas.drawRect(stroke * 2, top, w - stroke * 2, h - stroke * 2, fillPaint);
    }
}
