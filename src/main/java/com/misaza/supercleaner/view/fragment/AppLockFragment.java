/*
 * Shows either the user or the system app list from AppInfoManager in a vertical RecyclerView
 * backed by AppLockAdapter. The list type travels in the fragment arguments, so setAppType must
 * run before the fragment is attached for init to read it back. Any type other than the two known
 * strings leaves the screen empty. When an AppUpdateEvent reports an update, the matching list is
 * fetched again and handed to the adapter through updateData.
 */
package com.misaza.supercleaner.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;

import com.misaza.app.databinding.FragmentAppLockBinding;
import com.misaza.app.event.AppUpdateEvent;
import com.misaza.app.manager.AppInfoManager;
import com.misaza.base_module.base_class.BaseFragment;
import com.misaza.cleaner.R;
import com.misaza.supercleaner.entity.AppInfoEntity;
import com.misaza.supercleaner.view.adapter.AppLockAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AppLockFragment extends BaseFragment<FragmentAppLockBinding> {

    public String appType;
    /**
     * Starts empty so that an unrecognized type still gives the adapter a non-null list.
     */
    public List<AppInfoEntity> appList = new ArrayList<>();
    public AppLockAdapter adapter;
    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_app_lock;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // setAppType keeps the type in the arguments, so a fragment the system recreates gets it
        // back here. Any other value leaves appList as the empty list.
        appType = getArguments().getString("app_type");
        switch (appType) {
            case "user_type":
                appList = AppInfoManager.getInstance().getUserApps();
                break;

            case "system_type":
                appList = AppInfoManager.getInstance().getSystemApps();
                break;
        }
        // getActivity() serves as the adapter's context for inflating rows and loading icons with
        // Glide.
        adapter = new AppLockAdapter(getActivity(), appList);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(
                getActivity(), LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
    }



    @Override
    public void initData() {

    }


    /**
     * Delivered on the main thread, which the adapter's notifyDataSetChanged needs. Events with
     * isUpdated() false are ignored, and so are unknown types.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateApps(AppUpdateEvent event) {
        if (event.isUpdated()) {
            switch (appType) {
                case "user_type":
                    adapter.updateData(AppInfoManager.getInstance().getUserApps());
                    break;
                case "system_type":
                    adapter.updateData(AppInfoManager.getInstance().getSystemApps());
                    break;
            }
        }
    }
    /**
     * Returns this so that creation and configuration chain, e.g. new
     * AppLockFragment().setAppType("system_type"). It replaces any earlier arguments bundle.
     */
    public AppLockFragment setAppType(String appType) {
        this.appType = appType;
        Bundle arguments = new Bundle();
        arguments.putString("app_type", appType);
        setArguments(arguments);
        return this;
    }

}
