/*
 * Scans one directory level for garbage. Files with a matching suffix are added to a shared list,
 * and their sizes to a shared byte counter. Each subdirectory is passed to the activity's
 * recursive scan, and the size that scan returns is added too.
 */
package com.misaza.supercleaner.view.newclean

import com.misaza.supercleaner.entity.FileCacheGarbage
import java.io.File
import kotlin.jvm.internal.Ref

class TreeDirectoryBySuffixCoroutine(
    private val file: File,
    private val weChatCache: Ref.LongRef,
    private val activity: GarbageCleanActivity,
    private val suffix: String,
    private val mutableList: MutableList<FileCacheGarbage>,
    private val back: Boolean) {
    suspend operator fun invoke() =
            file.listFiles()?.forEach {
                if (it.isDirectory) {
                    weChatCache.element += activity.treeDirectoryBySuffix(it, suffix, mutableList, back)
                } else if (it.name.endsWith(".$suffix"))
                    mutableList.add(FileCacheGarbage(it, back).apply {
                        weChatCache.element += it.length()
                    })
            }
}
