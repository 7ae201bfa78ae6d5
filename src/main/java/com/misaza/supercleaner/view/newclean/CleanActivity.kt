/*
 * Scans external storage for cache, temporary, log, APK and short-video files, shows them as
 * grouped, checkable rows, and starts cleaning the checked ones. initView binds the list and
 * starts seven scans in parallel on a background dispatcher. Each scan builds its groups off the
 * main thread and adds every item's byte size to the shared atomic total through postCacheSize. It
 * then switches to the main thread to append its groups to the shared list and refresh the
 * adapter, so groups appear in whatever order the scans finish. The clean button stores the
 * checked paths on BaseApplication and slides in a cleaning fragment.
 */
package com.misaza.supercleaner.view.newclean

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Environment
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.TextView
import com.audion.fo.FoHelper
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.reflect.TypeToken
import com.misaza.base_module.util.ToastUtils
import com.misaza.cleaner.R
import com.misaza.supercleaner.BaseApplication
import com.misaza.supercleaner.entity.AppFileCache
import com.misaza.supercleaner.entity.AppGroupCache
import com.misaza.supercleaner.entity.VideoCacheInfo
import com.misaza.supercleaner.newbase.BaseActivity
import com.misaza.supercleaner.newbase.addFragment
import com.misaza.supercleaner.newbase.mapItems
import com.misaza.supercleaner.newbase.normalized
import com.misaza.supercleaner.newbase.safeLaunch
import com.misaza.supercleaner.newbase.setupToolbar
import com.misaza.supercleaner.newbase.totalSize
import com.misaza.supercleaner.util.GsonHelper
import com.misaza.supercleaner.util.SizeFormatter
import com.misaza.supercleaner.util.SystemUtils
import com.misaza.supercleaner.util.cache.AppIconUtils
import com.misaza.supercleaner.util.cache.AssetFileLoader
import com.misaza.supercleaner.util.cache.CacheFileFinder
import com.misaza.supercleaner.util.database.ValidatedAppRepository
import com.misaza.supercleaner.view.fragment.ResultFragment
import com.misaza.supercleaner.view.newfilemanager.FileManagerActivity
import com.misaza.supercleaner.widget.WaveController
import com.misaza.supercleaner.widget.WaveView
import java.io.File
import java.util.Locale
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * Every constructor parameter has a default, so Kotlin also generates the no-argument constructor
 * that the framework needs to create the activity. In that case layoutId is
 * R.layout.activity_clean.
 */
class CleanActivity(private var layoutId: Int = R.layout.activity_clean) : BaseActivity() {
    /**
     * The short-video rules are parsed on first access, which happens inside scanShortVideo on a
     * background thread. If the asset text is not valid JSON, it goes through FoHelper.fo before
     * parsing. Lazy's default synchronized mode means it is parsed once, even when accessed
     * concurrently.
     */
    private val videoCaches by lazy {
        BaseApplication.readAssetFile(this, "video_cache_path.json").let { jsonContent ->
            GsonHelper.getGson().fromJson<List<VideoCacheInfo>>(
                if (GsonHelper.isValidateJson(jsonContent)) jsonContent else FoHelper.fo(jsonContent),
                object : TypeToken<List<VideoCacheInfo>>() {}.type
            )
        }
    }

    private val adapter by lazy {
        AppCacheAdapter().apply {
            // Only child rows are AppFileCache. Group header rows fail the safe cast, so tapping
            // them does nothing. Tapping a child row opens the file manager at that file's
            // absolute path.
            setOnItemClickListener { _, _, position ->
                (this.getItem(position) as? AppFileCache)?.run {
                    FileManagerActivity.start(this@CleanActivity, this.cacheFile.absolutePath)
                }
            }
            // Any change to a checked size triggers a full refresh of the list rather than an
            // update of a single row.
            setSizeChangeListener {
                notifyDataSetChanged()
            }
        }
    }

    /**
     * The list of all groups shown in the list. It is handed to the adapter in initView, and the
     * scans only mutate it inside withContext(Dispatchers.Main), so every change happens on the UI
     * thread.
     */
    private val groups by lazy { mutableListOf<MultiItemEntity>() }

