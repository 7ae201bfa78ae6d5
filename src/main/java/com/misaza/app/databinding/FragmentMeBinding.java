package com.misaza.app.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

import com.misaza.supercleaner.view.fragment.MeFragment;

/**
 * Binding of the me tab: its four entries call the fragment's handlers once variable 37 holds it.
 */
public class FragmentMeBinding extends EntryListBinding<MeFragment> {

    public FragmentMeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 4, 37);
    }

    /**
     * Entries in layout order: rate, share, terms, feedback.
     */
    @Override
    public void onClick(View v) {
        if (v == entries[0]) {
            host.rateApp(v);
        } else if (v == entries[1]) {
            host.shareApp(v);
        } else if (v == entries[2]) {
            host.openTerms(v);
        } else {
            host.sendFeedback(v);
        }
    }
}
