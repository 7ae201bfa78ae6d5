/*
 * Tests the memory boost screen, started with avail and total extras. It is given a fake state to
 * find after the clean: 1 GB free, plus two processes, another app's cached one and this app's
 * foreground one. The main test follows one boost to its result fragment and to the UsageRatio
 * event on the EventBus, then opens the screen again to see the boost skipped. The other test
 * checks the starting background colour for two free shares. Frames is paused in setUp, so each
 * test moves the animations itself.
 */
package com.misaza.supercleaner.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.misaza.cleaner.R;
import com.misaza.supercleaner.Frames;
import com.misaza.supercleaner.event.UsageRatio;
import com.misaza.supercleaner.view.fragment.ResultFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivityManager;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MemoryCleanActivityTest {
    /**
     * 1L << 30 bytes, a long so that 3 * GB and 4 * GB do not overflow int.
     */
    private static final long GB = 1L << 30;
    private ShadowActivityManager activityManager;
    /**
     * The last UsageRatio received by onUsage while this test is registered on the default
     * EventBus.
     */
    private UsageRatio posted;

    @Subscribe
    public void onUsage(UsageRatio ratio) {
        posted = ratio;
    }

    @Before
    public void setUp() {
        Frames.pause();
    }

    /**
     * The fake memory info and processes are set after setup returns, so they are what the clean
     * finds once the test advances time.
     */
    private MemoryCleanActivity boost(long avail, long total) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemoryCleanActivity.class)
                .putExtra("avail", avail).putExtra("total", total);
        MemoryCleanActivity activity = Robolectric.buildActivity(MemoryCleanActivity.class, intent).setup().get();
        // After the clean: 1 GB free; one other app in the background, this app's own process last.
        activityManager = shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE));
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        info.availMem = GB;
        activityManager.setMemoryInfo(info);
        ActivityManager.RunningAppProcessInfo other = new ActivityManager.RunningAppProcessInfo("other", 2, new String[]{"com.other.app"});
        other.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        // Pid 1 with this app's own package name, listed last; the kill is expected to skip it.
        ActivityManager.RunningAppProcessInfo own = new ActivityManager.RunningAppProcessInfo("own", 1, new String[]{activity.getPackageName()});
        own.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        activityManager.setProcesses(Arrays.asList(other, own));
        return activity;
    }

    private Bundle resultArgs(MemoryCleanActivity activity) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.mem_container);
        assertTrue(fragment instanceof ResultFragment);
        return fragment.getArguments();
    }

    @Test
    public void boostKillsOthersShowsFreedFigureThenSkipsToResultWithinAMinute() {
        // Registered before the boost, so the ratio posted during it reaches onUsage.
        EventBus.getDefault().register(this);
        MemoryCleanActivity activity = boost(3 * GB, 4 * GB);
        assertEquals(View.GONE, activity.findViewById(R.id.done_view).getVisibility());

        // 4000 ms is enough for the boost to finish and the done view to show.
        Frames.advance(4000);
        // Unregistered so the second boost below cannot overwrite posted.
        EventBus.getDefault().unregister(this);

        // Other packages are killed, this app's own is skipped (it comes last in the list).
        assertEquals("com.other.app", activityManager.getBackgroundPackage());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.done_view).getVisibility());
        // The freed figure is the memory in use after the clean over ten.
        Bundle args = resultArgs(activity);
        // After the clean, in use is 4 GB total minus 1 GB free, so 3 GB; over ten in long
        // arithmetic that is 322,122,547 bytes.
        assertEquals(3 * GB / 10, args.getLong("size"));
        assertTrue(args.getBoolean("cleaned"));
        // Home's gauge hears the share in use.
        assertEquals(0.75f, posted.getRatio(), 0.001f);

        // Opened again right after, the screen hides the clean view and goes to a result with size
        // 0 and cleaned false.
        MemoryCleanActivity again = boost(3 * GB, 4 * GB);
        assertEquals(View.GONE, again.findViewById(R.id.clean_container).getVisibility());
        args = resultArgs(again);
        assertEquals(0L, args.getLong("size"));
        assertFalse(args.getBoolean("cleaned"));
    }

    @Test
    public void startColourIsRedOnlyAboveSixtyPercentFree() {
        // 3 of 4 GB free is 75 percent, above sixty, giving the first colour; 600 of 1000 is
        // exactly 60 percent, not above, giving the other.
        assertEquals(Color.parseColor("#FFFF6754"), startColour(boost(3 * GB, 4 * GB)));
        assertEquals(Color.parseColor("#FFFFA31C"), startColour(boost(600, 1000)));
    }

    private int startColour(MemoryCleanActivity activity) {
        // The start colour is read from the clean view's background, which must be a ColorDrawable
        // or the cast fails.
        return ((ColorDrawable) activity.findViewById(R.id.memory_clean_view).getBackground()).getColor();
    }
}
