/*
 * When an animation starts, this listener makes the result fragment container visible.
 */
package com.misaza.supercleaner.view.newclean

import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import com.misaza.supercleaner.R
import com.misaza.supercleaner.newbase.AnimationListenerBase

class ShowResultAnimationListener(private val activity: GarbageCleanActivity) : AnimationListenerBase() {
    /**
     * Because this runs at start, the container shows as the animation begins rather than after it
     * ends.
     */
    override fun onAnimationStart(animation: Animation?) {
        activity.findViewById<FrameLayout>(R.id.result_fragment_container)
                .visibility = View.VISIBLE
    }
}
