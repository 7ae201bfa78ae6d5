/*
 * Shows the clean_all_caches view, then calls enableCleanAll and bindClickListenersOf, in that
 * order.
 */
package com.misaza.supercleaner.view.newclean

import android.view.View
import android.widget.TextView
import com.misaza.supercleaner.R

internal fun GarbageCleanActivity.CleanAllRevealer() {
        findViewById<TextView>(R.id.clean_all_caches).visibility = View.VISIBLE
        enableCleanAll()
        bindClickListenersOf()
    }
