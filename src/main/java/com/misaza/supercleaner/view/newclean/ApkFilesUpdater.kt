package com.misaza.supercleaner.view.newclean

import com.misaza.supercleaner.R
import com.misaza.supercleaner.widget.GarbageCacheItem

internal class ApkFilesUpdater(private val activity: GarbageCleanActivity, private val size: Long) {

    suspend operator fun invoke() {
        val v = activity.findViewById<GarbageCacheItem>(R.id.apk_files)
        v.updateGarbageInfo(size, 2, arrayListOf())
        // a total of exactly zero leaves the row disabled; any other value enables it
        v.applyEnabled(size != 0L)
        // the same size shown in the row is passed to addCleanedSizeOf
        GarbageCleanActivity.addCleanedSizeOf(activity, size)
    }

}
