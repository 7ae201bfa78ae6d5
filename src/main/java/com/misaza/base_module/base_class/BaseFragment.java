/*
 * The subclass supplies the layout id. onCreateView inflates it through DataBindingUtil without
 * attaching it to the container. onViewCreated then registers with the EventBus if asked, before
 * running init and initData, so both hooks already see the binding. onDestroyView undoes the
 * registration, matching the view's lifecycle rather than the fragment's.
 */
package com.misaza.base_module.base_class;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the app's fragments: inflates the layout through data binding into {@link #binding},
 * then calls init and initData.
 */
public abstract class BaseFragment<B extends ViewDataBinding> extends Fragment {
    protected B binding;

    public abstract int getLayoutId();

    public abstract void init(Bundle savedInstanceState);

    public void initData() {
    }

    public boolean useEventBus() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // useEventBus is read again in onDestroyView. It must return the same value both times, or
        // registration and unregistration fall out of step.
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        init(savedInstanceState);
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }
}
