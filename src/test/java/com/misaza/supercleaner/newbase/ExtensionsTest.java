/*
 * Checks that totalSize on a folder sums the lengths of all files beneath it, nested ones
 * included.
 */
package com.misaza.supercleaner.newbase;

import static org.junit.Assert.assertEquals;

import android.os.Environment;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExtensionsTest {
    @Test
    public void totalSizeSumsEveryFileUnderAFolder() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "a");
        new File(folder, "b/c").mkdirs();
        Files.write(new File(folder, "one").toPath(), new byte[100]);
        Files.write(new File(folder, "b/c/two").toPath(), new byte[23]);

        assertEquals(123, ExtensionsKt.totalSize(folder));
        assertEquals(23, ExtensionsKt.totalSize(new File(folder, "b/c/two")));
        assertEquals(0, ExtensionsKt.totalSize(new File(folder, "missing")));
    }
}
