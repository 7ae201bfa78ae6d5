/*
 * Draws a four-blade fan made of half-disc wedges around the view centre, spins the whole view
 * with a RotateAnimation, and moves four icons from the corners in toward the centre along curved
 * paths. start() launches both the rotation and a repeating 0-to-1 progress animator. Each
 * progress update stores the value and calls invalidate, so onDraw rebuilds the curves, places
 * each icon at that fraction of its curve's length, and paints the blades over the icons. The
 * icons come from setDrawables, or from the launcher icon when fewer than four are supplied.
 */
package com.misaza.supercleaner.widget;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.misaza.cleaner.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 风扇动画
 */
public class CoolerView extends View
{
    /**
     * Rotates the view's whole canvas, so the blades and the icons turn together around the
     * centre.
     */
    private RotateAnimation spinAnimation;
    private ValueAnimator progressAnimator;
    /**
     * Fraction from 0 to 1 of each curve's length. The update listener writes it and onDraw reads
     * it.
     */
    private float progress;
    private boolean animating;

    private Paint fillPaint;
    private Paint bitmapPaint;
    private float ringWidth;
    private int ringColor;
    /**
     * Period in milliseconds shared by both animations: one full turn, and one icon pass from the
     * corners to the centre.
     */
    private long duration;

    /**
     * Rebuilt on every onDraw from the current size and progress.
     */
    private RectF arcRect0, arcRect1, arcRect2, arcRect3;
    private PathMeasure pathMeasure1, pathMeasure2, pathMeasure3, pathMeasure4;
    private Path curvePath1, curvePath2, curvePath3, curvePath4;
    /**
     * Each array receives the x and y of one icon from PathMeasure.getPosTan.
     */
    private float[] positions1 = new float[2], positions2 = new float[2], positions3 = new float[2], positions4 = new float[2];
    private Rect bitmapBounds1, bitmapBounds2, bitmapBounds3, bitmapBounds4;
    private Rect drawRect1, drawRect2, drawRect3, drawRect4;
    /**
     * Only the first four entries are drawn.
     */
    private List<BitmapDrawable> drawables = new ArrayList<>(); // 曲线上的图标

