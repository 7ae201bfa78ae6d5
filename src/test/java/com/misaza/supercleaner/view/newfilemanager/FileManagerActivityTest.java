/*
 * Builds a cache folder with a 2048-byte file inside a subfolder and a 10-byte file beside it,
 * starts FileManagerActivity on that path and reads its list rows. Each row is the name, four
 * spaces and a size; the folder row shows the total of its contents.
 */
package com.misaza.supercleaner.view.newfilemanager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.ListView;

import com.misaza.cleaner.R;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FileManagerActivityTest {
    @Test
    public void listsTheFilesOfThePath() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "Android/data/com.a/cache");
        new File(folder, "img").mkdirs();
        Files.write(new File(folder, "img/1.bin").toPath(), new byte[2048]);
        Files.write(new File(folder, "a.tmp").toPath(), new byte[10]);

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        FileManagerActivity.Companion.start(caller, folder.getPath());
        // Robolectric records the intent that start() fires instead of launching it, so the test
        // takes that intent and builds the activity from it, path included.
        Intent started = shadowOf(caller).getNextStartedActivity();
        ListView list = Robolectric.buildActivity(FileManagerActivity.class, started).setup().get().findViewById(R.id.file_manager_list);

        String[] rows = new String[list.getCount()];
        for (int i = 0; i < rows.length; i++) rows[i] = (String) list.getItemAtPosition(i);
        // 2048 bytes show as "2.0 KB", a 1024-byte unit, while 10 bytes stay in plain bytes.
        assertEquals(Arrays.asList("a.tmp    10 B", "img    2.0 KB"), Arrays.asList(rows));
    }
}
