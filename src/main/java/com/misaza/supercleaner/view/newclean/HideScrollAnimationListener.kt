/*
 * When an animation repeats, this listener hides the nested scroll view. The other callbacks keep
 * the base listener's behaviour.
 */
package com.misaza.supercleaner.view.newclean

import android.support.v4.widget.NestedScrollView
import android.view.View
import android.view.animation.Animation
import com.misaza.supercleaner.R
import com.misaza.supercleaner.newbase.AnimationListenerBase

class HideScrollAnimationListener(private val activity: GarbageCleanActivity) : AnimationListenerBase() {
    /**
     * This acts only on repeat, so an animation that never repeats leaves the scroll view visible.
     */
    override fun onAnimationRepeat(animation: Animation?) {
        activity.findViewById<NestedScrollView>(R.id.nested_scroll)
                .visibility = View.GONE
    }
}