    /**
     * The running total in bytes of everything found. It is atomic because up to seven scans and
     * their nested async tasks add to it concurrently from Default threads.
     */
    private val cacheSize = AtomicLong()
    private var cachesFragment: Fragment? = null
    /**
     * The views are looked up on first use, so none of these properties may be read before the
     * activity's layout has been set.
     */
    private val clean_wave by lazy { findViewById<WaveView>(R.id.clean_wave) }
    private val result_fragment_container by lazy { findViewById<FrameLayout>(R.id.result_fragment_container) }
    private val clean_toolbar by lazy { findViewById<Toolbar>(R.id.clean_toolbar) }
    private val group_cleans by lazy { findViewById<RecyclerView>(R.id.group_cleans) }
    private val clean_all_caches by lazy { findViewById<TextView>(R.id.clean_all_caches) }
    private val clean_cache_size by lazy { findViewById<TextView>(R.id.clean_cache_size) }
    private val waveController by lazy { WaveController(clean_wave) }

    /**
     * Overrides the animation's duration to 500 ms. The container is made visible when the
     * animation starts, so the slide-in is actually seen; before that point the container keeps
     * whatever visibility the layout gives it.
     */
    private val enterAnimation by lazy {
        AnimationUtils.loadAnimation(this, R.anim.anim_right_trans_in_with_alpha).apply {
            duration = 500
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    result_fragment_container.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animation?) {
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
        }
    }

    override fun getLayoutId() = layoutId

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        setupToolbar(clean_toolbar)
        group_cleans.adapter = adapter
        adapter.setNewData(groups)
        val footer = LayoutInflater.from(this).inflate(R.layout.recycler_deep_clean_footer, group_cleans, false)
        adapter.addFooterView(footer)

        // Runs the scans on Dispatchers.Default and prints any error thrown by the launch block.
        // The seven async calls start together, so all the storage walks overlap. onLaunch
        // finishes only after deferredListOnWait has awaited each of them.
        safeLaunch {
            dispatcher(Dispatchers.Default)
            onLaunch {
                deferredListOnWait(
                    arrayOf<Deferred<*>>(
                        async { scanWeChatCache() },
                        async { scanQQTimCache() },
                        async { scanSinaWeiBoCache() },
                        async { scanOtherPopAppCache() },
                        async { scanShortVideo() },
                        async { scanRunningCaches() },
                        async { scanApkFiles() }
                    )
                )
            }
            onError { it.printStackTrace() }
        }

