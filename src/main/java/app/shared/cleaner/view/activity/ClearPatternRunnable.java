/*
 * Clears the pattern drawn on the check screen's view, reached through the activity's
 * patternListener field; nothing else changes.
 */
package app.shared.cleaner.view.activity;

import com.misaza.supercleaner.view.activity.GestureVerifyActivity;

/**
 * Clears a rejected pattern from the check screen.
 */
public class ClearPatternRunnable implements Runnable {
    private final GestureVerifyActivity activity;

    public ClearPatternRunnable(GestureVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.patternListener.lockPatternView.clearPattern();
    }
}
