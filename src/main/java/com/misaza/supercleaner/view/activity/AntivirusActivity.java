/*
 * initView wires the toolbar, the DAO and the adapter, then initData starts the radar and a
 * background task. That task walks the installed packages, calls checkApp for each and publishes
 * every result. The UI thread updates the progress text and adds flagged entities to the adapter,
 * and onPostExecute chooses between the list and the safety panel. onResume prunes uninstalled
 * apps, and onDestroy cancels the task before it stops the radar.
 */
package com.misaza.supercleaner.view.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.misaza.antivirus.bean.PackageList;
import com.misaza.base_module.base_class.BaseActivity;
import com.misaza.cleaner.R;
import com.misaza.supercleaner.BaseApplication;
import com.misaza.supercleaner.binding.AntivirusActivityBinding;
import com.misaza.supercleaner.entity.VirusEntity;
import com.misaza.supercleaner.entity.VirusEntityDao;
import com.misaza.supercleaner.util.GsonHelper;
import com.misaza.supercleaner.view.adapter.VirusAdapter;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import lib.cleaner.app.util.DbManager;

/**
 * Virus scan: checks every installed app against the known-threat list loaded at launch, stores
 * each result as a VirusEntity, then lists the flagged apps or shows the safety panel.
 */
public class AntivirusActivity extends BaseActivity<AntivirusActivityBinding> {

    private VirusAdapter virusAdapter;
    private VirusEntityDao virusDao;
    /**
     * Kept so that onDestroy can cancel it.
     */
    private VirusScanTask scanTask;

    @Override
    protected boolean useToolbar() {
        return true;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_antivirus;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.setVariable(1, this);

        setSupportActionBar(binding.topBar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.virus_scan);
        }

        virusDao = DbManager.getInstance().getDaoSession().getVirusEntityDao();
        virusAdapter = new VirusAdapter(this);
        binding.virusList.setLayoutManager(new LinearLayoutManager(this));
        binding.virusList.setNestedScrollingEnabled(false);
        binding.virusList.setAdapter(virusAdapter);
    }

    @Override
    protected void initData() {
        binding.radarScan.start();
        scanTask = new VirusScanTask();
        scanTask.execute();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A flagged app uninstalled from its row leaves the list and the database.
        for (VirusEntity entity : new ArrayList<>(virusAdapter.getData())) {
            try {
                getPackageManager().getPackageInfo(entity.getPkgName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                virusAdapter.remove(entity);
                // Removes the stored row too, so the app does not come back from the database.
                virusDao.delete(entity);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // cancel(true) also interrupts the background thread; the loop checks isCancelled before
        // each app, so at most the app in progress is finished.
        scanTask.cancel(true);
        binding.radarScan.stop();
        super.onDestroy();
    }

    /**
     * Checks one app and stores the result: the app's earlier record, looked up by package, is
     * updated, else a new one is inserted.
     */
    private VirusEntity checkApp(PackageManager pm, PackageInfo pkgInfo) {
        String pkgName = pkgInfo.packageName;
        // The installed APK path, which getShaHash reads.
        String apkSource = pkgInfo.applicationInfo.sourceDir;
        // The result is a JSON object of engine to verdict, empty for an app not on the list.
        String result = "{}";
        // The loop never breaks, so a name listed twice ends with the last match's verdicts.
        for (PackageList.PackageData packageData : BaseApplication.packageDataList) {
            if (pkgName.equals(packageData.getName())) {
                result = GsonHelper.getGson().toJson(packageData.getVerdicts());
            }
        }
        // id stays null here and is filled in below only when a row already exists.
        VirusEntity entity = new VirusEntity(null, apkSource, getShaHash(apkSource),
                BaseApplication.packageNames.contains(pkgName), result, pkgName,
                pkgInfo.applicationInfo.loadLabel(pm).toString(), true);
        // checkApp inserts only when this lookup finds nothing, which keeps one row per package
        // name.
        VirusEntity stored = virusDao.queryBuilder().where(VirusEntityDao.Properties.PkgName.eq(pkgName)).unique();
        if (stored == null) {
            virusDao.insert(entity);
        } else {
            // Copying the stored id makes update overwrite that row instead of adding a second
            // one.
            entity.setId(stored.getId());
            virusDao.update(entity);
        }
        return entity;
    }

    /**
     * The file's SHA-1 in lower-case hex, or null when it cannot be read.
     */
    private static String getShaHash(String path) {
        // Reads in 8 KB chunks so that a large APK need not fit in memory; try-with-resources
        // closes the file on every path.
        try (InputStream input = new FileInputStream(path)) {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            byte[] buffer = new byte[8192];
            int count;
            while ((count = input.read(buffer)) != -1) {
                digest.update(buffer, 0, count);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                // %02x pads each byte to two digits, so 0x0a becomes 0a and a SHA-1 always gives
                // 40 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private class VirusScanTask extends AsyncTask<Void, VirusEntity, Void> {
        /**
         * total is written on the background thread before the first publish, and checked counts
         * progress updates on the UI thread.
         */
        private int total;
        private int checked;

        @Override
        protected Void doInBackground(Void... params) {
            PackageManager pm = getPackageManager();
            List<PackageInfo> pkgInfos = pm.getInstalledPackages(0);
            total = pkgInfos.size();
            for (PackageInfo pkgInfo : pkgInfos) {
                if (isCancelled()) {
                    break;
                }
                // checkApp runs here, off the UI thread, so hashing and database writes do not
                // block the screen.
                publishProgress(checkApp(pm, pkgInfo));
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(VirusEntity... entities) {
            VirusEntity entity = entities[0];
            binding.scanFile.setText(entity.getAppName());
            binding.randomTextView.addKeyWord(entity.getAppName());
            // Pre-increment: the first update shows 1 of total, and the last shows total of total
            // when no app was skipped.
            binding.scan.setProgress(++checked, total);
            if (entity.getIsVirus()) {
                virusAdapter.addData(entity);
            }
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            binding.radarScan.stop();
            binding.scanPage.setVisibility(View.GONE);
            // AsyncTask does not call onPostExecute after cancel, so a destroyed screen skips
            // this.
            if (virusAdapter.getItemCount() > 0) {
                virusAdapter.setChecking(false);
            } else {
                binding.scrollView.setVisibility(View.GONE);
                binding.safetyContainer.setVisibility(View.VISIBLE);
            }
        }
    }
}
