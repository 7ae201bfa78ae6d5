/*
 * Walks the external storage root through treeExternalOf and shows each reported file's path in
 * the scanning label.
 */
package com.misaza.supercleaner.view.newclean

import android.os.Environment
import android.widget.TextView
import com.misaza.supercleaner.R
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun externalStorageScan(activity: CleanActivity) {
    val sdRoot = Environment.getExternalStorageDirectory()
    treeExternalOf(activity, sdRoot) { file: File ->
        withContext(Dispatchers.Main) { activity.findViewById<TextView>(R.id.clean_scanning_file).text = "正在扫描: " + file.absolutePath }
    }
}
