/*
 * Suspending wrapper that awaits scanApk for the given activity.
 */
package com.misaza.supercleaner.view.newclean

internal suspend fun apkScanTask(activity: CleanActivity) {
    scanApk(activity)
}
