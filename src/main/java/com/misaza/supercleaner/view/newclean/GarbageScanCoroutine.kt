/*
 * Runs a full garbage scan. It starts an external storage scanner and nine scan tasks at the same
 * time, each on the IO dispatcher. It waits for the tasks through the activity, then stops the
 * storage scanner. Last, it shows the clean-all view on the main thread.
 */
package com.misaza.supercleaner.view.newclean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.withContext

class GarbageScanCoroutine(private val activity: GarbageCleanActivity) {
    suspend operator fun invoke() {
        // The storage scanner is kept apart from the scan tasks, so the wait below does not
        // include it.
        val storageScanner = activity.async(Dispatchers.IO) {
            ExternalStorageScanner(activity)()
        }
        val scanTasks = arrayOf(
            activity.async(Dispatchers.IO) {
                CacheScanTask(activity)()
            },
            activity.async(Dispatchers.IO) {
                WechatTaskCoroutine(activity)()
            },
            activity.async(Dispatchers.IO) {
                QqScanTask(activity)()
            },
            activity.async(Dispatchers.IO) {
                SinaTaskCoroutine(activity)()//微博
            },
            activity.async(Dispatchers.IO) {
                AppScanTask(activity)()
            },
            activity.async(Dispatchers.IO) {
                TmpTaskCoroutine(activity)()
            },
            activity.async(Dispatchers.IO) {
                LogScanTask(activity)()
            },
            activity.async(Dispatchers.IO) {
                ApkScanTask(activity)()
            },
            activity.async(Dispatchers.IO) {
                ThumbnailsTaskCoroutine(activity)()
            }
        )
        /**阻塞等待所有垃圾扫描任务执行完毕*/
        activity.deferredListOnWaitOf(scanTasks)
        // The storage scanner is cancelled and joined only after every scan task is done, so it
        // has fully stopped before the result is shown.
        storageScanner.cancelAndJoin()
        // The revealer runs on the main dispatcher once both the scan tasks and the storage
        // scanner have finished.
        withContext(Dispatchers.Main) {
            CleanAllRevealer(activity)()
        }
    }
}
