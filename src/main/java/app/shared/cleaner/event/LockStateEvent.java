package app.shared.cleaner.event;

import com.misaza.base_module.base_class.BaseEvent;

/**
 * Posted by the pattern check opened from app lock: true when it was left locked, so app lock
 * closes too; false when it unlocked.
 */
public class LockStateEvent extends BaseEvent {
    private boolean finish;

    public LockStateEvent(boolean finish) {
        this.finish = finish;
    }

    public boolean isFinish() {
        return finish;
    }
}
