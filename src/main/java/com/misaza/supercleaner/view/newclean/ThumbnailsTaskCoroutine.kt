/*
 * Wraps the activity's thumbnails scan as a suspend call, so it can run as one of the concurrent
 * scan tasks.
 */
package com.misaza.supercleaner.view.newclean

class ThumbnailsTaskCoroutine(private val activity: GarbageCleanActivity) {
    suspend operator fun invoke() {
        activity.scanThumbnails()
    }
}
