package app.shared.cleaner.view.activity;

import android.app.Activity;

/**
 * No on the usage access request: app lock cannot work without it, so the screen closes.
 */
public class PermissionNegativeListener extends SdkWarnListener {

    public PermissionNegativeListener(Activity activity) {
        super(activity);
    }
}
