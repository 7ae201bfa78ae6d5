/*
 * Scans external storage on a background thread for files matching the given suffixes, forwarding
 * each match and each found file to a FileScanner.FileCallback as the scanner reports them rather
 * than through publishProgress. The scanner's own finish notice is ignored; onPostExecute sends
 * the single finish report. The static AppConfig.fileScanCancelled flag is cleared before each run
 * and set on cancellation.
 */
package com.misaza.supercleaner.task;

import android.os.AsyncTask;
import android.os.Environment;

import com.misaza.supercleaner.AppConfig;
import com.misaza.supercleaner.util.FileScanner;

import java.io.File;
import java.util.List;

public class FileScanTask extends AsyncTask<Void, Integer, List<File>> {
    private boolean running;

    private FileScanner.FileCallback listener;
    private String[] suffixes;

    public FileScanTask(FileScanner.FileCallback listener, String[] suffixes) {
        this.listener = listener;
        this.suffixes = suffixes;
    }

    @Override
    protected List<File> doInBackground(Void... params) {
        if (isCancelled()) {
            return null;
        }
        try {
            running = true;

            int level = 7;
            FileScanner.scanFiles(Environment.getExternalStorageDirectory(), level, new FileScanner.FileCallback() {
                @Override
                public void onFileMatched(File file, String rule) {
                    // The listener is re-read on every callback, so once cancellation clears it,
                    // later results are dropped.
                    if (listener != null) {
                        listener.onFileMatched(file, rule);
                    }
                }

                @Override
                public void onFileFound(File file) {
                    if (listener != null) {
                        listener.onFileFound(file);
                    }
                }

                @Override
                public void onScanFinished() {
                }
            }, suffixes);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The result carries no files; matches reach the caller only through the callbacks.
        return null;
    }

    public boolean isRunning() {
        return running;
    }

    @Override
    protected void onPostExecute(List<File> files) {
        if (isCancelled()) {
            return;
        }
        running = false;
        super.onPostExecute(files);
        if (listener != null) {
            listener.onScanFinished();
            listener = null;
        }
    }

    public void setListener(FileScanner.FileCallback listener) {
        this.listener = listener;
    }


    @Override
    protected void onCancelled() {
        super.onCancelled();
        // Shared static flag: set here and cleared again in onPreExecute, so each new run starts
        // as not cancelled.
        AppConfig.fileScanCancelled = true;

        running = false;
        if (listener != null) {
            listener = null;
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        AppConfig.fileScanCancelled = false;

    }

}
