/*
 * initView sets up the titled toolbar with Up shown, then builds two AppManageFragment pages, the
 * true flag first and the false flag second. They are paired by position with the user and system
 * tab titles, and the tab bar is linked to the pager.
 */
package com.misaza.supercleaner.view.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;

import com.misaza.base_module.base_adapter.BaseFragmentPagerAdapter;
import com.misaza.base_module.base_class.BaseActivity;
import com.misaza.cleaner.R;
import com.misaza.supercleaner.binding.AppManageActivityBinding;
import com.misaza.supercleaner.view.fragment.AppManageFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * App manager: a user apps tab and a system apps tab, each an AppManageFragment.
 */
public class AppManageActivity extends BaseActivity<AppManageActivityBinding> {

    @Override
    protected boolean useToolbar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_manage;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.setVariable(3, this);

        setSupportActionBar(binding.topBar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.app_manage);
        }

        // fragments and titles must stay in the same order so that each page gets its own title.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(AppManageFragment.newInstance(true));
        fragments.add(AppManageFragment.newInstance(false));
        String[] titles = {getString(R.string.tab_app_user), getString(R.string.tab_app_system)};
        binding.appManageVp.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles));
        // setupWithViewPager takes the tab labels from the pager adapter's titles and keeps tab
        // and page selection in step.
        binding.appManageTab.setupWithViewPager(binding.appManageVp);
    }
}
