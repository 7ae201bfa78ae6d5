/*
 * Converts a CacheFileInfo into an AppFileCache, keeping its file and safe-delete flag and
 * attaching an icon.
 */
package com.misaza.supercleaner.view.newclean

import android.graphics.drawable.Drawable
import android.support.v4.content.ContextCompat
import com.misaza.cleaner.R
import com.misaza.supercleaner.entity.AppFileCache
import com.misaza.supercleaner.entity.CacheFileInfo
import com.misaza.supercleaner.util.SystemUtils

internal class AppFileCacheMapper(private val activity: CleanActivity) : (CacheFileInfo) -> AppFileCache {
    override fun invoke(cacheInfo: CacheFileInfo): AppFileCache {
        // Falls back to the bundled WeChat icon when the installed app's icon is unavailable.
        val icon: Drawable? = SystemUtils.getAppIcon(activity, "com.tencent.mm")
                ?: ContextCompat.getDrawable(activity, R.drawable.ic_tencent_wx)
        // The icon is nullable and passed through unchanged.
        return AppFileCache(cacheInfo.cacheFile, cacheInfo.safeDeleted, icon)
    }

}
