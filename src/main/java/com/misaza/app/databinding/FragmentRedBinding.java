package com.misaza.app.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

import com.misaza.supercleaner.view.fragment.RedFragment;

/**
 * Binding of the red packets tab: a static page without entries; variable 30 holds the fragment.
 */
public class FragmentRedBinding extends EntryListBinding<RedFragment> {

    public FragmentRedBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, 30);
    }

    @Override
    public void onClick(View v) {
    }
}
