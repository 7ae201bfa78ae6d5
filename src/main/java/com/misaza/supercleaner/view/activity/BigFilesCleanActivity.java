/*
 * Scans storage for large files in download folders through a bound CleanerService, lets the user
 * confirm, and then hands their paths to BaseApplication for asynchronous deletion. Once
 * write-storage permission is granted, initView binds the service; onServiceConnected starts a
 * scan after 1250 ms; onFileMatched adds each qualifying file to selectedFiles and selectedSize;
 * onScanFinished collapses the app bar. The app-bar offset listener acts only at full collapse: it
 * inflates the selected files as rows, or shows ResultFragment once resultReady is set. Confirming
 * clean() slides the rows out, runs the countdown progress animation and then deletes the files. A
 * PathSizeEvent tagged with TAG and a non-zero size skips the rows and starts the clean animation
 * directly.
 */
package com.misaza.supercleaner.view.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.animation.LinearInterpolator;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.misaza.base_module.ActivityUtils;
import com.misaza.base_module.base_class.BaseActivity;
import com.misaza.base_module.PermissionCallback;
import com.misaza.base_module.util.Logger;
import com.misaza.base_module.util.ToastUtils;
import com.misaza.cleaner.R;
import com.misaza.supercleaner.BaseApplication;
import com.misaza.supercleaner.binding.AbstractBigFilesCleanBinding;
import com.misaza.supercleaner.event.PathSizeEvent;
import com.misaza.supercleaner.util.ViewUtils;
import com.misaza.supercleaner.util.FileScanner;
import com.misaza.supercleaner.util.SizeFormatter;
import com.misaza.supercleaner.util.CountDownManager;
import com.misaza.supercleaner.service.CleanerService;
import com.misaza.supercleaner.view.fragment.ResultFragment;
import com.misaza.supercleaner.widget.CleanProgressView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:大文件
 */
