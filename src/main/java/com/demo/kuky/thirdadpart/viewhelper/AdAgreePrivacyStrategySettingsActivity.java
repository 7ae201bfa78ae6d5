/*
 * Shows a settings screen whose switch is bound to a stored boolean preference that defaults to
 * true. Flipping the switch saves the new value right away, then shows a dialog saying the change
 * takes effect on the next launch. The dialog's only button closes it and finishes the activity.
 */
package com.demo.kuky.thirdadpart.viewhelper;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.CompoundButton;
import android.widget.Switch;

import ads.loader.LayoutIds;
import ads.loader.ViewIds;
import app.ads.util.PrefsHelper;

public final class AdAgreePrivacyStrategySettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.privacy_settings);
        Toolbar toolbar = findViewById(ViewIds.toolbar);

        // The support action bar is installed only on API 21 and later, so on older devices
        // getSupportActionBar may return null; the null check below covers that.
        if (Build.VERSION.SDK_INT >= 21) setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) actionBar.setDisplayHomeAsUpEnabled(true);
        Switch privacySwitch = findViewById(ViewIds.privacy_switch);
        // If the key has never been written, the switch starts checked because the default is
        // true.
        privacySwitch.setChecked(PrefsHelper.INSTANCE.getBoolean(this, "com.ad.qq.agree_privacy_strategy", true));
        // The listener is attached after setChecked, so setting the initial state does not save
        // the value or show the dialog.
        privacySwitch.setOnCheckedChangeListener((buttonView, isChecked) ->
                onPrivacyToggled(AdAgreePrivacyStrategySettingsActivity.this, buttonView, isChecked));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // True is returned for every item, so items other than the home button are consumed with
        // no action.
        if (item.getItemId() == android.R.id.home) onBackPressed();
        return true;
    }

    private static final void onPrivacyToggled(final AdAgreePrivacyStrategySettingsActivity activity,
                                               CompoundButton compoundButton, boolean isChecked) {
        // The value is saved before the dialog appears, so the change is stored even if the user
        // never taps the button.
        PrefsHelper.INSTANCE.putBoolean(activity, "com.ad.qq.agree_privacy_strategy", isChecked);
        // The dialog cannot be cancelled, so its button, which finishes the activity, is the only
        // way to close it.
        AlertDialog dialog = new AlertDialog.Builder(activity).setCancelable(false)
                .setTitle("提示").setMessage("个性化设置将在下次启动生效.")
                .setPositiveButton("确定", (d, which) -> finishAfterConfirm(activity, d, which))
                .create();
        dialog.show();
    }

    private static final void finishAfterConfirm(final AdAgreePrivacyStrategySettingsActivity activity,
                                                 DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        activity.finish();
    }
}
