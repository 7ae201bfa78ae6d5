/*
 * Switches the clean screen to its finished state, so it must run on the main thread.
 */
package com.misaza.supercleaner.view.newclean

import android.view.View
import android.widget.TextView
import com.misaza.supercleaner.R

internal fun scanFinishedUpdate(activity: CleanActivity) {
    activity.findViewById<TextView>(R.id.clean_all_caches).visibility = View.VISIBLE
    activity.findViewById<TextView>(R.id.clean_scanning_file).text = "扫描完成"
    // The total is read from the adapter after scanning, so it must hold every group by now.
    activity.findViewById<TextView>(R.id.clean_all_caches).text = String.format(activity.getString(com.misaza.cleaner.R.string.clean_all_cache), adapterOf(activity).totalSize())
    // The adapter is marked finished only after the labels are updated.
    adapterOf(activity).setScanFinished(true)
}
