package com.misaza.base_module;

import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer to BaseActivity.requestPermission: onGranted when every permission is held, otherwise
 * onDenied with the ones refused.
 */
public interface PermissionCallback {
    void onGranted();

    void onDenied(List<String> deniedPermissions);

    /**
     * Hands a permission request's result to the callback.
     */
    static void answer(PermissionCallback callback, String[] permissions, int[] grantResults) {
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty()) {
            callback.onGranted();
        } else {
            callback.onDenied(denied);
        }
    }
}
