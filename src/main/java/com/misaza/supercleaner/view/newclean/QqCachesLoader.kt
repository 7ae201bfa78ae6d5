package com.misaza.supercleaner.view.newclean

import com.misaza.supercleaner.R
import com.misaza.supercleaner.widget.GarbageCacheItem
import kotlin.jvm.internal.Ref

internal class QqCachesLoader(private val activity: GarbageCleanActivity, private val size: Ref.LongRef) {

    /**
     * size is read when this runs; the row is returned without calling addCleanedSizeOf
     */
    suspend operator fun invoke(): GarbageCacheItem {
        val v = activity.findViewById<GarbageCacheItem>(R.id.qq_caches)
        v.updateGarbageInfo(size.element)
        v.applyEnabled(size.element != 0L)
        return v
    }

}
