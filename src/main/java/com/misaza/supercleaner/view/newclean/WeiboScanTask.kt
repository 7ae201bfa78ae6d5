package com.misaza.supercleaner.view.newclean

/**
 * Suspending wrapper that awaits scanWeibo for the given activity.
 */
internal suspend fun weiboScanTask(activity: CleanActivity) {
    scanWeibo(activity)
}