public class BigFilesCleanActivity extends BaseActivity<AbstractBigFilesCleanBinding> implements FileScanner.FileCallback, Handler.Callback {
    public static final String TAG = BigFilesCleanActivity.class.getSimpleName();
    long lastSize = 0;
    int progressLimit = 50;
    private Handler handler;
    /**
     * While true, a scan starts once the service connects. It is cleared by clean(), by a non-zero
     * PathSizeEvent and by onDestroy, and set again by a zero-size PathSizeEvent.
     */
    private boolean autoCleanEnabled = true;
    /**
     * Guards addFileItemViews so the rows are inflated at most once, on the first full collapse
     * after a scan that found files.
     */
    private boolean itemsShown = false;
    /**
     * Set by onScanFinished only when selectedSize is above zero; the collapse listener needs it
     * before it builds the rows.
     */
    private boolean hasSelection = false;
    /**
     * One-shot flag read by the collapse listener: set after an empty scan or a finished clean
     * animation, and cleared when the result fragment is added.
     */
    private boolean resultReady = false;
    /**
     * Running total in bytes of the files in selectedFiles. onFileMatched and updateSelection
     * raise or lower it, and the clean animation and result fragment display it.
     */
    long selectedSize;
    /**
     * Keyed by file name, not path, so a second large file with the same name in another folder is
     * never added or counted.
     */
    Map<String, File> selectedFiles;
    /**
     * Holds the inflated rows. addFileItemViews adds each row, and updateSelection adds or removes
     * a row as its check changes.
     */
    List<View> itemViews;
    /**
     * Index of the next file row to hide while the slide-out plays; animateItemsOut resets it to
     * 0.
     */
    int animIndex = 0;
    CollapsingToolbarLayout collapsingToolbar;
    private CleanerService cleanerService;
    private boolean serviceBound;
    String scanHint;
    /**
     * Runs on the main thread after bindService succeeds; it supplies the cleanerService that the
     * scan and onDestroy use.
     */
    private ServiceConnection cleanerConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            cleanerService = ((CleanerService.CleanerBinder) service).getService();
            if (cleanerService.isFileScanning()) {//若服务还没执行完成就取消任务
                cleanerService.getFileScanTask().cancel(true);
            }
            if (autoCleanEnabled) {//若自动执行清理任务
                // The 0 to 99 number stretch runs only when the countdown timer registered under
                // TAG reports finished; otherwise the view keeps its current mode.
                if (CountDownManager.getInstance().getTimer(TAG).isFinished()) {
                    //设置运行状态为 不确定状态
                    binding.progressView.setMode(-1);
                    //数字拉伸效果,并没有实际功能
                    animateScanProgress();
                }
            }
            //1.25秒后开始扫描
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Checked again after the delay, because clean(), a PathSizeEvent or onDestroy
                    // may have turned auto cleaning off within those 1250 ms.
                    if (autoCleanEnabled) {
                        cleanerService.scanFiles(new String[]{"apk", "txt"}, BigFilesCleanActivity.this);
                    }
                }
            }, 1250);
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            cleanerService = null;
        }
    };

    @Override
    protected boolean useToolbar() {
        return true;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_big_files_clean;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
        }
        collapsingToolbar = binding.collapsingToolbarLayout;
        collapsingToolbar.setTitle("");
        actionBar.setTitle("");
        // Starts the countdown timer under TAG: 30 seconds with one-second ticks.
        // onServiceConnected reads whether it has finished, and clean() starts it again.
        CountDownManager.getInstance().startTimer(30 * 1000, 1000, TAG);
        binding.setVariable(6, this);
        scanHint = getResources().getString(R.string.txt_scan_hint);
        handler = new Handler(this);
        selectedFiles = new HashMap<>();
        itemViews = new ArrayList<>();
        ViewUtils.setupAppBar(binding.appBarLayout, true);
        //取消parent fix滑动特性
        binding.scrollView.setNestedScrollingEnabled(false);
        //appbarlayout offset改变监听
        binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                Logger.log("--->" + verticalOffset + " : " + appBarLayout.getTotalScrollRange());
                // Full collapse means the offset magnitude equals the scroll range; for example,
                // with a range of 600 this branch runs only at offset -600, and any other offset
                // restores the empty title.
                if (Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange()) {
                    collapsingToolbar.setTitle(getResources().getString(R.string.cleaner));
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    // Rows are built only after a scan that found files, and only once, so later
                    // collapses do not add duplicate rows.
                    if (itemsShown == false && hasSelection) {
                        itemsShown = true;
                        addFileItemViews();
                    }
                    // Clearing the flag first keeps later collapses from adding a second
                    // ResultFragment for the same clean.
                    if (resultReady) {
                        resultReady = false;
                        showResultFragment(selectedSize);
                    }
                } else {
                    collapsingToolbar.setTitle("");
                    getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                }
            }
        });
        CountDownManager.getInstance().startTimer(30 * 1000, 1000, TAG);
        handler = new Handler(this);
        requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionCallback() {
            @Override
            public void onGranted() {
                // serviceBound records whether bindService succeeded, so onDestroy unbinds only a
                // connection that exists; on denial nothing is bound and no scan runs.
                serviceBound = bindService(new Intent(BigFilesCleanActivity.this, CleanerService.class), cleanerConnection, Context.BIND_AUTO_CREATE);
            }

            @Override
            public void onDenied(List<String> deniedPermissionList) {
                ToastUtils.show(BigFilesCleanActivity.this, "Failed to obtain permission", Toast.LENGTH_SHORT);
            }
        });

    }

    @Override
    protected void initListener() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCodeEvent(PathSizeEvent event) {
        // Only events whose path equals this activity's TAG are handled; other screens' events on
        // the bus are ignored.
        if (TextUtils.equals(TAG, event.path)) {
            if (event.size != 0) {//尺寸不为0时，停止自动扫描并播放清理动画
                if (autoCleanEnabled) {
                    autoCleanEnabled = false;
                    binding.cleanLayout.setVisibility(View.INVISIBLE);
                    runCleanAnimation();
                }
            } else {
                // A zero size re-enables auto cleaning, so the next service connection scans
                // again.
                autoCleanEnabled = true;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        autoCleanEnabled = false;
        // Cancelling the task and clearing its listener stops further scan callbacks from reaching
        // this destroyed activity.
        if (cleanerService != null && cleanerService.isFileScanning()) {
            cleanerService.getFileScanTask().cancel(true);
            cleanerService.getFileScanTask().setListener(null);
        }
        // Without permission the service was never bound.
        if (serviceBound) unbindService(cleanerConnection);
    }

    /**
     * process cleaning animation
     */
    private void runCleanAnimation() {
        // Expands the app bar so the progress view is visible; the collapse when the animation
        // ends is what shows the result.
        binding.appBarLayout.setExpanded(true, true);
        ValueAnimator animator = ValueAnimator.ofInt(0, 100);
        CleanProgressView progressView = binding.progressView;
        animator.setDuration(2500);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                // The title counts down from 100% to 0% as the value rises from 0 to 100 over 2.5
                // s.
                binding.progressView.setTitle(100 - value + "%");
                // The first frame has value 0 and is skipped, which keeps the next line from
                // dividing by zero.
                if (value == 0) return;
                // The subtitle shrinks as the value rises; for example, with selectedSize 52428800
                // bytes, value 50 shows 1048576 bytes formatted and value 100 shows 524288.
                String size = SizeFormatter.formatSize(selectedSize / value);
                binding.progressView.setSubTitle(size);
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                binding.progressView.resetProgress();
                binding.progressView.setMode(1);//切换进度条到正常进度值状态
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                binding.progressView.setTitle("0%");
                binding.progressView.setSubTitle("0");
                // Set before the delayed collapse so that, when the app bar reaches full collapse,
                // the offset listener adds the result fragment with selectedSize.
                resultReady = true;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //收起AppBar
                        binding.appBarLayout.setExpanded(false, true);
                    }
                }, 500);
                //动画执行完成后，删除已选文件
                cleanSelectedFiles();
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
     * process scanning animation
     */
    private void animateScanProgress() {
        ValueAnimator animator = ValueAnimator.ofInt(0, 99);
        animator.setDuration(2500);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                binding.progressView.setTitle(value + "%");
            }
        });
        animator.start();
    }

    /**
     * 删除已选文件，则进入删除流程
     */
    private void cleanSelectedFiles() {
        try {
            // Gathers absolute paths of the map's files, skipping null entries; any exception is
            // only printed, so a failure here never stops the result screen from showing.
            List<String> deleteFiles=new ArrayList<>();
            for (String key : selectedFiles.keySet()) {
                File f = selectedFiles.get(key);
                if (f != null){
                    deleteFiles.add(f.getAbsolutePath());
                }
            }
            BaseApplication.getInstance().deleteFilesAsync(deleteFiles);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Shows cleaning result fragment
     *
     * @param size 已清理大小
     */
    private void showResultFragment(long size) {
        // The result container is made visible before the fragment is added into it.
        binding.resultContainer.setVisibility(View.VISIBLE);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(R.id.llt_resul_container, ResultFragment.newInstance(0, size));
        // commitAllowingStateLoss lets the commit go ahead even if the activity state has already
        // been saved, instead of throwing.
        ft.commitAllowingStateLoss();
    }

    private void addFileItemViews() {
        // Iterating keySet is safe here: each file is already in the map, so updateSelection,
        // fired by setChecked(true), never adds or removes a key.
        for (String key : selectedFiles.keySet()) {
            final File file = selectedFiles.get(key);
            View view = getLayoutInflater().inflate(R.layout.view_app_cache_item, binding.fileContainer, false);
            final View itemView = view;
            ImageView iconView = view.findViewById(R.id.app_icon);
            TextView txtName = view.findViewById(R.id.app_name);
            TextView txtSize = view.findViewById(R.id.app_size);
            final CheckBox checkBox = view.findViewById(R.id.cb_del);
            checkBox.setVisibility(View.GONE);
            txtName.setText(file.getName());
            itemView.setTag(file.getName());
            txtSize.setText(SizeFormatter.formatSize(file.length()));

            // The listener is attached before setChecked(true), so the first check also passes
            // through updateSelection; for these files it leaves the map and size as they are.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    updateSelection(itemView, file, isChecked);
                }
            });
            // The checkbox is hidden, so every listed file stays selected and takes part in the
            // clean.
            checkBox.setChecked(true);
            binding.fileContainer.addView(view);
            // itemViews receives each row here and again whenever a row's check is turned on.
            itemViews.add(view);
        }

        //动画
        Animation slideInAnimation = AnimationUtils.loadAnimation(this, R.anim.translate_left_in);
        // ORDER_NORMAL slides the rows in from first to last, in the order they were added to the
        // container.
        LayoutAnimationController controller = new LayoutAnimationController(slideInAnimation);
        controller.setOrder(LayoutAnimationController.ORDER_NORMAL);
        binding.fileContainer.setLayoutAnimation(controller);
        binding.fileContainer.startLayoutAnimation();
        binding.fileContainer.setLayoutAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The clean button layout appears only after every row has slid in.
                binding.cleanLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Keys on file name, matching onFileMatched. A check adds the size only when the name is
     * absent, and an uncheck subtracts it only when present, so repeated calls never count a file
     * twice.
     */
    private void updateSelection(View view, File file, boolean isChecked) {
        if (isChecked) {
            if (selectedFiles.containsKey(file.getName()) == false) {
                selectedSize += file.length();
                selectedFiles.put(file.getName(), file);
                itemViews.add(view);
            }
        } else {
            if (selectedFiles.containsKey(file.getName())) {
                selectedSize -= file.length();
                selectedFiles.remove(file.getName());
                itemViews.remove(view);
            }
        }
    }

    /**
     * 点击【立即清理】
     *
     * @param view
     */
    public void clean(View view) {
        // Deletion starts only from the dialog's confirm button; cancel just dismisses the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.dialog_del_message);
        builder.setPositiveButton(R.string.dialog_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // The size is passed in and held by the animation callbacks, while the clean
                // animation later reads the selectedSize field.
                animateItemsOut(selectedSize);
                // Auto cleaning is turned off so a service reconnect does not start a fresh scan
                // during the clean.
                autoCleanEnabled = false;
                CountDownManager.getInstance().getTimer(BigFilesCleanActivity.TAG).start();
            }
        });
        builder.setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                dialogInterface.dismiss();
            }
        });
        builder.create().show();
    }

    private void animateItemsOut(final long selectedSize) {
        // Reset so that the per-row end callback hides rows from the first child onward.
        animIndex = 0;
        final Animation slideOutAnimation = AnimationUtils.loadAnimation(this, R.anim.translate_right_out);
        LayoutAnimationController controller = new LayoutAnimationController(slideOutAnimation);
        controller.setOrder(LayoutAnimationController.ORDER_NORMAL);
        binding.fileContainer.setLayoutAnimation(controller);
        binding.fileContainer.startLayoutAnimation();
        // Scroll time is one slide's duration times the row count; for example, 300 ms and 5 rows
        // give 1500 ms.
        final long duration = slideOutAnimation.getDuration() * binding.fileContainer.getChildCount();
        slideOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Scrolls the scroll view linearly from 0 down to the container's height over that
                // duration, so it follows the rows as they leave.
                ValueAnimator animator = ValueAnimator.ofInt(0, binding.fileContainer.getHeight());
                animator.setDuration(duration);
                animator.setInterpolator(new LinearInterpolator());
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        final int scrollY = (int) animation.getAnimatedValue();
                        binding.scrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                binding.scrollView.scrollTo(0, scrollY);
                            }
                        });
                    }
                });
                animator.start();
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hides the row at animIndex and advances the index, so rows become invisible in
                // the order they slid out.
                binding.fileContainer.getChildAt(animIndex).setVisibility(View.INVISIBLE);
                animIndex++;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        binding.fileContainer.setLayoutAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Once every row has left, the list is removed, the clean button slides down out
                // of view and the progress countdown starts.
                binding.fileContainer.setVisibility(View.GONE);
                Animation slideBottomOutAnimation = AnimationUtils.loadAnimation(BigFilesCleanActivity.this, R.anim.translate_bottom_out);
                slideBottomOutAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        binding.cleanLayout.setVisibility(View.GONE);
                        binding.cleanLayout.clearAnimation();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                binding.cleanLayout.startAnimation(slideBottomOutAnimation);
                runCleanAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void onFileFound(File file) {
        // Posts the found file to the handler as message type 2; handleMessage takes no action for
        // it.
        Message message = Message.obtain();
        message.what = 2;
        message.obj = file;
        handler.sendMessage(message);
    }

    @Override
    public void onFileMatched(File file, String ext) {
        // Paths must contain "ownload" or "OWNLOAD", so both "Download" and "DOWNLOAD" match.
        // matches() tests the whole path, hence the leading and trailing ".*". Files must be over
        // 10485760 bytes (10 * 1024 * 1024) and not already listed by name. The name check and
        // the update of the map and size run together on the UI thread.
        if ((file.getPath().matches(".*ownload.*") || file.getPath().matches(".*OWNLOAD.*"))
                && file.length() > 10485760L) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A name already in the map is skipped, so the count and the size each grow by
                    // a file only once.
                    if (selectedFiles.containsKey(file.getName())) return;
                    selectedSize += file.length();//累计已扫描大小
                    Logger.log(SizeFormatter.formatSize(selectedSize) + "--->");
                    selectedFiles.put(file.getName(), file);
                    binding.progressView.addItem();//添加计数
                    binding.progressView.setSubTitle(SizeFormatter.formatSize(selectedSize));
                }
            });
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // For type 2 and every other type, nothing is done, and returning false lets the Handler's
        // own handleMessage run.
        switch (msg.what) {
            case 2:
                break;

        }
        return false;
    }

    /**
     * 扫描完成
     */
    @Override
    public void onScanFinished() {
        binding.progressView.setTitle("100%");
        // A non-zero total lets the collapse listener build the file rows; an empty scan instead
        // sets resultReady, so the collapse shows the result directly with size 0.
        if (selectedSize > 0) {
            hasSelection = true;
            binding.progressView.setSubTitle(SizeFormatter.formatSize(selectedSize));
        } else {
            resultReady = true;
            binding.progressView.setSubTitle("0");
        }
        // The 200 ms delay lets the 100% title show before scanning stops.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.progressView.stopScanning();
            }
        }, 200);
        // Collapsing the app bar triggers the offset listener, which shows either the file list or
        // the result.
        binding.appBarLayout.setExpanded(false, true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home button navigates back, yet true is returned for every item, so no item is
        // passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            ActivityUtils.goBack(this);
        }
        return true;
    }

}
