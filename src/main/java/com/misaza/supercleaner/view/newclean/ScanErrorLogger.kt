/*
 * Writes a scan error to the log as the throwable's string form, with no prefix.
 */
package com.misaza.supercleaner.view.newclean

import com.misaza.base_module.util.Logger

object ScanErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Logger.log(throwable.toString())
    }
}
