/*
 * Interpolates packed ARGB colours for ValueAnimator. Each channel is unpacked to the range 0..1,
 * and red, green and blue are raised to the power 2.2. The channels are then blended linearly by
 * the fraction, raised back by 1/2.2 and repacked. Alpha is blended directly, without the curve.
 * The evaluator holds no state, so one shared instance serves every animator made by the factory
 * method.
 */
package com.misaza.supercleaner.util;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;

public class ColorEvaluator implements TypeEvaluator {
    private static final ColorEvaluator instance = new ColorEvaluator();

    /**
     * Returns an animator over the given colour ints with no duration or listeners set; the caller
     * configures and starts it.
     */
    public static ValueAnimator createColorAnimator(int... values) {
        ValueAnimator colorAnimation = new ValueAnimator();
        colorAnimation.setIntValues(values);
        colorAnimation.setEvaluator(ColorEvaluator.getInstance());
        return colorAnimation;
    }

    /**
     * 获取单例
     */
    public static ColorEvaluator getInstance()
    {
        return instance;
    }
    /**
     * 根据进度不断改变颜色值
     */
    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        int startInt = (Integer) startValue;
        // Shifting and then masking with 0xff isolates one byte whatever the sign bit, so an
        // opaque colour such as 0xFF336699 gives startA 1.0 even though the int is negative.
        float startA = ((startInt >> 24) & 0xff) / 255.0f;
        float startR = ((startInt >> 16) & 0xff) / 255.0f;
        float startG = ((startInt >> 8) & 0xff) / 255.0f;
        float startB = (startInt & 0xff) / 255.0f;
        // 起始顔色
        startR = (float) Math.pow(startR, 2.2);
        startG = (float) Math.pow(startG, 2.2);
        startB = (float) Math.pow(startB, 2.2);
        int endInt = (Integer) endValue;
        float endA = ((endInt >> 24) & 0xff) / 255.0f;
        float endR = ((endInt >> 16) & 0xff) / 255.0f;
        float endG = ((endInt >> 8) & 0xff) / 255.0f;
        float endB = (endInt & 0xff) / 255.0f;
        // 結束顔色
        endR = (float) Math.pow(endR, 2.2);
        endG = (float) Math.pow(endG, 2.2);
        endB = (float) Math.pow(endB, 2.2);
        // 計算
        // 現在的顔色值 = 開始色 + 色差 * 進度,
        float currentA = startA + fraction * (endA - startA);
        float currentR = startR + fraction * (endR - startR);
        float currentG = startG + fraction * (endG - startG);
        float currentB = startB + fraction * (endB - startB);
        // gamma 校正
        currentR = (float) Math.pow(currentR, 1 / 2.2);
        currentG = (float) Math.pow(currentG, 1 / 2.2);
        currentB = (float) Math.pow(currentB, 1 / 2.2);
        // Alpha goes into the top byte; an alpha of 255 makes the result a negative int, which is
        // the usual int form of an opaque colour.
        return Math.round(currentR * 255) << 16
                | Math.round(currentG * 255) << 8
                | Math.round(currentB * 255) |
                (Math.round(currentA * 255)<<24);
    }
}
