/*
 * Drives the battery saver screen with a faked process list and battery broadcasts. Two running
 * processes are set up, one cached and one visible, and the screen is expected to list only the
 * cached one. The level shown comes from an ACTION_BATTERY_CHANGED broadcast, and a later
 * low-battery broadcast must leave it unchanged. A tap on clean kills the listed package, shows
 * the progress and, after the advance, leaves a result fragment in place. Frames is paused first,
 * so posted animation steps run only when the test advances them.
 */
package com.misaza.supercleaner.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.misaza.cleaner.R;
import com.misaza.supercleaner.Frames;
import com.misaza.supercleaner.view.fragment.ResultFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivityManager;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BatterySaverActivityTest {

    @Test
    public void showsTheBroadcastLevelAndStopsTheBackgroundAppsOnClean() {
        Frames.pause();
        Context context = RuntimeEnvironment.getApplication();
        ShadowActivityManager activityManager = shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
        // The row shows this package array's entry, not the process name "cached".
        ActivityManager.RunningAppProcessInfo cached = new ActivityManager.RunningAppProcessInfo("cached", 2, new String[]{"com.other.app"});
        cached.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        ActivityManager.RunningAppProcessInfo visible = new ActivityManager.RunningAppProcessInfo("visible", 3, new String[]{"com.visible.app"});
        visible.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
        activityManager.setProcesses(Arrays.asList(cached, visible));

        ActivityController<BatterySaverActivity> controller = Robolectric.buildActivity(BatterySaverActivity.class).setup();
        BatterySaverActivity activity = controller.get();
        ViewGroup list = activity.findViewById(R.id.llt_process_container);
        // One row: the visible process is not listed.
        assertEquals(1, list.getChildCount());
        assertEquals("com.other.app", ((TextView) list.getChildAt(0).findViewById(R.id.app_name)).getText().toString());

        // Level 90 on a scale of 200 is 45 percent, so the text reads 45%, not 90%.
        context.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 90).putExtra(BatteryManager.EXTRA_SCALE, 200)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));
        // One 16 ms step lets the new percentage be applied before it is read.
        Frames.advance(16);
        TextView saveCount = activity.findViewById(R.id.save_count);
        assertEquals("45%", saveCount.getText().toString());
        // A low-battery broadcast carries no level and leaves the shown one.
        context.sendBroadcast(new Intent(Intent.ACTION_BATTERY_LOW));
        Frames.advance(16);
        assertEquals("45%", saveCount.getText().toString());

        // The clean button is found by position, not by id: it is the third child (index 2) of the
        // parent of sv_cache.
        View cleanButton = ((ViewGroup) activity.findViewById(R.id.sv_cache).getParent()).getChildAt(2);
        cleanButton.performClick();
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llt_progress).getVisibility());
        // getBackgroundPackage returns the last package passed to killBackgroundProcesses, so this
        // shows the cached package was killed.
        assertEquals("com.other.app", activityManager.getBackgroundPackage());

        // After 1500 ms the cleaning run is expected to be over, with a ResultFragment of type 0
        // in the result container.
        Frames.advance(1500);
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.llt_resul_container);
        assertTrue(fragment instanceof ResultFragment);
        assertEquals(0, fragment.getArguments().getInt("type"));
        controller.destroy();
    }
}
