/*
 * Suspending wrapper that awaits scanQq for the given activity.
 */
package com.misaza.supercleaner.view.newclean

internal suspend fun qqScanTask(activity: CleanActivity) {
    scanQq(activity)
}
