/*
 * When an animation ends, this listener hides the wave view and then starts the activity's wave
 * controller.
 */
package com.misaza.supercleaner.view.newclean

import android.view.View
import android.view.animation.Animation
import com.misaza.supercleaner.R
import com.misaza.supercleaner.newbase.AnimationListenerBase
import com.misaza.supercleaner.widget.WaveView

class HideWaveAnimationListener(private val activity: GarbageCleanActivity) : AnimationListenerBase() {
    override fun onAnimationEnd(animation: Animation?) {
        activity.findViewById<WaveView>(R.id.wave).visibility = View.GONE
        // The controller starts only after the wave view is gone, which is once the animation has
        // fully finished.
        activity.getWaveControllerOf().start()
    }
}
