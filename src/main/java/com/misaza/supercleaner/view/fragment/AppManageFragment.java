/*
 * One app list, showing either user or system apps depending on the constructor flag. initData
 * starts AppInfoHelper's load, whose progress and completion arrive on the main thread as
 * AppScanEvent through EventBus. Unfinished events drive the progress bar; the finished event
 * hides it and hands the matching list to the adapter. Checkboxes record package names in
 * selected. The uninstall button asks the system to remove each one and flags a reload for the
 * next onResume.
 */
package com.misaza.supercleaner.view.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.misaza.base_module.base_class.BaseFragment;
import com.misaza.cleaner.R;
import com.misaza.supercleaner.bean.AppInfo;
import com.misaza.supercleaner.binding.AppManageFragmentBinding;
import com.misaza.supercleaner.binding.ViewAppManageItemBinding;
import com.misaza.supercleaner.event.AppScanEvent;
import com.misaza.supercleaner.util.AppInfoHelper;
import com.misaza.supercleaner.util.SizeFormatter;
import com.misaza.supercleaner.util.SystemUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * One tab of the app manager: the load progress while AppLoadTask runs, then the user or the
 * system apps to select and uninstall.
 */
public class AppManageFragment extends BaseFragment<AppManageFragmentBinding> {
    private static final String KEY_USER_APPS = "user_apps";

    private final AppListAdapter appAdapter = new AppListAdapter();
    /** Package names of the checked rows. */
    private final Set<String> selected = new HashSet<>();
    /**
     * This is set when at least one uninstall prompt is launched and cleared on the next resume,
     * so a resume without uninstalls does not reload.
     */
    private boolean refreshOnResume;

    public static AppManageFragment newInstance(boolean userApps) {
        Bundle args = new Bundle();
        args.putBoolean(KEY_USER_APPS, userApps);
        AppManageFragment fragment = new AppManageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_app_list;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        binding.setVariable(4, this);
        binding.appList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.appList.setAdapter(appAdapter);
        binding.uninstallButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uninstallSelected();
            }
        });
    }

    @Override
    public void initData() {
        // EventBus delivers every AppScanEvent to each registered subscriber, so this fragment
        // also receives events from loads it did not start.
        AppInfoHelper.runLoadTask(getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from the system's uninstall prompts: the list is loaded again.
        if (refreshOnResume) {
            refreshOnResume = false;
            binding.progressContainer.setVisibility(View.VISIBLE);
            AppInfoHelper.runLoadTask(getContext());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppScan(AppScanEvent event) {
        if (!event.finished) {
            // The max is set before the progress so the value is not clamped to the old max. For
            // example, with an old max of 100 and a new total of 200, setting progress 150 first
            // would show 100.
            binding.progressBar.setMax(event.total);
            binding.progressBar.setProgress(event.progress);
            binding.progressText.setText(event.app.getAppName());
            return;
        }
        binding.progressContainer.setVisibility(View.GONE);
        // The tab's argument decides which half of the finished scan is shown.
        appAdapter.setData(getArguments().getBoolean(KEY_USER_APPS) ? event.getUserApps() : event.getSystemApps());
    }

    private void uninstallSelected() {
        // The loop walks the shown list, not the set. A package that is checked but no longer
        // listed is skipped.
        for (AppInfo app : appAdapter.apps) {
            if (selected.contains(app.getPackName())) {
                SystemUtils.uninstallApp(getActivity(), app.getPackName());
                refreshOnResume = true;
            }
        }
    }

    private class AppListAdapter extends RecyclerView.Adapter<AppViewHolder> {
        private List<AppInfo> apps = new ArrayList<>();

        void setData(List<AppInfo> apps) {
            // The list is replaced by reference, and selected is left untouched, so checks on
            // packages that reappear stay set.
            this.apps = apps;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new AppViewHolder(DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_app_manage_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
            final AppInfo app = apps.get(position);
            holder.itemBinding.appIcon.setImageDrawable(app.getAppIcon());
            holder.itemBinding.appName.setText(app.getAppName());
            holder.itemBinding.appSize.setText(SizeFormatter.formatSize(app.getPkgSize()));
            // The old listener is removed first. Otherwise restoring a recycled row's state would
            // fire it and add or remove the previous app's package.
            holder.itemBinding.cbDel.setOnCheckedChangeListener(null);
            // The checked state comes from selected and not from the checkbox, so it survives row
            // recycling.
            holder.itemBinding.cbDel.setChecked(selected.contains(app.getPackName()));
            holder.itemBinding.cbDel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        selected.add(app.getPackName());
                    } else {
                        selected.remove(app.getPackName());
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return apps.size();
        }
    }

    static class AppViewHolder extends RecyclerView.ViewHolder {
        final ViewAppManageItemBinding itemBinding;

        AppViewHolder(ViewAppManageItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.itemBinding = itemBinding;
        }
    }
}
