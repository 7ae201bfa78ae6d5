package app.shared.cleaner.view.activity;

import android.app.Activity;
import android.content.Intent;

import com.misaza.supercleaner.view.activity.GestureVerifyActivity;

/**
 * Asks for the saved pattern before app lock opens, showing this app's icon and name.
 */
public class DelayedStartRunnable implements Runnable {
    private final Activity activity;

    public DelayedStartRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, GestureVerifyActivity.class);
        intent.putExtra("lock_from", "lock_from_self");
        intent.putExtra("lock_pack_name", activity.getPackageName());
        activity.startActivity(intent);
    }
}
