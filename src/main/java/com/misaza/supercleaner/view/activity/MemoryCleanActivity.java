/*
 * Runs a memory boost screen. An animated clean view calls back into cleanMemory, which kills
 * background processes and samples free memory again. It then calls onCleanFinished, which swaps
 * the clean container for a result fragment using a pair of two-second slide-and-fade animations.
 * Memory figures arrive as intent extras from start, and total memory is read from SystemUtils
 * when that extra is zero or absent. A timestamp kept in preferences under "last_boost" gates the
 * flow: within a minute of the last finished boost, the result fragment is shown directly and no
 * clean runs.
 */
package com.misaza.supercleaner.view.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import com.misaza.base_module.ActivityUtils;
import com.misaza.base_module.base_class.BaseActivity;
import com.misaza.base_module.util.Logger;
import com.misaza.base_module.util.PrefsUtils;
import com.misaza.base_module.util.ScreenUtils;
import com.misaza.cleaner.R;
import com.misaza.supercleaner.binding.ActivityMemoryCleanBinding;
import com.misaza.supercleaner.event.UsageRatio;
import com.misaza.supercleaner.util.SizeFormatter;
import com.misaza.supercleaner.util.SystemUtils;
import com.misaza.supercleaner.view.fragment.ResultFragment;
import com.misaza.supercleaner.widget.MemoryCleanView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers itself as the clean view's listener, so the view drives the order: cleanMemory first,
 * then onCleanFinished.
 */
