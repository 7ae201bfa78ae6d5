/*
 * Forwards the pattern view's start and detect events unchanged to a single Callback that is set
 * after construction. The wrapper keeps no pattern state of its own.
 */
package app.shared.cleaner.widget.lock;

import com.misaza.supercleaner.widget.lockPattern.LockPatternView;

import java.util.List;

/**
 * Hands the pattern view's strokes to the screen's callback, and holds the view for the screen's
 * helpers.
 */
public class PatternListener implements LockPatternView.OnPatternListener {

    public interface Callback {
        void onPatternStart();

        void onPatternDetected(List<LockPatternView.Cell> pattern);
    }

    public final LockPatternView lockPatternView;
    private Callback callback;

    public PatternListener(LockPatternView lockPatternView) {
        this.lockPatternView = lockPatternView;
    }

    /**
     * Call this before the view reports a stroke, because both forwarding methods use the callback
     * without a null check.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onPatternStart() {
        callback.onPatternStart();
    }

    @Override
    public void onPatternDetected(List<LockPatternView.Cell> pattern) {
        callback.onPatternDetected(pattern);
    }
}
