/*
 * Tests the app lock services against a fake installed "Notes" package. LauncherService syncs
 * installed apps into the app table, adding rows and posting an AppUpdateEvent while keeping the
 * lock flags of rows already present. LockService runs in the foreground and polls usage events
 * from its own thread; when a locked app comes to the front it starts GestureVerifyActivity, and a
 * correct pattern unlocks the app until the screen turns off. Because that polling runs in real
 * time, the test mixes real sleeps with looper idling and ends by clearing LockService.running.
 */
package com.misaza.supercleaner.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.misaza.app.event.AppUpdateEvent;
import com.misaza.base_module.util.PrefsUtils;
import com.misaza.supercleaner.entity.AppInfoEntity;
import com.misaza.supercleaner.entity.AppInfoEntityDao;
import com.misaza.supercleaner.view.activity.AppLockFlowTest;
import com.misaza.supercleaner.view.activity.GestureVerifyActivity;
import com.misaza.supercleaner.widget.lockPattern.LockPatternView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.shared.cleaner.widget.lock.GestureSaver;
import lib.cleaner.app.lock.AppLockManager;

@RunWith(RobolectricTestRunner.class)
public class LockServicesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Filled by onUpdate only while the test is registered on the bus.
     */
    private final List<AppUpdateEvent> updates = new ArrayList<>();
    private AppInfoEntityDao dao;

    @Subscribe
    public void onUpdate(AppUpdateEvent event) {
        updates.add(event);
    }

    @Before
    public void setUp() throws Exception {
        dao = AppLockFlowTest.freshDao();
        // A fake installed package with a label, for the sync to find and for the lock checks to
        // name.
        PackageInfo notes = new PackageInfo();
        notes.packageName = "com.example.notes";
        notes.applicationInfo = new ApplicationInfo();
        notes.applicationInfo.packageName = notes.packageName;
        notes.applicationInfo.nonLocalizedLabel = "Notes";
        shadowOf(app.getPackageManager()).installPackage(notes);
    }

    private AppInfoEntity notesRow() {
        // Detaching every cached entity makes the query read the row as stored, not the object the
        // test has changed.
        dao.detachAll();
        return dao.queryBuilder().where(AppInfoEntityDao.Properties.PackName.eq("com.example.notes")).unique();
    }

    @Test
    public void syncAddsUnlockedRowsAndKeepsTheLockOfExistingOnes() {
        EventBus.getDefault().register(this);
        LauncherService service = Robolectric.buildIntentService(LauncherService.class).create().get();
        // Runs the sync on the test thread with no intent.
        service.onHandleIntent(null);
        AppInfoEntity notes = notesRow();
        assertEquals("Notes", notes.getAppName());
        assertTrue(notes.getUserApp());
        assertFalse(notes.getIsSetLock());
        // One sync posts one update event.
        assertEquals(1, updates.size());

        // Locks the row and syncs again: the flags must survive, and the package must still have
        // exactly one row.
        notes.setIsSetLock(true);
        notes.setIsLocked(true);
        dao.update(notes);
        service.onHandleIntent(null);
        EventBus.getDefault().unregister(this);
        assertTrue(notesRow().getIsSetLock());
        assertTrue(notesRow().getIsLocked());
        assertEquals(1, dao.queryBuilder().where(AppInfoEntityDao.Properties.PackName.eq("com.example.notes")).count());
    }

    @Test
    public void aLockedAppInFrontIsCoveredByTheCheckUntilTheScreenTurnsOff() throws Exception {
        AppInfoEntity notes = AppLockFlowTest.row("Notes", "com.example.notes", true);
        notes.setIsSetLock(true);
        notes.setIsLocked(true);
        dao.insert(notes);
        // A saved gesture is in place; the same cells are drawn later as the indices 0, 3, 6 and
        // 7.
        PrefsUtils.putBoolean(app, "has_set_gesture", true);
        new GestureSaver(app).savePattern(Arrays.asList(LockPatternView.Cell.of(0, 0),
                LockPatternView.Cell.of(1, 0), LockPatternView.Cell.of(2, 0), LockPatternView.Cell.of(2, 1)));
        toFront("com.example.notes");

        // Creating the service and sending one start command begins its foreground notification
        // and its polling.
        ServiceController<LockService> controller = Robolectric.buildService(LockService.class).create().startCommand(0, 1);
        try {
            assertNotNull(shadowOf(controller.get()).getLastForegroundNotification());
            // The cover comes from the service's thread, so it is waited for in real time and not
            // found by idling.
            Intent cover = waitForStartedActivity();
            assertEquals(GestureVerifyActivity.class.getName(), cover.getComponent().getClassName());
            assertEquals("lock_from_apps", cover.getStringExtra("lock_from"));
            assertEquals("com.example.notes", cover.getStringExtra("lock_pack_name"));

            // The app's own package goes to the front and the sleep lets a poll see it; queued
            // starts are then cleared so later checks see only new ones.
            toFront(app.getPackageName());
            Thread.sleep(600);
            shadowOf(app).clearNextStartedActivities();
            ActivityController<GestureVerifyActivity> verify = Robolectric.buildActivity(GestureVerifyActivity.class, cover).setup();
            // Drawing the saved pattern finishes the check, records the package as last unlocked
            // and clears its lock.
            AppLockFlowTest.draw(verify.get().patternListener.lockPatternView, 0, 3, 6, 7);
            assertTrue(verify.get().isFinishing());
            assertEquals("com.example.notes", PrefsUtils.getString(app, "last_unlock_pack_name"));
            assertFalse(AppLockManager.getInstance().isLocked("com.example.notes"));
            verify.destroy();
            toFront("com.example.notes");

            // Notes is in front again but unlocked, so 1.2 seconds of polling must start nothing.
            Thread.sleep(1200);
            assertNull(shadowOf(app).getNextStartedActivity());
            // Screen off locks the app again, and idling delivers the broadcast before the check.
            app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(AppLockManager.getInstance().isLocked("com.example.notes"));
            assertNotNull(waitForStartedActivity());
        } finally {
            // Clearing the flag ends the polling loop; the sleep gives it time to exit before the
            // service is destroyed.
            LockService.running = false;
            Thread.sleep(700);
            controller.destroy();
        }
    }

    private void toFront(String packName) {
        // Moving the clock on first gives each usage event a later timestamp than the one before
        // it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        shadowOf(app.getSystemService(UsageStatsManager.class)).addEvent(packName,
                System.currentTimeMillis(), UsageEvents.Event.MOVE_TO_FOREGROUND);
    }

    private Intent waitForStartedActivity() throws InterruptedException {
        // Checks up to 50 times at 100 ms, about five seconds, and returns null if nothing was
        // started.
        for (int i = 0; i < 50; i++) {
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            Thread.sleep(100);
        }
        return null;
    }
}
