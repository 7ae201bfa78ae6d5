package com.misaza.supercleaner.view.newclean

/**
 * Suspending wrapper that awaits scanVideo for the given activity.
 */
internal suspend fun videoScanTask(activity: CleanActivity) {
    scanVideo(activity)
}
