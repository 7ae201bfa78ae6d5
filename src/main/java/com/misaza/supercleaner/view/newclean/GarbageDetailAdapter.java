package com.misaza.supercleaner.view.newclean;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import c.b.a.c_2;
import c.b.a.q.e_2;

import com.misaza.cleaner.R;
import com.misaza.supercleaner.entity.CacheGarbageKt;
import com.misaza.supercleaner.entity.FileCacheGarbage;
import com.misaza.supercleaner.entity.GroupCacheGarbage;
import com.misaza.supercleaner.entity.ICacheGarbage;
import com.misaza.supercleaner.newbase.BaseRecyclerViewAdapter;
import com.misaza.supercleaner.newbase.ColorUtils;
import com.misaza.supercleaner.util.cache.AppIconUtils;
import com.misaza.supercleaner.util.cache.FileSizeFormatter;

import e.s;
import e.y.c.p;
import e.y.c.q;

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
    private q<? super FileCacheGarbage, ? super Integer, ? super Integer, s> fileStateListener;
    //当点击一个组时的回调
    private p<? super GroupCacheGarbage, ? super Integer, s> groupClickListener;

    //状态切换方法，在0/2 之间切换
    private int stateToggle(int oldState) {
        // Any state other than 0 becomes 0, so a partly selected group (1) turns fully selected on
        // its first click.
        return oldState == 0 ? 2 : 0;
    }

    /**
     * State codes are 0 for selected, 1 for partly selected, and anything else for unselected;
     * these match the values stored in selectedStates.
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
        c_2.t(context).p(resId).k((ImageView) parentView.findViewById(com.misaza.supercleaner.R.id.garbage_detail_item_state));
    }

    @Override
    public int getLayoutResId(int i) {
        return R.layout.recycler_garbage_detail_item;
    }

    /**
     * selectedStates is rebuilt on every call so it always has one entry per row of the new list.
     */
    @Override
    public void setItems(@Nullable List<ICacheGarbage> items) {
        //每次重新设置新的数据都应该更新状态缓存数组
        if (items == null || items.isEmpty()) selectedStates = new int[]{};
        else {
            int size = items.size();
            selectedStates = new int[size];
            Arrays.fill(selectedStates, 2);
            int len = items.size() - 1;
            for (int i = 0; i <= len; i++) {
                ICacheGarbage garbage = items.get(i);
                // Group rows take their state from their file set, so a group with only some files
                // marked can show 1.
                if (garbage instanceof GroupCacheGarbage) {
                    selectedStates[i] = CacheGarbageKt.selectedState((GroupCacheGarbage) garbage);
                } else if (garbage instanceof FileCacheGarbage) {
                    // A file marked safe to delete starts as selected (0); any other file starts
                    // as unselected (2).
                    selectedStates[i] = ((FileCacheGarbage) garbage).getSafeDeleted() ? 0 : 2;
                } else {
                    selectedStates[i] = 2;
                }
            }
        }
        // The states are filled in first, so any binding that follows reads an array sized to the
        // new list.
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
            // An APK gets its own app icon. The folder or file icon chosen above applies only to
            // other files; an APK with no readable icon falls back to the plain file icon.
            if (fileData.getFile().getName().toLowerCase().endsWith(".apk")) {
                Drawable drawable = AppIconUtils.getApkIcon(context, fileData.getFile().getAbsolutePath());
                if (drawable != null)
                    ((ImageView) itemView.findViewById(com.misaza.supercleaner.R.id.garbage_detail_item_icon)).setImageDrawable(drawable);
                else
                    ((ImageView) itemView.findViewById(com.misaza.supercleaner.R.id.garbage_detail_item_icon)).setImageResource(R.drawable.ic_file_dracula);
            } else
                c_2.t(context).q(fileData.getFile().getPath())
                        .a(new e_2().j(iconRes).T(iconRes)).k((ImageView) itemView.findViewById(com.misaza.supercleaner.R.id.garbage_detail_item_icon));
            // position is used directly as the index into selectedStates, so it must be a row of
            // the list last passed to setItems.
            updateStateIcon(context, selectedStates[position], itemView);
            ((TextView) itemView.findViewById(com.misaza.supercleaner.R.id.garbage_detail_item_description)).setText(fileData.getFile().getAbsolutePath());
            ((TextView) itemView.findViewById(com.misaza.supercleaner.R.id.garbage_detail_item_size)).setText(
                    FileSizeFormatter.INSTANCE.formatSize(ColorUtils.getFileSize(fileData.getFile()))
            );
            // The click flips the stored state and redraws the icon right away. It then reports
            // the file, its row and the new state to the file listener, which may be null.
            itemView.findViewById(com.misaza.supercleaner.R.id.garbage_detail_item_state).setOnClickListener(view -> {
                //选择状态的变化
                selectedStates[position] = stateToggle(selectedStates[position]);
                updateStateIcon(context, selectedStates[position], itemView);
                //文件可删除标志的改变
                q<? super FileCacheGarbage, ? super Integer, ? super Integer, s> safeListener = fileStateListener;
                if (safeListener != null) {
                    safeListener.i(fileData, position, selectedStates[position]);
                }
            });
        } else if (data instanceof GroupCacheGarbage) {
            c_2.t(context).p(R.drawable.ic_file_delete)
                    .k((ImageView) itemView.findViewById(com.misaza.supercleaner.R.id.garbage_detail_item_icon));
            updateStateIcon(context, selectedStates[position], itemView);
            final GroupCacheGarbage groupData = (GroupCacheGarbage) data;
            ((TextView) itemView.findViewById(com.misaza.supercleaner.R.id.garbage_detail_item_description)).setText(groupData.getGroupDescription());
            ((TextView) itemView.findViewById(com.misaza.supercleaner.R.id.garbage_detail_item_size)).setText(
                    FileSizeFormatter.INSTANCE.formatSize(CacheGarbageKt.cacheSize(groupData))
            );
            // The click flips the group's icon state and hands the group and its row to the group
            // listener. The new state is not passed along.
            itemView.findViewById(com.misaza.supercleaner.R.id.garbage_detail_item_state).setOnClickListener(view -> {
                //选择状态的变化
                selectedStates[position] = stateToggle(selectedStates[position]);
                updateStateIcon(context, selectedStates[position], itemView);
                //组内状态变化
                p<? super GroupCacheGarbage, ? super Integer, s> groupListener = this.groupClickListener;
                if (groupListener != null) {
                    groupListener.K(groupData, position);
                }
            });
        }
    }

    /**
     * The cast only narrows the wildcard types declared on the field.
     */
    public final q<FileCacheGarbage, Integer, Integer, s> getFileStateListener() {
        return (q<FileCacheGarbage, Integer, Integer, s>) fileStateListener;
    }

    public final p<GroupCacheGarbage, Integer, s> getGroupClickListener() {
        return (p<GroupCacheGarbage, Integer, s>) groupClickListener;
    }

    public final void setFileStateListener(q<? super FileCacheGarbage, ? super Integer, ? super Integer, s> changeListener) {
        this.fileStateListener = changeListener;
    }

    public final void setGroupClickListener(p<? super GroupCacheGarbage, ? super Integer, s> listener) {
        this.groupClickListener = listener;
    }

}
