package app.shared.cleaner.view.activity;

import android.app.Activity;

/**
 * No on "set a pattern now?": app lock stays unusable, so the screen closes.
 */
public class PassFailNegativeListener extends SdkWarnListener {

    public PassFailNegativeListener(Activity activity) {
        super(activity);
    }
}
