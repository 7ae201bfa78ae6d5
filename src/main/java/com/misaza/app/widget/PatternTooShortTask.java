package com.misaza.app.widget;

import com.misaza.base_module.util.ToastUtils;
import com.misaza.cleaner.R;
import com.misaza.supercleaner.widget.GesturePassView;

/**
 * Tells the user that a pattern of fewer than two dots is too short.
 */
public class PatternTooShortTask implements Runnable {
    private final GesturePassView view;

    public PatternTooShortTask(GesturePassView view) {
        this.view = view;
    }

    @Override
    public void run() {
        ToastUtils.show(view.getContext(), view.getContext().getString(R.string.lock_recording_too_short, 2));
    }
}
