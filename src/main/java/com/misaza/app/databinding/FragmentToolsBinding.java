package com.misaza.app.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

import com.misaza.supercleaner.view.fragment.ToolsFragment;

/**
 * Binding of the tools tab: its six entries call the fragment's open methods once variable 25
 * holds it.
 */
public class FragmentToolsBinding extends EntryListBinding<ToolsFragment> {

    public FragmentToolsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 6, 25);
    }

    /**
     * Entries in layout order: app manager, battery saver, big files, CPU cooler, notification
     * cleaner, app lock.
     */
    @Override
    public void onClick(View v) {
        if (v == entries[0]) {
            host.openAppManage(v);
        } else if (v == entries[1]) {
            host.openBatterySaver(v);
        } else if (v == entries[2]) {
            host.openBigFilesClean(v);
        } else if (v == entries[3]) {
            host.openCpuCooler(v);
        } else if (v == entries[4]) {
            host.openNotificationCleaner(v);
        } else {
            host.openAppLock(v);
        }
    }
}
