package com.misaza.supercleaner.view.newclean

internal class QqCacheFinisher(private val activity: GarbageCleanActivity, private val g: Long) {

    /**
     * only forwards g to addCleanedSizeOf; no row is updated
     */
    suspend operator fun invoke() {
        GarbageCleanActivity.addCleanedSizeOf(activity, g)
    }

}
