package com.misaza.supercleaner.view.newclean

import com.misaza.supercleaner.R
import com.misaza.supercleaner.widget.GarbageCacheItem

internal class ApkFilesUpdater(private val activity: GarbageCleanActivity, private val g: Long) {

    suspend operator fun invoke() {
        val v = activity.findViewById<GarbageCacheItem>(R.id.apk_files)
        v.updateGarbageInfo(g, 2, arrayListOf())
        // a total of exactly zero leaves the row disabled; any other value enables it
        v.applyEnabled(g != 0L)
        // the same g shown in the row is passed to addCleanedSizeOf
        GarbageCleanActivity.addCleanedSizeOf(activity, g)
    }

}
