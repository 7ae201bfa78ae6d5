/*
 * Runs CleanActivity's scan and clean against real files written under Robolectric's external
 * storage root. file creates zero-filled files of a given size, waitUntil polls a condition while
 * draining the main looper because scan and clean finish off the main thread, and row waits for a
 * list row to be bound. The first test pins which group each file lands in and what a clean
 * removes; the second covers checking, expanding and opening files from the list.
 */
package com.misaza.supercleaner.view.newclean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.misaza.cleaner.R;
import com.misaza.supercleaner.entity.AppFileCache;
import com.misaza.supercleaner.entity.AppGroupCache;
import com.misaza.supercleaner.view.fragment.ResultFragment;
import com.misaza.supercleaner.view.newfilemanager.FileManagerActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CleanActivityTest {
    /**
     * Every test path is relative to this root, and the group listing strips it as a prefix.
     */
    private final File root = Environment.getExternalStorageDirectory();

    /**
     * Writes size zero bytes after creating the parent folders, so each file's length equals size.
     */
    private File file(String path, int size) throws IOException {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[size]);
        return file;
    }

    /**
     * Fails after 20 seconds of wall time; each round runs due main-looper tasks and sleeps 10 ms
     * so background work can post its results.
     */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void deepCleanListsGroupsThenCleansTheCheckedPaths() throws Exception {
        // The returned File is two levels up, the package's cache folder, which is the entry the
        // scan lists.
        File appCache = file("Android/data/com.a/cache/img/1.bin", 1000).getParentFile().getParentFile();
        File log = file("Android/data/com.b/files/a.log", 200);
        File tmp = file("Download/t.tmp", 300);
        File apk = file("Download/app.apk", 400);
        File mapCache = file("BaiduMap/cache/map.dat", 500).getParentFile();
        // Only the Cache folder under files is kept, as the listed entry.
        File deepCache = file("Android/data/com.c/files/Cache/x", 100).getParentFile();
        // An empty cache folder, a file without an extension and a log outside the data tree are
        // also created; none appears in the expected groups.
        new File(root, "Android/data/com.d/cache").mkdirs();
        file("Android/data/com.b/files/catalog", 10);
        file("Download/b.log", 10);
        // Installing the package that owns the map folder makes its cache folder appear as its own
        // checked group.
        PackageInfo map = new PackageInfo();
        map.packageName = "com.baidu.BaiduMap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(map);

        CleanActivity activity = Robolectric.buildActivity(CleanActivity.class).setup().get();
        AppCacheAdapter adapter = (AppCacheAdapter) ((RecyclerView) activity.findViewById(R.id.group_cleans)).getAdapter();
        TextView size = activity.findViewById(R.id.clean_cache_size);
        // Seven rows are six groups plus a last row that the loop below skips; 2.4 KB matches the
        // 2,500 bytes of the six listed files (1000+200+300+400+500+100, and 2500 / 1024 ≈ 2.44).
        waitUntil(() -> adapter.getItemCount() == 7 && size.getText().toString().equals("2.4 KB"));

        Map<String, String> groups = new TreeMap<>();
        for (int i = 0; i < adapter.getItemCount() - 1; i++) {
            AppGroupCache group = (AppGroupCache) adapter.getItem(i);
            Set<String> files = new TreeSet<>();
            for (AppFileCache cache : group.getSubItems()) {
                // Each file is recorded by its path relative to root, marked when set for
                // deletion; TreeMap and TreeSet make the comparison independent of order.
                files.add(cache.getCacheFile().getPath().substring(root.getPath().length()) + (cache.getSafeDelete() ? " checked" : ""));
            }
            groups.put(group.getGroupDescription(), String.join(";", files));
        }
        Map<String, String> expected = new TreeMap<>();
        expected.put("软件缓存", "/Android/data/com.a/cache checked;/Android/data/com.c/files/Cache checked");
        expected.put("临时文件", "/Download/t.tmp");
        expected.put("日志文件", "/Android/data/com.b/files/a.log checked");
        expected.put("百度地图", "/BaiduMap/cache checked");
        // A group with no files is still listed, and the temp and apk groups are not checked by
        // default.
        expected.put("已安装", "");
        expected.put("未安装", "/Download/app.apk");
        assertEquals(expected, groups);

        // The clean removes only checked paths: app cache, deep cache, log and map cache total
        // 1000+100+200+500 = 1800 bytes, the size handed to ResultFragment, while the unchecked
        // tmp and apk files stay.
        activity.findViewById(R.id.clean_all_caches).performClick();
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.result_fragment_container) instanceof ResultFragment);
        Fragment result = activity.getSupportFragmentManager().findFragmentById(R.id.result_fragment_container);
        assertEquals(1800L, result.getArguments().getLong("size"));
        assertFalse(appCache.exists() || deepCache.exists() || log.exists() || mapCache.exists());
        assertTrue(tmp.exists() && apk.exists());
    }

    @Test
    public void groupsExpandAndToggleTheirChecksAndFilesOpenTheFileManager() throws Exception {
        File tmp = file("Download/t.tmp", 300);
        CleanActivity activity = Robolectric.buildActivity(CleanActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.group_cleans);
        AppCacheAdapter adapter = (AppCacheAdapter) list.getAdapter();
        // With only the tmp file four rows are listed; the loop looks the group up by description
        // instead of assuming a position.
        waitUntil(() -> adapter.getItemCount() == 4 && list.getChildCount() == 4);
        int at = 0;
        while (!"临时文件".equals(((AppGroupCache) adapter.getItem(at)).getGroupDescription())) at++;
        AppGroupCache tmpGroup = (AppGroupCache) adapter.getItem(at);

        activity.findViewById(R.id.clean_all_caches).performClick();
        // With nothing checked, the clean button shows a toast and no result fragment is added.
        assertEquals("未选中任何文件", ShadowToast.getTextOfLatestToast());

        // Checking the group checks its only file, so that path becomes the sole safe-delete path.
        row(list, at).findViewById(R.id.group_cache_selected).performClick();
        assertEquals(Collections.singletonList(tmp.getPath()), adapter.getSafeDeletePaths());
        // Clicking the group row expands it, putting the file row right below; unchecking that
        // file leaves the group in state 2 with no paths to delete.
        row(list, at).performClick();
        waitUntil(() -> list.getChildCount() == 5);
        row(list, at + 1).findViewById(R.id.file_cache_selected).performClick();
        assertEquals(2, tmpGroup.groupState());
        assertEquals(Collections.emptyList(), adapter.getSafeDeletePaths());
        // Clicking a file row opens FileManagerActivity with the file's path in the path extra.
        row(list, at + 1).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(FileManagerActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(tmp.getPath(), opened.getStringExtra("path"));
        // Clicking the group again collapses it back to four rows.
        row(list, at).performClick();
        waitUntil(() -> list.getChildCount() == 4);
        assertEquals(null, activity.getSupportFragmentManager().findFragmentById(R.id.result_fragment_container));
    }

    /**
     * A position has no view until the RecyclerView lays it out, so this waits for the holder
     * before returning its item view.
     */
    private static View row(RecyclerView list, int position) throws InterruptedException {
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
