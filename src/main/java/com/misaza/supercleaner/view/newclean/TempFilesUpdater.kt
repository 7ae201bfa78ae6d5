/*
 * Shows size on the temp_files item, passing 2 as an extra argument. The item is enabled only when
 * size is nonzero, and size is then passed to addCleanedSizeOf.
 */
package com.misaza.supercleaner.view.newclean

import com.misaza.supercleaner.R
import com.misaza.supercleaner.widget.GarbageCacheItem

internal fun GarbageCleanActivity.TempFilesUpdater(size: Long) {
        val item = findViewById<GarbageCacheItem>(R.id.temp_files)
        item.updateGarbageInfo(size, 2)
        item.applyEnabled(size != 0L)
        addCleanedSizeOf(size)
    }
