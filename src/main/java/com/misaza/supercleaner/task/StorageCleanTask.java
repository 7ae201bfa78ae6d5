/*
 * Asks the system to free storage by invoking a reflective free-storage method on PackageManager
 * with a byte amount and an IPackageDataObserver, waits on a one-count latch for the observer,
 * then reports to a CleanerService.StorageCleanListener. onCleanStarted runs before the work and
 * onCleanCompleted after it unless the task was cancelled, in which case the listener is dropped.
 */
package com.misaza.supercleaner.task;

import android.content.pm.IPackageDataObserver;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.RemoteException;
import android.os.StatFs;

import com.misaza.supercleaner.BaseApplication;
import com.misaza.supercleaner.service.CleanerService;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;

public class StorageCleanTask extends AsyncTask<Void, Void, Long> {
    private boolean running;

    private Method freeStorageMethod;


    private CleanerService.StorageCleanListener listener;

    public StorageCleanTask(Method freeStorageMethod, CleanerService.StorageCleanListener listener) {
        this.listener = listener;
        this.freeStorageMethod = freeStorageMethod;
    }

    @Override
    protected Long doInBackground(Void... params) {
        running = true;
        if (isCancelled()) {
            return 0L;
        }
        // One count: the observer's single callback releases the waiting background thread.
        final CountDownLatch latch = new CountDownLatch(1);
        StatFs statFs = new StatFs(Environment.getDataDirectory().getAbsolutePath());
        // The block count and block size are ints, so the long cast comes before multiplying:
        // 4,000,000 blocks of 4096 bytes is 16,384,000,000, beyond int range; the product is the
        // data partition's total capacity in bytes.
        long free = ((long) statFs.getBlockCount() * statFs.getBlockSize());
        try {
            // The method must take a long byte amount and an IPackageDataObserver; reflective
            // failures are printed and the task still returns.
            freeStorageMethod.invoke(BaseApplication.getContext().getPackageManager(), free,
                    new IPackageDataObserver.Stub() {
                        @Override
                        public void onRemoveCompleted(String packageName, boolean succeeded)
                                throws RemoteException {
                            // Counted down even when cancelled, so doInBackground never waits
                            // forever.
                            latch.countDown();
                            if (isCancelled()) {
                                return;
                            }
                        }
                    });
            // Blocks the background thread until the observer counts down from another thread.
            latch.await();
        } catch (InvocationTargetException | InterruptedException | IllegalAccessException e) {
            e.printStackTrace();
        }
        // Every path delivers 0 as the size passed on to onCleanCompleted.
        return 0L;
    }

    @Override
    protected void onPostExecute(Long cacheSize) {
        if (isCancelled()) {
            return;
        }
        running = false;
        if (listener != null) {
            listener.onCleanCompleted(BaseApplication.getContext(), cacheSize);
            listener = null;
        }
    }

    public void setListener(CleanerService.StorageCleanListener listener) {
        this.listener = listener;
    }


    @Override
    protected void onCancelled() {
        super.onCancelled();
        running = false;
        // Dropping the listener means neither completion nor further reports reach it after
        // cancellation.
        listener = null;
    }

    @Override
    protected void onPreExecute() {
        if (listener != null) {
            listener.onCleanStarted(BaseApplication.getContext());
        }
    }
}
