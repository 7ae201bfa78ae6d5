/*
 * Shows a lock screen for the package named by the "lock_pack_name" extra, with its icon and
 * label. It watches the pattern view through a PatternListener whose callback is a
 * VerifyPatternListener. The "lock_from" extra decides what back and up do. "lock_from_apps" sends
 * the user to the home screen; "lock_from_self" closes the screen and posts LockStateEvent(true).
 * A receiver registered in initView and unregistered in onDestroy leaves the screen when Home or
 * Recents is pressed while unlocked is false.
 */
package com.misaza.supercleaner.view.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.MenuItem;

import com.bumptech.glide.Glide;
import com.misaza.base_module.ActivityUtils;
import com.misaza.base_module.base_class.BaseActivity;
import com.misaza.base_module.util.Logger;
import com.misaza.cleaner.R;

import app.shared.cleaner.databinding.GestureVerifyActivityBinding;
import app.shared.cleaner.event.LockStateEvent;
import app.shared.cleaner.view.activity.ClearPatternRunnable;
import app.shared.cleaner.view.activity.VerifyPatternListener;
import app.shared.cleaner.widget.lock.GestureSaver;
import app.shared.cleaner.widget.lock.PatternListener;

import org.greenrobot.eventbus.EventBus;

public class GestureVerifyActivity extends BaseActivity<GestureVerifyActivityBinding> {

    public GestureSaver patternSaver;
    public PatternListener patternListener;

    public int remainingAttempts = 3;

    /**
     * While false, back, up, Home and Recents all force the user off this screen; once true they
     * do nothing. onDestroy sets it back to false.
     */
    public boolean unlocked = false;

    public SystemDialogReceiver homeKeyReceiver;
    public IntentFilter receiverFilter;

    public String lockFrom;
    public String lockPackageName;

    public PackageManager packageManager;

    public Runnable clearRunnable = new ClearPatternRunnable(this);


    @Override
    public int getLayoutId() {
        return R.layout.activity_gesture_verify;
    }

    @Override
    public boolean useToolbar() {
        return false;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        lockFrom = getIntent().getStringExtra("lock_from");
        lockPackageName = getIntent().getStringExtra("lock_pack_name");

        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        // The up arrow is enabled only when the lock was opened from this app; other sources get
        // no up arrow.
        if (TextUtils.equals(lockFrom, "lock_from_self")) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        packageManager = getPackageManager();
        try {
            ApplicationInfo applicationInfo =
                    packageManager.getApplicationInfo(lockPackageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            if (applicationInfo != null) {
                Glide.with(this).load(packageManager.getApplicationIcon(applicationInfo))
                        .into(binding.appIcon);
                binding.appName.setText(packageManager.getApplicationLabel(applicationInfo).toString());
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }



        homeKeyReceiver = new SystemDialogReceiver();
        receiverFilter = new IntentFilter();
        receiverFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        // ACTION_CLOSE_SYSTEM_DIALOGS is broadcast when Home or Recents dismisses system dialogs;
        // its "reason" extra tells which one. The matching unregisterReceiver call is in
        // onDestroy.
        registerReceiver(homeKeyReceiver, receiverFilter);

        patternListener = new PatternListener(binding.lockPatternView);
        patternSaver = new GestureSaver(this);

        binding.lockPatternView.setOnPatternListener(patternListener);
        binding.lockPatternView.setTactileFeedbackEnabled(true);
    }

    @Override
    public void initListener() {
        patternListener.setCallback(new VerifyPatternListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unlocked = false;
        // Matches the registerReceiver call in initView; unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        unregisterReceiver(homeKeyReceiver);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow goes through the same rules as the back key instead of closing the
            // screen directly.
            onBackPressed();
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so back can only close the screen through the cases
        // below. After unlocking, or with an unknown source, back does nothing. Example: lockFrom
        // null becomes "", falls to default, and the key is ignored.
        if (!unlocked) {
            // Null is mapped to "" because a switch on a null String throws NullPointerException.
            switch (lockFrom == null ? "" : lockFrom) {
                case "lock_from_apps":
                    goHome();
                    break;
                case "lock_from_self":
                    ActivityUtils.finishActivity(this);
                    // AppLockActivity's finishThis receives this event and closes as well, so
                    // backing out of a self-started lock leaves both screens.
                    EventBus.getDefault().post(new LockStateEvent(true));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Opens the launcher with a MAIN/HOME intent, then finishes this screen, so the locked app is
     * not shown again.
     */
    public void goHome() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
        ActivityUtils.finishActivity(this);
    }


    // Leaves the lock screen when Home or Recents is pressed before unlocking
    class SystemDialogReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(android.content.Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.equals(action, Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra("reason");
                if (TextUtils.equals(reason, "homekey")) {
                    //按Home键
                    Logger.log("HomeKey");
                    if (!unlocked) {
                        ActivityUtils.finishActivity(GestureVerifyActivity.this);
                    }
                } else if (TextUtils.equals(reason, "recentapps")) {
                    //按Recent键
                    Logger.log("RecentApps");
                    if (!unlocked) {
                        goHome();
                    }
                }
            }
        }
    }

}