    public CoolerView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public CoolerView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs)
    {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        float density = metrics.density;

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);

        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bitmapPaint.setFilterBitmap(true);
        bitmapPaint.setDither(true);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CoolerView);
        // COMPLEX_UNIT_PX returns the value unchanged, so the default is 30dp in pixels, e.g.
        // density 2 gives 60px.
        ringWidth = typedArray.getDimension(R.styleable.CoolerView_ringWidth, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 30 * density, getResources().getDisplayMetrics()));
        ringColor = typedArray.getColor(R.styleable.CoolerView_ringColor, Color.parseColor("#4169E1"));
        // With the default of 100 ms, the fan turns ten times a second and the icons make ten
        // passes a second.
        duration = typedArray.getInt(R.styleable.CoolerView_duration, 100);
        typedArray.recycle();
        fillPaint.setColor(ringColor);

        curvePath1 = new Path();
        curvePath2 = new Path();
        curvePath3 = new Path();
        curvePath4 = new Path();
        pathMeasure1 = new PathMeasure();
        pathMeasure2 = new PathMeasure();
        pathMeasure3 = new PathMeasure();
        pathMeasure4 = new PathMeasure();

        // A pivot of 0.5 relative to the view is its centre, where the blades meet and every curve
        // ends.
        spinAnimation = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5F,
                RotateAnimation.RELATIVE_TO_SELF, 0.5F);
        // INFINITE repeats without end, and fillAfter keeps the last rotation applied after the
        // animation ends.
        spinAnimation.setRepeatCount(Animation.INFINITE);
        spinAnimation.setInterpolator(new LinearInterpolator());
        spinAnimation.setRepeatMode(Animation.RESTART);
        spinAnimation.setFillAfter(true);
        spinAnimation.setDuration(duration);
        spinAnimation.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation)
            {
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                animating = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {
            }
        });

        // The accelerate interpolator makes the icons start slowly and speed up toward the centre.
        // Each repeat jumps progress back to 0, so the icons restart at the corners.
        progressAnimator = ValueAnimator.ofFloat(0, 1.0F);
        progressAnimator.setRepeatCount(ValueAnimator.INFINITE);
        progressAnimator.setInterpolator(new AccelerateInterpolator());
        progressAnimator.setDuration(duration);
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(ValueAnimator animation)
            {
                progress = (float) animation.getAnimatedValue();
                // Requests the redraw that moves the icons.
                invalidate();
            }
        });
    }

    public void start()
    {
        // Clearing first makes a repeated start() begin a fresh rotation from 0 degrees.
        clearAnimation();
        startAnimation(spinAnimation);
        progressAnimator.start();
    }

    public void stop()
    {
        clearAnimation();
        // Updates stop, but progress keeps its last value, so a later redraw leaves the icons
        // where they stopped.
        progressAnimator.cancel();
    }

    public long getDuration()
    {
        return duration;
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Integer division runs before the float conversion, so a width of 541 gives 270.0.
        float centerX = width / 2;
        float centerY = height / 2;

        // Each square has sides of 2*ringWidth and holds a circle of radius ringWidth that touches
        // the centre. For example, with a centre at (270,270) and ringWidth 60, arcRect0 is
        // (150,210,270,330), so its circle is centred at (210,270).
        arcRect0 = new RectF((int) (centerX - ringWidth * 2), (int) (centerY - ringWidth), (int) (centerX), (int) (centerY + ringWidth)); // 左半边，左-上，右，下
        arcRect1 = new RectF((int) (centerX - ringWidth), (int) (centerY - ringWidth * 2), (int) (centerX + ringWidth), (int) (centerY)); // 上半边
        arcRect2 = new RectF((int) (centerX), (int) (centerY - ringWidth), (int) (centerX + ringWidth * 2), (int) (centerY + ringWidth)); // 右半边
        arcRect3 = new RectF((int) (centerX - ringWidth), (int) (centerY), (int) (centerX + ringWidth), (int) (centerY + ringWidth * 2)); // 下半边

        curvePath1.reset();
        curvePath2.reset();
        curvePath3.reset();
        curvePath4.reset();

        // 曲线起点：左上、右上、右下、左下
        curvePath1.moveTo(30, 30);
        curvePath2.moveTo(width - 30, 30);
        curvePath3.moveTo(width - 30, height - 30);
        curvePath4.moveTo(30, height - 30);

        // The control points are pushed off the straight corner-to-centre line by ringWidth, so
        // each curve bends. All four curves end at the centre.
        curvePath1.quadTo(width / 4 + ringWidth, height / 4 - ringWidth, centerX, centerY);
        curvePath2.quadTo(width * 0.75F + ringWidth, height / 4 + ringWidth, centerX, centerY);
        curvePath3.quadTo(width * 0.75F - ringWidth, height * 0.75F + ringWidth, centerX, centerY);
        curvePath4.quadTo(width / 4 - ringWidth, height * 0.75F - ringWidth, centerX, centerY);

        pathMeasure1.setPath(curvePath1, false);
        // Writes the point that lies progress times the curve's length along it, so progress 0.5
        // gives the midpoint by arc length.
        pathMeasure1.getPosTan(pathMeasure1.getLength() * progress, positions1, null);

        pathMeasure2.setPath(curvePath2, false);
        pathMeasure2.getPosTan(pathMeasure2.getLength() * progress, positions2, null);

        pathMeasure3.setPath(curvePath3, false);
        pathMeasure3.getPosTan(pathMeasure3.getLength() * progress, positions3, null);

        pathMeasure4.setPath(curvePath4, false);
        pathMeasure4.getPosTan(pathMeasure4.getLength() * progress, positions4, null);

        // A list shorter than four gets four launcher icons appended, which keeps get(0) through
        // get(3) in range.
        if (drawables != null && drawables.size() < 4)
        {
            for (int i = 0; i < 4; i++)
            {
                drawables.add((BitmapDrawable) getResources().getDrawable(R.drawable.ic_launcher_round));
            }
        }

        Bitmap bitmap1 = drawables.get(0).getBitmap();
        Bitmap bitmap2 = drawables.get(1).getBitmap();
        Bitmap bitmap3 = drawables.get(2).getBitmap();
        Bitmap bitmap4 = drawables.get(3).getBitmap();

        bitmapBounds1 = new Rect(0, 0, bitmap1.getWidth(), bitmap1.getHeight());
        bitmapBounds2 = new Rect(0, 0, bitmap2.getWidth(), bitmap2.getHeight());
        bitmapBounds3 = new Rect(0, 0, bitmap3.getWidth(), bitmap3.getHeight());
        bitmapBounds4 = new Rect(0, 0, bitmap4.getWidth(), bitmap4.getHeight());

        // Centres a rectangle the size of the bitmap on the curve point. Integer halves drop a
        // pixel on odd sizes: a 49-pixel width gives plus or minus 24.
        drawRect1 = new Rect((int) (positions1[0] - bitmap1.getWidth() / 2), (int) (positions1[1] - bitmap1.getHeight() / 2), (int) (positions1[0] + bitmap1.getWidth() / 2), (int) (positions1[1] + bitmap1.getHeight() / 2));
        drawRect2 = new Rect((int) (positions2[0] - bitmap2.getWidth() / 2), (int) (positions2[1] - bitmap2.getHeight() / 2), (int) (positions2[0] + bitmap2.getWidth() / 2), (int) (positions2[1] + bitmap2.getHeight() / 2));
        drawRect3 = new Rect((int) (positions3[0] - bitmap3.getWidth() / 2), (int) (positions3[1] - bitmap3.getHeight() / 2), (int) (positions3[0] + bitmap3.getWidth() / 2), (int) (positions3[1] + bitmap3.getHeight() / 2));
        drawRect4 = new Rect((int) (positions4[0] - bitmap4.getWidth() / 2), (int) (positions4[1] - bitmap4.getHeight() / 2), (int) (positions4[0] + bitmap4.getWidth() / 2), (int) (positions4[1] + bitmap4.getHeight() / 2));
        // Below 0.1 the icons are not drawn, so at the start of each pass they are hidden while
        // still near the corners.
        if (progress >= 0.1F)
        {
            canvas.drawBitmap(bitmap1, bitmapBounds1, drawRect1, bitmapPaint);
            canvas.drawBitmap(bitmap2, bitmapBounds2, drawRect2, bitmapPaint);
            canvas.drawBitmap(bitmap3, bitmapBounds3, drawRect3, bitmapPaint);
            canvas.drawBitmap(bitmap4, bitmapBounds4, drawRect4, bitmapPaint);
        }

        // Angles start at 3 o'clock and run clockwise, and useCenter gives filled half-discs.
        // These are the bottom half of the left circle, the left half of the top circle, the top
        // half of the right circle and the right half of the bottom circle, which together form a
        // pinwheel. Drawing them after the icons hides each icon as it reaches the centre.
        canvas.drawArc(arcRect0, 0.0F, 180.0F, true, fillPaint);
        canvas.drawArc(arcRect1, 90.0F, 180.0F, true, fillPaint);
        canvas.drawArc(arcRect2, 180.0F, 180.0F, true, fillPaint);
        canvas.drawArc(arcRect3, -90.0F, 180.0F, true, fillPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // For wrap_content the side is 60 + 8*ringWidth, so ringWidth 60 gives 540px. EXACTLY and
        // UNSPECIFIED specs keep the size from super.onMeasure.
        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST)
        {
            setMeasuredDimension((int) (60 + ringWidth * 8), (int) (60 + ringWidth * 8));
        } else if (widthMode == MeasureSpec.AT_MOST)
        {
            setMeasuredDimension((int) (60 + ringWidth * 8), MeasureSpec.getSize(heightMeasureSpec));
        } else if (heightMode == MeasureSpec.AT_MOST)
        {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (int) (60 + ringWidth * 8));
        }
    }

    /**
     * Replaces the icon list. If it holds fewer than four, the next onDraw tops it up with
     * launcher icons.
     */
    public void setDrawables(List<BitmapDrawable> drawables)
    {
        this.drawables = drawables;
    }
}
