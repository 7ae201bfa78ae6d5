package com.misaza.supercleaner.view.newclean

internal class QqCacheFinisher(private val activity: GarbageCleanActivity, private val size: Long) {

    /**
     * only forwards size to addCleanedSizeOf; no row is updated
     */
    suspend operator fun invoke() {
        GarbageCleanActivity.addCleanedSizeOf(activity, size)
    }

}
