/*
 * Opens a page in a web view, with its title in the toolbar; start packs both values as intent
 * extras.
 */
package com.misaza.supercleaner.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;

import com.misaza.base_module.base_class.BaseActivity;
import com.misaza.cleaner.R;
import com.misaza.supercleaner.AppConfig;
import com.misaza.supercleaner.binding.ActivityWebDetailBinding;

/**
 * Shows a web page, given by the "url" and "title" extras; without a url it shows the user
 * agreement.
 */
public class TermServicesActivity extends BaseActivity<ActivityWebDetailBinding> {

    public static void start(Context context, String url, String title) {
        context.startActivity(new Intent(context, TermServicesActivity.class)
                .putExtra("url", url).putExtra("title", title));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_detail;
    }

    @Override
    protected boolean useToolbar() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        // Only a missing url triggers the fallback. The passed title is then replaced too, so a
        // title sent without a url is ignored.
        if (url == null) {
            url = AppConfig.userAgreementUrl;
            title = getString(R.string.user_agreement);
        }
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(title);
        // The page shown is either the url from the intent or the user agreement.
        binding.webView.loadUrl(url);
    }
}
