package com.misaza.supercleaner.view.newclean

import com.misaza.supercleaner.R
import com.misaza.supercleaner.widget.GarbageCacheItem

internal class LogFilesUpdater(
    private val activity: GarbageCleanActivity,
    private val g: Long
) {

    suspend operator fun invoke() {
        val v = activity.findViewById<GarbageCacheItem>(R.id.log_files)
        v.updateGarbageInfo(g)
        // the row is enabled for any total other than zero
        v.applyEnabled(g != 0L)
        // addCleanedSizeOf gets the same g that the row displays
        GarbageCleanActivity.addCleanedSizeOf(activity, g)
    }

}
