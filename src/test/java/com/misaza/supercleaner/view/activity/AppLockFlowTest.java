/*
 * Walks the app lock feature through its screens, with three stored apps: one system app and two
 * user apps. Each test opens AppLockActivity, which asks for usage access, sends the user to set a
 * pattern, or sends them to verify the saved one. The test then follows that into the next screen.
 * Patterns are entered as synthesised touch strokes across the lock view, and the main looper is
 * idled so that delayed resets and posted work can run. The database session is rebuilt before
 * each test, and the controllers opened through open are destroyed after it.
 */
package com.misaza.supercleaner.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;

import com.misaza.app.event.AppUpdateEvent;
import com.misaza.base_module.util.PrefsUtils;
import com.misaza.cleaner.R;
import com.misaza.supercleaner.entity.AppInfoEntity;
import com.misaza.supercleaner.entity.AppInfoEntityDao;
import com.misaza.supercleaner.view.fragment.AppLockFragment;
import com.misaza.supercleaner.widget.lockPattern.LockPatternView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.shared.cleaner.event.LockStateEvent;
import app.shared.cleaner.widget.lock.GestureSaver;
import lib.cleaner.app.lock.AppLockManager;
import lib.cleaner.app.util.DbManager;

@RunWith(RobolectricTestRunner.class)
public class AppLockFlowTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Filled by open and destroyed in tearDown, so no activity outlives its test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private AppInfoEntityDao dao;

    /** Robolectric closes the databases after each test, so the session of the previous one goes. */
    public static AppInfoEntityDao freshDao() throws Exception {
        // Clearing the singleton makes getInstance build a new manager with an open session.
        Field instance = DbManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        return DbManager.getInstance().getDaoSession().getAppInfoEntityDao();
    }

    @Before
    public void setUp() throws Exception {
        dao = freshDao();
        // One system app and two user apps, which later give the tab counts 1 and 2.
        dao.insert(row("Phone", "com.android.phone", false));
        dao.insert(row("Notes", "com.example.notes", true));
        dao.insert(row("Maps", "com.example.maps", true));
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : opened) {
            controller.destroy();
        }
    }

    public static AppInfoEntity row(String name, String pack, boolean userApp) {
        AppInfoEntity entity = new AppInfoEntity();
        entity.setAppName(name);
        entity.setPackName(pack);
        entity.setUserApp(userApp);
        return entity;
    }

    /** Draws through the given cells (0..8, row by row) in one stroke. */
    public static void draw(LockPatternView view, int... cells) {
        long t = SystemClock.uptimeMillis();
        // Cell n sits at column n % 3 and row n / 3, and each point is a cell's centre, so in a
        // 300-pixel view cell 5 lands at x 250, y 150.
        float size = view.getWidth() / 3f;
        float x = 0;
        float y = 0;
        for (int i = 0; i < cells.length; i++) {
            x = size * (cells[i] % 3 + 0.5f);
            y = size * (cells[i] / 3 + 0.5f);
            // The first point presses down and the rest move, all with one timestamp.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // Lifting at the last point ends the stroke.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    private static void idle(long millis) {
        // Moves the main looper's clock forward and runs whatever falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static List<LockPatternView.Cell> cells(int... numbers) {
        List<LockPatternView.Cell> list = new ArrayList<>();
        for (int n : numbers) {
            // Same numbering as draw: 5 becomes row 1, column 2.
            list.add(LockPatternView.Cell.of(n / 3, n % 3));
        }
        return list;
    }

    @Test
    public void withoutUsageAccessAppLockAsksForItAndClosesWhenRefused() {
        // Usage stats access is refused, so the screen opens with its request dialog.
        app.getSystemService(AppOpsManager.class).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        AppLockActivity lock = open(AppLockActivity.class, null);

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        // Confirming the dialog starts the usage access settings for a result, with request code
        // 1001.
        ShadowActivity.IntentForResult request = shadowOf(lock).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, request.intent.getAction());
        assertEquals(1001, request.requestCode);

        // Coming back canceled means access was not granted, so the screen shows a toast and
        // closes.
        shadowOf(lock).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertEquals(app.getString(R.string.no_lock_permission), ShadowToast.getTextOfLatestToast());
        assertTrue(lock.isFinishing());
    }

    @Test
    public void setUpRejectsShortAndWrongPatternsThenSavesAndShowsTheTabs() {
        AppLockActivity lock = open(AppLockActivity.class, null);
        // No pattern is saved yet, so the screen sends the user to set one first.
        Intent next = shadowOf(lock).getNextStartedActivity();
        assertEquals(GestureSetActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<GestureSetActivity> controller = Robolectric.buildActivity(GestureSetActivity.class, next).setup();
        GestureSetActivity set = controller.get();
        LockPatternView view = set.patternListener.lockPatternView;

        // Three cells fall below the minimum of four, and the hint resets 500 ms later.
        draw(view, 0, 1, 2);
        assertEquals(app.getString(R.string.lock_recording_too_short, 4), hint(set));
        idle(500);
        assertEquals(app.getString(R.string.lock_recording_intro_header), hint(set));

        draw(view, 0, 1, 2, 5);
        assertEquals(app.getString(R.string.lock_need_to_confirm), hint(set));
        // This stroke differs from the first, so the confirmation fails and the view clears
        // without saving anything.
        draw(view, 0, 1, 2, 4);
        assertEquals(app.getString(R.string.lock_confirm_wrong), hint(set));
        idle(500);
        assertTrue(view.pattern.isEmpty());
        assertFalse(PrefsUtils.getBoolean(app, "has_set_gesture", false));

        // The first pattern is still held, so repeating it now confirms and saves it.
        draw(view, 0, 1, 2, 5);
        assertTrue(set.isFinishing());
        assertTrue(PrefsUtils.getBoolean(app, "has_set_gesture", false));
        assertTrue(new GestureSaver(app).checkPattern(cells(0, 1, 2, 5)));

        controller.destroy();
        idle(0);
        // With the set screen gone, the tabs show their counts in their titles: one system app and
        // two user apps.
        assertEquals(app.getString(R.string.tab_app_system) + "(1)", lock.pagerAdapter.getPageTitle(0));
        assertEquals(app.getString(R.string.tab_app_user) + "(2)", lock.pagerAdapter.getPageTitle(1));

        // recreated by the system, each restored tab lists its own apps again
        opened.get(0).recreate();
        List<Integer> counts = new ArrayList<>();
        for (Fragment tab : ((AppLockActivity) opened.get(0).get()).getSupportFragmentManager().getFragments()) {
            if (tab instanceof AppLockFragment) counts.add(((AppLockFragment) tab).adapter.getItemCount());
        }
        assertEquals(Arrays.asList(1, 2), counts);
    }

    private static String hint(GestureSetActivity set) {
        return ((android.widget.TextView) set.findViewById(R.id.hint_text)).getText().toString();
    }

    @Test
    public void aCheckboxLocksItsAppAndTheListsFollowUpdatesAndSearch() {
        // Marks a pattern as set, so no set screen is started.
        PrefsUtils.putBoolean(app, "has_set_gesture", true);
        AppLockActivity lock = open(AppLockActivity.class, null);
        EventBus.getDefault().post(new LockStateEvent(false));
        idle(0);
        // Index 1 is the user tab, and its second row is Maps, which the click locks.
        AppLockFragment users = (AppLockFragment) lock.fragments.get(1);
        RecyclerView list = users.getView().findViewById(R.id.recycler_view);
        list.getChildAt(1).findViewById(R.id.lock_state).performClick();

        AppInfoEntity maps = dao.queryBuilder().where(AppInfoEntityDao.Properties.PackName.eq("com.example.maps")).unique();
        assertTrue(maps.getIsSetLock());
        assertTrue(AppLockManager.getInstance().isLocked("com.example.maps"));
        assertFalse(AppLockManager.getInstance().isLocked("com.example.notes"));

        // A new user app plus an update event make the tab reload, and Maps keeps its lock flag at
        // index 1.
        dao.insert(row("Mail", "com.example.mail", true));
        EventBus.getDefault().post(new AppUpdateEvent(true));
        assertEquals(3, users.adapter.getItemCount());
        assertTrue(users.adapter.lockStates[1]);

        lock.searchApps(null);
        // The search ignores case: MA finds Maps and Mail but not Phone or Notes.
        lock.appSearchDialog.searchText.setText("MA");
        List<AppInfoEntity> found = lock.appSearchDialog.adapter.appInfos;
        assertEquals(2, found.size());
        assertEquals(Arrays.asList("Maps", "Mail"), Arrays.asList(found.get(0).getAppName(), found.get(1).getAppName()));

    }

    @Test
    public void theCheckAcceptsTheSavedPatternAndCountsDownWrongOnes() {
        // The saved pattern runs down the left column, then to the bottom middle.
        new GestureSaver(app).savePattern(cells(0, 3, 6, 7));
        PrefsUtils.putBoolean(app, "has_set_gesture", true);
        AppLockActivity lock = open(AppLockActivity.class, null);
        // Once the looper is idled, the screen has started verification, marked as coming from the
        // app itself.
        idle(10);
        Intent next = shadowOf(lock).getNextStartedActivity();
        assertEquals("lock_from_self", next.getStringExtra("lock_from"));
        GestureVerifyActivity verify = open(GestureVerifyActivity.class, next);
        LockPatternView view = verify.patternListener.lockPatternView;

        // A wrong stroke shows a toast with the attempts left, 2 here, and shows the pattern as
        // wrong until it clears a second later.
        draw(view, 0, 1, 2, 5);
        assertEquals(app.getString(R.string.lock_verify_wrong, 2), ShadowToast.getTextOfLatestToast());
        assertEquals(LockPatternView.DisplayMode.Wrong, view.displayMode);
        idle(1000);
        assertTrue(view.pattern.isEmpty());
        assertFalse(verify.isFinishing());

        // The saved pattern closes the verify screen and leaves the lock screen with its two tabs.
        draw(view, 0, 3, 6, 7);
        assertTrue(verify.isFinishing());
        assertEquals(2, lock.pagerAdapter.getCount());

        GestureVerifyActivity again = open(GestureVerifyActivity.class, next);
        // Backing out of verification closes the lock screen as well.
        again.onBackPressed();
        assertTrue(again.isFinishing());
        assertTrue(lock.isFinishing());
    }
}
