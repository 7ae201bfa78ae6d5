/*
 * Hosts ToolsFragment, MeFragment and RedFragment one at a time inside a live MainActivity and
 * checks the intent each clicked entry starts. host builds the activity, adds the fragment over
 * the content area and keeps the activity in the main field; click reads the next started intent
 * from that same activity, so host must run first.
 */
package com.misaza.supercleaner.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.TextView;

import com.misaza.supercleaner.view.activity.MainActivity;
import com.misaza.supercleaner.view.activity.TermServicesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The tabs from another version, each hosted in MainActivity: their entries fire their intents.
 */
@RunWith(RobolectricTestRunner.class)
public class OtherTabsTest {
    private MainActivity main;

    private ViewGroup host(Fragment fragment) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, and idling the looper lets posted work
        // finish before the fragment's root view is returned.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return (ViewGroup) fragment.getView();
    }

    /**
     * Entries are addressed by child index in the fragment's root layout, so these tests pin the
     * order of views in that layout.
     */
    private Intent click(ViewGroup page, int entry) {
        page.getChildAt(entry).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void toolsEntriesOpenTheirScreens() {
        ViewGroup page = host(new ToolsFragment());
        String[] screens = {"AppManageActivity", "BatterySaverActivity", "BigFilesCleanActivity",
                "CpuCoolerActivity", "NotificationCleanerActivity", "AppLockActivity"};
        // Children 0 to 5 map in order onto the six activity class names in screens.
        for (int i = 0; i < screens.length; i++) {
            assertEquals("com.misaza.supercleaner.view.activity." + screens[i],
                    click(page, i).getComponent().getClassName());
        }
    }

    @Test
    public void meEntriesRateShareShowTermsAndMail() {
        ViewGroup page = host(new MeFragment());
        // Entry 0 opens the store page for the app's own package id; entry 1 wraps an ACTION_SEND
        // text intent in a chooser, read back from EXTRA_INTENT.
        assertEquals("market://details?id=com.misaza.cleaner", click(page, 0).getDataString());
        Intent share = click(page, 1);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent shared = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals("share content", shared.getStringExtra(Intent.EXTRA_TEXT));
        Intent terms = click(page, 2);
        assertEquals(TermServicesActivity.class.getName(), terms.getComponent().getClassName());
        // The terms screen is started with no url extra.
        assertNull(terms.getStringExtra("url"));
        Intent mail = click(page, 3);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@mail.example", mail.getDataString());

        // No store installed: the rate entry toasts instead.
        shadowOf(main.getApplication()).checkActivities(true);
        // With checkActivities on, Robolectric does not start an intent no activity resolves, so
        // the market intent is not recorded and click returns null.
        assertNull(click(page, 0));
        assertEquals("No app store is installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void redTabShowsItsPage() {
        ViewGroup page = host(new RedFragment());
        // The red page's first child is its title text.
        assertTrue(page.isShown());
        assertEquals("Red packets", ((TextView) page.getChildAt(0)).getText().toString());
    }
}
