/*
 * Lets the activity's clean of all caches run as a suspending coroutine body.
 */
package com.misaza.supercleaner.view.newclean

class HandleViewActionsCoroutine(private val activity: GarbageCleanActivity) {
    suspend operator fun invoke() {
        activity.cleanAllCachesOf()
    }
}
