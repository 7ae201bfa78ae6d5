/*
 * Shows cache garbage details as a full-width dialog anchored to the bottom, with a summary line
 * above a list built from the fragment arguments. The list has two levels: tapping a group row
 * swaps in that group's files and records the mode and group position, and the dismiss button
 * first returns to the top list before actually dismissing. Tapping a file row opens the file
 * manager at its path. Check box changes go through SafeDeleteListener and GroupSelectListener,
 * which read the mode, group position, summary and the single lazily built cache list through the
 * static accessors here.
 */
package com.misaza.supercleaner.view.newclean;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.misaza.cleaner.R;
import com.misaza.supercleaner.entity.FileCacheGarbage;
import com.misaza.supercleaner.entity.GroupCacheGarbage;
import com.misaza.supercleaner.entity.ICacheGarbage;
import com.misaza.supercleaner.newbase.BaseDialogFragment;
import com.misaza.supercleaner.view.newfilemanager.FileManagerActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * 垃圾详情显示界面
 */
public final class GarbageDetailFragment extends BaseDialogFragment {
    /**
     * The Factory constructor is private, so this single instance is how callers reach
     * newInstance.
     */
    public static final Factory Companion = new Factory();
    //摘要数据，显示在顶部
    private final Lazy summary = LazyKt.lazy(
            new Function0<String>(){
                // Reads the "summary" argument once, on first use; a missing bundle or key gives
                // an empty string.
                @Override
                public final String invoke() {
                    Bundle bundle = getArguments();
                    String s;
                    if(bundle != null) {
                        s = bundle.getString("summary");
                        if(s != null) {
                            return s;
                        }
                    }

                    return "";
                }
            }
    );
    //缓存垃圾列表的数据
    private final Lazy cacheList = LazyKt.lazy(
            new Function0<List<ICacheGarbage>>(){
                // Copies the "caches" argument into a fresh ArrayList once, so both listeners
                // index and mutate entries of this same list for the fragment's life. Missing
                // arguments yield an empty list.
                @Override
                public final List<ICacheGarbage> invoke() {
                    ArrayList<ICacheGarbage> list = new ArrayList<ICacheGarbage>();
                    Bundle bundle = getArguments();
                    List<ICacheGarbage> arrayList;
                    if(bundle == null || (arrayList = bundle.getParcelableArrayList("caches"))==null)
                        arrayList = CollectionsKt.emptyList();
                    list.addAll(arrayList);
                    return list;
                }
            }
    );
    //列表的适配器
    private final Lazy adapter = LazyKt.lazy(
        new Function0<GarbageDetailAdapter>(){

            // Created on first use, with the file and group check box listeners both bound to this
            // fragment.
            @Override
            public final GarbageDetailAdapter invoke(){
                GarbageDetailAdapter adapter = new GarbageDetailAdapter();
                adapter.setFileStateListener(
                        new SafeDeleteListener(GarbageDetailFragment.this)
                );

                adapter.setGroupClickListener(new GroupSelectListener(GarbageDetailFragment.this));
                return adapter;
            }
        }
    );
    //是否处于组内模式
    private boolean inGroupMode;
    //选中的组位置
    private int   selectedGroupPosition= -1;

    /**
     * These static accessors let the separate listener classes read this fragment's private state.
     */
    public static final List<ICacheGarbage> getCacheListFrom(GarbageDetailFragment fragment) {
        return fragment.getCacheList();
    }

    /**
     * selectedGroupPosition is -1 outside group mode; otherwise it is the opened group's index in
     * cacheList.
     */
    public static final int getSelectedGroupPosition(GarbageDetailFragment fragment) {
        return fragment.selectedGroupPosition;
    }

    /**
     * inGroupMode is true while the list shows one group's files instead of the top-level entries.
     */
    public static final boolean isInGroupMode(GarbageDetailFragment fragment) {
        return fragment.inGroupMode;
    }

    public static final String getSummaryFrom(GarbageDetailFragment fragment) {
        return fragment.getSummaryText();
    }

    /**
     * Returns {width, height} of the activity window's visible display frame; only the height is
     * used, to size the dialog.
     */
    private final int[] getVisibleFrameSize(Activity activity) {
        Rect rect = new Rect();
        Window window = activity.getWindow();
        View decorView = window.getDecorView();

        decorView.getWindowVisibleDisplayFrame(rect);
        return new int[]{rect.width(), rect.height()};
    }

    private final GarbageDetailAdapter getAdapter() {
        return (GarbageDetailAdapter)adapter.getValue();
    }

