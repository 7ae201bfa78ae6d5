/*
 * Kotlin two-argument function that the adapter calls when a group's check box is tapped. It flips
 * the group's file states through CacheGarbageKt.changeFileSetState and then broadcasts the change
 * on the default EventBus.
 */
package com.misaza.supercleaner.view.newclean;

import com.misaza.supercleaner.event.CacheChangeEvent;
import com.misaza.supercleaner.entity.CacheGarbageKt;
import com.misaza.supercleaner.entity.GroupCacheGarbage;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class GroupSelectListener extends Lambda implements Function2 {

    final GarbageDetailFragment detailFragment;


    @Override
    public Object invoke(Object group, Object position) {
        // Unboxes the Object arguments into the group and its Integer position.
        onGroupSafeChanged((GroupCacheGarbage)group,((java.lang.Number)position).intValue());
        return Unit.INSTANCE;
    }

    public final void onGroupSafeChanged(@NotNull GroupCacheGarbage groupCache, int selectedGroupPosition){
        Intrinsics.checkNotNullParameter(groupCache,"groupCache");
        CacheGarbageKt.changeFileSetState(groupCache);
        // The event carries the summary, false, the group position, -1 for no file index, the
        // group entry taken from the fragment's list, and CacheGarbageKt.state of the whole list
        // computed after the change.
        org.greenrobot.eventbus.EventBus.getDefault().post(new CacheChangeEvent(GarbageDetailFragment.getSummaryFrom(detailFragment),false,selectedGroupPosition,-1,GarbageDetailFragment.getCacheListFrom(detailFragment).get(selectedGroupPosition),CacheGarbageKt.state(GarbageDetailFragment.getCacheListFrom(detailFragment))));
    }

    GroupSelectListener(GarbageDetailFragment fragment) {
        // Declares arity 2 to Kotlin's Lambda base.
        super(2);
        detailFragment = fragment;
    }
}
