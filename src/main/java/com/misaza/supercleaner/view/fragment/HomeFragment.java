/*
 * Shows the memory usage ratio on the boost gauge, computed once in init and then updated by
 * UsageRatio events on the main thread. The four click handlers each open one cleaning screen, and
 * init also loads a native express ad into homeAdContainer.
 */
package com.misaza.supercleaner.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import ads.loader.AdLoader;
import app.ads.listener.AdListener;

import com.misaza.base_module.base_class.BaseFragment;
import com.misaza.cleaner.R;
import com.misaza.supercleaner.binding.HomeFragmentBinding;
import com.misaza.supercleaner.event.UsageRatio;
import com.misaza.supercleaner.util.SystemUtils;
import com.misaza.supercleaner.view.activity.AntivirusActivity;
import com.misaza.supercleaner.view.activity.JunkFilesActivity;
import com.misaza.supercleaner.view.activity.MemoryCleanActivity;
import com.misaza.supercleaner.view.newclean.CleanActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The Home tab: the memory gauge, the four cleaning entries and a native ad.
 */
public class HomeFragment extends BaseFragment<HomeFragmentBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        binding.setVariable(8, this);
        long total = SystemUtils.getTotalMemory(getActivity());
        // The ratio is used memory over total. With a total of 4000 and 1000 available, it is 3000
        // * 1f / 4000 = 0.75. Multiplying by 1f avoids integer division to 0, and a total of 0 or
        // less gives 0 instead of dividing by zero.
        binding.boost.setRatio(total > 0 ? (total - SystemUtils.getAvailableMemory(getActivity())) * 1f / total : 0f);
        // The AdListener passed here overrides nothing.
        AdLoader.Companion.getOrCreate().loadNativeExpress(getActivity(), binding.homeAdContainer, "home_native2.0", null, new AdListener() {

        });
    }

    /**
     * The memory boost posts the share of memory in use once it has freed what it could.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUsageChanged(UsageRatio usageRatio) {
        binding.boost.setRatio(usageRatio.getRatio());
    }

    /**
     * Each handler takes a View so its signature fits a click handler.
     */
    public void scan(View view) {
        startActivity(new Intent(getActivity(), AntivirusActivity.class));
    }

    public void clean(View view) {
        startActivity(new Intent(getActivity(), CleanActivity.class));
    }

    public void junk(View view) {
        startActivity(new Intent(getActivity(), JunkFilesActivity.class));
    }

    public void boost(View view) {
        // Available and total memory are read at the moment of the click and passed to the boost
        // screen.
        MemoryCleanActivity.start(getActivity(), SystemUtils.getAvailableMemory(getActivity()),
                SystemUtils.getTotalMemory(getActivity()));
    }
}
