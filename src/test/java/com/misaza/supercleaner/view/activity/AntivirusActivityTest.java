/*
 * Runs the antivirus screen against a shadow package manager and a test database. Apps are
 * installed with small files as their apks, and the listed threat names are put in
 * BaseApplication's static lists. The scan is driven by a paused AsyncTask executor and then by
 * idling the main looper. The tests check what the screen shows afterwards, the VirusEntity rows
 * written for each package, and the intents started from a threat row. They also check that a
 * threat which gets uninstalled leaves both the list and the database on resume.
 */
package com.misaza.supercleaner.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.misaza.antivirus.bean.PackageList;
import com.misaza.cleaner.R;
import com.misaza.supercleaner.BaseApplication;
import com.misaza.supercleaner.entity.VirusEntity;
import com.misaza.supercleaner.entity.VirusEntityDao;
import com.misaza.supercleaner.util.GsonHelper;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import lib.cleaner.app.util.DbManager;
import lib.cleaner.app.util.TestDb;

@RunWith(RobolectricTestRunner.class)
public class AntivirusActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Holds AsyncTask work until runScan calls runAll, so each test decides when the scan runs.
     */
    private final PausedExecutorService executor = new PausedExecutorService();
    private VirusEntityDao dao;

    @Before
    public void setUp() throws Exception {
        TestDb.reset();
        dao = DbManager.getInstance().getDaoSession().getVirusEntityDao();
        ShadowPausedAsyncTask.overrideExecutor(executor);
        // These lists are static, so entries left from an earlier test would otherwise still count
        // as threats.
        BaseApplication.packageNames.clear();
        BaseApplication.packageDataList.clear();
    }

    @Test
    public void scanFlagsListedAppStoresItListsItAndDropsItOnceUninstalled() throws Exception {
        // The threat list as the splash loads it, from the bundled asset.
        PackageList list = GsonHelper.getGson().fromJson(BaseApplication.readAssetFile(context, "antivirus_packages.json"), PackageList.class);
        for (PackageList.PackageData data : list.getPackages()) {
            BaseApplication.packageNames.add(data.getName());
        }
        BaseApplication.packageDataList.addAll(list.getPackages());
        // The first listed package is installed as a threat; Notes is not on the list.
        String threat = list.getPackages().get(0).getName();
        install(threat, "Torch", apk("torch", "torch"));
        install("com.example.notes", "Notes", apk("notes", "notes"));

        ActivityController<AntivirusActivity> controller = Robolectric.buildActivity(AntivirusActivity.class).setup();
        AntivirusActivity activity = controller.get();
        // No queued work has run yet, so the radar page is still showing.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.scan_page).getVisibility());
        runScan();

        // The names of the checked apps showed over the radar, which gave way to the list.
        assertTrue(texts(activity.findViewById(R.id.random_text_view)).contains("Notes"));
        assertEquals(View.GONE, activity.findViewById(R.id.scan_page).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.safety_container).getVisibility());
        RecyclerView virusList = activity.findViewById(R.id.virus_list);
        // Only the threat gets a row, although Notes is scanned as well.
        assertEquals(1, virusList.getAdapter().getItemCount());
        View row = virusList.getChildAt(0);
        assertEquals("[Torch]", texts(row).toString());

        // The threat's record keeps the app name and a JSON result holding the asset's verdicts,
        // keyed by engine name.
        VirusEntity stored = dao.queryBuilder().where(VirusEntityDao.Properties.PkgName.eq(threat)).unique();
        assertTrue(stored.getIsVirus());
        assertTrue(stored.getHasUploadShaHash());
        assertEquals("Torch", stored.getAppName());
        JSONObject verdicts = new JSONObject(stored.getResult());
        assertEquals(list.getPackages().get(0).getVerdicts().get("Trustlook"), verdicts.getString("Trustlook"));
        assertFalse(dao.queryBuilder().where(VirusEntityDao.Properties.PkgName.eq("com.example.notes")).unique().getIsVirus());

        // Tapping the row opens the details screen, with the stored result passed through
        // unchanged.
        row.performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(VirusInfoActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("Torch", details.getStringExtra("title"));
        assertEquals(stored.getResult(), details.getStringExtra("result"));

        row.findViewById(R.id.uninstall).performClick();
        Intent uninstall = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:" + threat, uninstall.getDataString());
        // The package manager loses the threat as an uninstall would; after pause and resume, both
        // the list row and its record are gone.
        shadowOf(context.getPackageManager()).removePackage(threat);
        controller.pause().resume();
        assertEquals(0, virusList.getAdapter().getItemCount());
        assertEquals(0, dao.queryBuilder().where(VirusEntityDao.Properties.PkgName.eq(threat)).count());
    }

    @Test
    public void scanWithNoListedAppShowsTheSafetyPanel() throws Exception {
        // Only an absent package is listed, so nothing installed matches and Notes is stored with
        // an empty JSON result.
        BaseApplication.packageNames.add("com.example.absent");
        install("com.example.notes", "Notes", apk("notes", "notes"));
        AntivirusActivity activity = Robolectric.buildActivity(AntivirusActivity.class).setup().get();
        runScan();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.safety_container).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.scroll_view).getVisibility());
        assertEquals("{}", dao.queryBuilder().where(VirusEntityDao.Properties.PkgName.eq("com.example.notes")).unique().getResult());
    }

    @Test
    public void scanUpdatesTheAppsEarlierRecordWithTheApksSha1() throws Exception {
        install("com.example.notes", "Notes", apk("notes", "hello"));
        // An earlier record for the same package, flagged as a virus and holding an old path and
        // hash.
        dao.insert(new VirusEntity(null, "/old.apk", "old", true, "{}", "com.example.notes", "Old", false));
        Robolectric.buildActivity(AntivirusActivity.class).setup();
        runScan();
        List<VirusEntity> records = dao.queryBuilder().where(VirusEntityDao.Properties.PkgName.eq("com.example.notes")).list();
        // The scan updates that record rather than adding one. Its hash comes from the apk's
        // bytes, its source becomes the new file, and its flag is cleared because no threats are
        // listed.
        assertEquals(1, records.size());
        assertEquals("aaf4c61ddcc5e8a2dabede0f3b482cd9aea9434d", records.get(0).getApkShaHash());
        assertEquals(new File(context.getCacheDir(), "notes.apk").getPath(), records.get(0).getApkSource());
        assertFalse(records.get(0).getIsVirus());
    }

    private void runScan() {
        // runAll runs the queued background work; idling the main looper then delivers its results
        // to the screen.
        executor.runAll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private File apk(String name, String content) throws Exception {
        // The file's bytes are the apk content, so they decide the hash that the scan records.
        File file = new File(context.getCacheDir(), name + ".apk");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes("UTF-8"));
        }
        return file;
    }

    private void install(String pkgName, String label, File apk) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkgName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkgName;
        // The label is what the screen and the database show, and sourceDir points the scan at the
        // written file.
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.sourceDir = apk.getPath();
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    /**
     * Collects TextView texts depth-first in child order, so a row holding one label gives
     * [Torch].
     */
    private static List<String> texts(View view) {
        List<String> texts = new java.util.ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
