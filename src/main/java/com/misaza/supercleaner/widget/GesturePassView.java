/*
 * Draws a 3×3 grid of dots and turns a finger drag across them into a string of dot labels.
 * Measuring fixes the size from density and rebuilds the dots. Touch events then mark dots as
 * selected, in order and at most once each, while the path joins the selected centres and follows
 * the finger. On lift, a pattern of two or more dots goes to the listener and a shorter one posts
 * PatternTooShortTask; all selection state is then cleared before a delayed PatternResetConsumer
 * runs on the main thread.
 */
package com.misaza.supercleaner.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.misaza.app.util.ThreadUtil;
import com.misaza.app.widget.PatternResetConsumer;
import com.misaza.app.widget.PatternTooShortTask;
import com.misaza.cleaner.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GesturePassView extends View {
    public Paint dotFillPaint;
    public Paint ringPaint;
    public Paint linePaint;
    public List<GesturePoint> dots = new ArrayList<>();
    public List<GesturePoint> selectedDots = new ArrayList<>();
    public Path path;
    public int lineColor;
    public int selectedColor;
    public int ringColor;
    public float dotRadius;   //圆的半径
    public float strokeWidth;  //画笔宽度
    public float dotSpacing;   //手势点的间隔
    /**
     * Display density. Besides scaling, it is added to dotRadius in layout and hit testing as an
     * extra margin of one pixel per dp.
     */
    public float density;
    public float innerRadius;
    public OnGesturePassListener listener;

    public GesturePassView(Context context) {
        this(context, null);
    }

    public GesturePassView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GesturePassView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        dotFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotFillPaint.setStyle(Paint.Style.FILL);
        ringPaint.setStyle(Paint.Style.STROKE);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        density = getResources().getDisplayMetrics().density;
        // Sizes are in dp. At density 2, dotRadius is 80 px, innerRadius and dotSpacing are 40 px,
        // and the line is 20 px wide.
        dotRadius = 40 * density;
        innerRadius = dotRadius / 2;
        dotSpacing = dotRadius / 2;
        strokeWidth = 10 * density;
        linePaint.setStrokeWidth(strokeWidth);

        // The hex defaults apply when an attribute is absent.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.GesturePassView);
        selectedColor = ta.getColor(R.styleable.GesturePassView_gestureSelectedColor,
                Color.parseColor("#4169E1"));
        ringColor = ta.getColor(R.styleable.GesturePassView_gestureRingColor,
                Color.parseColor("#444444"));
        lineColor = ta.getColor(R.styleable.GesturePassView_gestureLineColor,
                Color.parseColor("#FF4500"));
        ta.recycle();
        dotFillPaint.setColor(selectedColor);
        ringPaint.setColor(ringColor);
        linePaint.setColor(lineColor);

        path = new Path();
    }

    /** 测量控件大小 */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 宽度 = 半径*2*列 + 间距*(列-1)  = 半径*2*3 + 间距*2  = 半径*6 + 间距*2
        // 高度 = 半径*2*行 + 间距*(行-1)  = 半径*2*3 + 间距*2  = 半径*6 + 间距*2
        int width = (int) ((dotRadius + density) * 6 + dotSpacing * 2) + 100;
        int height = width;

        setMeasuredDimension(width, height);
        // Every measure pass recreates the dots with state 0, so their coordinates follow the
        // current dotRadius and dotSpacing.
        buildDots();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //画圈
        for (GesturePoint point : dots) {
            canvas.drawCircle(point.x, point.y, dotRadius, ringPaint);
            // Every dot gets its ring, and selected dots also get the filled inner disc. The path
            // is drawn after the loop so it lies over the dots.
            if (point.state == 1) {
                //手指触摸过，画内圈
                canvas.drawCircle(point.x, point.y, innerRadius, dotFillPaint);
            }
        }
        //画线
        canvas.drawPath(path, linePaint);
    }

    //生成9个点的坐标
    public final void buildDots() {
        float x, y;
        GesturePoint point;
        dots.clear();
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                point = new GesturePoint();
                // 1   3   5
                // 0-1 0-2 0-3
                // 1-1 1-2 1-3
                // 2-1 2-2 2-3
                x = 50 + dotSpacing * j + (dotRadius + density) * (2 * j + 1);
                y = 50 + dotSpacing * i + (dotRadius + density) * (2 * i + 1);

                point.x = x;
                point.y = y;
                // Labels run from "1" to "9" row by row, so the top-right dot is "3" and the
                // bottom-left dot is "7".
                point.label = "" + (i * 3 + j + 1);
                point.state = 0;
                dots.add(point);
            }
        }
    }

    public final void updatePath() {
        // With nothing selected, the path is left as it is; otherwise it is rebuilt from scratch
        // through the selected centres in order.
        if (!selectedDots.isEmpty()){
            path.reset();
            path.moveTo(selectedDots.get(0).x, selectedDots.get(0).y);
            for (int i = 1; i < selectedDots.size(); i++) {
                path.lineTo(selectedDots.get(i).x, selectedDots.get(i).y);
            }
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float eventX = event.getX();
        float eventY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // A new gesture starts with an empty selection; the dot states and the path were
                // already cleared at the previous lift.
                selectedDots.clear();
                for (GesturePoint point : dots) {
                    // 圆心点  x, y
                    float pX = point.x;
                    float pY = point.y;
                    // The hit area is a square of half-side dotRadius + density around the centre,
                    // so its corners, which lie outside the ring, also count.
                    if (eventX > pX - dotRadius - density && eventX < pX + dotRadius + density &&
                            eventY > pY - dotRadius - density && eventY < pY + dotRadius + density) {
                        // 点位于圆形区域内
                        point.state = 1;
                        selectedDots.add(point);
                        invalidate();
                    }
                }

                break;
            }
            case MotionEvent.ACTION_MOVE: {
                for (GesturePoint point : dots) {
                    // 圆心点  x, y
                    float pX = point.x;
                    float pY = point.y;
                    // A dot already in the selection is skipped, so each label appears at most
                    // once and a pattern has at most nine characters.
                    if (eventX > pX - dotRadius - density && eventX < pX + dotRadius + density &&
                            eventY > pY - dotRadius - density && eventY < pY + dotRadius + density) {
                        // 点位于圆形区域内
                        if (!containsDot(selectedDots, point)) {
                            // 选中新的点
                            point.state = 1;
                            selectedDots.add(point);
                            invalidate();
                            // continue skips the path update for this dot. Later iterations of
                            // this loop, or the next move event, redraw the line including it.
                            continue;
                        }
                    }

                    // The path is rebuilt and extended to the finger once for each dot that was
                    // not newly selected, so its end tracks the current touch point.
                    updatePath();
                    // 连接到手指位置, once a dot has started the path
                    if (!selectedDots.isEmpty()) path.lineTo(eventX, eventY);
                    invalidate();
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                // For example, dragging through the top-left, centre and bottom-right dots yields
                // "159". With two or more dots but no listener, the pattern is dropped without
                // feedback.
                if (selectedDots.size() >= 2 && listener != null) {
                    StringBuilder sb = new StringBuilder();
                    for (GesturePoint point : selectedDots) {
                        sb.append(point.label);
                    }

                    listener.onPatternDetected(sb.toString());
                }else if (selectedDots.size() < 2) {
                    //手势密码太短
                    ThreadUtil.runOnUiThread(new PatternTooShortTask(this));
                }
                // 手指抬起

                for (GesturePoint point : dots) {
                    // Clearing the states, the path and the selection here keeps the next
                    // ACTION_DOWN from starting with the old pattern.
                    point.state = 0;
                }

                path.reset();
                selectedDots.clear();

                // The timer emits once after 500 ms, and observeOn delivers that emission to
                // PatternResetConsumer on the main thread.
                Observable.timer(500L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new PatternResetConsumer(this));
                break;
            }
        }

        // Consuming every event, ACTION_DOWN included, is what lets the MOVE and UP events of the
        // same gesture reach this view.
        return true;
    }

    /** 判断选中的点是否已经包含  返回值 true 表示已包含此元素  false 表示不包含此元素*/
    public final boolean containsDot(List<GesturePoint> selectedDots, GesturePoint point){
        // 1  2  3
        // 4  5  6
        // 7  8  9

        for (GesturePoint selectedDot : selectedDots) {
            // Compares by reference, so only the same GesturePoint instance from dots counts as
            // already selected.
            if (selectedDot == point){
                return true;
            }
        }
        return false;
    }

    public void setOnGesturePassListener(
            OnGesturePassListener onGesturePassListener) {
        this.listener = onGesturePassListener;
    }

    //接口回调，解锁结束时监听
    public interface OnGesturePassListener {
        void onPatternDetected(String result);
    }

    /**
     * One dot: its centre in view pixels, its label for the pattern string, and its selection
     * state.
     */
    public static class GesturePoint {
        public String label;
        public float x;
        public float y;
        /** 点 的状态  state: 0 没有选中  state: 1 选中*/
        public int state;
    }
}
