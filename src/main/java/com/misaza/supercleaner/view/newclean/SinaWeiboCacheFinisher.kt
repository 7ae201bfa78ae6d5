package com.misaza.supercleaner.view.newclean

internal class SinaWeiboCacheFinisher(private val activity: GarbageCleanActivity, private val g: Long) {

    /**
     * only forwards g to addCleanedSizeOf; it updates no view
     */
    suspend operator fun invoke() {
        GarbageCleanActivity.addCleanedSizeOf(activity, g)
    }

}
