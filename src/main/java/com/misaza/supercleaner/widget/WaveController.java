package com.misaza.supercleaner.widget;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

/**
 * Runs the wave of a WaveView, one period every two seconds, until paused.
 */
public class WaveController {
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, (float) (2 * Math.PI));

    public WaveController(WaveView waveView) {
        animator.setDuration(2000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> waveView.setPhase((float) animation.getAnimatedValue()));
    }

    public void start() {
        animator.start();
    }

    public void pause() {
        animator.pause();
    }

    /** Starts the wave the first time. */
    public void resume() {
        if (animator.isStarted()) {
            animator.resume();
        } else {
            start();
        }
    }
}
