/*
 * Draws a numeric keypad of ten digit keys and a delete key as outlined circles, and reports which
 * key a finger lands on. Measuring sets a fixed size from density and rebuilds the key list.
 * Drawing and touch handling both walk that list, so the keys exist only after the first measure.
 * A key is reported on ACTION_DOWN alone, and the listener tells digits from delete by the key's
 * type.
 */
package com.misaza.supercleaner.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.misaza.cleaner.R;

import java.util.ArrayList;
import java.util.List;

//密码按键的自定义view

public class PasswordView extends View {

    public float radius;   //圆的半径
    public float strokeWidth;  //画笔宽度
    /**
     * Space between neighbouring circles, set to half the radius in init.
     */
    public float gap;   //按键的间隔
    public int borderColor;
    public int textColor;
    public float textSize;
    public Paint textPaint;
    public Paint circlePaint;
    public List<KeyItem> keys = new ArrayList<>();
    public OnKeyClickListener listener;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PasswordView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setStyle(Paint.Style.STROKE);
        textPaint.setStyle(Paint.Style.FILL);
        float density = getResources().getDisplayMetrics().density;

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PasswordView);
        borderColor = ta.getColor(R.styleable.PasswordView_keyBorderColor, Color.parseColor("#666666"));
        textColor =ta.getColor(R.styleable.PasswordView_keyTextColor, Color.parseColor("#000000"));
        ta.recycle();

        // At density 2 the radius is 80 px, the border is 2 px wide and the gap is 40 px; the
        // label text is 20sp.
        radius = 40 * density;
        strokeWidth = density;
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                20, getResources().getDisplayMetrics());
        gap = radius / 2;

        circlePaint.setColor(borderColor);
        circlePaint.setStrokeWidth(strokeWidth);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);


    }

    @Override
    @SuppressLint("DrawAllocation")
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        for (KeyItem item : keys) {
            canvas.drawCircle(item.x, item.y, radius, circlePaint);

            if (!TextUtils.isEmpty(item.label)) {
                // Centres the label horizontally by its measured ink width and sets the baseline
                // from the font metrics, so the glyphs sit around the key centre.
                Rect rect = new Rect();
                Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
                textPaint.getTextBounds(item.label, 0, item.label.length(), rect);
                int textWidth = rect.width();
                canvas.drawText(item.label, item.x - textWidth / 2,
                        item.y - fontMetrics.descent +
                                (fontMetrics.bottom - fontMetrics.top) / 2, textPaint);
            }
        }
    }

    /** 测量控件大小 */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int columns = 3;
        int rows = 3;
        // 宽度 = 半径*2*列 + 间距*(列-1)  = 半径*2*3 + 间距*2  = 半径*6 + 间距*2
        //  高度 = 半径*2*行 + 间距*(行-1)  = 半径*2*4 + 间距*3  = 半径*8 + 间距*3

        int width = (int) ((radius + strokeWidth) * 2 * columns + gap * (columns - 1));
        int height = (int) ((radius + strokeWidth) * 2 * (rows + 1) + gap * (rows + 1 - 1));


        setMeasuredDimension(width, height);
        // Keys are rebuilt on every measure, so their centres follow the current radius,
        // strokeWidth and gap.
        buildKeys();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        float eventX = event.getX();
        float eventY = event.getY();

        // Only ACTION_DOWN is acted on, so a key fires as soon as it is touched, without waiting
        // for release.
        if (event.getAction() == MotionEvent.ACTION_DOWN){
            for (KeyItem point : keys) {
                // 圆心点  x, y
                float pX = point.x;
                float pY = point.y;
                // The hit box is a square of half-side radius + strokeWidth. At density 2,
                // neighbouring centres are 204 px apart and each box reaches 82 px, so a touch in
                // the gap between keys reports nothing.
                if (eventX > pX - radius - strokeWidth && eventX < pX + radius + strokeWidth &&
                        eventY > pY - radius - strokeWidth && eventY < pY + radius + strokeWidth) {
                    // 点位于圆形区域内
                    if (listener != null) {
                        listener.onKeyClick(point);
                    }
                }
            }
        }

        // The return value comes from View's default handling. MOVE and UP are not needed, since
        // keys fire on DOWN.
        return super.onTouchEvent(event);
    }

    //生成按键的各个key
    public final void buildKeys() {
        KeyItem key;
        float x;
        float y;

        keys.clear();
        int rows = 3;
        int columns = 3;

        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < columns; j++) {
                key = new KeyItem();
                //    1              3             5
                // gap*0 + rd*1  gap*1 + rd*3  gap*2 + rd*5

                // 设置坐标
                x = (radius + strokeWidth) * (2 * j + 1) + gap * j;
                y = (radius + strokeWidth) * (2 * i + 1) + gap * i;

                key.x = x;
                key.y = y;
                // Numbers the keys 1 to 9 row by row; rows and columns are both 3.
                key.label = "" + (i * rows + j + 1);
                key.type = 0;
                //循环结束后按键的数字1——9又有坐标信息了
                keys.add(key);
            }
        }

        //插入0按键
        KeyItem key0 = new KeyItem();
        // 0 sits under the middle column (x = 286 at density 2) on the fourth row (y = 82 × 7 + 40
        // × 3 = 694), and the bottom-left cell stays empty.
        key0.x = (radius + strokeWidth) * 3 + gap;
        key0.y = (radius + strokeWidth) * 7 + gap * 3;
        key0.label = "0";
        key0.type = 0;

        //插入Del按键
        KeyItem key0Del = new KeyItem();
        // Del sits under the right column, at x = 490 at density 2; type 1 marks it as the delete
        // key.
        key0Del.x = (radius + strokeWidth) * 5 + gap * 2;
        key0Del.y = (radius + strokeWidth) * 7 + gap * 3;
        key0Del.label = "Del";
        key0Del.type = 1;

        // The list ends with 0 and then Del, after the nine digits.
        keys.add(key0);
        keys.add(key0Del);
    }

    public void setOnKeyClickListener(
            PasswordView.OnKeyClickListener onKeyClickListener) {
        this.listener = onKeyClickListener;
    }

    //密码单元定义
    public static class KeyItem {
        public String label;//圆圈上的内容
        public float x;
        public float y;
        /** 按键 type: 0 输入数字  type: 1 删除键*/
        public int type;
    }

    /**
     * Called once for each matching key on every ACTION_DOWN. With no listener set, touches are
     * ignored.
     */
    public interface OnKeyClickListener {
        void onKeyClick(KeyItem key);
    }
}
