/*
 * Serves as a menu of tools. The layout gets this fragment as a binding variable, and each click
 * handler starts one tool screen with an explicit Intent. The handlers take the clicked View so
 * they match a click-handler signature, though none of them reads it.
 */
package com.misaza.supercleaner.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.misaza.app.databinding.FragmentToolsBinding;
import com.misaza.base_module.base_class.BaseFragment;
import com.misaza.cleaner.R;
import com.misaza.supercleaner.view.activity.AppLockActivity;
import com.misaza.supercleaner.view.activity.AppManageActivity;
import com.misaza.supercleaner.view.activity.BatterySaverActivity;
import com.misaza.supercleaner.view.activity.BigFilesCleanActivity;
import com.misaza.supercleaner.view.activity.CpuCoolerActivity;
import com.misaza.supercleaner.view.activity.NotificationCleanerActivity;

public class ToolsFragment extends BaseFragment<FragmentToolsBinding> {
    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tools;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Until this variable is set, the layout has no object to call the open methods on.
        binding.setVariable(25, this);
    }

    public void openAppManage(View view) {
        startActivity(new Intent(getActivity(), AppManageActivity.class));
    }

    @Override
    public void initData() {

    }

    public void openBatterySaver(View view) {
        startActivity(new Intent(getActivity(), BatterySaverActivity.class));
    }

    public void openBigFilesClean(View view) {
        startActivity(new Intent(getActivity(), BigFilesCleanActivity.class));
    }

    public void openCpuCooler(View view) {
        startActivity(new Intent(getActivity(), CpuCoolerActivity.class));

    }

    public void openNotificationCleaner(View view) {
        startActivity(new Intent(getActivity(), NotificationCleanerActivity.class));
    }

    public void openAppLock(View view) {
        startActivity(new Intent(getActivity(), AppLockActivity.class));
    }
}
