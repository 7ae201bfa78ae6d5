/*
 * Drives the launch path: SplashActivity, its permission agreement dialog, the hand-off to
 * MainActivity and LaunchService, then MainActivity's rate dialog, exit dialog and return from
 * background. State is shared through PrefsUtils preferences (launcher_count, dialog_has_agreed,
 * has_rate) and through static fields such as BaseApplication.packageNames and
 * BaseActivity.startedCount, which tests reset or seed before building an activity. Delayed steps
 * are released by advancing the paused main looper with idle.
 */
package com.misaza.supercleaner.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;

import com.misaza.base_module.base_class.BaseActivity;
import com.misaza.base_module.util.PrefsUtils;
import com.misaza.cleaner.R;
import com.misaza.supercleaner.BaseApplication;
import com.misaza.supercleaner.service.LaunchService;
import com.misaza.supercleaner.view.dialog.PermissionRequestDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Advances the main looper clock by the given milliseconds and runs every task that comes due;
     * idle(0) runs only what is already due.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void firstLaunchAsksForAgreementThenOpensMain() throws Exception {
        // packageNames is static and may already be filled by earlier tests, so it is emptied
        // first; otherwise the wait loop below would end at once.
        BaseApplication.packageNames.clear();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // After one splash start on fresh preferences the stored launch count reads 1.
        assertEquals(1, PrefsUtils.getInt(splash, "launcher_count"));
        PermissionRequestDialog dialog = (PermissionRequestDialog) splash.getSupportFragmentManager().findFragmentByTag("permission");
        assertNotNull(dialog);

        // Agreeing stores dialog_has_agreed and leads to a permission request, which the test
        // answers itself by passing the recorded request code and a grant to
        // onRequestPermissionsResult.
        dialog.getDialog().findViewById(R.id.tv_agree).performClick();
        assertTrue(PrefsUtils.getBoolean(splash, "dialog_has_agreed", false));
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        // The package list is filled off the main thread, so the loop sleeps in real time and
        // drains the looper, for at most 100 rounds of 20 ms, about two seconds, before the
        // assertion below fails.
        for (int i = 0; i < 100 && BaseApplication.packageNames.isEmpty(); i++) {
            Thread.sleep(20);
            idle(0);
        }
        assertFalse(BaseApplication.packageNames.isEmpty());

        // Two seconds of looper time let the splash's delayed start run; the MainActivity intent
        // carries loadInterstitial=true and LaunchService is started on the application.
        idle(2000);
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("loadInterstitial", false));
        assertEquals(LaunchService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterLaunchSkipsTheDialog() {
        // With the agreement already stored, no fragment tagged permission is added and the splash
        // moves on after the same two seconds.
        PrefsUtils.putBoolean(RuntimeEnvironment.getApplication(), "dialog_has_agreed", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(splash.getSupportFragmentManager().findFragmentByTag("permission"));
        idle(2000);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rateDialogShowsOnTheThirdLaunchOnly() {
        // A launch count of 4 is past the third launch, so no dialog appears after a second of
        // looper time.
        PrefsUtils.putInt(RuntimeEnvironment.getApplication(), "launcher_count", 4);
        Robolectric.buildActivity(MainActivity.class).setup();
        idle(1000);
        assertNull(ShadowDialog.getLatestDialog());

        PrefsUtils.putInt(RuntimeEnvironment.getApplication(), "launcher_count", 3);
        // At count 3 this activity is destroyed before the delay elapses, so no dialog may show
        // for it.
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        idle(1000);
        assertNull(ShadowDialog.getLatestDialog());

        // A second build at count 3 stays alive and gets the rate dialog after one second.
        Robolectric.buildActivity(MainActivity.class).setup();
        idle(1000);
        AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        // The negative button dismisses the dialog; the getBoolean default is true, so the last
        // assertion passes only if false was written to has_rate.
        rate.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertFalse(rate.isShowing());
        assertFalse(PrefsUtils.getBoolean(RuntimeEnvironment.getApplication(), "has_rate", true));
    }

    @Test
    public void mainShowsTwoTabsAndBackAsksBeforeLeaving() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Both the pager adapter and the tab strip report two pages.
        assertEquals(2, ((ViewPager) main.findViewById(R.id.view_pager)).getAdapter().getCount());
        assertEquals(2, ((TabLayout) main.findViewById(R.id.tab_layout)).getTabCount());

        // The back key sent through onKeyDown opens the exit dialog instead of finishing; cancel
        // dismisses it and the activity stays open.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        assertNotNull(exit.findViewById(R.id.container));
        exit.findViewById(R.id.cancel_action).performClick();
        assertFalse(exit.isShowing());
        assertFalse(main.isFinishing());

        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The confirm button ends in System.exit, so a temporary SecurityManager turns exit into a
        // SecurityException while allowing every other permission check, and finally restores the
        // previous manager before the assertion.
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(java.security.Permission perm) {
            }
        });
        try {
            ShadowDialog.getLatestDialog().findViewById(R.id.ensure_action).performClick();
        } catch (SecurityException expected) {
            // System.exit(0) reached after every screen was finished.
        } finally {
            System.setSecurityManager(previous);
        }
        assertTrue(main.isFinishing());
    }

    @Test
    public void returningFromBackgroundReopensTheSplash() throws Exception {
        // startedCount is a private static on BaseActivity, set to zero by reflection so the test
        // starts from the same count whatever ran before.
        Field started = BaseActivity.class.getDeclaredField("startedCount");
        started.setAccessible(true);
        started.setInt(null, 0);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The intent started during setup is drained so the next read sees only what the restart
        // launches.
        shadowOf(controller.get()).getNextStartedActivity();
        // Stopping and then starting the same activity takes it to the background and back; the
        // next started intent must be SplashActivity.
        controller.pause().stop();
        controller.start().resume();
        assertEquals(SplashActivity.class.getName(),
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }
}
