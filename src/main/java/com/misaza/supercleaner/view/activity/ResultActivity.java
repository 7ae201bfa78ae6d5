/*
 * Shows a ResultFragment chosen by the "type" extra under a collapsing toolbar titled from the
 * "title" extra. A missing type is passed to the fragment as -1. Up navigation leaves through
 * ActivityUtils.goBack.
 */
package com.misaza.supercleaner.view.activity;

import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;

import com.misaza.base_module.ActivityUtils;
import com.misaza.base_module.base_class.BaseActivity;
import com.misaza.cleaner.R;
import com.misaza.supercleaner.binding.ActivityResultBinding;
import com.misaza.supercleaner.view.fragment.ResultFragment;

public class ResultActivity extends BaseActivity<ActivityResultBinding> {

    /**
     * Set in showResultFragment from the intent, not in initView.
     */
    private int resultType;
    private String title = "";

    @Override
    protected boolean useToolbar() {
        return false;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_result;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.setVariable(13, this);

        title = getIntent().getStringExtra("title");

        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        CollapsingToolbarLayout collapsingToolbarLayout = binding.collapsingToolbar;
        // A null or empty title becomes "" on the action bar, while the collapsing toolbar gets
        // the value exactly as read, including null.
        actionBar.setTitle(!TextUtils.isEmpty(title) ? title : "");
        collapsingToolbarLayout.setTitle(title);

        showResultFragment();

    }

    @Override
    protected void initListener() {

    }

    private void showResultFragment() {
        resultType = getIntent().getIntExtra("type", -1);
        // commitAllowingStateLoss lets the add go through even after state was saved, at the cost
        // of the transaction not being kept in that saved state.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.llt_content_container, ResultFragment.newInstance(resultType));
        transaction.commitAllowingStateLoss();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // goBack runs first, and then the default navigate-up result is returned.
        ActivityUtils.goBack(ResultActivity.this);
        return super.onSupportNavigateUp();
    }
}
