/*
 * Looks up the PackageManager methods once on creation and hands them to tasks it starts on
 * request. A client binds, takes the service through CleanerBinder, then calls scanCache,
 * scanFiles or cleanCache. Each call replaces the kept task reference, so isScanning,
 * isFileScanning and the getters report only the latest task of each kind.
 */
package com.misaza.supercleaner.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.IPackageDataObserver;
import android.content.pm.IPackageStatsObserver;
import android.os.Binder;
import android.os.IBinder;

import com.misaza.supercleaner.bean.AppInfo;
import com.misaza.supercleaner.task.AppSizeTask;
import com.misaza.supercleaner.task.FileScanTask;
import com.misaza.supercleaner.task.StorageCleanTask;
import com.misaza.supercleaner.util.FileScanner;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Bound service behind the junk and big-file screens: runs the app cache scan, the file scan and
 * the cache clean, each as a new task.
 */
public class CleanerService extends Service {

    /**
     * Callbacks for the app size scan; current and max let a screen show progress.
     */
    public interface AppSizeListener {
        void onScanStarted(Context context);

        void onScanProgress(Context context, int current, int max, AppInfo appInfo);

        void onScanCompleted(Context context, List<AppInfo> apps);
    }

    public interface StorageCleanListener {
        void onCleanStarted(Context context);

        void onCleanCompleted(Context context, long cacheSize);
    }

    /**
     * Returned from onBind so that a client in the same process can call the service directly.
     */
    public class CleanerBinder extends Binder {
        public CleanerService getService() {
            return CleanerService.this;
        }
    }

    private final CleanerBinder binder = new CleanerBinder();
    /**
     * Null when the lookup in onCreate failed, and passed to the task as it is.
     */
    private Method sizeMethod;
    private Method freeStorageMethod;
    private AppSizeTask scanTask;
    private FileScanTask fileScanTask;
    private StorageCleanTask cleanTask;

    @Override
    public void onCreate() {
        super.onCreate();
        // Hidden PackageManager methods; a lookup that fails leaves the method null.
        try {
            sizeMethod = getPackageManager().getClass().getMethod("getPackageSizeInfo", String.class, IPackageStatsObserver.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        try {
            freeStorageMethod = getPackageManager().getClass().getMethod("freeStorageAndNotify", long.class, IPackageDataObserver.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void scanCache(AppSizeListener listener) {
        // A new task on each call; the previous task is not cancelled here, but this field no
        // longer refers to it.
        scanTask = new AppSizeTask(sizeMethod, listener);
        scanTask.execute();
    }

    public void scanFiles(String[] suffixes, FileScanner.FileCallback callback) {
        fileScanTask = new FileScanTask(callback, suffixes);
        fileScanTask.execute();
    }

    public void cleanCache(StorageCleanListener listener) {
        cleanTask = new StorageCleanTask(freeStorageMethod, listener);
        cleanTask.execute();
    }

    public boolean isScanning() {
        // False before the first scanCache call, while scanTask is still null.
        return scanTask != null && scanTask.isRunning();
    }

    public boolean isFileScanning() {
        return fileScanTask != null && fileScanTask.isRunning();
    }

    public AppSizeTask getScanTask() {
        return scanTask;
    }

    public FileScanTask getFileScanTask() {
        return fileScanTask;
    }
}
