/*
 * Checks the app manager screen against a fake package list. Three packages go into Robolectric's
 * package manager before the activity is built, so the list loaded at setup sees them. The first
 * pager tab's rows are then read name by name. The test ticks one row's checkbox, taps uninstall
 * and expects exactly one delete intent, for that package.
 */
package com.misaza.supercleaner.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.misaza.cleaner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppManageActivityTest {

    @Test
    public void userTabListsUserAppsAndUninstallsTheSelectedOne() {
        // Runs each AsyncTask inline on the calling thread, so the app list is loaded by the time
        // setup and the looper idle return.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        install("com.example.notes", "Notes", 0);
        install("com.example.maps", "Maps", 0);
        // Flagged as a system app, so the user tab is expected to leave it out, while the two
        // packages with flags 0 appear.
        install("com.example.systemui", "System UI", ApplicationInfo.FLAG_SYSTEM);

        AppManageActivity activity = Robolectric.buildActivity(AppManageActivity.class).setup().get();
        // Drains posted main-thread work so the list adapter has bound its rows before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = activity.findViewById(R.id.app_manage_vp);
        // Item 0 of the pager adapter is the user tab; setup has already attached its fragment
        // view.
        View userTab = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
        // A hidden progress bar means loading has ended.
        assertEquals(View.GONE, userTab.findViewById(R.id.llt_progress).getVisibility());
        RecyclerView list = userTab.findViewById(R.id.app_list);
        List<String> names = new ArrayList<>();
        View notesRow = null;
        // Only laid-out child rows are read, not the adapter's data, so a name counts only if its
        // row was bound.
        for (int i = 0; i < list.getChildCount(); i++) {
            String name = ((TextView) list.getChildAt(i).findViewById(R.id.app_name)).getText().toString();
            names.add(name);
            if (name.equals("Notes")) {
                notesRow = list.getChildAt(i);
            }
        }
        assertTrue(names.contains("Maps"));
        assertFalse(names.contains("System UI"));

        // If no row reads Notes, notesRow is still null here and this click throws, failing the
        // test.
        notesRow.findViewById(R.id.cb_del).performClick();
        userTab.findViewById(R.id.uninstall).performClick();
        Intent uninstall = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:com.example.notes", uninstall.getDataString());
        // A second started activity would mean more than the one ticked package was sent for
        // removal.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    /**
     * The label goes in nonLocalizedLabel, so the row's app_name text can be compared with it as
     * is; flags decide whether the package counts as a system or a user app.
     */
    private static void install(String pkgName, String label, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkgName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkgName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }
}
