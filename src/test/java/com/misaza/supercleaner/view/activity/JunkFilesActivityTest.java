/*
 * Exercises the junk-file screen end to end. setUp gives every installed package a 1 MiB cache,
 * runs AsyncTasks on daemon threads and binds CleanerService to a local instance. It also places a
 * copied APK and two text files on external storage. Each test opens the screen, waits with
 * runUntil for six type rows and ends their layout animation by hand before the clean can go on.
 * The tests cover a tapped clean, a countdown clean that a quick reopen skips, cleanup on leaving,
 * and throttled scan progress.
 */
package com.misaza.supercleaner.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.pm.PackageInfo;
import android.content.pm.PackageStats;
import android.databinding.DataBindingUtil;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.misaza.cleaner.R;
import com.misaza.supercleaner.binding.JunkFilesBinding;
import com.misaza.supercleaner.service.CleanerService;
import com.misaza.supercleaner.util.SizeFormatter;

import dalvik.system.DexFile;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Properties;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

/**
 * The Config shadow replaces DexFile's class-name listing for every test in this class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = JunkFilesActivityTest.ShadowDexFileNames.class)
public class JunkFilesActivityTest {
    /**
     * Robolectric's DexFile lists null for an APK, so the scan's dex read threw and it stopped
     * waiting for the sizes; a device lists the class names, here none.
     */
    @Implements(DexFile.class)
    public static class ShadowDexFileNames {
        @Implementation
        protected static String[] getClassNameList(Object cookie) {
            return new String[0];
        }
    }

    /**
     * Set by open; tearDown takes down the last screen opened, if any.
     */
    private ActivityController<JunkFilesActivity> controller;
    private JunkFilesBinding binding;
    /**
     * Created fresh in setUp for each test; the tests check which of these are deleted.
     */
    private File apk;
    private File logTxt;
    private File otherTxt;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Robolectric reports no sizes on its own, and its freeStorage never answers: daemon
        // threads keep that wait from blocking later tasks.
        for (PackageInfo info : app.getPackageManager().getInstalledPackages(0)) {
            PackageStats stats = new PackageStats(info.packageName);
            // 1 << 20 is 1,048,576 bytes, which the first row is expected to show as "1.0 MB".
            stats.cacheSize = 1 << 20;
            shadowOf(app.getPackageManager()).addPackage(info, stats);
        }
        // Daemon threads also let the test JVM exit while a task is still waiting.
        ShadowPausedAsyncTask.overrideExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r);
            t.setDaemon(true);
            return t;
        }));
        CleanerService service = Robolectric.setupService(CleanerService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, CleanerService.class), service.onBind(null));

        File ext = Environment.getExternalStorageDirectory();
        // The build's resource package is an archive of this app's own, installed package.
        Properties config = new Properties();
        // Read from the classpath; its android_resource_apk entry names the path of the built
        // resource archive.
        try (InputStream in = getClass().getResourceAsStream("/com/android/tools/test_config.properties")) {
            config.load(in);
        }
        apk = new File(ext, "old.apk");
        // Copied to the storage root as old.apk; the scan is expected to list it and the clean to
        // delete it.
        Files.copy(Paths.get(config.getProperty("android_resource_apk")), apk.toPath());
        // 3000 bytes under an app/log folder: listed and deleted.
        logTxt = newFile(new File(ext, "app/log"), "run.txt", 3000);
        // 5000 bytes outside any log folder: not listed and kept.
        otherTxt = newFile(new File(ext, "notes"), "todo.txt", 5000);
    }

    @After
    public void tearDown() {
        // Null when a test never opened the screen.
        if (controller != null) controller.pause().stop().destroy();
    }

    /**
     * Makes the parent folders, then sizes the file with setLength, which extends it without
     * writing data. An existing file is cut or grown to the given length.
     */
    static File newFile(File dir, String name, long length) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        try (RandomAccessFile f = new RandomAccessFile(file, "rw")) {
            f.setLength(length);
        }
        return file;
    }

    /**
     * Polls at most 400 times. Each round idles the main looper 100 ms of fake time and sleeps 5
     * ms of real time so background threads can post, about 40 s of looper time and 2 s of sleep
     * in all. Fails if the condition is still false.
     */
    static void runUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(5);
        }
        assertTrue(done.getAsBoolean());
    }

    private void open() throws InterruptedException {
        controller = Robolectric.buildActivity(JunkFilesActivity.class).setup();
        ViewGroup content = controller.get().findViewById(android.R.id.content);
        // The root view's data binding gives typed access to the screen's containers and buttons.
        binding = DataBindingUtil.getBinding(content.getChildAt(0));
    }

    /** Robolectric draws no frames, so a layout animation is ended the way the frame would. */
    private void endRowAnimation() {
        binding.typeContainer.getLayoutAnimationListener().onAnimationEnd(null);
    }

    private String rowSize(int row) {
        // Reads the app_size text of the given row, which must already be a child of
        // typeContainer.
        return ((TextView) binding.typeContainer.getChildAt(row).findViewById(R.id.app_size)).getText().toString();
    }

    @Test
    public void scanListsJunkAndCleanDeletesLogFilesAndInstalledApks() throws Exception {
        open();
        // Six type rows mark the end of the scan.
        runUntil(() -> binding.typeContainer.getChildCount() == 6);
        // Rows: the app's cache, ads, the /log/ text only, the parsed archive.
        assertEquals("1.0 MB", rowSize(0));
        // This equals logTxt alone, so otherTxt's 5000 bytes are not added to the row.
        assertEquals(SizeFormatter.formatSize(logTxt.length()), rowSize(2));
        assertEquals(SizeFormatter.formatSize(apk.length()), rowSize(3));
        endRowAnimation();
        assertEquals(View.VISIBLE, binding.cleanButton.getVisibility());

        binding.cleanButton.performClick();
        endRowAnimation();
        runUntil(() -> binding.resultContainer.getChildCount() == 1 && !logTxt.exists() && !apk.exists());
        // Only the unit of the header's size is checked, not its exact figure.
        assertTrue(((TextView) controller.get().findViewById(R.id.head_title)).getText().toString().endsWith("MB"));
        // The text file outside a log folder survives the clean.
        assertTrue(otherTxt.exists());
    }

    /** The clean button counts down 10 s and cleans; the screen reopened within 30 s skips the scan. */
    @Test
    public void countdownCleansWithoutATapAndReopeningShowsTheResult() throws Exception {
        open();
        runUntil(() -> binding.typeContainer.getChildCount() == 6);
        endRowAnimation();
        // After 3.5 s of the 10 s countdown the label reads 7, whole seconds rather than 6.5.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertEquals("Clean (7)", binding.cleanButton.getText().toString());
        // Another 7 s passes the 10 s mark, so the countdown starts the clean without a tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        endRowAnimation();
        runUntil(() -> !logTxt.exists());

        controller.pause().stop().destroy();
        // Reopened at once, well inside 30 s, so the result shows and no type rows are added.
        open();
        runUntil(() -> binding.resultContainer.getChildCount() == 1);
        assertEquals(0, binding.typeContainer.getChildCount());
    }

    /** Left before the permission answer, nothing is unbound; left during the countdown, it ends with the screen. */
    @Test
    public void leavingUnbindsOnlyABoundServiceAndStopsTheCountdown() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Denied before opening, so the screen is left waiting on its permission request.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        open();
        controller.pause().stop().destroy();
        // The service was never bound, so no connection may have been unbound.
        assertTrue(shadowOf(app).getUnboundServiceConnections().isEmpty());

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        open();
        runUntil(() -> binding.typeContainer.getChildCount() == 6);
        endRowAnimation();
        // Left after the rows' animation ended, while the countdown runs.
        controller.pause().stop().destroy();
        open();
        // 3 s into a fresh screen the button still reads plain Clean, so the earlier countdown did
        // not carry over.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(controller.get().getString(R.string.clean), binding.cleanButton.getText().toString());
    }

    @Test
    public void progressIsThrottledAndCappedBelowFullUntilTheFileScanEnds() throws Exception {
        open();
        JunkFilesActivity activity = controller.get();
        // 20 of 20 is shown as 99%, because full is held back until the file scan ends.
        activity.onScanProgress(activity, 20, 20, null);
        // A call right after another is dropped by the throttle, so 99% stays.
        activity.onScanProgress(activity, 5, 20, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("99%", title(binding.cleanProgressView));
        // Waiting 60 ms lets the next call pass the throttle: 5 of 20 gives 25%.
        Thread.sleep(60);
        activity.onScanProgress(activity, 5, 20, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("25%", title(binding.cleanProgressView));
        // Once the real scan finishes, 100% is shown.
        runUntil(() -> "100%".equals(title(binding.cleanProgressView)));
    }

    /**
     * The progress view keeps its text in a private title field, read by reflection; if the field
     * is missing, the test fails with an AssertionError.
     */
    private static String title(View progressView) {
        try {
            Field field = progressView.getClass().getDeclaredField("title");
            field.setAccessible(true);
            return (String) field.get(progressView);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
