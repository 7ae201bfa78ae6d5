/*
 * Suspending wrapper that awaits scanApp for the given activity.
 */
package com.misaza.supercleaner.view.newclean

internal suspend fun appScanTask(activity: CleanActivity) {
    scanApp(activity)
}
