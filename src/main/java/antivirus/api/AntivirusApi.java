/*
 * Loads the known-threat package list on each call: a new thread reads and parses the bundled JSON
 * asset with Gson, then posts the result through a main-looper Handler to the callback. Both
 * public load methods take the same path, and the one shared instance is created lazily.
 */
package antivirus.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.misaza.antivirus.bean.PackageList;
import com.misaza.supercleaner.BaseApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * The known-threat package list, read from the bundled asset on a background thread and handed to
 * the caller on the main thread.
 */
public class AntivirusApi {
    private static final String ASSET = "antivirus_packages.json";
    private static AntivirusApi instance;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Synchronized so two threads calling at once cannot each create an instance.
     */
    public static synchronized AntivirusApi getInstance() {
        if (instance == null) {
            instance = new AntivirusApi();
        }
        return instance;
    }

    public void loadPackageList(Context context, PackageListCallback callback) {
        load(context, callback);
    }

    public void loadPackageDataList(Context context, PackageListCallback callback) {
        load(context, callback);
    }

    private void load(Context context, final PackageListCallback callback) {
        // The worker holds only the application context, not the context passed in, for as long as
        // the read runs.
        final Context appContext = context.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                PackageList list = new Gson().fromJson(BaseApplication.readAssetFile(appContext, ASSET), PackageList.class);
                // A missing parse result or a missing packages field becomes an empty list, so the
                // callback is given a list and not null.
                final List<PackageList.PackageData> packages = list == null || list.getPackages() == null
                        ? new ArrayList<PackageList.PackageData>() : list.getPackages();
                // Delivery goes through the main looper, so onLoaded runs on the main thread
                // whichever thread called load.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onLoaded(packages);
                    }
                });
            }
        }).start();
    }

    public interface PackageListCallback {
        void onLoaded(List<PackageList.PackageData> packageData);
    }
}
