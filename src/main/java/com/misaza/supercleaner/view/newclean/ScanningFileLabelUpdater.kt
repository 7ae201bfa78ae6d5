/*
 * Puts a fixed prefix plus the file's absolute path into the scanning_file label; Android requires
 * this call on the main thread.
 */
package com.misaza.supercleaner.view.newclean

import android.widget.TextView
import com.misaza.supercleaner.R
import java.io.File

internal fun GarbageCleanActivity.ScanningFileLabelUpdater(file: File) {
            findViewById<TextView>(R.id.scanning_file).text = "正在扫描: ${file.absolutePath}"
        }
