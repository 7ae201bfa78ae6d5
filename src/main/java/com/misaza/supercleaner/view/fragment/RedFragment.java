/*
 * Shows a fixed layout and hands itself to that layout's binding; it has no data, events or
 * handlers of its own.
 */
package com.misaza.supercleaner.view.fragment;

import android.os.Bundle;

import com.misaza.app.databinding.FragmentRedBinding;
import com.misaza.base_module.base_class.BaseFragment;
import com.misaza.cleaner.R;

public class RedFragment extends BaseFragment<FragmentRedBinding> {
    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_red;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Makes the fragment a binding variable so the layout can refer to it.
        binding.setVariable(30, this);
    }

    @Override
    public void initData() {

    }
}
