/*
 * Runs the app-lock screen. On API 21 and lower it only shows a warning dialog. Otherwise it looks
 * at the saved "has_set_gesture" flag and the lock permission, then asks for permission, opens
 * GestureSetActivity, or posts a DelayedStartRunnable. Later steps arrive through onActivityResult
 * and two event-bus handlers. A successful PassResultEvent, or a LockStateEvent that does not ask
 * to finish, builds the system and user tabs and starts LockService if it is not running. Each
 * dialog is kept in a public field, and its listener is built with this activity.
 */
package com.misaza.supercleaner.view.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.view.MenuItem;
import android.view.View;

import com.misaza.app.manager.AppInfoManager;
import com.misaza.base_module.ActivityUtils;
import com.misaza.base_module.base_adapter.BaseFragmentPagerAdapter;
import com.misaza.base_module.base_class.BaseActivity;
import com.misaza.base_module.util.PrefsUtils;
import com.misaza.base_module.util.ToastUtils;
import com.misaza.cleaner.R;
import com.misaza.supercleaner.service.LauncherService;
import com.misaza.supercleaner.service.LockService;
import com.misaza.supercleaner.view.fragment.AppLockFragment;

import app.shared.base.util.AppFilterUtils;
import app.shared.cleaner.databinding.AppLockActivityBinding;
import app.shared.cleaner.event.LockStateEvent;
import app.shared.cleaner.event.PassResultEvent;
import app.shared.cleaner.permission.PermissionUtils;
import app.shared.cleaner.view.activity.DelayedStartRunnable;
import app.shared.cleaner.view.activity.PassFailNegativeListener;
import app.shared.cleaner.view.activity.PassFailPositiveListener;
import app.shared.cleaner.view.activity.PermissionNegativeListener;
import app.shared.cleaner.view.activity.PermissionPositiveListener;
import app.shared.cleaner.view.activity.SdkWarnListener;
import app.shared.cleaner.view.dialog.AppSearchDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AppLockActivity extends BaseActivity<AppLockActivityBinding> {

    public AlertDialog sdkWarnDialog;
    public AppSearchDialog appSearchDialog;
    public AlertDialog permissionDialog;
    public AlertDialog passFailDialog;
    /**
     * Tab pages, one per app type; each setupTabs call appends two more AppLockFragment instances
     * to this list.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public BaseFragmentPagerAdapter pagerAdapter;
    /**
     * Tab labels: index 0 is the system tab and index 1 the user tab, each ending with its app
     * count in parentheses.
     */
    public String[] titles = new String[2];

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_lock;
    }

    @Override
    public boolean useToolbar() {
        return true;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public boolean useEventBus() {
        // Returns true so the base class enables event-bus handling; the two @Subscribe methods
        // below receive events only while this activity is registered.
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Binds this activity to the layout's data binding variable
        binding.setVariable(11, this);
        // Brings the app table up to date before the lock lists read it.
        startService(new Intent(this, LauncherService.class));
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // On API 21 (LOLLIPOP) and lower only the warning dialog is created and shown here;
        // checkGestureSetup is called only on the else branch.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            sdkWarnDialog = new AlertDialog.Builder(this)
                    .setTitle(getResources().getString(R.string.dialog_hint))
                    .setMessage(getResources().getString(R.string.sdk_low_warn))
                    .setPositiveButton(getResources().getString(R.string.dialog_ensure),
                            new SdkWarnListener(this))
                    .create();
            sdkWarnDialog.show();
        } else {
            checkGestureSetup();
        }

    }

    @Override
    public void initListener() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            ActivityUtils.finishActivity(this);
        }
        return true;
    }


    /**
     * Click handler that takes the clicked View. It builds a new search dialog on every call,
     * fills it from AppFilterUtils.getApps, shows it and then starts the search.
     */
    public void searchApps(View view) {
        appSearchDialog = new AppSearchDialog(this);
        appSearchDialog.setApps(AppFilterUtils.getApps(this));
        appSearchDialog.show();
        appSearchDialog.startSearch();
    }



    /**
     * Chooses one of three paths. No saved gesture, plus missing lock permission that can still be
     * requested, gives the permission dialog. No saved gesture otherwise goes straight to
     * GestureSetActivity, so missing permission that cannot be requested also lands there. A saved
     * gesture posts DelayedStartRunnable after 10 ms. Example: flag false and permission granted
     * gives hasPermission true, so the else branch opens GestureSetActivity.
     */
    public final void checkGestureSetup() {
        // GestureSetActivity writes this flag as true once a pattern is confirmed; false is the
        // default when it was never written.
        boolean hasSet = PrefsUtils.getBoolean(this, "has_set_gesture", false);
        if (!hasSet) {
            boolean hasPermission = PermissionUtils.hasLockPermission(this);
            boolean satisfiedHigherThan21 = PermissionUtils.canRequestPermission(this);
            if (!hasPermission && satisfiedHigherThan21) {
                // Built as non-cancelable, so it closes only through the Yes or No listener, not
                // by back or an outside tap.
                permissionDialog = new AlertDialog.Builder(this)
                        .setTitle(getResources().getString(R.string.lock_permission_hint))
                        .setMessage(getResources().getString(R.string.lock_permission_explanation))
                        .setPositiveButton(getResources().getString(R.string.yes),
                                new PermissionPositiveListener(this))
                        .setNegativeButton(getResources().getString(R.string.no),
                                new PermissionNegativeListener(this))
                        .setCancelable(false)
                        .create();
                permissionDialog.show();
            } else {
                startActivity(new Intent(this, GestureSetActivity.class));
            }
        } else {
            // The Handler uses the current thread's looper, so the runnable runs on the same
            // thread 10 ms later instead of inside initView.
            new Handler().postDelayed(new DelayedStartRunnable(this), 10);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the lock permission request
        if (requestCode == 1001) {
            // Permission is read again here instead of trusting resultCode. If it is granted,
            // gesture setup opens; if not, a toast explains why and this screen closes.
            boolean hasPermission = PermissionUtils.hasLockPermission(this);
            if (hasPermission) {
                startActivity(new Intent(this, GestureSetActivity.class));
            } else {
                ToastUtils.show(this,
                        getResources().getString(R.string.no_lock_permission));
                ActivityUtils.finishActivity(this);
            }
        }
    }


    /**
     * Handles the event GestureSetActivity posts from onDestroy. True means a gesture is saved, so
     * the tabs are built; false shows a dialog whose buttons go to the PassFail listeners. MAIN
     * mode delivers on the UI thread, which the view and dialog work needs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setPassSucceed(PassResultEvent event) {
        if (event.isSucceed()) {
            setupTabs();
        } else {
            passFailDialog = new AlertDialog.Builder(this)
                    .setTitle(getResources().getString(R.string.dialog_hint))
                    .setMessage(getResources().getString(R.string.no_pass))
                    .setPositiveButton(getResources().getString(R.string.yes),
                            new PassFailPositiveListener(this))
                    .setNegativeButton(getResources().getString(R.string.no),
                            new PassFailNegativeListener(this))
                    .create();
            passFailDialog.show();
        }
    }


    /**
     * GestureVerifyActivity posts LockStateEvent(true) when the user backs out of a lock opened
     * from this app, so this screen closes as well. A false event builds the tabs instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishThis(LockStateEvent event) {
        if (event.isFinish()) {
            ActivityUtils.finishActivity(this);
        } else {
            setupTabs();
        }
    }


    /**
     * Creates one AppLockFragment for "system_type" and one for "user_type". Each tab is labelled
     * with the size of the matching AppInfoManager list. Example: 12 user apps gives the user tab
     * text followed by "(12)".
     */
    public void setupTabs() {
        fragments.add(new AppLockFragment().setAppType("system_type"));
        fragments.add(new AppLockFragment().setAppType("user_type"));
        titles[0] = getResources().getString(R.string.tab_app_system) + "("
                + AppInfoManager.getInstance().getSystemApps().size() + ")";
        titles[1] = getResources().getString(R.string.tab_app_user) + "("
                + AppInfoManager.getInstance().getUserApps().size() + ")";
        pagerAdapter = new BaseFragmentPagerAdapter(
                getSupportFragmentManager(), fragments, titles);
        // A limit of 2 keeps both pages in memory, so switching tabs does not recreate them.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setAdapter(pagerAdapter);
        // Links the tab strip and the pager, so selecting a tab changes the page and swiping
        // changes the selected tab.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // A pattern is saved and apps can be locked now, so the lock service starts once.
        if (!LockService.running) {
            startService(new Intent(this, LockService.class));
        }
    }



}
