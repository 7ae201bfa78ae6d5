package app.shared.cleaner.view.activity;

import android.app.Activity;
import android.content.DialogInterface;

import com.misaza.base_module.ActivityUtils;

/**
 * OK on the low Android version warning: app lock cannot run, so the screen closes.
 */
public class SdkWarnListener implements DialogInterface.OnClickListener {
    private final Activity activity;

    public SdkWarnListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ActivityUtils.finishActivity(activity);
    }
}
