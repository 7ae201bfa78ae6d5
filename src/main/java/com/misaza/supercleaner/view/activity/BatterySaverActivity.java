/*
 * initView registers a receiver for battery broadcasts, and events reaching onBatteryChanged
 * through the event bus redraw the level. initData fills runningPackages and adds a row for each
 * package. clean hides the list and starts stopApp, which kills one package per step and
 * reschedules itself on the handler. After the last step it sets resultReady and collapses the app
 * bar, and the offset listener then adds ResultFragment once the bar is fully collapsed.
 */
package com.misaza.supercleaner.view.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.misaza.base_module.base_class.BaseActivity;
import com.misaza.cleaner.R;
import com.misaza.supercleaner.bean.BatteryChangedBean;
import com.misaza.supercleaner.binding.BatterySaverActivityBinding;
import com.misaza.supercleaner.event.BatteryChangeEvent;
import com.misaza.supercleaner.receiver.BatteryChangedReceiver;
import com.misaza.supercleaner.util.SystemUtils;
import com.misaza.supercleaner.view.fragment.ResultFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Battery saver: shows the battery level while the screen lives and lists the background apps;
 * clean stops them one by one, then the bar collapses onto the result.
 */
public class BatterySaverActivity extends BaseActivity<BatterySaverActivityBinding> {
    /**
     * Registered in initView and unregistered in onDestroy, so it lives as long as the screen.
     */
    private final BatteryChangedReceiver batteryReceiver = new BatteryChangedReceiver();
    /**
     * Main-thread handler that spaces the stopApp steps; onDestroy removes its pending callbacks.
     */
    private final Handler handler = new Handler();
    /**
     * Package names in the order found, with no duplicates; stopApp walks it by index.
     */
    private final List<String> runningPackages = new ArrayList<>();
    private ActivityManager activityManager;
    /**
     * Set by the last stopApp step and cleared when the result is shown, so the result fragment is
     * added only once even if the bar collapses again.
     */
    private boolean resultReady = false;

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
        return R.layout.activity_battery_saver;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.setVariable(5, this);
        setSupportActionBar(binding.toolBar);
        final ActionBar actionBar = getSupportActionBar();
        // Up and the title start hidden because the bar starts expanded; the offset listener turns
        // them on when the bar collapses.
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setTitle("");
        binding.collapsingToolbar.setTitle("");
        binding.svCache.setNestedScrollingEnabled(false);
        binding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Fully collapsed: the title and Up come back, and a finished clean shows its result once.
                boolean collapsed = Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange();
                // verticalOffset runs from 0 when expanded down to minus the total scroll range,
                // so with a range of 400 only -400 counts as collapsed.
                binding.collapsingToolbar.setTitle(collapsed ? getString(R.string.battery_saver) : "");
                actionBar.setDisplayHomeAsUpEnabled(collapsed);
                if (collapsed && resultReady) {
                    resultReady = false;
                    getSupportFragmentManager().beginTransaction()
                            .add(R.id.llt_resul_container, ResultFragment.newInstance(0))
                            .commitAllowingStateLoss();
                }
            }
        });
        // ACTION_BATTERY_CHANGED is sticky, so registering delivers the current battery state at
        // once.
        IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        filter.addAction(Intent.ACTION_BATTERY_LOW);
        filter.addAction(Intent.ACTION_BATTERY_OKAY);
        registerReceiver(batteryReceiver, filter);
    }

    /**
     * Lists each package of the background processes once, this app's own left out.
     */
    @Override
    protected void initData() {
        activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> procList = activityManager.getRunningAppProcesses();
        if (procList != null) {
            for (ActivityManager.RunningAppProcessInfo procInfo : procList) {
                // Importance values grow as a process matters less, so processes more important
                // than a service, such as foreground or visible ones, are skipped.
                if (procInfo.importance < ActivityManager.RunningAppProcessInfo.IMPORTANCE_SERVICE) {
                    continue;
                }
                for (String pkg : procInfo.pkgList) {
                    // One process can host several packages and several processes can share one,
                    // so contains keeps each package only once.
                    if (!pkg.equals(getPackageName()) && !runningPackages.contains(pkg)) {
                        runningPackages.add(pkg);
                        addProcessItem(pkg);
                    }
                }
            }
        }
        // The button appears even when nothing was found; clean then ends at once because
        // stopApp(0) sees an index equal to the size 0.
        binding.cleanButton.setVisibility(View.VISIBLE);
    }

    private void addProcessItem(String pkg) {
        View view = getLayoutInflater().inflate(R.layout.view_app_cache_item, binding.lltProcessContainer, false);
        // A null icon leaves the layout's default image.
        Drawable icon = SystemUtils.getAppIcon(this, pkg);
        if (icon != null) {
            ((ImageView) view.findViewById(R.id.app_icon)).setImageDrawable(icon);
        }
        ((TextView) view.findViewById(R.id.app_name)).setText(getAppLabel(pkg));
        // The row layout's checkbox is hidden because every listed app is stopped.
        view.findViewById(R.id.cb_del).setVisibility(View.GONE);
        binding.lltProcessContainer.addView(view);
    }

    private CharSequence getAppLabel(String pkg) {
        PackageManager pm = getPackageManager();
        try {
            return pm.getApplicationLabel(pm.getApplicationInfo(pkg, 0));
        } catch (PackageManager.NameNotFoundException e) {
            // Falls back to the package name when the app cannot be found.
            return pkg;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBatteryChanged(BatteryChangeEvent event) {
        BatteryChangedBean battery = event.battery;
        // Low and okay broadcasts carry no level: their scale stays 0.
        if (battery.scale > 0) {
            binding.batteryView.setPower(battery.level, battery.scale,
                    battery.status == BatteryManager.BATTERY_STATUS_CHARGING);
            // Integer percentage, truncated: level 57 of scale 100 gives 57%, and level 1 of scale
            // 3 gives 33%.
            binding.saveCount.setText(battery.level * 100 / battery.scale + "%");
        }
    }

    /**
     * 点击【立即清理】
     */
    public void clean(View view) {
        binding.cleanButton.setVisibility(View.GONE);
        binding.lltProcessContainer.setVisibility(View.GONE);
        binding.lltProgress.setVisibility(View.VISIBLE);
        binding.cpbProgress.show();
        // Index 0 starts the chain, and each step posts the next one.
        stopApp(0);
    }

    /**
     * Stops the listed apps one every 300 ms, naming each; after the last the bar collapses.
     */
    private void stopApp(final int index) {
        // Reached after the last package's 300 ms delay; with 5 packages the end comes about 1.5 s
        // after clean.
        if (index == runningPackages.size()) {
            binding.cpbProgress.hide();
            binding.lltProgress.setVisibility(View.GONE);
            resultReady = true;
            // The animated collapse fires the offset listener, which shows the result once the bar
            // is fully collapsed because resultReady is now true.
            binding.appBar.setExpanded(false, true);
            return;
        }
        String pkg = runningPackages.get(index);
        binding.tvProgress.setText(getString(R.string.battery_stopping, getAppLabel(pkg)));
        // killBackgroundProcesses affects only background processes of the package.
        activityManager.killBackgroundProcesses(pkg);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                stopApp(index + 1);
            }
        }, 300);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending stopApp step so that none runs against this destroyed screen.
        handler.removeCallbacksAndMessages(null);
        unregisterReceiver(batteryReceiver);
    }
}
