package app.shared.cleaner.widget.lock;

import com.misaza.cleaner.R;

/**
 * The steps of recording a new pattern: the hint each shows and whether the pattern view takes
 * input meanwhile.
 */
public enum GestureStage {
    Introduction(R.string.lock_recording_intro_header, true),
    ChoiceTooShort(R.string.lock_recording_too_short, true),
    FirstChoiceValid(R.string.lock_pattern_entered, false),
    NeedToConfirm(R.string.lock_need_to_confirm, true),
    ConfirmWrong(R.string.lock_need_to_unlock_wrong, true),
    ChoiceConfirmed(R.string.lock_pattern_confirmed, false);

    public final int messageId;
    public final boolean animate;

    GestureStage(int messageId, boolean animate) {
        this.messageId = messageId;
        this.animate = animate;
    }
}
