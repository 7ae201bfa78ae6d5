/*
 * A dialog click listener that starts GestureSetActivity from the activity it was given; the
 * dialog and the button index are ignored.
 */
package app.shared.cleaner.view.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.misaza.supercleaner.view.activity.GestureSetActivity;

/**
 * Yes on "set a pattern now?": opens the pattern set-up again.
 */
public class PassFailPositiveListener implements DialogInterface.OnClickListener {
    private final Activity activity;

    public PassFailPositiveListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The current activity stays open; each click starts another set-up screen.
        activity.startActivity(new Intent(activity, GestureSetActivity.class));
    }
}
