/*
 * Binds a flat list of cache garbage entries into recycler rows. Each entry is either a single
 * file or a group, and each row shows an icon, a description, a size and a three-state check box.
 * A per-row int array is rebuilt on every setItems call and holds each row's check state: 0
 * checked, 1 partly checked, 2 unchecked. Tapping a row's check box toggles that slot, redraws the
 * box, and reports the change to whichever file or group listener the owner has set.
 */
package com.misaza.supercleaner.view.newclean;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.misaza.cleaner.R;
import com.misaza.supercleaner.entity.CacheGarbageKt;
import com.misaza.supercleaner.entity.FileCacheGarbage;
import com.misaza.supercleaner.entity.GroupCacheGarbage;
import com.misaza.supercleaner.entity.ICacheGarbage;
import com.misaza.supercleaner.newbase.BaseRecyclerViewAdapter;
import com.misaza.supercleaner.newbase.ColorUtils;
import com.misaza.supercleaner.util.cache.AppIconUtils;
import com.misaza.supercleaner.util.SizeFormatter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Arrays;
import java.util.List;

/**
 * 缓存垃圾详情数据的适配器
 */
public final class GarbageDetailAdapter extends BaseRecyclerViewAdapter<ICacheGarbage> {
    //保存每个文件的选择状态
    private int[] selectedStates = {};
    //当选择一个文件时的回调
    private Function3<? super FileCacheGarbage, ? super Integer, ? super Integer, Unit> fileStateListener;
    //当点击一个组时的回调
    private Function2<? super GroupCacheGarbage, ? super Integer, Unit> groupClickListener;

    //状态切换方法，在0/2 之间切换
    private int stateToggle(int oldState) {
        // Only 0 maps to 2. Both 1 (partial) and 2 map to 0, so tapping a partly checked group
        // checks it fully rather than clearing it.
        return oldState == 0 ? 2 : 0;
    }

    /**
     * Maps a state to the check box drawable (0 checked, 1 partly checked, anything else
     * unchecked) and loads it through Glide into the state view found under parentView.
     */
    private void updateStateIcon(Context context, int curState, View parentView) {
        @DrawableRes int resId;
        switch (curState) {
            case 0:
                resId = R.drawable.check_selected;
                break;
            case 1:
                resId = R.drawable.check_selected_part;
                break;
            default:
                resId = R.drawable.check_unselected;
                break;
        }
        Glide.with(context).load(resId).into((ImageView) parentView.findViewById(R.id.garbage_detail_item_state));
    }

    @Override
    public int getLayoutResId(int viewType) {
        // File and group rows share one layout, so viewType is ignored.
        return R.layout.recycler_garbage_detail_item;
    }

    /**
     * The state array is rebuilt before the items reach the base class, so it has exactly one slot
     * per item by the time any row is bound and indexes it by position.
     */
    @Override
    public void setItems(@Nullable List<ICacheGarbage> items) {
        //每次重新设置新的数据都应该更新状态缓存数组
        if (items == null || items.isEmpty()) selectedStates = new int[]{};
        else {
            int size = items.size();
            selectedStates = new int[size];
            // Pre-filled as unchecked; the loop below assigns every slot anyway.
            Arrays.fill(selectedStates, 2);
            int len = items.size() - 1;
            for (int i = 0; i <= len; i++) {
                ICacheGarbage garbage = items.get(i);
                if (garbage instanceof GroupCacheGarbage) {
                    // A group's slot comes from CacheGarbageKt.selectedState, which may yield the
                    // partial state 1. For example, items [group, file marked safe-deleted, file
                    // not marked] give [selectedState(group), 0, 2].
                    selectedStates[i] = CacheGarbageKt.selectedState((GroupCacheGarbage) garbage);
                } else if (garbage instanceof FileCacheGarbage) {
                    // A file counts as checked (0) exactly when it is marked safe to delete.
                    selectedStates[i] = ((FileCacheGarbage) garbage).getSafeDeleted() ? 0 : 2;
                } else {
                    selectedStates[i] = 2;
                }
            }
        }
        super.setItems(items);
    }

