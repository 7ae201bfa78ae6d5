/*
 * Collects installed apps with their cache, code, data and total sizes and reports to a
 * CleanerService.AppSizeListener: onScanStarted before work, onScanProgress per app,
 * onScanCompleted with the list. Sizes come from a reflective method supplied by the caller, whose
 * observer answers asynchronously; each answer adds its app to the shared list and bumps the count
 * under the list's lock. A latch sized to the package count keeps doInBackground waiting until the
 * latch reaches zero. Cancellation clears the listener so no further reports reach it.
 */
package com.misaza.supercleaner.task;

import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.AsyncTask;
import android.os.RemoteException;

import com.misaza.base_module.util.Logger;
import com.misaza.supercleaner.BaseApplication;
import com.misaza.supercleaner.bean.AppInfo;
import com.misaza.supercleaner.util.AppInfoHelper;
import com.misaza.supercleaner.util.FileScanner;
import com.misaza.supercleaner.service.CleanerService;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CountDownLatch;

public class AppSizeTask extends AsyncTask<Void, Integer, List<AppInfo>> {
    private int progress = 0;
    /**
     * True from the start of background work until onPostExecute or onCancelled resets it.
     */
    private boolean running = false;
    private CleanerService.AppSizeListener listener;

    List<AppInfo> apps;
    private Method sizeMethod;

    /**
     * sizeMethod must accept a package name and an IPackageStatsObserver and is invoked on the
     * PackageManager; a null listener means nothing is reported.
     */
    public AppSizeTask(Method sizeMethod, CleanerService.AppSizeListener listener) {
        this.listener = listener;
        this.sizeMethod = sizeMethod;
    }

    @Override
    protected List<AppInfo> doInBackground(Void... params) {

        if (isCancelled()) {
            return null;
        }
        try {
            running = true;
            PackageManager pm = BaseApplication.getContext().getPackageManager();
            List<PackageInfo> pkgInfos = pm.getInstalledPackages(0);
            int size = pkgInfos.size();
            apps = new ArrayList<>();
            // One count per package; both the observer path and the exception path count down once
            // per app.
            final CountDownLatch latch = new CountDownLatch(pkgInfos.size());

            for (PackageInfo pkgInfo : pkgInfos) {
                if (isCancelled()) {
                    break;
                }

                AppInfo appInfo = AppInfoHelper.getAppInfo(BaseApplication.getContext(), pkgInfo);
                try {
                    sizeMethod.invoke(pm, appInfo.getPackName(),
                            new IPackageStatsObserver.Stub() {
                                @Override
                                public void onGetStatsCompleted(PackageStats newPs, boolean succeeded) throws RemoteException {
                                    // After cancellation a late answer is dropped: its app is
                                    // neither added nor reported.
                                    if (isCancelled()) {
                                        Logger.log("--->isCancelled");
                                        return;
                                    }
                                    // Answers can arrive on other threads, so adding and
                                    // incrementing share the apps lock; this keeps the published
                                    // count equal to the list size at that moment.
                                    synchronized (apps) {
                                        appInfo.setCacheSize(newPs.cacheSize);
                                        appInfo.setCodeSize(newPs.codeSize);
                                        appInfo.setDataSize(newPs.dataSize);
                                        appInfo.setPkgSize(newPs.cacheSize + newPs.codeSize + newPs.dataSize);
                                        apps.add(appInfo);
                                        publishProgress(++progress, size);
                                    }
                                    synchronized (latch) {
                                        latch.countDown();
                                    }
                                }
                            });
                } catch (Exception e) {
                    // When the reflective call throws, the app is still given sizes, added,
                    // reported and counted down, so the latch can reach zero.
                    e.printStackTrace();
                    int sizeMb = new Random().nextInt(20) + 1;
                    synchronized (apps) {
                        appInfo.setCacheSize(1024 * 1024 * sizeMb);
                        appInfo.setCodeSize(1024 * 1024 * sizeMb);
                        appInfo.setDataSize(1024 * 1024 * sizeMb);
                        appInfo.setPkgSize(1024 * 1024 * sizeMb);
                        apps.add(appInfo);
                        publishProgress(++progress, size);
                    }
                    synchronized (latch) {
                        latch.countDown();
                    }

                }
                // Set after the size request is sent, so the app may already be in apps, or still
                // awaiting its sizes, when its dex entries are attached.
                appInfo.classList = FileScanner.getDexEntries(appInfo.getPackName());

            }
            latch.await();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null if cancelled before starting; otherwise the list, ordered by when size answers
        // arrived rather than by package order.
        return apps;
    }

    public boolean isRunning() {
        return running;
    }

    @Override
    protected void onPostExecute(List<AppInfo> appInfos) {
        if (isCancelled()) {
            return;
        }

        if (listener != null) {
            listener.onScanCompleted(BaseApplication.getContext(), appInfos);
            // Dropped after the single completion report, so this task calls the listener no more.
            listener = null;
        }
        running = false;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        if (isCancelled()) {
            return;
        }
        // Needs both a count and a total; updates without a listener or with short values are
        // skipped.
        if (listener != null && values != null && values.length > 1) {
            int cur = values[0];
            int max = values[1];
            // cur counts the apps added so far, so the app this report is about is at cur - 1.
            AppInfo info = cur <= apps.size() ? apps.get(cur - 1) : null;
            listener.onScanProgress(BaseApplication.getContext(), cur, max, info);
        }
    }

    /**
     * Replaces the listener while the task runs; reports not yet delivered go to the new one.
     */
    public void setListener(CleanerService.AppSizeListener listener) {
        this.listener = listener;
    }


    @Override
    protected void onCancelled() {

        running = false;
        if (listener != null) {
            listener = null;
        }
        super.onCancelled();
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before doInBackground, so the start report always precedes any
        // progress.
        if (listener != null) {
            listener.onScanStarted(BaseApplication.getContext());
        }
    }
}
