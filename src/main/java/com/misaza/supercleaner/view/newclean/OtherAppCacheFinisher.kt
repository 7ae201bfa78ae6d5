package com.misaza.supercleaner.view.newclean

internal class OtherAppCacheFinisher(private val activity: GarbageCleanActivity, private val size: Long) {

    /**
     * only passes size to addCleanedSizeOf; no view is touched
     */
    suspend operator fun invoke() {
        GarbageCleanActivity.addCleanedSizeOf(activity, size)
    }

}
