/*
 * An RxJava consumer of timer ticks that closes the activity it was given through ActivityUtils.
 */
package app.shared.cleaner.view.activity;

import android.app.Activity;

import com.misaza.base_module.ActivityUtils;

import io.reactivex.functions.Consumer;

/**
 * Closes its activity once the timer ends.
 */
public class TimerCompleteConsumer implements Consumer<Long> {
    private final Activity activity;

    public TimerCompleteConsumer(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Long tick) {
        // The tick value is not used; every emission calls finishActivity.
        ActivityUtils.finishActivity(activity);
    }
}
