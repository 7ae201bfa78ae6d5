package com.misaza.app.ui.adapter;

import android.widget.CompoundButton;

import com.misaza.supercleaner.entity.AppInfoEntity;
import com.misaza.supercleaner.view.adapter.AppLockAdapter;

import lib.cleaner.app.util.DbManager;

/**
 * A row's checkbox: checked chooses the app for locking and locks it, unchecked frees it; the row
 * is saved at once.
 */
public class LockStateChangeListener implements CompoundButton.OnCheckedChangeListener {
    private final AppLockAdapter adapter;
    private final int position;

    public LockStateChangeListener(AppLockAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AppLockAdapter.getLockStates(adapter)[position] = isChecked;
        AppInfoEntity app = (AppInfoEntity) AppLockAdapter.getAppInfos(adapter).get(position);
        app.setIsSetLock(isChecked);
        app.setIsLocked(isChecked);
        DbManager.getInstance().getDaoSession().getAppInfoEntityDao().update(app);
    }
}
