/*
 * Runs a cleanup coroutine through safeLaunch on the host CleanActivity, on the IO dispatcher, as
 * soon as the view exists. Each path's size is measured before deletion and added only if the
 * deletion succeeds. The total is then passed to showResultFragment on the main thread, and errors
 * go to CleanErrorLogger.
 */
package com.misaza.supercleaner.view.newclean

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.misaza.cleaner.R
import com.misaza.supercleaner.BaseApplication
import com.misaza.supercleaner.newbase.safeLaunch
import com.misaza.supercleaner.newbase.totalSize
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Deletes the paths CleanActivity stored in BaseApplication.cachePaths, folders with their
 * content, then has the activity show the result with the bytes freed.
 */
class CachesCleanFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_caches_clean, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The host must be a CleanActivity, or this cast throws.
        val activity = activity as CleanActivity
        val paths = BaseApplication.cachePaths
        activity.safeLaunch {
            dispatcher(Dispatchers.IO)
            onLaunch {
                var freed = 0L
                paths.forEach {
                    val file = File(it)
                    // The size is taken before deleting, because nothing is left to measure
                    // afterwards. deleteRecursively returns false when anything remains, so a
                    // partly deleted folder adds nothing. With 10 MB and 5 MB paths where the
                    // second fails, freed is 10 MB.
                    val size = file.totalSize()
                    if (file.deleteRecursively()) freed += size
                }
                // The result fragment is shown from the main thread because it changes the
                // activity's views.
                withContext(Dispatchers.Main) { activity.showResultFragment(freed) }
            }
            onError(CleanErrorLogger)
        }
    }

    companion object {
        fun newInstance() = CachesCleanFragment()
    }
}
