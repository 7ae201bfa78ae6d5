/*
 * Runs a timed cooling animation and then shows a result page. initData starts the cooler view and
 * an endless fan rotation, then posts a task delayed by the cooler's duration. That task stops
 * both animations, sets resultReady and collapses the app bar. The offset listener from initView
 * sees the full collapse and calls showResult, and it clears the flag first so the result appears
 * once. onDestroy drops the pending task so it cannot run after the activity is gone.
 */
package com.misaza.supercleaner.view.activity;

import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.ActionBar;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.misaza.base_module.base_class.BaseActivity;
import com.misaza.cleaner.R;
import com.misaza.supercleaner.BaseApplication;
import com.misaza.supercleaner.binding.AbstractCpuCoolerBinding;
import com.misaza.supercleaner.binding.ViewResultCoolerHeadItemBinding;
import com.misaza.supercleaner.entity.AppInfoEntity;
import com.misaza.supercleaner.util.SystemUtils;
import com.misaza.supercleaner.util.ViewUtils;
import com.misaza.supercleaner.view.fragment.ResultFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * CPU cooler: the fan turns and app icons fly into it for the cooler's duration, then the bar
 * collapses onto the result with the cooler header.
 */
public class CpuCoolerActivity extends BaseActivity<AbstractCpuCoolerBinding> {
    private final Handler handler = new Handler();
    /**
     * Only the delayed task sets this flag. Collapsing the bar by hand before the run ends shows
     * nothing, and later collapses after the result is shown show nothing again.
     */
    private boolean resultReady = false;

    @Override
    protected boolean useToolbar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cpu_cooler;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.setVariable(7, this);
        setSupportActionBar(binding.toolbar);
        final ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setTitle("");
        binding.collapsingToolbar.setTitle("");
        binding.scrollView.setNestedScrollingEnabled(false);
        ViewUtils.setupAppBar(binding.appBar, true);
        binding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Fully collapsed: the title and Up come back, and a finished run shows its result once.
                boolean collapsed = Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange();
                binding.collapsingToolbar.setTitle(collapsed ? getString(R.string.cpu_cooler) : "");
                actionBar.setDisplayHomeAsUpEnabled(collapsed);
                if (collapsed && resultReady) {
                    // The flag is cleared before showResult because the listener fires again for
                    // every later offset change at full collapse. Without this, the header and
                    // fragment would be added more than once.
                    resultReady = false;
                    showResult();
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Up to four icons of installed apps; CoolerView tops up the rest with the launcher icon.
        List<BitmapDrawable> icons = new ArrayList<>();
        for (AppInfoEntity info : BaseApplication.appInfos) {
            Drawable icon = SystemUtils.getAppIcon(this, info.getPackName());
            // The loop still walks every installed app after four icons are taken. An icon that is
            // not a BitmapDrawable is skipped, so it takes no slot.
            if (icon instanceof BitmapDrawable && icons.size() < 4) {
                icons.add((BitmapDrawable) icon);
            }
        }
        binding.cooler.setDrawables(icons);
        binding.cooler.start();

        // Both pivots at 0.5 relative to the view make the fan turn about its own centre. The fan
        // makes one turn every 600 ms, repeats forever and, being linear, turns at a constant
        // speed.
        RotateAnimation fanAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        fanAnimation.setDuration(600);
        fanAnimation.setRepeatCount(Animation.INFINITE);
        fanAnimation.setInterpolator(new LinearInterpolator());
        binding.winnowerIcon.startAnimation(fanAnimation);

        // The delay equals the cooler's duration, so the fan stops when the flying icons do.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.cooler.stop();
                binding.winnowerIcon.clearAnimation();
                resultReady = true;
                // The collapse is animated, and its end reaches the offset listener, which shows
                // the result.
                binding.appBar.setExpanded(false, true);
            }
        }, binding.cooler.getDuration());
    }

    private void showResult() {
        // The header is attached to resultContainer at once (attach is true).
        ViewResultCoolerHeadItemBinding head = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.view_result_cooler_head_item, binding.resultContainer, true);
        head.headTitle.setText(R.string.cpu_cooled);
        // A size of 0 makes ResultFragment take its already-optimised branch.
        // commitAllowingStateLoss lets the commit go through even if the collapse ends after the
        // activity saved its state.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.llt_result_container, ResultFragment.newInstance(0))
                .commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback on this handler, including the delayed stop
        // task.
        handler.removeCallbacksAndMessages(null);
        binding.cooler.stop();
    }
}
