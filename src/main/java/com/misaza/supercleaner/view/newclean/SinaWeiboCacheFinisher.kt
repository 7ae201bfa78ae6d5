package com.misaza.supercleaner.view.newclean

internal class SinaWeiboCacheFinisher(private val activity: GarbageCleanActivity, private val size: Long) {

    /**
     * only forwards size to addCleanedSizeOf; it updates no view
     */
    suspend operator fun invoke() {
        GarbageCleanActivity.addCleanedSizeOf(activity, size)
    }

}
