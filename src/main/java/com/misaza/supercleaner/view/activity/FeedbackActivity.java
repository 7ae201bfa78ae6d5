/*
 * Shows a text box with a toolbar. submit passes the typed text to a mail app through a mailto
 * send intent, and the up arrow closes the screen.
 */
package com.misaza.supercleaner.view.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.View;

import com.misaza.base_module.ActivityUtils;
import com.misaza.base_module.base_class.BaseActivity;
import com.misaza.cleaner.R;

import app.shared.cleaner.databinding.FeedbackActivityBinding;

public class FeedbackActivity extends BaseActivity<FeedbackActivityBinding> {

    public ActionBar actionBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public boolean useToolbar() {
        return false;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        // Binds this activity to the layout's data binding variable
        binding.setVariable(31, this);
        setSupportActionBar(binding.toolbar);
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void initListener() {

    }

    /**
     * Sends what the user typed to the feedback address, the way the me tab's feedback entry does.
     */
    public void submit(View v) {
        try {
            // ACTION_SENDTO with a mailto URI is matched only by apps that handle mailto. The
            // subject is fixed, and the body is the current text box content, which may be empty.
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto:feedback@mail.example"));
            intent.putExtra(Intent.EXTRA_SUBJECT, "mail title");
            intent.putExtra(Intent.EXTRA_TEXT, binding.feedbackContent.getText().toString());
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            ActivityUtils.finishActivity(this);
        }
        // Returns true for every menu item, so any selection counts as handled even when nothing
        // happens.
        return true;
    }

}
