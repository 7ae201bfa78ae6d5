/*
 * Starts scanExternalStorage at the external storage root and passes ScanProgressHandler as its
 * per-file callback.
 */
package com.misaza.supercleaner.view.newclean

import android.os.Environment

internal suspend fun GarbageCleanActivity.ExternalStorageScanner() {
        val externalStorageDir =
            Environment.getExternalStorageDirectory()
        scanExternalStorage(externalStorageDir) { file -> ScanProgressHandler(file) }
    }
