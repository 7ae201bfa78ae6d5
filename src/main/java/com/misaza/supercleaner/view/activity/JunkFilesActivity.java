/*
 * Scans for junk, shows what was found and then clears it, moving one screen through scan, list,
 * countdown and clean phases. When the storage permission request ends either way, it binds
 * CleanerService, waits 1250 ms, scans app caches and then apk and txt files. Cache results arrive
 * through listener callbacks, while file results are posted to a Handler so the lists and size
 * fields are updated in handleMessage. A full collapse of the app bar moves between phases: the
 * first one with junk lists the categories and starts a ten-second countdown, and one after
 * cleaning shows the result fragment. Countdown ticks arrive as EventBus PathSizeEvents keyed by
 * timer name.
 */
package com.misaza.supercleaner.view.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.animation.LinearInterpolator;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import ads.loader.AdLoader;
import app.ads.listener.AdListener;

import com.misaza.base_module.ActivityUtils;
import com.misaza.base_module.PermissionCallback;
import com.misaza.base_module.base_class.BaseActivity;
import com.misaza.base_module.util.Logger;
import com.misaza.cleaner.R;
import com.misaza.supercleaner.BaseApplication;
import com.misaza.supercleaner.binding.AbstractJunkFilesBinding;
import com.misaza.supercleaner.bean.AppInfo;
import com.misaza.supercleaner.event.PathSizeEvent;
import com.misaza.supercleaner.service.CleanerService;
import com.misaza.supercleaner.util.AppInfoHelper;
import com.misaza.supercleaner.util.CountDownManager;
import com.misaza.supercleaner.util.EventCountDownTimer;
import com.misaza.supercleaner.util.FileScanner;
import com.misaza.supercleaner.util.SizeFormatter;
import com.misaza.supercleaner.util.SystemUtils;
import com.misaza.supercleaner.util.ViewUtils;
import com.misaza.supercleaner.util.cache.AppIconUtils;
import com.misaza.supercleaner.view.fragment.ResultFragment;
import com.misaza.supercleaner.widget.CleanProgressView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own listener for the cache scan, the file scan, the clean and its Handler, so the
 * callbacks below all write the same size fields and lists.
 */
public class JunkFilesActivity extends BaseActivity<AbstractJunkFilesBinding> implements CleanerService.AppSizeListener, Handler.Callback, FileScanner.FileCallback, CleanerService.StorageCleanListener {