public class MemoryCleanActivity extends BaseActivity<ActivityMemoryCleanBinding> implements
                                                MemoryCleanView.OnCleanListener {

    /**
     * Start color for the clean view, chosen in initView from the fraction of memory free on
     * entry.
     */
    private static final int orangeColor = Color.parseColor("#FFFFA31C");
    private static final int redColor = Color.parseColor("#FFFF6754");

    /**
     * availMemBefore comes from the intent. availMemAfter is set only in cleanMemory and stays 0
     * until then. totalMem is the base for the ratio, the posted UsageRatio and the result size.
     */
    private long availMemBefore;
    private long availMemAfter;
    private long totalMem;

    /**
     * Created once per instance and filled in initView. The true argument makes the child
     * animations share the set's interpolator.
     */
    private AnimationSet exitAnimation = new AnimationSet(true);
    private AnimationSet enterAnimation = new AnimationSet(true);

    @Override
    protected boolean useToolbar() {
        return false;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_memory_clean;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Extras that are missing read as 0.
        availMemBefore = getIntent().getLongExtra("avail", 0);
        totalMem = getIntent().getLongExtra("total", 0);
        // A zero total would make the ratio below a float division by zero, giving Infinity or
        // NaN, so the system total is used instead.
        if (totalMem == 0) {
            totalMem = SystemUtils.getTotalMemory(this);
        }
        // The ratio is the fraction free, for example 3 GB free of 4 GB gives 0.75, which is above
        // 0.6 and picks red; 1 GB of 4 GB gives 0.25 and picks orange.
        float ratio = (availMemBefore * 1f / totalMem);

        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // 60000 ms is one minute since onCleanFinished last stored the stamp. On the else path the
        // clean view is never started, so neither listener callback runs, and the fragment is
        // added with size 0 and false.
        if (System.currentTimeMillis() - PrefsUtils.getLong(MemoryCleanActivity.this, "last_boost") > 60000L) {
            binding.memoryCleanView.setStartColor(ratio > 0.6f ? redColor : orangeColor);
            binding.memoryCleanView.start();
        } else {
            binding.cleanContainer.setVisibility(View.GONE);
            binding.resultContainer.setVisibility(View.VISIBLE);

            getSupportFragmentManager().beginTransaction()
                    .add(R.id.mem_container, ResultFragment.newMemoryInstance(0L, false))
                    .commit();
        }

        // Moves the view from its own position up by one full screen height while fading from 1 to
        // 0; both children take the set's 2000 ms.
        TranslateAnimation moveAnimation = new TranslateAnimation(0f, 0f, 0f, -ScreenUtils.getScreenHeight
                (this));
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
        exitAnimation.addAnimation(moveAnimation);
        exitAnimation.addAnimation(alphaAnimation);
        exitAnimation.setDuration(2000L);

        // Mirror of the exit set: starts one screen height below its place and fades in.
        TranslateAnimation moveAnimation2 = new TranslateAnimation(0f, 0f,
                ScreenUtils.getScreenHeight(this), 0f);
        AlphaAnimation alphaAnimation2 = new AlphaAnimation(0f, 1f);
        enterAnimation.addAnimation(moveAnimation2);
        enterAnimation.addAnimation(alphaAnimation2);
        enterAnimation.setDuration(2000L);

        // The result container becomes visible as the exit starts, so both containers are seen
        // moving at once.
        exitAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                binding.resultContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // The clean container is hidden only when the enter animation ends. Both sets last 2000 ms
        // and are started together in showResult.
        enterAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.cleanContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    protected void initListener() {
        binding.memoryCleanView.setOnCleanListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.memoryCleanView.release();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up button is handled, but true is returned for every item, so no item falls
        // through to default handling.
        switch (item.getItemId()){
            case android.R.id.home:
                ActivityUtils.goBack(MemoryCleanActivity.this);
                break;
        }
        return true;
    }

    /**
     * Kills the background processes of every listed package whose process importance is at or
     * above IMPORTANCE_FOREGROUND, skipping this app's own package, then samples available memory
     * again. A null ActivityManager returns before availMemAfter is set. A null process list skips
     * the kills but still samples.
     */
    @Override
    public void cleanMemory() {
        ActivityManager activityManager = (ActivityManager) getSystemService(Context
                .ACTIVITY_SERVICE);
        if (activityManager == null)
            return;
        List<ActivityManager.RunningAppProcessInfo> procList = activityManager
                .getRunningAppProcesses();
        if (procList != null) {
            for (ActivityManager.RunningAppProcessInfo proInfo : procList) {
                Logger.log("processName: " + proInfo.processName + ", importance: " + proInfo.importance);
                if (proInfo.importance >= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {

                    for (String pkg : proInfo.pkgList) {
                        if (!TextUtils.equals(pkg, getPackageName())) {
                            activityManager.killBackgroundProcesses(pkg);
                        }
                    }
                }
            }
        }

        // Sampled right after the kill calls return. The logged cleaned amount is after minus
        // before and can be negative if free memory fell in between.
        availMemAfter = SystemUtils.getAvailableMemory(MemoryCleanActivity.this);
        Logger.log("Total: " + SizeFormatter.formatSize(totalMem));
        Logger.log("Before Kill Avail Mem is " + (availMemBefore) + ", After Kill Avail Mem is "
                + availMemAfter + ", cleanedMem: " + (availMemAfter -
                availMemBefore));
        // Hands the post-clean memory in use to the default EventBus as a UsageRatio.
        EventBus.getDefault().post(new UsageRatio(totalMem - availMemAfter, totalMem));
    }

    @Override
    public void onCleanFinished(long cleanedSize) {
        binding.doneView.setVisibility(View.VISIBLE);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
        alphaAnimation.setDuration(500L);
        binding.doneView.startAnimation(alphaAnimation);

        // Shows one tenth of the memory in use after cleaning; for example, a total of 4000 MB
        // with 1000 MB free afterwards gives 300 MB. If cleanMemory returned early, availMemAfter
        // is still 0 and the value is total divided by 10.
        showResult((totalMem - availMemAfter) / 10L);

        // This stamp is what initView compares against to skip a new clean within one minute.
        PrefsUtils.putLong(this, "last_boost", System.currentTimeMillis());
    }

    /**
     * Both animations start in the same frame. commitAllowingStateLoss keeps the add from throwing
     * if the activity's state was already saved when the callback arrived.
     */
    private void showResult(long cleanedSize) {
        binding.cleanContainer.startAnimation(exitAnimation);
        binding.resultContainer.startAnimation(enterAnimation);

        getSupportFragmentManager().beginTransaction()
                .add(R.id.mem_container, ResultFragment.newMemoryInstance(cleanedSize, true))
                .commitAllowingStateLoss();
    }

    @Override
    protected void onResume() {
        // needSplash comes from BaseActivity. When it is set, the splash screen is opened once and
        // the flag is cleared before super.onResume runs.
        if(needSplash) {
            needSplash = false;
            startActivity(new Intent(getApplicationContext(), SplashActivity.class));
        }
        super.onResume();
    }

    /**
     * Puts the extras that initView reads; a totalMem of 0 makes initView look the total up
     * itself.
     */
    public static void start(Context context, long availMem, long totalMem) {
        Intent intent = new Intent(context, MemoryCleanActivity.class);
        intent.putExtra("avail", availMem);
        intent.putExtra("total", totalMem);
        context.startActivity(intent);
    }
}
