/*
 * Runs the about, feedback and shortcut-boost screens under Robolectric and checks what each
 * leaves behind: finishing on the up button, a mail intent carrying the typed text, and killed
 * background processes followed by a toast and a timed close. The boost test swaps RxJava's
 * computation scheduler for a TestScheduler, so the close timer fires only when that scheduler is
 * advanced, and resetRx puts the global Rx hooks back after every test.
 */
package com.misaza.supercleaner.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import com.misaza.cleaner.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/**
 * About, feedback and the shortcut boost, each started directly.
 */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    /**
     * RxJavaPlugins handlers are static, so without this reset the TestScheduler installed by one
     * test would stay in place for later tests in the same JVM.
     */
    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    @Test
    public void aboutUpClosesIt() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertFalse(about.isFinishing());
        // Clicking android.R.id.home through the shadow delivers that menu item to the activity,
        // the same item the action bar's up arrow sends.
        shadowOf(about).clickMenuItem(android.R.id.home);
        assertTrue(about.isFinishing());
    }

    @Test
    public void feedbackSubmitMailsTheTypedTextAndUpClosesIt() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        EditText content = feedback.findViewById(R.id.feedback_content);
        // The submit view is found as child index 2 of the text field's parent, so moving views in
        // that layout breaks this lookup.
        content.setText("Scans are slow");
        ((ViewGroup) content.getParent()).getChildAt(2).performClick();
        // The click's mail intent is read back as the next started activity, with the typed text
        // in EXTRA_TEXT.
        Intent mail = shadowOf(feedback).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@mail.example", mail.getDataString());
        assertEquals("Scans are slow", mail.getStringExtra(Intent.EXTRA_TEXT));

        shadowOf(feedback).clickMenuItem(android.R.id.home);
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void shortcutBoostKillsOtherPackagesToastsAndClosesAfterItsTimer() {
        TestScheduler timer = new TestScheduler();
        // The handler is installed before the activity is built, so any computation-scheduled
        // timer it creates runs on virtual time that only advanceTimeBy moves.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> timer);
        ActivityManager manager = (ActivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.ACTIVITY_SERVICE);
        ShadowActivityManager shadowManager = shadowOf(manager);
        // Two cached processes are registered, a foreign package first and the app's own package
        // last.
        shadowManager.setProcesses(Arrays.asList(process("com.example.music"), process("com.misaza.cleaner")));

        ShortCutCleanActivity boost = Robolectric.buildActivity(ShortCutCleanActivity.class).setup().get();
        // Six seconds of main-looper time let the boost reach its toast; the Rx clock has not
        // moved, so the activity must still be open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // The own package comes last, so a kill of it would be the last one recorded.
        assertEquals("com.example.music", shadowManager.getBackgroundPackage());
        assertEquals("Boost completed", ShadowToast.getTextOfLatestToast());
        assertFalse(boost.isFinishing());

        // One virtual second on the TestScheduler is enough to fire the close timer.
        timer.advanceTimeBy(1, TimeUnit.SECONDS);
        assertTrue(boost.isFinishing());
    }

    /**
     * Builds a process entry whose name and single package are the same string, at
     * IMPORTANCE_CACHED, the level Android gives cached background processes.
     */
    private static ActivityManager.RunningAppProcessInfo process(String pkg) {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        info.processName = pkg;
        info.pkgList = new String[]{pkg};
        info.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        return info;
    }
}