    private final List<ICacheGarbage> getCacheList() {
        return (List)cacheList.getValue();
    }

    private final String getSummaryText() {
        return (String)summary.getValue();
    }

    @Override
    public int getThemeRes() {
        return com.misaza.cleaner.R.style.animNoAnim;
    }

    @Override
    @Nullable
    public WindowManager.LayoutParams getWindowParams() {
        // Returns null when there is no dialog or window yet. Otherwise the dialog spans the full
        // width, takes the visible frame height and sits at the bottom, centred horizontally.
        WindowManager.LayoutParams params = null;
        Dialog dialog = this.getDialog();
        if(dialog != null) {
            Window window = dialog.getWindow();
            if(window != null) {
                params = window.getAttributes();
                if(params != null) {
                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                    FragmentActivity activity = this.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    params.height = this.getVisibleFrameSize(activity)[1];
                    params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                }
            }
        }

        return params;
    }

    @Override
    public int getLayoutResId() {
        return com.misaza.cleaner.R.layout.fragment_garbage_detail;
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        // Removes the background dim behind the dialog.
        Dialog dialog = this.getDialog();
        if(dialog != null) {
            Window window = dialog.getWindow();
            if(window != null) {
                window.setDimAmount(0.0F);
            }
        }

        ((TextView) this.getRootView().findViewById(R.id.garbage_detail_description)).setText(this.getSummaryText());
        ((RecyclerView) this.getRootView().findViewById(R.id.garbage_detail_list)).setAdapter(this.getAdapter());
        // Starts on the top-level list.
        this.getAdapter().setItems(this.getCacheList());
        this.bindListeners();
    }

    private final void bindListeners() {
        getRootView().findViewById(R.id.dismiss_dialog_fragment).setOnClickListener(v -> onDismissClick(GarbageDetailFragment.this,v));
        // Files open in FileManagerActivity at their absolute path; groups switch the list into
        // group mode.
        getAdapter().setOnItemClickListener((view, position) -> {
            ICacheGarbage garbage = getAdapter().getItem(position);
            if(garbage!= null) {
                if(garbage instanceof FileCacheGarbage) {
                    Context context = requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    FileManagerActivity.Companion.start(context,((FileCacheGarbage) garbage).getFile().getAbsolutePath());
                }else if (garbage instanceof GroupCacheGarbage) {
                    inGroupMode = true;
                    // The group is recorded before the items are swapped, so later file toggles
                    // resolve their group through cacheList.get(position).
                    selectedGroupPosition = position;
                    ((TextView) getRootView().findViewById(R.id.garbage_detail_description)).setText(((GroupCacheGarbage) garbage).getGroupDescription());
                    // The adapter gets a copy of the group's file set in the same order, so a row
                    // position here equals the getFileSet() index that SafeDeleteListener uses.
                    // setItems also recomputes the check states for these files.
                    getAdapter().setItems(new ArrayList<ICacheGarbage>(((GroupCacheGarbage) garbage).getFileSet()));
                }
            }

            return Unit.INSTANCE;
        });
    }

    /**
     * The dismiss button acts as back. In group mode it restores the summary and the top-level
     * list, recomputing check states from the entries so a group edited through its files shows
     * its new state, and then clears the mode. Otherwise it closes the dialog.
     */
    private static final void onDismissClick(GarbageDetailFragment fragment, View view) {
        if(fragment.inGroupMode) {
            ((TextView) fragment.getRootView().findViewById(R.id.garbage_detail_description)).setText(fragment.getSummaryText());
            fragment.getAdapter().setItems(fragment.getCacheList());
            fragment.inGroupMode = false;
            fragment.selectedGroupPosition = -1;
        } else
            fragment.dismiss();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancelling, for example with the back key or an outside touch, resets the mode but
        // leaves the list as it is.
        super.onCancel(dialog);
        inGroupMode = false;
        selectedGroupPosition = -1;
    }

    /**
     * 缓存显示界面的工厂类
     */
    public static final class Factory {
        /**
         * Packs the list and summary into the arguments under "caches" and "summary", the same
         * keys the lazy fields read back.
         */
        public final GarbageDetailFragment newInstance(String summaryText, ArrayList<ICacheGarbage> caches) {
            Intrinsics.checkNotNullParameter(summaryText, "summary");
            Intrinsics.checkNotNullParameter(caches, "cacheList");

            GarbageDetailFragment fragment = new GarbageDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("caches", caches);
            bundle.putString("summary", summaryText);
            fragment.setArguments(bundle);
            return fragment;
        }

        private Factory() {}

    }

}
