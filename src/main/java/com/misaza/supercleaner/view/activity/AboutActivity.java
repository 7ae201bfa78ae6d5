/*
 * Shows a static screen whose toolbar up arrow closes it. The base activity supplies the layout
 * id, and initView sets up the toolbar before calling the empty afterSetup hook.
 */
package com.misaza.supercleaner.view.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;

import com.misaza.base_module.ActivityUtils;
import com.misaza.base_module.base_class.BaseActivity;
import com.misaza.cleaner.R;

import app.shared.cleaner.databinding.AboutActivityBinding;

public class AboutActivity extends BaseActivity<AboutActivityBinding> {

    public ActionBar actionBar;
    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public boolean useToolbar() {
        return false;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    /**
     * Empty hook that initView calls last, after the up arrow is enabled, so anything added here
     * can rely on the action bar.
     */
    public void afterSetup() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Binds this activity to the layout's data binding variable
        binding.setVariable(39, this);
        setSupportActionBar(binding.toolbar);
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        afterSetup();
    }

    @Override
    public void initListener() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            ActivityUtils.finishActivity(this);
        }
        // Returns true for every item, not only home, so any menu event counts as handled here.
        return true;
    }




}
