/*
 * Checks that the app-loading task posts one progress event per installed package, and that each
 * event names the package it counts. Background work is made synchronous and two packages are
 * added to the shadow package manager. The expected strings are built from whatever
 * getInstalledPackages returns, so any other packages it reports are expected too.
 */
package com.misaza.supercleaner.task;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.misaza.supercleaner.event.AppScanEvent;
import com.misaza.supercleaner.util.AppInfoHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppLoadTaskTest {

    /**
     * Registered on the default bus, it keeps one line per progress event and leaves the finished
     * event out of the list.
     */
    public static class Collector {
        final List<String> progress = new ArrayList<>();

        @Subscribe
        public void onAppScan(AppScanEvent event) {
            if (!event.finished) {
                progress.add(event.progress + "/" + event.total + " " + event.app.getPackName());
            }
        }
    }

    @Test
    public void eachProgressEventNamesTheAppItCounts() {
        // AsyncTask work runs inline on the calling thread, so the whole scan happens inside
        // runLoadTask.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        for (String pkgName : new String[]{"com.example.a", "com.example.b"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkgName;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = pkgName;
            shadowOf(pm).installPackage(info);
        }
        List<PackageInfo> installed = pm.getInstalledPackages(0);
        List<String> expected = new ArrayList<>();
        // Progress is 1-based over the total: with three packages the lines read 1/3, 2/3 and 3/3,
        // each followed by a package name in package manager order.
        for (int i = 0; i < installed.size(); i++) {
            expected.add((i + 1) + "/" + installed.size() + " " + installed.get(i).packageName);
        }
        Collector collector = new Collector();
        EventBus.getDefault().register(collector);
        AppInfoHelper.runLoadTask(RuntimeEnvironment.getApplication());
        // Delivers whatever the task posted to the main thread before the collector leaves the
        // bus.
        shadowOf(Looper.getMainLooper()).idle();
        // The default bus is a process-wide singleton, so the collector is taken off it before
        // asserting.
        EventBus.getDefault().unregister(collector);
        assertEquals(expected, collector.progress);
    }
}
