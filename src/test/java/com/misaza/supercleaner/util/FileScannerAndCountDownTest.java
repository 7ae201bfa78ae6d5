/*
 * Covers two utilities, the recursive file scanner and the countdown manager's event timer. The
 * scan test lays out files at three levels. It checks that a depth of 2 reaches the root and one
 * subfolder, that every file found there is reported, and that only files with the given extension
 * are matched. The timer test subscribes the test object itself to the default bus and collects
 * the size carried by each PathSizeEvent the timer posts.
 */
package com.misaza.supercleaner.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.misaza.supercleaner.event.PathSizeEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FileScannerAndCountDownTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Filled by the scan callbacks and by onTick; being instance fields, they start empty for each
     * test.
     */
    private final List<String> found = new ArrayList<>();
    private final List<String> matched = new ArrayList<>();
    private final List<Long> ticks = new ArrayList<>();

    @Subscribe
    public void onTick(PathSizeEvent event) {
        ticks.add(event.size);
    }

    @Test
    public void scanFilesMatchesExtensionsDownToTheGivenDepth() throws Exception {
        File sub = folder.newFolder("a");
        new File(folder.getRoot(), "x.apk").createNewFile();
        new File(folder.getRoot(), "notes.txt").createNewFile();
        new File(folder.getRoot(), "noext").createNewFile();
        new File(sub, "y.apk").createNewFile();
        // deep.apk sits two folders down, beyond depth 2, so the four files found are x.apk,
        // notes.txt, noext and y.apk.
        new File(folder.newFolder("a", "b"), "deep.apk").createNewFile();

        FileScanner.scanFiles(folder.getRoot(), 2, new FileScanner.FileCallback() {
            @Override
            public void onFileFound(File file) {
                found.add(file.getName());
            }

            @Override
            public void onFileMatched(File file, String ext) {
                matched.add(file.getName() + ":" + ext);
            }

            @Override
            public void onScanFinished() {
            }
        }, "apk");

        assertEquals(4, found.size());
        // A directory's listing order isn't fixed, so the matches are sorted before they are
        // compared.
        matched.sort(null);
        assertEquals("[x.apk:apk, y.apk:apk]", matched.toString());
    }

    @Test
    public void countDownTimerPostsEachSecondThenZero() {
        CountDownManager.init(RuntimeEnvironment.getApplication());
        // 3000 ms in steps of 1000 ms, so the first tick reports 3.
        CountDownManager.getInstance().startTimer(3000, 1000, "clean");
        EventCountDownTimer timer = CountDownManager.getInstance().getTimer("clean");
        EventBus.getDefault().register(this);
        // The unregister sits in finally so the test object never stays on the shared default bus.
        try {
            timer.start();
            // Four seconds of virtual time run past the three-second end, so the closing tick of 0
            // has been posted.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(0L, (long) ticks.get(ticks.size() - 1));
        assertEquals(Long.valueOf(3), ticks.get(0));
        assertEquals(true, timer.isFinished());
    }
}
