package app.shared.cleaner.event;

import com.misaza.base_module.base_class.BaseEvent;

/**
 * Posted when pattern set-up closes: whether a pattern is saved.
 */
public class PassResultEvent extends BaseEvent {
    private boolean succeed;

    public PassResultEvent(boolean succeed) {
        this.succeed = succeed;
    }

    public boolean isSucceed() {
        return succeed;
    }
}
