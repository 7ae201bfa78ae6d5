/*
 * Launch screen that counts launches, asks once for consent through a permission dialog, and then
 * sets up ads, analytics and antivirus package data before moving on to MainActivity. Every exit
 * path from the consent dialog leads to initSdks, which loads the splash ad. The ad's close, click
 * and error callbacks then schedule launchMain. launchMain and the lifecycle share isResumed, so
 * MainActivity is opened only while this screen is in front; a launch attempted while paused waits
 * for the next onResume. Back and home key events are consumed.
 */
package com.misaza.supercleaner.view.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ads.listener.AdListener;

import com.audion.fo.FoHelper;
import com.misaza.antivirus.bean.PackageList;
import com.misaza.base_module.ActivityUtils;
import com.misaza.base_module.PermissionCallback;
import com.misaza.base_module.base_class.BaseActivity;
import com.misaza.base_module.util.PrefsUtils;
import com.misaza.base_module.util.ScreenUtils;
import com.misaza.cleaner.R;
import com.misaza.supercleaner.BaseApplication;
import com.misaza.supercleaner.binding.ActivitySplashBinding;
import com.misaza.supercleaner.bean.PermissionItem;
import com.misaza.supercleaner.service.LaunchService;
import com.misaza.supercleaner.view.dialog.PermissionRequestDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import ads.loader.AdLoader;
import ads.loader.AdParamUtils;
import antivirus.api.AntivirusApi;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends BaseActivity<ActivitySplashBinding> {
    private ViewGroup bannerContainer;
    /**
     * True while in front, but launchMain also sets it during a pause to mark a deferred launch,
     * which the next onResume acts on.
     */
    private boolean isResumed = false;

    private TextView titleView;
    private RelativeLayout bottomLayout;

    /**
     * Passed to MainActivity as "loadInterstitial"; cleared as soon as any splash ad is exposed.
     */
    private boolean showInterstitial = true;

    @Override
    protected boolean useToolbar() {
        return false;
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    public boolean isImmersive() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Incremented and saved each time this screen is created.
        int launchCount = PrefsUtils.getInt(this, "launcher_count");
        PrefsUtils.putInt(this, "launcher_count", ++launchCount);

        bannerContainer = findViewById(R.id.llt_banner);
        titleView = findViewById(R.id.tv_title);
        titleView.setText(getResources().getText(R.string.app_name));
        bottomLayout = findViewById(R.id.splash_bottom);

        requestPermissions();
    }

    private void requestPermissions() {
        ArrayList<PermissionItem> items = new ArrayList<>();

        // lacksPermission is false below Android 6.0 (M), where there are no runtime grants, so
        // the list can be empty.
        if (lacksPermission(Manifest.permission.READ_PHONE_STATE)) {
            List<String> phoneStateList = new ArrayList<>();
            phoneStateList.add(Manifest.permission.READ_PHONE_STATE);
            items.add(new PermissionItem("手机状态", "获取设备识别码，区分和识别用户", phoneStateList));
        }

        // Once consent is stored, setup runs directly and no dialog is shown, whatever permissions
        // are still missing.
        if (hasAgreed()) {
            initSdks();
        } else {
            showPermissionDialog(items);
        }
    }

    private void delayLaunch(long delay) {
        // Even a 0 delay posts to the handler, so launchMain runs after the current callback
        // returns rather than inside it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                launchMain();
            }
        }, delay);
    }

    private boolean hasAgreed() {
        return PrefsUtils.getBoolean(SplashActivity.this, "dialog_has_agreed", false);
    }

    private boolean lacksPermission(String permission) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                ContextCompat.checkSelfPermission(this, permission) !=
                        PackageManager.PERMISSION_GRANTED;
    }

    private void showPermissionDialog(ArrayList<PermissionItem> items) {
        PermissionRequestDialog permissionDialog = PermissionRequestDialog.newInstance(items, false);
        // Four callbacks reach initSdks: granted, denied, dismiss, and confirm. Confirm stores
        // consent first and continues only when isUserAction is true.
        permissionDialog.setPermissionCallback(new PermissionCallback() {
            @Override
            public void onGranted() {
                initSdks();
            }

            @Override
            public void onDenied(List<String> deniedPermission) {
                initSdks();
            }
        });
        permissionDialog.setDialogListener(new PermissionRequestDialog.OnPermissionDialogListener() {
            @Override
            public void onConfirm(boolean isUserAction) {
                PrefsUtils.putBoolean(SplashActivity.this, "dialog_has_agreed", true);
                if (isUserAction) {
                    initSdks();
                }
            }

            @Override
            public void onDismiss() {
                initSdks();
            }
        });

        permissionDialog.show(getSupportFragmentManager(), "permission");
    }

    private void loadSplashAd() {
        // The returned height is treated as dp and resizes the bottom layout; 0 leaves it as laid
        // out.
        int adHeight = AdLoader.Companion.getOrCreate().loadSplash(this, bannerContainer, "splash", new AdListener() {

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                delayLaunch(0L);
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                // A click waits two seconds before moving on, while close and error move on at
                // once.
                delayLaunch(2000L);
            }

            @Override
            public void onAdExposed(int errorCode) {
                setStatusBarColor(Color.BLACK);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                // The bottom layout is hidden only for errorCode 0, but any exposure clears
                // showInterstitial.
                if (errorCode == 0) {
                    bottomLayout.setVisibility(View.GONE);
                }

                showInterstitial = false;
            }

            @Override
            public void onAdError() {
                super.onAdError();
                delayLaunch(0L);
            }
        });

        if (adHeight != 0) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bottomLayout.getLayoutParams();
            params.height = ScreenUtils.dpToPx(this, adHeight);
            bottomLayout.setLayoutParams(params);
        }
    }

    /**
     * LaunchService is started on every call, including a call that only marks a deferred launch
     * while paused.
     */
    private void launchMain() {
        startService(new Intent(SplashActivity.this, LaunchService.class));

        if (isResumed) {
            Intent intent = new Intent(SplashActivity.this, MainActivity.class);
            intent.putExtra("loadInterstitial", showInterstitial);
            startActivity(intent);
            ActivityUtils.goBack(SplashActivity.this);

            // Set on the first launch that reaches MainActivity and never changed after that.
            if (!PrefsUtils.getBoolean(SplashActivity.this, "first_launcher", false)) {
                PrefsUtils.putBoolean(SplashActivity.this, "first_launcher", true);
            }
        } else {
            isResumed = true;
        }
    }

    private void initSdks() {
        // Placements and AdParamUtils.setup run on every call. SDK and analytics setup run only
        // while BaseApplication.umengInitialized is false.
        AdParamUtils.resetDailyCount(this, "splash", "result_native", "main_native",
                "main_insert2.0",
                "home_native2.0", "exit_dialog_native2.0");

        AdParamUtils.setup(this);

        if (!BaseApplication.umengInitialized) {
            AdParamUtils.initSdks(getApplicationContext(), "YOUR_APP_ID", "YOUR_SECOND_APP_ID", "", FoHelper.fz(), false, false);
            UMConfigure.init(this
                    , BaseApplication.channelInfo.getAppKey(), BaseApplication.channelInfo.getChannelName()
                    , UMConfigure.DEVICE_TYPE_PHONE, BaseApplication.channelInfo.getMessageSecret());
            // After first-time SDK and analytics setup, the calling thread is blocked for one
            // second before the ad is requested.
            try {
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        // Reports a resume to the analytics agent on every call, not only the first.
        MobclickAgent.onResume(SplashActivity.this);

        loadSplashAd();

        // Both callbacks refill static collections on BaseApplication, so a second splash adds no
        // duplicates.
        AntivirusApi.getInstance().loadPackageList(this, new AntivirusApi.PackageListCallback() {
            @Override
            public void onLoaded(List<PackageList.PackageData> packageData) {
                BaseApplication.packageNames.clear();
                for (PackageList.PackageData pd : packageData) {
                    BaseApplication.packageNames.add(pd.getName());
                }
            }
        });

        AntivirusApi.getInstance().loadPackageDataList(this, new AntivirusApi.PackageListCallback() {
            @Override
            public void onLoaded(List<PackageList.PackageData> packageData) {
                BaseApplication.packageDataList.clear();
                BaseApplication.packageDataList.addAll(packageData);
            }
        });
    }

    @Override
    protected void initListener() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes these keys, so they never reach the default handling.
        if (keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResumed = false;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // True here means either the screen was already in front or launchMain ran while paused.
        // The first resume after creation only sets the flag, unless launchMain has already run.
        if (isResumed) {
            launchMain();
        }
        isResumed = true;
    }
}