    private CleanerService cleanerService;
    private boolean serviceBound;
    /**
     * Running sum of every counted item: cache, obsolete APK and residual sizes as they arrive,
     * plus free memory once the categories are shown; clean() does nothing while it is zero or
     * less.
     */
    private long totalSize;
    /**
     * Per-category totals shown in the junk list; each amount is also added to totalSize.
     */
    private long cacheSize;
    private long obsoleteApkSize;
    private long residualSize;
    private long memoryFreeSize;
    private Handler handler;
    /**
     * residualFiles and installedApkFiles are what deleteSelectedFiles passes on for deletion;
     * cacheApps is also used by addObsoleteApp to mark packages as installed.
     */
    List<AppInfo> obsoleteApps = new ArrayList<>();
    List<AppInfo> cacheApps = new ArrayList<>();
    List<File> residualFiles = new ArrayList<>();
    List<File> apkFiles = new ArrayList<>();
    List<File> installedApkFiles = new ArrayList<>();
    /**
     * Shared throttle: a progress message is sent only when more than 50 ms have passed since
     * lastUpdateTime, so a fast scan does not flood the Handler.
     */
    long lastUpdateTime = 0;
    int updateIntervalMs = 50;
    public static final String TAG = JunkFilesActivity.class.getSimpleName();
    /**
     * True until cleaning starts or the screen is destroyed; it gates the delayed cache scan and
     * the reaction to the TAG timer in onCodeEvent.
     */
    private boolean autoCleanEnabled = true;
    /**
     * junkTypesShown makes the category list build once, hasJunk is set when the scan found
     * something, and cleanFinished means the next full collapse should show the result fragment;
     * it is reset when that happens.
     */
    private boolean junkTypesShown = false;
    private boolean hasJunk = false;
    private boolean cleanFinished = false;
    CollapsingToolbarLayout toolbarLayout;
    ViewGroup resultItemView;
    /**
     * Set by clean() so that the countdown reaching zero cannot start a second clean.
     */
    private boolean cleaningStarted = false;

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_junk_files;
    }

    /**
     * Sets up a collapsing toolbar whose title and up arrow appear only when fully collapsed, and
     * registers the 30-second timer. It binds the service on both permission outcomes, so the scan
     * runs even without storage access.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        // 9 is the data binding variable id that receives this activity
        binding.setVariable(9, this);
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.show();
        actionBar.setDisplayHomeAsUpEnabled(false);
        toolbarLayout = binding.collapsingToolbar;
        toolbarLayout.setTitle("");
        actionBar.setTitle("");
        ViewUtils.setupAppBar(binding.appBar, true);
        binding.scrollView.setNestedScrollingEnabled(false);
        binding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Fully collapsed means the offset's magnitude equals the total scroll range, e.g.
                // an offset of -300 against a range of 300.
                if (Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange()) {
                    toolbarLayout.setTitle(getResources().getString(R.string.junk_files));
                    ActionBar actionBar = JunkFilesActivity.this.getSupportActionBar();
                    actionBar.setDisplayHomeAsUpEnabled(true);
                    // Both one-shot actions depend on the collapses that onScanFinished and the
                    // clean animation trigger; their flags stop a later scroll from repeating
                    // them.
                    if (!junkTypesShown && hasJunk) {
                        junkTypesShown = true;
                        showJunkTypes();
                    }
                    if (cleanFinished) {
                        cleanFinished = false;
                        showResultFragment(totalSize);
                    }
                } else {
                    toolbarLayout.setTitle("");
                    ActionBar actionBar = JunkFilesActivity.this.getSupportActionBar();
                    actionBar.setDisplayHomeAsUpEnabled(false);
                }
            }
        });
        // Registers a 30-second timer with one-second ticks under TAG; clean() later calls start()
        // on it by that name.
        CountDownManager.getInstance().startTimer(30000, 1000, TAG);
        //执行扫描缓存垃圾和常见的文件夹
        handler = new Handler(this);
        requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionCallback() {
            @Override
            public void onGranted() {
                serviceBound = bindService(new Intent(JunkFilesActivity.this, CleanerService.class), serviceConnection, BIND_AUTO_CREATE);
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {
                serviceBound = bindService(new Intent(JunkFilesActivity.this, CleanerService.class), serviceConnection, BIND_AUTO_CREATE);
            }
        });
        // Inflated once here; showJunkTypes fills it with a native ad and adds it as the last row.
        resultItemView = (ViewGroup) getLayoutInflater().inflate(R.layout.view_result_list_item, binding.typeContainer, false);
    }

    /**
     * Expands the app bar and runs a 2.5-second linear count from 0 to 100, which the view shows
     * as a countdown from 100%; deletion starts only when the count ends.
     */
    private void startCleanAnimation() {
        binding.appBar.setExpanded(true, true);
        ValueAnimator animator = ValueAnimator.ofInt(0, 100);
        CleanProgressView cleanProgressView = binding.cleanProgressView;
        animator.setDuration(2500);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int progress = (int) animation.getAnimatedValue();
                binding.cleanProgressView.setTitle((100 - progress) + "%");
                // The first frame is skipped because the subtitle divides by progress; at progress
                // 50 with a totalSize of 200 MB, the subtitle shows 4 MB.
                if (progress == 0) return;
                String format = SizeFormatter.formatSize(totalSize / progress);
                binding.cleanProgressView.setSubTitle(format);

            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                binding.cleanProgressView.resetProgress();
                binding.cleanProgressView.setMode(1);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                binding.cleanProgressView.setTitle("0%");
                binding.cleanProgressView.setSubTitle("0");
                // Set before the app bar collapses 500 ms later, so that collapse opens the result
                // fragment with totalSize.
                cleanFinished = true;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.appBar.setExpanded(false, true);
                    }
                }, 500);
                deleteSelectedFiles();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();

    }

    /**
     * Gathers the absolute paths of residual log files and of APKs whose package is installed, and
     * hands them to the application's asynchronous delete. It then calls the service's cache
     * clean. Any exception is printed and swallowed, so the animation flow continues.
     */
    private void deleteSelectedFiles() {
        try {
            List<String> filePaths = new ArrayList<>();
            for (File file : residualFiles) {
                filePaths.add(file.getAbsolutePath());
            }
            for (File file : installedApkFiles) {
                filePaths.add(file.getAbsolutePath());
            }
            BaseApplication.getInstance().deleteFilesAsync(filePaths);
            cleanerService.cleanCache(null);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs from message 3. It marks the APK as installed when its package matches one found in the
     * cache scan, then adds its size to both the obsolete APK total and the overall total.
     */
    private void addObsoleteApp(AppInfo appInfo) {
        for (AppInfo cacheApp : cacheApps) {
            if (TextUtils.equals(appInfo.getPackName(), cacheApp.getPackName())) {
                appInfo.isInstall = true;
            }
        }
        obsoleteApps.add(appInfo);
        this.obsoleteApkSize += appInfo.getPkgSize();
        totalSize += appInfo.getPkgSize();
    }

    /**
     * Only user apps are counted, so system apps with cache never reach any total.
     */
    private void addCacheApp(AppInfo appInfo) {
        if (!appInfo.isUserApp()) return;
        totalSize += appInfo.getCacheSize();
        this.cacheSize += appInfo.getCacheSize();
        cacheApps.add(appInfo);
    }

    /**
     * Uses the passed totalSize as the amount freed; commitAllowingStateLoss lets the transaction
     * go through even when it runs, from an app bar callback, after state was saved.
     */
    private void showResultFragment(long totalSize) {
        binding.resultContainer.setVisibility(View.VISIBLE);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(R.id.llt_resul_container, ResultFragment.newInstance(0, totalSize));
        transaction.commitAllowingStateLoss();
    }

    /**
     * The length is read at the moment of adding; a file that no longer exists counts as 0.
     */
    private void addResidualFile(File file) {
        this.residualSize += file.length();
        totalSize += file.length();
        residualFiles.add(file);
    }

    /**
     * On connect it cancels any scan the service already had running, so this screen gets a fresh
     * run. It then starts the cache scan 1250 ms later, unless cleaning was disabled in the
     * meantime.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            cleanerService = ((CleanerService.CleanerBinder) service).getService();
            if (cleanerService.isScanning()) {
                cleanerService.getScanTask().cancel(true);
            }
            if (autoCleanEnabled && CountDownManager.getInstance().getTimer(TAG).isFinished()) {
                binding.cleanProgressView.setMode(-1);
            }
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (autoCleanEnabled)
                        cleanerService.scanCache(JunkFilesActivity.this);
                }
            }, 1250);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            cleanerService = null;
        }
    };

    @Override
    public void onScanStarted(Context context) {
    }

    /**
     * Starts the second phase: after the cache scan, any running file scan is cancelled and a new
     * one for apk and txt extensions reports to onFileMatched and onFileFound.
     */
    @Override
    public void onScanCompleted(Context context, List<AppInfo> appInfos) {

        if (cleanerService.isFileScanning()) {
            cleanerService.getFileScanTask().cancel(true);
        }
        cleanerService.scanFiles(new String[]{"apk", "txt"}, JunkFilesActivity.this);

    }


    /**
     * Called for each scanned app. The percentage is computed only when the throttle allows (index
     * 3 of 12 gives 25) and is sent as message 1, while every non-null app still reaches
     * addCacheApp.
     */
    @Override
    public void onScanProgress(Context context, int index, int total, AppInfo appInfo) {
        binding.cleanProgressView.startScanning();
        if (System.currentTimeMillis() - lastUpdateTime > updateIntervalMs) {
            int progress = index * 100 / total;
            lastUpdateTime = System.currentTimeMillis();
            Message message = Message.obtain();
            message.what = 1;
            message.arg1 = progress;
            handler.sendMessage(message);
        }

        if (appInfo != null) {
            addCacheApp(appInfo);
        }
    }

    @Override
    public void onCleanStarted(Context context) {

    }

    /**
     * Removes the cache part from the running total once the service reports the clean as done;
     * the total it reports is not used.
     */
    @Override
    public void onCleanCompleted(Context context, long totalSize) {
        this.totalSize -= cacheSize;
        cacheSize = 0;

    }

    /**
     * A found file only refreshes the throttle time through message 2; matched files arrive
     * separately in onFileMatched.
     */
    @Override
    public void onFileFound(File file) {
        Message message = Message.obtain();
        message.what = 2;
        message.obj = file;
        handler.sendMessage(message);
    }


    /**
     * Receives timer ticks on the main thread. From the TAG timer, a non-zero size while
     * auto-clean is on stops auto-clean, hides the button and collapses the app bar with
     * cleanFinished set, which shows the result; a zero size turns auto-clean back on. From
     * CleanCountDown, a non-zero size is shown on the button, and zero calls clean() unless
     * cleaning already began.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCodeEvent(PathSizeEvent event) {

        if (TextUtils.equals(TAG, event.path)) {
            if (event.size != 0) {
                if (autoCleanEnabled) {
                    autoCleanEnabled = false;
                    binding.cleanButton.setVisibility(View.INVISIBLE);
                    cleanFinished = true;
                    binding.appBar.setExpanded(false, true);
                }
            } else {
                autoCleanEnabled = true;
            }

        } else if (TextUtils.equals("CleanCountDown", event.path)) {
            if (event.size != 0) {
                binding.cleanButton.setText(getResources().getString(R.string.clean) + " (" + event.size + ")");
            } else {
                binding.cleanButton.setText(R.string.clean);
                if (!cleaningStarted) clean(binding.cleanButton);
            }

        }


    }


    /**
     * An APK the package manager can parse becomes an AppInfo with its file size and name, is kept
     * for deletion if its package is installed, and is posted as message 3. A txt file is posted
     * as message 4 only if its path contains /log/; other text files are ignored. Totals change
     * only later, in handleMessage.
     */
    @Override
    public void onFileMatched(File outputFile, String ext) {
        binding.cleanProgressView.startScanning();
        if (TextUtils.equals("apk", ext)) {
            PackageInfo info = SystemUtils.getArchiveInfo(this, outputFile.getPath());
            if (info != null) {
                AppInfo appInfo = AppInfoHelper.getAppInfo(this, info);
                appInfo.isInstall = AppIconUtils.isAppInstalled(this, info.packageName);
                if (appInfo.isInstall) {
                    installedApkFiles.add(outputFile);
                }
                appInfo.setPkgSize(outputFile.length());
                apkFiles.add(outputFile);
                appInfo.fileName = outputFile.getName();
                Message message = Message.obtain();
                message.what = 3;
                message.obj = appInfo;
                handler.sendMessage(message);
            }
        } else if (TextUtils.equals("txt", ext)) {
            if (outputFile.getPath().contains("/log/")) {
                Message message = Message.obtain();
                message.what = 4;
                message.obj = outputFile;
                handler.sendMessage(message);
            }
        }


    }

    /**
     * Reached from the button and from the countdown, and does nothing while no junk was counted.
     * Otherwise it blocks a repeat from the countdown, plays the list exit animation that leads
     * into the clean animation, turns auto-clean off and starts the TAG timer.
     */
    public void clean(View view) {
        if (totalSize <= 0) return;
        cleaningStarted = true;
        Logger.debug("staring clean ...");
        playExitAnimation(totalSize);
        autoCleanEnabled = false;
        CountDownManager.getInstance().getTimer(TAG).start();
    }

    /**
     * Builds six rows: cache, ad junk (always 0), residual, obsolete APK, free memory and a native
     * ad row. Free memory is read at this point and added to totalSize, so the result includes it.
     * Rows slide in from the left; when that layout animation ends, the clean button appears and
     * the ten-second countdown begins.
     */
    private void showJunkTypes() {
        for (int i = 0; i < 6; i++) {
            String appName = "";
            long appSize = 0;
            switch (i) {
                case 0:
                    appName = getResources().getString(R.string.cache_junk);
                    appSize = cacheSize;
                    break;
                case 1:
                    appName = getResources().getString(R.string.ad_junk);
                    break;
                case 2:
                    //add residual files text view
                    appName = getResources().getString(R.string.residual);
                    appSize = residualSize;
                    break;
                case 3:
                    appName = getResources().getString(R.string.obsolete_apk);
                    appSize = obsoleteApkSize;
                    break;
                case 4:
                    appName = getResources().getString(R.string.memory_free);
                    appSize = SystemUtils.getAvailableMemory(this);
                    memoryFreeSize = appSize;
                    totalSize += memoryFreeSize;
                    break;

            }

            if (i == 5) {
                AdLoader.Companion.getOrCreate().loadNativeExpress(this, resultItemView, "main_native", null, new AdListener() {

                });
                binding.typeContainer.addView(resultItemView);
            } else {

                View junkItemView = getLayoutInflater().inflate(R.layout.view_junk_type_item, binding.typeContainer, false);
                ImageView appIcon = junkItemView.findViewById(R.id.app_icon);
                TextView appNameTextView = junkItemView.findViewById(R.id.app_name);
                TextView appSizeTextView = junkItemView.findViewById(R.id.app_size);
                CheckBox checkBox = junkItemView.findViewById(R.id.cb_del);
                // The delete checkboxes stay hidden and checked, so no row can be deselected.
                checkBox.setVisibility(View.GONE);
                checkBox.setChecked(true);
                appNameTextView.setText(appName);
                appSizeTextView.setText(SizeFormatter.formatSize(appSize));
                binding.typeContainer.addView(junkItemView);
            }
        }
        LayoutAnimationController animationController = new LayoutAnimationController(AnimationUtils.loadAnimation(this, R.anim.translate_left_in));
        animationController.setOrder(LayoutAnimationController.ORDER_NORMAL);
        binding.typeContainer.setLayoutAnimation(animationController);
        binding.typeContainer.startLayoutAnimation();
        binding.typeContainer.setLayoutAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.cleanButton.setVisibility(View.VISIBLE);
                //开始显示倒计时
                startCountDown();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    /**
     * Creates the ten-second CleanCountDown timer and starts it; its ticks come back through
     * onCodeEvent.
     */
    private void startCountDown() {
        CountDownManager.getInstance().startTimer(10000, 1000, "CleanCountDown");
        CountDownManager.getInstance().getTimer("CleanCountDown").start();
    }

    /**
     * Index of the next list row to hide during the exit animation; it is reset each time the exit
     * animation starts.
     */
    int layoutIndex = 0;

    /**
     * Slides the rows out to the right in order and hides each finished row through layoutIndex.
     * It then hides the whole list, slides the clean button down and out, and starts the clean
     * animation.
     */
    private void playExitAnimation(long totalSize) {

        layoutIndex = 0;
        Animation exitAnimation = AnimationUtils.loadAnimation(this, R.anim.translate_right_out);
        LayoutAnimationController exitController = new LayoutAnimationController(exitAnimation);
        exitController.setOrder(LayoutAnimationController.ORDER_NORMAL);
        binding.typeContainer.setLayoutAnimation(exitController);
        binding.typeContainer.startLayoutAnimation();
        exitAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                Logger.debug("--->onAnimationStart");

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Logger.debug("--->onAnimationEnd");
                binding.typeContainer.getChildAt(layoutIndex).setVisibility(View.INVISIBLE);
                layoutIndex++;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                Logger.debug("--->onAnimationRepeat");
            }
        });
        binding.typeContainer.setLayoutAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.typeContainer.setVisibility(View.GONE);
                Animation bottomClean = AnimationUtils.loadAnimation(JunkFilesActivity.this, R.anim.translate_bottom_out);
                bottomClean.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        binding.cleanButton.setVisibility(View.GONE);
                        binding.cleanButton.clearAnimation();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                binding.cleanButton.startAnimation(bottomClean);
                startCleanAnimation();

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    /**
     * Shows 100% with the final total. With nothing found, cleanFinished is set, so the collapse
     * below goes straight to a result of 0; otherwise hasJunk makes that collapse show the
     * categories. The scanning effect stops 200 ms later.
     */
    @Override
    public void onScanFinished() {
        binding.cleanProgressView.setTitle("100%");
        if (totalSize > 0) {
            hasJunk = true;
            binding.cleanProgressView.setSubTitle(SizeFormatter.formatSize(totalSize));
        } else {
            cleanFinished = true;
            binding.cleanProgressView.setSubTitle("0");
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.cleanProgressView.stopScanning();
            }
        }, 200);
        binding.appBar.setExpanded(false, true);
    }


    /**
     * Applies scan results on the main thread: 1 shows progress and the running total, 2 refreshes
     * the throttle time, 3 adds an obsolete APK and 4 adds a residual log file. Returning false
     * lets the Handler's own handleMessage run as well.
     */
    @Override
    public boolean handleMessage(Message msg) {

        switch (msg.what) {
            case 1:
                int progress = msg.arg1;
                // Capped at 99 so "100%" appears only when onScanFinished runs.
                if (progress == 100) {
                    progress = 99;
                }
                binding.cleanProgressView.setTitle(progress + "%");
                binding.cleanProgressView.setSubTitle(SizeFormatter.formatSize(totalSize));
                break;
            case 2:
                if (System.currentTimeMillis() - lastUpdateTime > updateIntervalMs) {
                    lastUpdateTime = System.currentTimeMillis();
                }
                break;
            case 3:
                AppInfo appInfo = (AppInfo) msg.obj;
                addObsoleteApp(appInfo);
                break;
            case 4:
                File file = (File) msg.obj;
                addResidualFile(file);
                break;
        }

        return false;
    }

    /**
     * Stops auto-clean, then cancels both service scans and detaches their listeners, so no
     * callback reaches this screen after it is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        autoCleanEnabled = false;
        if (cleanerService != null) {
            if (cleanerService.isScanning()) {
                cleanerService.getScanTask().cancel(true);
                cleanerService.getScanTask().setListener(null);
            }

            if (cleanerService.isFileScanning()) {
                cleanerService.getFileScanTask().cancel(true);
                cleanerService.getFileScanTask().setListener(null);
            }
        }
        // Without a permission answer the service was never bound.
        if (serviceBound) unbindService(serviceConnection);
        // The clean countdown is this screen's; left running, its zero would clean on the next one.
        EventCountDownTimer countDown = CountDownManager.getInstance().getTimer("CleanCountDown");
        if (countDown != null) countDown.cancel();
        AdLoader.Companion.getOrCreate().destroyExpress();

    }


    /**
     * Finishes the screen through ActivityUtils before the default up handling runs.
     */
    @Override
    public boolean onSupportNavigateUp() {
        ActivityUtils.finishActivity(this);
        return super.onSupportNavigateUp();
    }

    @Override
    protected void initData() {

    }

    /**
     * When the inherited needSplash flag is set, it is cleared and the splash screen is launched
     * once before resuming.
     */
    @Override
    protected void onResume() {
        if (needSplash) {
            needSplash = false;
            startActivity(new Intent(getApplicationContext(), SplashActivity.class));
        }
        super.onResume();

    }
}
