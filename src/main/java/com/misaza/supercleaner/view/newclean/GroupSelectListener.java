package com.misaza.supercleaner.view.newclean;

import com.misaza.supercleaner.event.CacheChangeEvent;
import com.misaza.supercleaner.entity.CacheGarbageKt;
import com.misaza.supercleaner.entity.GroupCacheGarbage;

import e.s;
import e.y.c.p;
import e.y.d.j;
import e.y.d.k;

import org.jetbrains.annotations.NotNull;

final class GroupSelectListener extends k implements p{

    final GarbageDetailFragment detailFragment;


    @Override
    public Object K(Object oc, Object b) {
        onGroupSafeChanged((GroupCacheGarbage)oc,((java.lang.Number)b).intValue());
        return s.a;
    }

    /**
     * The position indexes the top-level list, which is the only list that shows group rows.
     */
    public final void onGroupSafeChanged(@NotNull GroupCacheGarbage groupCache, int selectedGroupPosition){
        j.e(groupCache,"groupCache");
        // Changes the state of the files in the whole group before the event is built, so the
        // event reflects the new state.
        CacheGarbageKt.changeFileSetState(groupCache);
        org.greenrobot.eventbus.EventBus.getDefault().post(new CacheChangeEvent(GarbageDetailFragment.getSummaryFrom(detailFragment),false,selectedGroupPosition,-1,GarbageDetailFragment.getCacheListFrom(detailFragment).get(selectedGroupPosition),CacheGarbageKt.state(GarbageDetailFragment.getCacheListFrom(detailFragment))));
    }

    GroupSelectListener(GarbageDetailFragment $fragment) {
        super(2);
        detailFragment = $fragment;
    }
}
