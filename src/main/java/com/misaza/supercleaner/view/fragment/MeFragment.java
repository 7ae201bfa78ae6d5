/*
 * Backs a settings-style page whose layout calls into this fragment through data binding: rating
 * the app in a store, sharing it, opening the terms screen and sending feedback by email. Each
 * handler builds an Intent and starts it. Only rating and feedback catch the case where no
 * installed app can handle the Intent.
 */
package com.misaza.supercleaner.view.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.misaza.app.databinding.FragmentMeBinding;
import com.misaza.base_module.base_class.BaseFragment;
import com.misaza.base_module.util.ToastUtils;
import com.misaza.cleaner.R;
import com.misaza.supercleaner.view.activity.MainActivity;
import com.misaza.supercleaner.view.activity.TermServicesActivity;

public class MeFragment extends BaseFragment<FragmentMeBinding> {

    public MainActivity activity;
    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Hands this fragment to the layout's binding so that the View-taking handlers below can
        // be wired to clicks.
        binding.setVariable(37, this);
        // The cast requires the host to be MainActivity; its package name builds the store link.
        activity = (MainActivity) getActivity();

    }

    @Override
    public void initData() {

    }

    public void rateApp(View view) {
        // The market scheme is opened by an installed app store. With none, startActivity throws
        // ActivityNotFoundException and the user sees a toast instead.
        Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(intent);
        } catch(ActivityNotFoundException e) {
            e.printStackTrace();
            ToastUtils.show(activity, getResources().getString(R.string.no_market));
        }
    }

    public void shareApp(View view) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "share subject");
        intent.putExtra(Intent.EXTRA_TEXT, "share content");
        // Wrapping the Intent in a chooser shows the system picker of apps that accept plain text
        // every time, rather than a remembered default.
        intent = Intent.createChooser(intent,
                getResources().getString(R.string.share_title));
        getActivity().startActivity(intent);
    }

    public void openTerms(View view) {
        startActivity(new Intent(getActivity(), TermServicesActivity.class));
    }

    public void sendFeedback(View view) {
        try
        {
            // ACTION_SENDTO with a mailto URI limits the handlers to email apps. If there are
            // none, the exception is only logged and the user gets no message.
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto:feedback@mail.example"));
            intent.putExtra(Intent.EXTRA_SUBJECT, "mail title");
            intent.putExtra(Intent.EXTRA_TEXT, "mail content");
            startActivity(intent);
        }
        catch(ActivityNotFoundException e)
        {
            e.printStackTrace();
        }
    }
}
