/*
 * Leads the user to grant notification listener access and then makes sure
 * NotificationCleanService is running. On SDK levels up to JELLY_BEAN_MR2, only a dialog is shown,
 * and its button leaves the screen. Otherwise, access is read from the secure setting that lists
 * enabled listeners. Without access, a dialog opens the system listener settings with request 1001
 * and checks again on return. With access, the service component is toggled off and on, and a
 * progress dialog stays up until a selected SelectionEvent arrives over EventBus.
 */
package com.misaza.supercleaner.view.activity;

import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import com.misaza.base_module.ActivityUtils;
import com.misaza.base_module.base_class.BaseActivity;
import com.misaza.cleaner.R;
import com.misaza.supercleaner.binding.ActivityNotificationCleanerBinding;
import com.misaza.supercleaner.event.ScanStateEvent;
import com.misaza.supercleaner.event.SelectionEvent;
import com.misaza.supercleaner.service.NotificationCleanService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NotificationCleanerActivity extends BaseActivity<ActivityNotificationCleanerBinding> {

    /**
     * Kept in fields so the click handlers can dismiss their own dialog and onDestroy can close
     * whatever is still open. progressDialog is nulled once the service reports in.
     */
    private AlertDialog notificationAccessDialog;
    private AlertDialog androidVersionDialog;
    private ProgressDialog progressDialog;

    @Override
    protected boolean useToolbar() {
        return true;
    }

    /**
     * Asks BaseActivity to use EventBus; dismissProgress only works if this activity receives
     * SelectionEvent.
     */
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
        return R.layout.activity_notification_cleaner;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.setVariable(12, this);

        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        if(android.os.Build.VERSION.SDK_INT<=android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                        androidVersionDialog = new AlertDialog.Builder(this)
                                .setTitle(getResources().getString(R.string.dialog_hint))
                                .setMessage(getResources().getString(R.string.version_low_explain))
                                .setPositiveButton(getResources().getString(R.string.dialog_ensure), new
                                        DialogInterface
                                                .OnClickListener() {
                                    public void onClick(DialogInterface dialog, int
                                            arg1) {
                                        androidVersionDialog.dismiss();
                                        ActivityUtils.goBack(NotificationCleanerActivity.this);
                                    } }
                                ).create();
            // This dialog uses the builder's default and stays cancelable, so closing it without
            // the button leaves the screen open with no access check.
            androidVersionDialog.show();
        } else {
            checkNotificationAccess();
        }
    }

    /**
     * The setting is a colon-separated list of flattened component names, for example
     * "a.b/a.b.S:c.d/c.d.T". Any entry whose package equals this app's counts, whatever its class.
     * A null or empty setting gives false, and entries that do not unflatten are skipped.
     */
    private boolean isListenerEnabled() {
        String packageName = getPackageName();
        final String flat = Settings.Secure.getString(getContentResolver(),
                "enabled_notification_listeners");
        if (!TextUtils.isEmpty(flat)) {
            final String[] names = flat.split(":");
            for (String name : names) {
                final ComponentName cn = ComponentName.unflattenFromString(name);
                if (cn != null) {
                    if (TextUtils.equals(packageName, cn.getPackageName())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private void showAccessDialog() {
        // Rebuilt on each call, so the field always holds the latest dialog. It cannot be
        // cancelled: Yes opens the listener settings, and No leaves the screen rather than going
        // on without access.
        notificationAccessDialog = new AlertDialog.Builder(this)
                .setTitle(getResources().getString(R.string.notification_listener_service))
                .setMessage(getResources().getString(R.string.notification_listener_service_explanation))
                .setPositiveButton(getResources().getString(R.string.yes), new
                        DialogInterface
                                .OnClickListener() {
                    public void onClick(DialogInterface dialog, int
                            arg1) {
                        notificationAccessDialog.dismiss();
                        startActivityForResult(
                                new Intent(Settings
                                        .ACTION_NOTIFICATION_LISTENER_SETTINGS), 1001);
                    } }
                ).setNegativeButton(getResources().getString(R.string.no), new
                        DialogInterface
                                .OnClickListener() {
                public void onClick(DialogInterface dialog, int
                        arg1) {
                    notificationAccessDialog.dismiss();
                    ActivityUtils.goBack(NotificationCleanerActivity.this);
                } }
                ).setCancelable(false).create();
        notificationAccessDialog.show();
    }

    private void checkNotificationAccess() {
        //这里判断当前应用是否启动了应用通知权限
        boolean isEnabled = isListenerEnabled();
        if (!isEnabled) {
            showAccessDialog();
        } else {
            // 如果已经开启了通知使用权, 且 NotificationCleanService 当前未运行, 则启动
            if (!NotificationCleanService.running) {
                enableListenerService();
            }
        }
    }

    /**
     * 启动 NotificationListenerService
     */
    private void enableListenerService() {
        // 冷启动service
        PackageManager pm = getPackageManager();
        // Cycles the component from disabled to enabled. DONT_KILL_APP keeps this process alive
        // through each state change.
        pm.setComponentEnabledSetting(
                new ComponentName(this, NotificationCleanService.class),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
        pm.setComponentEnabledSetting(
                new ComponentName(this, NotificationCleanService.class),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);

        // Checked again right after the toggle. The dialog cannot be cancelled and stays until
        // dismissProgress gets a selected SelectionEvent or the activity is destroyed.
        if (!NotificationCleanService.running) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getResources().getString(R.string.init_service));
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only up is handled, yet every item is reported as consumed.
        switch (item.getItemId()){
            case android.R.id.home:
                ActivityUtils.goBack(NotificationCleanerActivity.this);
                break;
        }
        return true;
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The listener settings screen sets no result, so any result is acted on. If access is
        // still off the dialog is shown again.
        if (requestCode == 1001) {
            boolean isEnabled = isListenerEnabled();
            if (isEnabled) {
                enableListenerService();
            } else {
                showAccessDialog();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed here so the dialogs do not outlive their window.
        if(androidVersionDialog!=null) {
            androidVersionDialog.dismiss();
            androidVersionDialog = null;
        }
        if (notificationAccessDialog != null) notificationAccessDialog.dismiss();
        if (progressDialog != null) progressDialog.dismiss();
    }

    /**
     * Click handler that takes the clicked View. It hands ScanStateEvent(true) to the default
     * EventBus.
     */
    public void cleanNotification(View view) {
        EventBus.getDefault().post(new ScanStateEvent(true));
    }

    /**
     * MAIN delivers on the main thread, where dialogs may be touched. Events that are not
     * selected, and a dialog already gone or never shown, are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dismissProgress(SelectionEvent event) {
        if (event.isSelected()) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }
    }
}
