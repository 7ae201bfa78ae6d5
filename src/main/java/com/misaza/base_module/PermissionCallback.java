package com.misaza.base_module;

import java.util.List;

/**
 * Answer to BaseActivity.requestPermission: onGranted when every permission is held, otherwise
 * onDenied with the ones refused.
 */
public interface PermissionCallback {
    void onGranted();

    void onDenied(List<String> deniedPermissions);
}
