/*
 * Suspends while scanApkFiles runs on the caller's coroutine, adding nothing else.
 */
package com.misaza.supercleaner.view.newclean

internal suspend fun GarbageCleanActivity.ApkScanTask() {
        scanApkFiles()
    }
