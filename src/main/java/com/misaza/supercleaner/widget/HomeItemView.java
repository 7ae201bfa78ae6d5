/*
 * Builds a home-screen row from custom XML attributes. It reads a title, content text, sizes,
 * colours and an image resource. It then inflates its layout through data binding as children of
 * this RelativeLayout and applies those values. The public setters later change the same child
 * views; they rely on init having run, which every constructor does.
 */
package com.misaza.supercleaner.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.misaza.app.databinding.ViewHomeItemBinding;
import com.misaza.cleaner.R;

public class HomeItemView extends RelativeLayout {
    public ViewHomeItemBinding binding;
    public String title;
    public String content;
    public int contentSize;
    public int titleSize;
    public int titleColor;
    public int contentColor;
    public int imageRes;

    public HomeItemView(Context context) {
        this(context, null);
    }

    public HomeItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        // Attributes left out of the XML fall back to the defaults below; missing strings come
        // back null and a missing image id comes back as 0.
        TypedArray tp = context.obtainStyledAttributes(attrs, R.styleable.HomeItemView);
        title = tp.getString(R.styleable.HomeItemView_homeTitle);
        content = tp.getString(R.styleable.HomeItemView_homeContent);
        imageRes = tp.getResourceId(R.styleable.HomeItemView_homeImage, 0);
        // Sizes are read in pixels; the default is 14sp in pixels.
        titleSize = tp.getDimensionPixelSize(R.styleable.HomeItemView_homeTitleSize,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        // getDimensionPixelSize returns whole pixels; for example, 14sp at a scaled density of 2
        // gives 28.
        contentSize = tp.getDimensionPixelSize(R.styleable.HomeItemView_homeContentSize,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        // getInt reads the colour attribute as a packed ARGB value; when the attribute is absent,
        // the colorTypeface resource is used.
        titleColor = tp.getInt(R.styleable.HomeItemView_homeTitleColor,
                getResources().getColor(R.color.colorTypeface));
        contentColor = tp.getInt(R.styleable.HomeItemView_homeContentColor,
                getResources().getColor(R.color.colorTypeface));
        tp.recycle();
        // Passing this with attachToRoot true makes the inflated views children of this layout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_home_item, this, true);
        // Empty or missing text keeps whatever text the inflated layout already has.
        if (!TextUtils.isEmpty(title)) {
            binding.titleText.setText(title);
        }
        // COMPLEX_UNIT_PX matches the pixel values read above, so the size is not scaled a second
        // time.
        binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        binding.titleText.setTextColor(titleColor);
        if (!TextUtils.isEmpty(content)) {
            binding.contentText.setText(content);
        }
        binding.contentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentSize);
        binding.contentText.setTextColor(contentColor);
        // 0 means no image attribute, which leaves the layout's own image.
        if (imageRes != 0) {
            binding.leftImage.setImageResource(imageRes);
        }
    }


    public void setContent(String content) {
        binding.contentText.setText(content);
    }

    /**
     * This one-argument setTextSize takes sp, whereas init sets pixels, so setContentSize(14)
     * means 14sp.
     */
    public void setContentSize(float size) {
        binding.contentText.setTextSize(size);
    }
    public void setContentColor(int color) {
        binding.contentText.setTextColor(color);
    }

    public void setTitle(String title) {
        binding.titleText.setText(title);
    }
    /**
     * Also in sp, like setContentSize.
     */
    public void setTitleSize(float size) {
        binding.titleText.setTextSize(size);
    }
    public void setTitleColor(int color) {
        binding.titleText.setTextColor(color);
    }

    public void setImageLeft(int resId) {
        binding.leftImage.setImageResource(resId);
    }

}
