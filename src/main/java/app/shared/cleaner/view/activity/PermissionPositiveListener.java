package app.shared.cleaner.view.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/**
 * Yes on the usage access request: opens the system's usage access settings; the answer comes
 * back to the screen's onActivityResult under request 1001.
 */
public class PermissionPositiveListener implements DialogInterface.OnClickListener {
    private final Activity activity;

    public PermissionPositiveListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startActivityForResult(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), 1001);
    }
}
