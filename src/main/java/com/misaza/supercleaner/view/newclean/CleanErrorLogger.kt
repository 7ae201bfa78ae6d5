/*
 * Writes an error thrown during cache cleaning to the log, with a clean-cache-error prefix.
 */
package com.misaza.supercleaner.view.newclean

import com.misaza.base_module.util.Logger

object CleanErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Logger.log("clean cache error: $throwable")
    }
}
