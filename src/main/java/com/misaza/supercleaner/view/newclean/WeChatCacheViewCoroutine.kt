/*
 * Shows the total WeChat cache size in its cache item view. The item is enabled only when that
 * total is nonzero.
 */
package com.misaza.supercleaner.view.newclean

import com.misaza.supercleaner.R
import com.misaza.supercleaner.widget.GarbageCacheItem
import kotlin.jvm.internal.Ref

class WeChatCacheViewCoroutine(
    private val activity: GarbageCleanActivity,
    private val weChatCache: Ref.LongRef
) {
    suspend operator fun invoke() =
        activity.findViewById<GarbageCacheItem>(R.id.wx_caches).apply {
            updateGarbageInfo(weChatCache.element)
            // With zero bytes found, for example when nothing matched, the item is disabled.
            applyEnabled(weChatCache.element != 0L)
        }
}
