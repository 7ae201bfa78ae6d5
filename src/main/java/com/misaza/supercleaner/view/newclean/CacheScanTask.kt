/*
 * Suspending wrapper that awaits scanCache for the given activity.
 */
package com.misaza.supercleaner.view.newclean

internal suspend fun cacheScanTask(activity: CleanActivity) {
    scanCache(activity)
}
