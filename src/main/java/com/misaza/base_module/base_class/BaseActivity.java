package com.misaza.base_module.base_class;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.misaza.base_module.ActivityUtils;
import com.misaza.base_module.PermissionCallback;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's screens: sets the layout through data binding into {@link #binding}, then
 * calls initView, initListener and initData. Screens that subscribe to events return true from
 * useEventBus.
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity {
    private static final int PERMISSION_REQUEST_CODE = 0x100;

    /**
     * Every created and not yet destroyed screen, for ActivityUtils.finishAllActivities.
     */
    public static final List<Activity> liveActivities = new ArrayList<>();

    /**
     * Set when the app comes back from the background; the screen that resumes may then show the
     * splash again and clear it.
     */
    protected static boolean needSplash = false;
    private static int startedCount = 0;
    private static boolean inBackground = false;

    protected B binding;
    private PermissionCallback permissionCallback;

    protected abstract int getLayoutId();

    protected abstract void initView(Bundle savedInstanceState);

    protected void initListener() {
    }

    protected void initData() {
    }

    protected boolean isFullScreen() {
        return false;
    }

    /**
     * True when the toolbar's Up arrow leaves the screen.
     */
    protected boolean useToolbar() {
        return false;
    }

    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFullScreen()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        liveActivities.add(this);
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        initView(savedInstanceState);
        initListener();
        initData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (startedCount++ == 0 && inBackground) {
            inBackground = false;
            needSplash = true;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (--startedCount == 0 && !isFinishing()) {
            inBackground = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        liveActivities.remove(this);
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        if (useToolbar()) {
            ActivityUtils.goBack(this);
            return true;
        }
        return super.onSupportNavigateUp();
    }

    protected void setStatusBarColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(color);
        }
    }

    /**
     * Asks for the permissions not yet held; the callback answers at once when all are held.
     */
    protected void requestPermission(String[] permissions, PermissionCallback callback) {
        permissionCallback = callback;
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onGranted();
        } else {
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSION_REQUEST_CODE || permissionCallback == null) {
            return;
        }
        PermissionCallback.answer(permissionCallback, permissions, grantResults);
    }
}
