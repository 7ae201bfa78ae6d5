package app.shared.cleaner.view.activity;

import com.misaza.supercleaner.view.activity.GestureSetActivity;
import com.misaza.supercleaner.widget.lockPattern.LockPatternView;

import java.util.ArrayList;
import java.util.List;

import app.shared.cleaner.widget.lock.GestureStage;
import app.shared.cleaner.widget.lock.PatternListener;

/**
 * Turns each drawn pattern into the next set-up stage: a first choice needs at least 4 dots, and
 * the confirmation must repeat it.
 */
public class GestureSetStageListener implements PatternListener.Callback {
    private final GestureSetActivity activity;

    public GestureSetStageListener(GestureSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPatternStart() {
        // A new stroke replaces the rejected one, so its pending reset is dropped.
        activity.patternListener.lockPatternView.removeCallbacks(activity.resetRunnable);
    }

    @Override
    public void onPatternDetected(List<LockPatternView.Cell> pattern) {
        if (activity.stage == GestureStage.NeedToConfirm || activity.stage == GestureStage.ConfirmWrong) {
            activity.onStageChanged(pattern.equals(activity.pattern)
                    ? GestureStage.ChoiceConfirmed : GestureStage.ConfirmWrong);
        } else if (pattern.size() < 4) {
            activity.onStageChanged(GestureStage.ChoiceTooShort);
        } else {
            activity.setPattern(new ArrayList<>(pattern));
            activity.onStageChanged(GestureStage.FirstChoiceValid);
        }
    }
}
