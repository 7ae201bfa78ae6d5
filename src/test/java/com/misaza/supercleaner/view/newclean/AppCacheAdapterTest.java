/*
 * Checks the check-state rules of the cache entities and how AppCacheAdapter behaves with a group
 * that has no sub-items. Two models are covered: AppGroupCache with AppFileCache children, and
 * GroupCacheGarbage with FileCacheGarbage children queried through the CacheGarbageKt helpers. In
 * both, state 0 means every file is checked, 1 some and 2 none.
 */
package com.misaza.supercleaner.view.newclean;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.misaza.cleaner.R;
import com.misaza.supercleaner.entity.AppFileCache;
import com.misaza.supercleaner.entity.AppGroupCache;
import com.misaza.supercleaner.entity.CacheGarbageKt;
import com.misaza.supercleaner.entity.FileCacheGarbage;
import com.misaza.supercleaner.entity.GroupCacheGarbage;
import com.misaza.supercleaner.entity.ICacheGarbage;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppCacheAdapterTest {
    /**
     * Wraps a path in an AppFileCache whose safe-delete flag is the given value.
     */
    private static AppFileCache file(String path, boolean checked) {
        return new AppFileCache(new File(path), checked, null);
    }

    @Test
    public void groupCheckStatesAreAllNoneOrPart() {
        AppGroupCache group = new AppGroupCache("g", null);
        group.setSubItems(Arrays.asList(file("/a", true), file("/b", true)));
        // Two checked files give 0, unchecking one gives 1, unchecking both gives 2.
        assertEquals(0, group.groupState());
        group.getSubItems().get(0).setSafeDelete(false);
        assertEquals(1, group.groupState());
        group.getSubItems().get(1).setSafeDelete(false);
        assertEquals(2, group.groupState());

        FileCacheGarbage a = new FileCacheGarbage(new File("/a"), true);
        GroupCacheGarbage garbage = new GroupCacheGarbage("g", Arrays.asList(a, new FileCacheGarbage(new File("/b"), false)));
        List<ICacheGarbage> rows = Arrays.asList(garbage, new FileCacheGarbage(new File("/c"), true));
        // One of two files checked gives 1; the list of the group and the checked /c row also
        // reads 1.
        assertEquals(1, CacheGarbageKt.selectedState(garbage));
        assertEquals(1, CacheGarbageKt.state(rows));
        // The first toggle on a partly checked group checks all its files, taking the list to 0; a
        // second toggle on the fully checked group clears them, giving 2.
        CacheGarbageKt.changeFileSetState(garbage);
        assertEquals(0, CacheGarbageKt.state(rows));
        CacheGarbageKt.changeFileSetState(garbage);
        assertEquals(2, CacheGarbageKt.selectedState(garbage));
    }

    @Test
    public void groupsWithoutSubItemsBindAndCleanNothing() {
        AppGroupCache empty = new AppGroupCache("QQ", null);
        AppGroupCache logs = new AppGroupCache("logs", null);
        logs.setSubItems(Arrays.asList(file("/a.log", true), file("/b.log", false)));
        // The RecyclerView needs an activity context and an explicit measure and layout before
        // findViewHolderForAdapterPosition returns bound rows.
        RecyclerView list = new RecyclerView(Robolectric.buildActivity(Activity.class).setup().get());
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        AppCacheAdapter adapter = new AppCacheAdapter();
        adapter.setNewData(new ArrayList<MultiItemEntity>(Arrays.asList(empty, logs)));
        list.setAdapter(adapter);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);

        // Tapping the empty group's check box and then its row must add no rows and no paths: the
        // count stays 2 and only the checked log file is reported.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.group_cache_selected).performClick();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, adapter.getItemCount());
        assertEquals(Collections.singletonList("/a.log"), adapter.getSafeDeletePaths());
    }
}
