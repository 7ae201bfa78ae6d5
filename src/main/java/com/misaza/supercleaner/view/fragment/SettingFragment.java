/*
 * Fills the header fields in init and exposes the option handlers for binding. Four handlers share
 * openPage, each passing an AppConfig url and a resolved string title to TermServicesActivity; the
 * fifth opens the ad privacy settings screen.
 */
package com.misaza.supercleaner.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.demo.kuky.thirdadpart.viewhelper.AdAgreePrivacyStrategySettingsActivity;
import com.misaza.base_module.base_class.BaseFragment;
import com.misaza.cleaner.R;
import com.misaza.supercleaner.AppConfig;
import com.misaza.supercleaner.binding.SettingFragmentBinding;
import com.misaza.supercleaner.view.activity.TermServicesActivity;

/**
 * The Me tab: the app's name, version and logo, and its five options: the privacy policy, the
 * user agreement, the third-party data terms, the contact page and the personalised-ads switch.
 */
public class SettingFragment extends BaseFragment<SettingFragmentBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        binding.setVariable(16, this);
        binding.appName.setText(R.string.app_name);
        try {
            String versionName = getActivity().getPackageManager()
                    .getPackageInfo(getActivity().getPackageName(), 0).versionName;
            binding.tvVersion.setText(getString(R.string.version_name, versionName));
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.ivLogo.setImageResource(R.drawable.ic_logo);
        binding.htmlView.setText(R.string.copyright);
    }

    public void onFirstOptionClick(View view) {
        openPage(AppConfig.privacyUrl, R.string.privacy_policy);
    }

    public void onSecondOptionClick(View view) {
        openPage(AppConfig.userAgreementUrl, R.string.user_agreement);
    }

    public void onThirdOptionClick(View view) {
        openPage(AppConfig.thirdPartyDataUrl, R.string.third_party_data);
    }

    public void onFourthOptionClick(View view) {
        openPage(AppConfig.contactUsUrl, R.string.contact_us);
    }

    public void onFifthOptionClick(View view) {
        startActivity(new Intent(getActivity(), AdAgreePrivacyStrategySettingsActivity.class));
    }

    private void openPage(String url, int titleId) {
        // The title is resolved here, so TermServicesActivity gets a ready string and uses it only
        // because the url is not null.
        TermServicesActivity.start(getActivity(), url, getString(titleId));
    }
}