        // getSafeDeletePaths is read at click time, so it reflects the current checkboxes. With
        // nothing checked, only a toast is shown ("no file selected") and no fragment is added.
        clean_all_caches.setOnClickListener {
            BaseApplication.cachePaths = adapter.getSafeDeletePaths()
            if (BaseApplication.cachePaths.isEmpty()) {
                ToastUtils.show(this, "未选中任何文件")
            } else {
                result_fragment_container.startAnimation(enterAnimation)
                // The paths are assigned to BaseApplication.cachePaths before the fragment is
                // created, so they are already set when CachesCleanFragment.newInstance runs.
                cachesFragment = CachesCleanFragment.newInstance().also {
                    addFragment(R.id.result_fragment_container, it)
                }
            }
        }
    }

    /**
     * The wave controller is paused and resumed together with the activity, so its animation does
     * not run while the screen is in the background.
     */
    override fun onPause() {
        super.onPause()
        waveController.pause()
    }

    override fun onResume() {
        super.onResume()
        waveController.resume()

    }

    /**
     * Awaits the tasks in array order. If a task failed, its await rethrows that exception, and
     * the tasks after it in the array are not awaited here.
     */
    private suspend fun deferredListOnWait(deferreds: Array<Deferred<*>>) {
        deferreds.forEach {
            it.await()
        }
    }

    /**
     * The total is read with get() after the add, so the label can already include sizes posted by
     * other scans in the meantime. Each call switches to Main only for the text update.
     */
    private suspend fun postCacheSize(cache: Long) {
        cacheSize.addAndGet(cache)
        withContext(Dispatchers.Main) {
            clean_cache_size.text = SizeFormatter.formatSize(cacheSize.get())
        }
    }

    //扫描微信缓存
    private suspend fun scanWeChatCache() {
        // Keeps only entries with a non-zero total size and groups them by fileDescription. For
        // example, entries A and B described "x" and C described "y" give two groups. A group is
        // appended only when mapItems returns non-null.
        val weChatGroups = ArrayList<MultiItemEntity>()
        CacheFileFinder.INSTANCE.getWechatCacheFiles()
            ?.filter {
                it.cacheFile.totalSize() > 0
            }
            ?.groupBy {
                it.fileDescription
            }
            ?.forEach { entry ->
                val cacheGroup = AppGroupCache(
                    entry.key,
                    SystemUtils.getAppIcon(this@CleanActivity, "com.tencent.mm") ?: ContextCompat.getDrawable(this@CleanActivity, R.drawable.ic_tencent_wx)
                )
                // Each child row is checked by default and gets a folder or file outline icon,
                // depending on whether its path is a directory. Each child's size is added to the
                // total before the group is stored.
                entry.value.mapItems { fileInfo ->
                    AppFileCache(fileInfo.cacheFile, true, ContextCompat.getDrawable(this@CleanActivity, if (fileInfo.cacheFile.isDirectory) R.drawable.ic_file_folder_outline else R.drawable.ic_file_file_outline))
                }?.let {
                    it.forEach { fileCache ->
                        postCacheSize(fileCache.cacheFile.totalSize())
                    }
                    cacheGroup.subItems = it
                    weChatGroups.add(cacheGroup)
                }
            }

        withContext(Dispatchers.Main) {
            groups.addAll(weChatGroups)
            adapter.notifyDataSetChanged()
        }
    }

    //扫描新浪微博缓存
    private suspend fun scanSinaWeiBoCache() {
        // Builds groups the same way as scanWeChatCache, except that the group is appended even
        // when mapItems returns null. In that case subItems is left unassigned.
        val weiBoCacheGroups = ArrayList<MultiItemEntity>()
        CacheFileFinder.INSTANCE.getWeiboCacheFiles()
            ?.filter {
                it.cacheFile.totalSize() > 0
            }
            ?.groupBy {
                it.fileDescription
            }
            ?.forEach { entry ->
                val cacheGroup = AppGroupCache(
                    entry.key,
                    SystemUtils.getAppIcon(this@CleanActivity, "com.sina.weibo") ?: ContextCompat.getDrawable(this@CleanActivity, R.drawable.ic_sina_wb)
                )
                entry.value.mapItems { fileInfo ->
                    AppFileCache(fileInfo.cacheFile, true, ContextCompat.getDrawable(this@CleanActivity, if (fileInfo.cacheFile.isDirectory) R.drawable.ic_file_folder_outline else R.drawable.ic_file_file_outline))
                }?.let {
                    it.forEach { fileCache ->
                        postCacheSize(fileCache.cacheFile.totalSize())
                    }
                    cacheGroup.subItems = it
                }
                weiBoCacheGroups.add(cacheGroup)
            }

        withContext(Dispatchers.Main) {
            groups.addAll(weiBoCacheGroups)
            adapter.notifyDataSetChanged()
        }
    }

    private suspend fun scanApkFiles() {
        val apkCaches = ArrayList<AppFileCache>()
        // Walks the whole external storage tree for files ending in ".apk". The rows are created
        // unchecked (selected = false), so APKs are deleted only when the user ticks them.
        treeDirectoryBySuffix(this@CleanActivity, Environment.getExternalStorageDirectory(), "apk", apkCaches, false)
        val installedGroupCaches = ArrayList<AppFileCache>()
        val otherGroupCaches = ArrayList<AppFileCache>()
        // Each APK is sorted by whether the package name read from the archive is installed on the
        // device.
        apkCaches.forEach {
            if (AppIconUtils.isAppInstalled(this@CleanActivity, AppIconUtils.getApkPackageName(this@CleanActivity, it.cacheFile.absolutePath)))
                installedGroupCaches.add(it)
            else
                otherGroupCaches.add(it)
        }

        val apkGroups = ArrayList<MultiItemEntity>()

        // The "installed" and "not installed" groups are both appended even when empty, unlike the
        // running-cache groups, which are dropped when their total is zero.
        val installedGroup = AppGroupCache(
            "已安装",
            ContextCompat.getDrawable(this, R.drawable.ic_has_installed)
        )
        installedGroupCaches
            .apply {
                forEach {
                    postCacheSize(it.cacheFile.totalSize())
                }
            }
            .let {
                installedGroup.subItems = it
                apkGroups.add(installedGroup)
            }

        val otherGroup = AppGroupCache(
            "未安装",
            ContextCompat.getDrawable(this, R.drawable.ic_not_installed)
        )
        otherGroupCaches
            .apply {
                forEach {
                    postCacheSize(it.cacheFile.totalSize())
                }
            }
            .let {
                otherGroup.subItems = it
                apkGroups.add(otherGroup)
            }
        withContext(Dispatchers.Main) {
            groups.addAll(apkGroups)
            adapter.notifyDataSetChanged()
        }
    }

    //短视频缓存
    private suspend fun scanShortVideo() {
        val appVideoCaches = ArrayList<MultiItemEntity>()
        // Reading videoCaches here forces the JSON to be parsed, on this background thread. Each
        // rule supplies a display name, an asset image used as the icon for the group and every
        // row, and paths relative to external storage.
        videoCaches
            .forEach { ele ->
                val cacheFiles = ArrayList<AppFileCache>()
                val cacheDrawable = AssetFileLoader.readAssetBitmap(this, ele.image).let { bitmap ->
                    BitmapDrawable(resources, bitmap)
                }
                ele.paths.forEach {
                    val videoCache = File(Environment.getExternalStorageDirectory(), it)
                    if (videoCache.exists()) {
                        // Only the direct children of each configured folder are listed, not
                        // deeper levels. Children whose length() is 0 are skipped. Each remaining
                        // child's totalSize is added to the total.
                        videoCache.listFiles()
                            ?.filter {
                                it.length() > 0
                            }?.forEach {
                                cacheFiles.add(AppFileCache(it, true, cacheDrawable))
                                postCacheSize(it.totalSize())
                            }
                    }
                }
                // A rule whose folders yield no children produces no group at all.
                if (cacheFiles.isNotEmpty()) {
                    AppGroupCache(ele.name, cacheDrawable)
                        .apply {
                            this.subItems = cacheFiles
                        }
                        .let {
                            appVideoCaches.add(it)
                        }
                }
            }
        withContext(Dispatchers.Main) {
            groups.addAll(appVideoCaches)
            adapter.notifyDataSetChanged()
        }
    }

    //QQ and TIM Caches
    private suspend fun scanQQTimCache() {
        // Uses the same grouping as the other messaging scans. The group is appended even when
        // mapItems returns null, in which case subItems is left unassigned.
        val qqTimGroups = ArrayList<MultiItemEntity>()
        CacheFileFinder.INSTANCE.getQqAndTimCacheFiles()
            ?.filter {
                it.cacheFile.totalSize() > 0
            }
            ?.groupBy {
                it.fileDescription
            }
            ?.forEach { entry ->
                val cacheGroup = AppGroupCache(
                    entry.key,
                    SystemUtils.getAppIcon(this@CleanActivity, "com.tencent.mobileqq")
                        ?: ContextCompat.getDrawable(this@CleanActivity, R.drawable.ic_tencent_qq)
                )
                entry.value.mapItems { fileInfo ->
                    AppFileCache(fileInfo.cacheFile, true, ContextCompat.getDrawable(this@CleanActivity, if (fileInfo.cacheFile.isDirectory) R.drawable.ic_file_folder_outline else R.drawable.ic_file_file_outline))
                }?.let {
                    it.forEach { fileCache ->
                        postCacheSize(fileCache.cacheFile.totalSize())
                    }
                    cacheGroup.subItems = it
                }
                qqTimGroups.add(cacheGroup)
            }

        withContext(Dispatchers.Main) {
            groups.addAll(qqTimGroups)
            adapter.notifyDataSetChanged()
        }
    }

    //其他流行应用APP
    private suspend fun scanOtherPopAppCache() {
        val otherPopAppGroups = ArrayList<MultiItemEntity>()
        // Keeps entries whose package is installed and whose path exists under external storage,
        // then groups them by app name. groupBy never produces an empty list, so item.value[0]
        // always exists.
        ValidatedAppRepository.getJoinedInfos()
            .filter {
                AppIconUtils.isAppInstalled(this@CleanActivity, it.packageName)
            }
            .filter {
                File(Environment.getExternalStorageDirectory(), it.path).exists()
            }
            .groupBy { it.appName }
            .forEach { item ->
                val cacheGroup = AppGroupCache(
                    item.key,
                    SystemUtils.getAppIcon(this@CleanActivity, item.value[0].packageName)
                )
                val subItems = ArrayList<AppFileCache>()
                // Only paths with a non-zero total size become rows. Each row gets the icon of its
                // own entry's package, which can differ from the group's icon when several
                // packages share an app name.
                item.value.forEach { validateDatabaseJoinedInfo ->
                    File(Environment.getExternalStorageDirectory(), validateDatabaseJoinedInfo.path)
                        .takeIf { it.totalSize() > 0 }
                        ?.run {
                            subItems.add(
                                AppFileCache(
                                    this,
                                    true,
                                    SystemUtils.getAppIcon(this@CleanActivity, validateDatabaseJoinedInfo.packageName)
                                )
                            )
                        }

                }

                subItems.forEach {
                    postCacheSize(it.cacheFile.totalSize())
                }
                cacheGroup.subItems = subItems
                // Groups whose rows add up to zero bytes, including groups with no rows, are not
                // shown.
                if (cacheGroup.totalGroupSize() > 0)
                    otherPopAppGroups.add(cacheGroup)
            }
        withContext(Dispatchers.Main) {
            groups.addAll(otherPopAppGroups)
            adapter.notifyDataSetChanged()
        }
    }

    // 扫描正在运行中的应用产生的各种缓存
    private suspend fun scanRunningCaches() {
        // async here is called on the activity itself as the coroutine scope, because a suspend
        // function supplies none. The three walks are therefore tasks of that scope, running in
        // parallel on Default, and this function suspends until all three have been awaited.
        val deferredSoftwareCaches = async(Dispatchers.Default) {
            ArrayList<AppFileCache>().apply {
                treeCaches(this@CleanActivity, File(Environment.getExternalStorageDirectory(), "/Android/data"), this)
            }
        }

        val deferredTmpCaches = async(Dispatchers.Default) {
            ArrayList<AppFileCache>().apply {
                // Temporary files are searched across the whole storage root and created
                // unchecked. Log files are searched only under Android/data and keep the default
                // selected = true.
                treeDirectoryBySuffix(this@CleanActivity, Environment.getExternalStorageDirectory(), "tmp", this, false)
            }
        }

        val deferredLogCaches = async(Dispatchers.Default) {
            ArrayList<AppFileCache>().apply {
                treeDirectoryBySuffix(this@CleanActivity, File(Environment.getExternalStorageDirectory(), "/Android/data"), "log", this)
            }
        }

        val softwareCaches = deferredSoftwareCaches.await()
        val tmpCaches = deferredTmpCaches.await()
        val logCaches = deferredLogCaches.await()

        val runningCachesGroups = ArrayList<MultiItemEntity>()

        // Each of the three groups gets its items' sizes added to the total and is kept only if
        // totalGroupSize is above zero. Empty categories therefore never reach the list.
        val softwareCacheGroup = AppGroupCache(
            "软件缓存",
            ContextCompat.getDrawable(this, R.drawable.ic_file_folder_outline)
        )
        softwareCaches.forEach {
            postCacheSize(it.cacheFile.totalSize())
        }
        softwareCacheGroup.subItems = softwareCaches
        if (softwareCacheGroup.totalGroupSize() > 0)
            runningCachesGroups.add(softwareCacheGroup)

        val tmpCacheGroup = AppGroupCache(
            "临时文件",
            ContextCompat.getDrawable(this, R.drawable.ic_file_folder_outline)
        )
        tmpCaches.forEach {
            postCacheSize(it.cacheFile.totalSize())
        }
        tmpCacheGroup.subItems = tmpCaches
        if (tmpCacheGroup.totalGroupSize() > 0)
            runningCachesGroups.add(tmpCacheGroup)

        val logCacheGroup = AppGroupCache(
            "日志文件",
            ContextCompat.getDrawable(this, R.drawable.ic_file_folder_outline)
        )
        logCaches.forEach {
            postCacheSize(it.cacheFile.totalSize())
        }
        logCacheGroup.subItems = logCaches
        if (logCacheGroup.totalGroupSize() > 0)
            runningCachesGroups.add(logCacheGroup)
        withContext(Dispatchers.Main) {
            groups.addAll(runningCachesGroups)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Depth-first walk that takes any entry named "cache" (compared in lower case with the default
     * locale) as a single row and does not descend into it. For example, Android/data/p/cache and
     * Android/data/p/files/Cache both become rows. Other entries are recursed into; for a plain
     * file listFiles returns null, so nothing is added.
     */
    private suspend fun treeCaches(context: Context, file: File, list: MutableList<AppFileCache>) {
        file.listFiles()
            ?.forEach {
                if (it.name.toLowerCase(Locale.getDefault()) == "cache") {
                    if (it.totalSize() <= 0)
                        return@forEach
                    list.add(AppFileCache(it, true, ContextCompat.getDrawable(context, if (it.isDirectory) R.drawable.ic_file_folder_outline else R.drawable.ic_file_file_outline)))
                } else
                    treeCaches(context, it, list)
            }
    }

    /**
     * Depth-first walk that calls action on every non-directory entry below file. A null listing,
     * such as for an unreadable directory, is skipped.
     */
    private suspend fun treeExternal(file: File, action: suspend (File) -> Unit) {
        file.listFiles()
            ?.forEach {
                if (it.isDirectory)
                    treeExternal(it, action)
                else
                    action(it)
            }
    }

    /**
     * Recursively collects regular files whose names end in "." plus the suffix. The match is
     * case-sensitive, so "a.APK" is not matched for "apk". When suffix.normalized() equals "apk",
     * the icon is read from the package file itself; otherwise a file or folder outline drawable
     * is used.
     */
    private suspend fun treeDirectoryBySuffix(context: Context, file: File, suffix: String, list: MutableList<AppFileCache>, selected: Boolean = true) {
        file.listFiles()
            ?.forEach {
                if (it.isDirectory) {
                    treeDirectoryBySuffix(context, it, suffix, list, selected)
                } else if (it.name.endsWith(".$suffix")) {
                    list.add(AppFileCache(it, selected, if (suffix.normalized() == "apk") AppIconUtils.getApkIcon(this, it.absolutePath) else ContextCompat.getDrawable(context, if (it.isDirectory) R.drawable.ic_file_folder_outline else R.drawable.ic_file_file_outline)))
                }
            }
    }

    /**
     * Replaces whatever is in the result container with a ResultFragment built from 0 and size,
     * sliding in and out. commitAllowingStateLoss lets the commit run even after state has been
     * saved, without throwing; the transaction may then be lost if the activity is recreated.
     */
    fun showResultFragment(size: Long) {
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.anim_right_trans_in_with_alpha, R.anim.anim_right_trans_out_with_alpha)
            .replace(R.id.result_fragment_container, ResultFragment.newInstance(0, size))
            .commitAllowingStateLoss()
    }

    companion object
}
