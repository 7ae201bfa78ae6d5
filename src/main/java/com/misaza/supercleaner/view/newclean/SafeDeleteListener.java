/*
 * Kotlin three-argument function that the adapter calls when a file's check box is tapped. It
 * writes the new safe-delete flag onto the matching FileCacheGarbage in the fragment's cached
 * list, then posts a CacheChangeEvent on the default EventBus. The fragment's group mode and
 * selected group position decide whether index points into the top-level list or into the opened
 * group's file set.
 */
package com.misaza.supercleaner.view.newclean;

import com.misaza.supercleaner.event.CacheChangeEvent;
import com.misaza.supercleaner.entity.CacheGarbageKt;
import com.misaza.supercleaner.entity.FileCacheGarbage;
import com.misaza.supercleaner.entity.GroupCacheGarbage;
import com.misaza.supercleaner.entity.ICacheGarbage;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class SafeDeleteListener extends Lambda implements Function3 {

    final GarbageDetailFragment detailFragment;
    @Override
    public Object invoke(Object file, Object index, Object state) {
        onFileSafeChanged((FileCacheGarbage)file, ((java.lang.Number)index).intValue(), ((java.lang.Number)state).intValue());
        return Unit.INSTANCE;
    }

    /**
     * safeState 0 (checked) marks the file safe to delete; any other state clears the flag.
     */
    public final void onFileSafeChanged(@NotNull FileCacheGarbage fileCacheGarbage, int index, int safeState) {
        Intrinsics.checkNotNullParameter(fileCacheGarbage, "$noName_0");
        if(GarbageDetailFragment.isInGroupMode(detailFragment)) {
            // In group mode the index is a row within the group's files, so the file is reached
            // through the group at selectedGroupPosition. For example, group 3 and row 1 update
            // cacheList[3].getFileSet()[1].
            GroupCacheGarbage groupCache = (GroupCacheGarbage)GarbageDetailFragment.getCacheListFrom(detailFragment).get(GarbageDetailFragment.getSelectedGroupPosition(detailFragment));
            ((FileCacheGarbage)groupCache.getFileSet().get(index)).setSafeDeleted(safeState == 0);
            // Passing true with both the group position and the file index identifies the nested
            // file; the last argument is the overall state, recomputed after the write.
            org.greenrobot.eventbus.EventBus.getDefault().post(new CacheChangeEvent(GarbageDetailFragment.getSummaryFrom(detailFragment),true,GarbageDetailFragment.getSelectedGroupPosition(detailFragment),index,(ICacheGarbage)groupCache.getFileSet().get(index), CacheGarbageKt.state(GarbageDetailFragment.getCacheListFrom(detailFragment))));
        } else {
            ((FileCacheGarbage)GarbageDetailFragment.getCacheListFrom(detailFragment).get(index)).setSafeDeleted(safeState == 0);
            // At top level the index addresses cacheList directly, and -1 stands in the file index
            // slot.
            org.greenrobot.eventbus.EventBus.getDefault().post(new CacheChangeEvent(GarbageDetailFragment.getSummaryFrom(detailFragment),false,index,-1,GarbageDetailFragment.getCacheListFrom(detailFragment).get(index),CacheGarbageKt.state(GarbageDetailFragment.getCacheListFrom(detailFragment))));
        }

    }


    SafeDeleteListener(GarbageDetailFragment fragment) {
        // Declares arity 3 to Kotlin's Lambda base.
        super(3);
        detailFragment = fragment;
    }
}
