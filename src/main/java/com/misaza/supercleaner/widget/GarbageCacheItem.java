package com.misaza.supercleaner.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import com.misaza.supercleaner.R;
import com.misaza.supercleaner.entity.GarbageDescription;
import com.misaza.supercleaner.newbase.ColorUtils;
import com.misaza.supercleaner.util.cache.FileSizeFormatter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.io.File;
import java.util.List;

/**
 * Row for one garbage category. It shows a spinner until updateGarbageInfo delivers the results, and the check
 * icon holds selection state 0 (all), 1 (part) or other (none).
 */
public final class GarbageCacheItem extends RelativeLayout
{
    private final Lazy lazyView;
    private GarbageDescription description;
    private boolean enabledItemClick = true;
    private Function1<? super Integer, Unit> garbageSelectedListener;

    public GarbageCacheItem(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public GarbageCacheItem(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        // The first getMView call below forces the item layout to be inflated into this view
        // during construction.
        lazyView = LazyKt.lazy(new ItemViewFactory(context, this));

        getMView().findViewById(R.id.garbage_result_holder).setVisibility(View.INVISIBLE);// 默认不可见，待有了缓存后在展示
        getMView().findViewById(R.id.garbage_scanning).setVisibility(View.VISIBLE);
        getMView().findViewById(R.id.garbage_clean_state).setOnClickListener((v) -> {
            // While disabled, taps on the check icon are ignored.
            if (!enabledItemClick)
            {
                return;
            }
            // Toggles: 0 (all) becomes 2 (none), and 1 or 2 becomes 0. Other values are left as
            // they are.
            Integer selectedState = description == null ? null : description.getSelectedState();
            if (selectedState != null && selectedState == 0)
            {
                if (description != null)
                {
                    description.setSelectedState(2);
                }
            } else
            {
                boolean selected = selectedState != null && selectedState == 1;
                selected = selected || (selectedState != null && selectedState == 2);
                if (selected)
                {
                    if (description != null)
                    {
                        description.setSelectedState(0);
                    }
                }
            }
            // Refreshes the icon, then reports the state. Without a description, changeSelectedState returns early
            // and the listener receives 0.
            changeSelectedState(description == null ? 0 : description.getSelectedState());
            if (garbageSelectedListener != null)
            {
                garbageSelectedListener.invoke(description == null ? 0 : description.getSelectedState());
            }
        });
    }

    /**
     * 更新垃圾清理信息
     * 所有信息在该方法中更新
     *
     * @param size        项目的缓存总大小
     * @param state       勾选状态
     * @param garbageList 所有的缓存文件
     */
    public void updateGarbageInfo(final long size,
                                  final int state,
                                  List<File> garbageList)
    {
        // Does nothing until a description is bound through bindGarbageDesc or setGarbageDesc, so the results
        // stay hidden.
        if (description == null)
        {
            return;
        }
        if (description != null)
        {
            description.setGarbageSize(size);
        }
        if (description != null)
        {
            description.setSelectedState(state);
        }
        if (description != null)
        {
            description.setGarbageFile(garbageList);
        }

        // bindGarbageDesc rebinds every field from the updated description before the results replace the
        // spinner.
        bindGarbageDesc(description);

        getMView().findViewById(R.id.garbage_result_holder).setVisibility(View.VISIBLE);
        getMView().findViewById(R.id.garbage_scanning).setVisibility(View.INVISIBLE);
    }

    /**
     * 改变勾选状态
     *
     * @param state 0 全选，1 部分选中，其他为未选中
     */
    public void changeSelectedState(int state)
    {
        // Ignored without a description, so the icon keeps its previous image.
        if (description == null)
        {
            return;
        }
        if (description != null)
        {
            description.setSelectedState(state);
        }

        // 0 shows the selected icon, 1 the partial icon, and any other value the unselected icon.
        Glide.with(getContext())
                .load((description == null ? 0 : description.getSelectedState()) == 0 ?
                        com.misaza.cleaner.R.drawable.check_selected
                        :
                        (description == null ? 0 : description.getSelectedState()) == 1 ?
                                com.misaza.cleaner.R.drawable.check_selected_part
                                :
                                com.misaza.cleaner.R.drawable.check_unselected
                ).into(((ImageView) getMView().findViewById(R.id.garbage_clean_state)));
    }

    /**
     * 绑定item数据
     *
     * @param garbageDescription 要展示的垃圾信息
     */
    public void bindGarbageDesc(GarbageDescription garbageDescription)
    {
        // Null is accepted: it shows the launcher icon, empty texts and size 0, and changeSelectedState then returns
        // early.
        description = garbageDescription;

        Glide.with(getContext())
                .load(description == null ? com.misaza.cleaner.R.mipmap.ic_launcher : description.getGarbageIcon())
                .into(((ImageView) getMView().findViewById(R.id.garbage_icon)));
        ((TextView) getMView().findViewById(R.id.garbage_summary))
                .setText(description == null ? "" : description.getGarbageSummary());

        ((TextView) getMView().findViewById(R.id.garbage_description))
                .setText(description == null ? "" : description.getGarbageDescription());
        ((TextView) getMView().findViewById(R.id.garbage_length))
                .setText(FileSizeFormatter.INSTANCE.format(description == null ? 0 : description.getGarbageSize()));

        changeSelectedState(description == null ? 0 : description.getSelectedState());
    }

    /**
     * 设置是否禁用该item的点击事件
     *
     * @param enabled 是否可点击
     */
    public void applyEnabled(boolean enabled)
    {
        enabledItemClick = enabled;
        // Disabling forces state 2 (unselected). Enabling again does not restore the earlier
        // state.
        if (!enabled)
        {
            changeSelectedState(2);
        }
        getMView().findViewById(R.id.garbage_item_root)
                .setBackgroundColor(ColorUtils.getColor(getContext(), enabled ? com.misaza.cleaner.R.color.color_page_default : com.misaza.cleaner.R.color.color_disabled));
    }

    /**
     * 禁用点击时不再设置点击监听
     *
     * @param l 点击监听
     */
    @Override
    public void setOnClickListener(OnClickListener l)
    {
        // While disabled, the new listener is dropped rather than kept for later, and one set
        // earlier stays in place.
        if (!enabledItemClick)
        {
            return;
        }
        super.setOnClickListener(l);
    }

    private View getMView()
    {
        return (View) lazyView.getValue();
    }

    // ---------------** get/set **----------------------------
    public boolean getEnabledItemClick()
    {
        return enabledItemClick;
    }

    /**
     * Unlike applyEnabled, this only flips the flag, leaving the background and the selection state
     * unchanged.
     */
    public void setEnabledItemClick(boolean enabledItemClick)
    {
        this.enabledItemClick = enabledItemClick;
    }

    public GarbageDescription getGarbageDesc()
    {
        return description;
    }

    /**
     * Does not refresh the views. bindGarbageDesc rebinds and redraws them.
     */
    public void setGarbageDesc(GarbageDescription description)
    {
        this.description = description;
    }

    public Function1<Integer, Unit> getOnGarbageSelectedListener()
    {
        return (Function1<Integer, Unit>) garbageSelectedListener;
    }

    public void setOnGarbageSelectedListener(Function1<? super Integer, Unit> listener)
    {
        this.garbageSelectedListener = listener;
    }
}
