package app.shared.cleaner.view.activity;

import com.misaza.supercleaner.view.activity.GestureSetActivity;

import app.shared.cleaner.widget.lock.GestureStage;

/**
 * Clears a rejected pattern: a wrong confirmation asks for the confirmation again, a too short
 * first choice starts over.
 */
public class ResetPatternRunnable implements Runnable {
    private final GestureSetActivity activity;

    public ResetPatternRunnable(GestureSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.onStageChanged(activity.stage == GestureStage.ConfirmWrong
                ? GestureStage.NeedToConfirm : GestureStage.Introduction);
    }
}
