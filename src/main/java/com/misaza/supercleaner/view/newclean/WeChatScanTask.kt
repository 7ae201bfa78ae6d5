package com.misaza.supercleaner.view.newclean

/**
 * Suspending wrapper that awaits scanWeChat for the given activity.
 */
internal suspend fun weChatScanTask(activity: CleanActivity) {
    scanWeChat(activity)
}
