package com.misaza.supercleaner.view.newclean

internal class OtherAppCacheFinisher(private val activity: GarbageCleanActivity, private val g: Long) {

    /**
     * only passes g to addCleanedSizeOf; no view is touched
     */
    suspend operator fun invoke() {
        GarbageCleanActivity.addCleanedSizeOf(activity, g)
    }

}
