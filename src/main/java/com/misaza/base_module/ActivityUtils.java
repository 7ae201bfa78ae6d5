package com.misaza.base_module;

import android.app.Activity;

import com.misaza.base_module.base_class.BaseActivity;

import java.util.ArrayList;

public class ActivityUtils {

    /**
     * Leaves the screen, as the back key would.
     */
    public static void goBack(Activity activity) {
        activity.finish();
    }

    public static void finishActivity(Activity activity) {
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * Finishes every live screen of the app.
     */
    public static void finishAllActivities() {
        for (Activity activity : new ArrayList<>(BaseActivity.liveActivities)) {
            finishActivity(activity);
        }
    }
}
