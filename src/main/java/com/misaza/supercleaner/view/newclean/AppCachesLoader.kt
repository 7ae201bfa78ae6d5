package com.misaza.supercleaner.view.newclean

import com.misaza.supercleaner.R
import com.misaza.supercleaner.widget.GarbageCacheItem
import kotlin.jvm.internal.Ref

internal class AppCachesLoader(private val activity: GarbageCleanActivity, private val size: Ref.LongRef) {

    // the captured total is read when this runs, not when it is created
    suspend operator fun invoke(): GarbageCacheItem {
        val v = activity.findViewById<GarbageCacheItem>(R.id.app_caches)
        v.updateGarbageInfo(size.element)
        v.applyEnabled(size.element != 0L)
        // unlike the updaters, this never calls addCleanedSizeOf; the row goes back to the caller
        return v
    }

}