    @Override
    public void bindItem(@NotNull ICacheGarbage data, @NotNull View itemView, int position) {
        Context context = itemView.getContext();
        if (data instanceof FileCacheGarbage) {
            @DrawableRes int iconRes;
            final FileCacheGarbage fileData = (FileCacheGarbage) data;
            if (fileData.getFile().isDirectory()) {
                iconRes = R.drawable.ic_file_folder_dracula;
            } else {
                iconRes = R.drawable.ic_file_dracula;
            }
            // APK files show the package's own icon and fall back to the generic file icon when
            // none can be read. Other files load their path through Glide, using the folder or
            // file icon as placeholder and on error.
            if (fileData.getFile().getName().toLowerCase().endsWith(".apk")) {
                Drawable drawable = AppIconUtils.getApkIcon(context, fileData.getFile().getAbsolutePath());
                if (drawable != null)
                    ((ImageView) itemView.findViewById(R.id.garbage_detail_item_icon)).setImageDrawable(drawable);
                else
                    ((ImageView) itemView.findViewById(R.id.garbage_detail_item_icon)).setImageResource(R.drawable.ic_file_dracula);
            } else
                Glide.with(context).load(fileData.getFile().getPath())
                        .apply(new RequestOptions().placeholder(iconRes).error(iconRes)).into((ImageView) itemView.findViewById(R.id.garbage_detail_item_icon));
            updateStateIcon(context, selectedStates[position], itemView);
            ((TextView) itemView.findViewById(R.id.garbage_detail_item_description)).setText(fileData.getFile().getAbsolutePath());
            ((TextView) itemView.findViewById(R.id.garbage_detail_item_size)).setText(
                    SizeFormatter.formatSize(ColorUtils.getFileSize(fileData.getFile()))
            );
            // The listener replaces any earlier one on this recycled view and captures this bind's
            // position. It toggles that slot and reports the file, the position and the new state,
            // where 0 means marked for deletion.
            itemView.findViewById(R.id.garbage_detail_item_state).setOnClickListener(view -> {
                //选择状态的变化
                selectedStates[position] = stateToggle(selectedStates[position]);
                updateStateIcon(context, selectedStates[position], itemView);
                //文件可删除标志的改变
                Function3<? super FileCacheGarbage, ? super Integer, ? super Integer, Unit> safeListener = fileStateListener;
                if (safeListener != null) {
                    safeListener.invoke(fileData, position, selectedStates[position]);
                }
            });
        } else if (data instanceof GroupCacheGarbage) {
            // Groups always use the delete icon, with the group description and the size summed by
            // CacheGarbageKt.cacheSize.
            Glide.with(context).load(R.drawable.ic_file_delete)
                    .into((ImageView) itemView.findViewById(R.id.garbage_detail_item_icon));
            updateStateIcon(context, selectedStates[position], itemView);
            final GroupCacheGarbage groupData = (GroupCacheGarbage) data;
            ((TextView) itemView.findViewById(R.id.garbage_detail_item_description)).setText(groupData.getGroupDescription());
            ((TextView) itemView.findViewById(R.id.garbage_detail_item_size)).setText(
                    SizeFormatter.formatSize(CacheGarbageKt.cacheSize(groupData))
            );
            // Toggles the group's slot but passes only the group and its position; the group
            // listener is not given the new state.
            itemView.findViewById(R.id.garbage_detail_item_state).setOnClickListener(view -> {
                //选择状态的变化
                selectedStates[position] = stateToggle(selectedStates[position]);
                updateStateIcon(context, selectedStates[position], itemView);
                //组内状态变化
                Function2<? super GroupCacheGarbage, ? super Integer, Unit> groupListener = this.groupClickListener;
                if (groupListener != null) {
                    groupListener.invoke(groupData, position);
                }
            });
        }
    }

    /**
     * The getters cast the stored wildcard types to the exact Kotlin function types, and the
     * setters accept any compatible function or null.
     */
    public final Function3<FileCacheGarbage, Integer, Integer, Unit> getFileStateListener() {
        return (Function3<FileCacheGarbage, Integer, Integer, Unit>) fileStateListener;
    }

    public final Function2<GroupCacheGarbage, Integer, Unit> getGroupClickListener() {
        return (Function2<GroupCacheGarbage, Integer, Unit>) groupClickListener;
    }

    public final void setFileStateListener(Function3<? super FileCacheGarbage, ? super Integer, ? super Integer, Unit> changeListener) {
        this.fileStateListener = changeListener;
    }

    public final void setGroupClickListener(Function2<? super GroupCacheGarbage, ? super Integer, Unit> listener) {
        this.groupClickListener = listener;
    }

}
