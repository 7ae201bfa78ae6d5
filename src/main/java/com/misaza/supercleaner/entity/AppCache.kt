package com.misaza.supercleaner.entity

import android.graphics.drawable.Drawable
import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.misaza.supercleaner.newbase.totalSize
import com.misaza.supercleaner.view.newclean.AppCacheAdapter
import java.io.File

/** A file or folder row of the deep clean list; safeDelete is its check mark. */
class AppFileCache(val cacheFile: File, var safeDelete: Boolean, val icon: Drawable?) : MultiItemEntity {
    override fun getItemType() = AppCacheAdapter.VIEW_TYPE_FILE
}

/** An expandable group of file rows; subItems stay null until a scan sets them. */
class AppGroupCache(val groupDescription: String, val icon: Drawable?) : AbstractExpandableItem<AppFileCache>(), MultiItemEntity {
    var selectState = 2

    override fun getItemType() = AppCacheAdapter.VIEW_TYPE_GROUP

    fun groupState() = subItems.orEmpty().let { files -> selectedState(files.count { it.safeDelete }, files.size) }

    fun totalGroupSize() = subItems.orEmpty().sumOf { it.cacheFile.totalSize() }
}

/** A header over groups, loading until setGroupSubItems hands it its groups. */
class AppHeaderGroup(val headerTitle: String) : AbstractExpandableItem<AppGroupCache>(), MultiItemEntity {
    var loadingState = true
    var selectState = 2

    override fun getItemType() = AppCacheAdapter.VIEW_TYPE_HEADER

    private fun files() = subItems.orEmpty().flatMap { it.subItems.orEmpty() }

    fun groupState() = files().let { files -> selectedState(files.count { it.safeDelete }, files.size) }

    /** Bytes of the checked files. */
    fun groupSize() = files().filter { it.safeDelete }.sumOf { it.cacheFile.totalSize() }
}
