package com.misaza.supercleaner.util.cache

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import com.misaza.supercleaner.util.SystemUtils

/** Installed-package and APK-file lookups; app icons come from SystemUtils.getAppIcon. */
object AppIconUtils {

    @JvmStatic
    fun isAppInstalled(context: Context, packageName: String?) = packageName != null && try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /** Null when the file cannot be read as an APK. */
    fun getApkPackageName(context: Context, path: String): String? = SystemUtils.getArchiveInfo(context, path)?.packageName

    /** The icon of an APK file, which need not be installed; null when it cannot be read. */
    @JvmStatic
    fun getApkIcon(context: Context, path: String): Drawable? =
        SystemUtils.getArchiveInfo(context, path)?.applicationInfo?.run {
            sourceDir = path
            publicSourceDir = path
            loadIcon(context.packageManager)
        }
}
