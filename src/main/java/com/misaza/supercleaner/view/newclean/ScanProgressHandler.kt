/*
 * Switches to Dispatchers.Main so the label update touches views on the UI thread, and suspends
 * until it finishes.
 */
package com.misaza.supercleaner.view.newclean

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun GarbageCleanActivity.ScanProgressHandler(file: File) {
        withContext(Dispatchers.Main) {
            ScanningFileLabelUpdater(file)
        }
    }
