/*
 * Shows size on the sina_caches item and enables it only when size is nonzero, so size 0 disables
 * it. The item is returned to the caller.
 */
package com.misaza.supercleaner.view.newclean

import com.misaza.supercleaner.R
import com.misaza.supercleaner.widget.GarbageCacheItem

internal fun GarbageCleanActivity.SinaCacheUpdater(size: Long): GarbageCacheItem {
        val item = findViewById<GarbageCacheItem>(R.id.sina_caches)
        item.updateGarbageInfo(size)
        item.applyEnabled(size != 0L)
        return item
    }
