/*
 * Fills the mobile_caches row with a fixed size, enables the row only when that size is nonzero,
 * then reports it.
 */
package com.misaza.supercleaner.view.newclean

import com.misaza.supercleaner.R
import com.misaza.supercleaner.widget.GarbageCacheItem

internal class MobileCachesUpdater(
    private val activity: GarbageCleanActivity,
    private val size: Long
) {

    suspend operator fun invoke() {
        val v = activity.findViewById<GarbageCacheItem>(R.id.mobile_caches)
        v.updateGarbageInfo(size)
        v.applyEnabled(size != 0L)
        // The total passed here is the same value the row shows.
        GarbageCleanActivity.addCleanedSizeOf(activity, size)
    }

}
