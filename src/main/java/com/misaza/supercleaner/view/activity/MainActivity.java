/*
 * Hosts the home and settings tabs in a ViewPager with a tab bar, and on some launches asks the
 * user to rate the app. initView fills the fragment list and titles before setupTabs builds the
 * adapter, so that order is required. A package-removed receiver is registered in initView and
 * unregistered in onDestroy, and an interstitial ad is loaded at start. The back key opens an exit
 * dialog whose confirm button ends the whole process.
 */
package com.misaza.supercleaner.view.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import ads.loader.AdLoader;
import app.ads.listener.AdListener;

import com.misaza.base_module.ActivityUtils;
import com.misaza.base_module.base_adapter.BaseFragmentPagerAdapter;
import com.misaza.base_module.base_class.BaseActivity;
import com.misaza.base_module.util.PrefsUtils;
import com.misaza.base_module.util.ToastUtils;
import com.misaza.cleaner.R;
import com.misaza.supercleaner.binding.MainBinding;
import com.misaza.supercleaner.view.fragment.HomeFragment;
import com.misaza.supercleaner.view.fragment.SettingFragment;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<MainBinding> {
    private BaseFragmentPagerAdapter pagerAdapter;
    private List<Fragment> fragments = new ArrayList<>();
    private String[] tabTitles = new String[3];
    /**
     * Two icons for the two fragments; setupTabs applies them to the tabs by index.
     */
    private int[] tabIcons = new int[]{R.drawable.tab_home, R.drawable.tab_me};
    private AlertDialog rateDialog;
    private PackageRemovedReceiver packageReceiver;
    private IntentFilter intentFilter;

    /**
     * Wires the adapter to the tab bar, then decides on the rate dialog. It is offered only when
     * launcher_count is 3, 13 or 23, and never once has_rate is true; at count 13 with has_rate
     * false, the dialog is built and shown one second later.
     */
    private void setupTabs() {
        pagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.setOffscreenPageLimit(tabTitles.length);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        for (int i = 0; i < tabIcons.length; i++) {
            binding.tabLayout.getTabAt(i).setIcon(tabIcons[i]);
        }
        if (PrefsUtils.getInt(this, "launcher_count") == 3 || PrefsUtils.getInt(this, "launcher_count") == 13 || PrefsUtils.getInt(this, "launcher_count") == 23) {
            if (PrefsUtils.getBoolean(this, "has_rate", false)) {
                return;
            }
            this.rateDialog = new AlertDialog.Builder(this)
                    .setTitle(R.string.rate_dialog_hint)
                    .setMessage(R.string.rate_dialog_text)
                    .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Saved before opening the store, so the prompt is not repeated even
                            // when no store app can handle the link.
                            PrefsUtils.putBoolean(MainActivity.this, "has_rate", true);
                            Uri uri = Uri.parse("market://details?id=" + MainActivity.this.getPackageName());
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            try {
                                MainActivity.this.startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                e.printStackTrace();
                                ToastUtils.show(MainActivity.this, MainActivity.this.getResources().getString(R.string.no_market));
                            }
                        }
                    }).setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Stores false, so the next matching launch count asks again.
                            PrefsUtils.putBoolean(MainActivity.this, "has_rate", false);
                            MainActivity.this.rateDialog.dismiss();
                        }
                    }).setCancelable(false)
                    .create();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Not shown on a screen that was left or rotated in the meantime.
                    if (!MainActivity.this.isFinishing() && !MainActivity.this.isDestroyed()) MainActivity.this.rateDialog.show();
                }
            }, 1000);
        }
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        fragments.add(new HomeFragment());
        fragments.add(new SettingFragment());
        tabTitles[0] = "";
        tabTitles[1] = "";
        // Registered here and unregistered in onDestroy; the package data scheme is needed for
        // package-removed broadcasts to match the filter.
        packageReceiver = new PackageRemovedReceiver();
        intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        intentFilter.addDataScheme("package");
        registerReceiver(packageReceiver, intentFilter);
        setupTabs();
        AdLoader.Companion.getOrCreate().loadInterstitial(this,"main_insert2.0", new AdListener() {

        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(packageReceiver);
        AdLoader.Companion.getOrCreate().destroyExpress();
        AdLoader.Companion.getOrCreate().destroyInterstitial();
    }

    /**
     * Back opens the exit dialog; super.onKeyDown is never called, and false is returned for every
     * key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            new ExitDialog(this).show();
        }
        return false;
    }

    /**
     * Exit confirmation with a native ad; it keeps the activity so the ad loader has a host.
     */
    private static class ExitDialog extends AlertDialog {
        private Activity activity;

        protected ExitDialog(Activity context) {
            super(context);
            this.activity = context;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_exit);
            FrameLayout container = findViewById(R.id.container);
            // Waits for the first draw so the container has its real width, and removes itself so
            // the ad loads only once. The ad is requested 5% wider than the container, e.g. 400 px
            // gives 420.
            container.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    container.getViewTreeObserver().removeOnPreDrawListener(this);
                    AdLoader.Companion.getOrCreate().loadNativeExpress(activity, container, "exit_dialog_native2.0", (int) (container.getWidth() * 1.05), new AdListener() {

                    });
                    return true;
                }
            });

            findViewById(R.id.cancel_action).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            findViewById(R.id.ensure_action).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses first, finishes every activity that ActivityUtils tracks, then
                    // ends the process.
                    dismiss();
                    ActivityUtils.finishAllActivities();
                    System.exit(0);
                }
            });
        }
    }

    /**
     * Receives package-removed broadcasts but does nothing with them.
     */
    static class PackageRemovedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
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
