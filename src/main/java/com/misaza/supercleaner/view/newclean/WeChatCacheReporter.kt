/*
 * Only passes size to addCleanedSizeOf and updates no view.
 */
package com.misaza.supercleaner.view.newclean

internal fun GarbageCleanActivity.WeChatCacheReporter(size: Long) {
        addCleanedSizeOf(size)
    }
