/*
 * Shows a fixed log-file byte total in the log_files row and reports that same total to
 * addCleanedSizeOf.
 */
package com.misaza.supercleaner.view.newclean

import com.misaza.supercleaner.R
import com.misaza.supercleaner.widget.GarbageCacheItem

internal class LogFilesUpdater(
    private val activity: GarbageCleanActivity,
    private val size: Long
) {

    suspend operator fun invoke() {
        val v = activity.findViewById<GarbageCacheItem>(R.id.log_files)
        v.updateGarbageInfo(size)
        // A total of zero disables the row, and any nonzero total enables it.
        v.applyEnabled(size != 0L)
        // addCleanedSizeOf gets the same size that the row displays
        GarbageCleanActivity.addCleanedSizeOf(activity, size)
    }

}
