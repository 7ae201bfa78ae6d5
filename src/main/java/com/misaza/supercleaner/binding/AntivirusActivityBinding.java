/*
 * Holds typed references to the antivirus screen's widgets, so callers reach each one through a
 * final field instead of looking it up by id. The concrete subclass resolves the views and passes
 * them to the constructor, which stores them once the base ViewDataBinding is set up. The activity
 * reference sits in a protected field that the subclass sets.
 */
package com.misaza.supercleaner.binding;

import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.misaza.supercleaner.view.activity.AntivirusActivity;
import com.misaza.supercleaner.widget.VirusScanView;
import com.misaza.supercleaner.widget.radar.RadarScanView;
import com.misaza.supercleaner.widget.radar.RandomTextView;

public abstract class AntivirusActivityBinding extends ViewDataBinding {
    public final LinearLayout llVirus;
    public final RadarScanView radarScan;
    public final RandomTextView randomTextView;
    public final FrameLayout safetyContainer;
    public final VirusScanView scan;
    public final TextView scanFile;
    public final RelativeLayout scanPage;
    public final NestedScrollView scrollView;
    public final Toolbar topBar;
    public final RecyclerView virusList;
    /**
     * Written by setActivity in the subclass; executeBindings there never reads it.
     */
    protected AntivirusActivity mActivity;

    /**
     * Views arrive in alphabetical field order, not in the layout's slot order. The subclass maps
     * each one from its bindings array.
     */
    protected AntivirusActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout llVirus, RadarScanView radarScan, RandomTextView randomTextView,
        FrameLayout safetyContainer, VirusScanView scan, TextView scanFile,
        RelativeLayout scanPage, NestedScrollView scrollView, Toolbar topBar,
        RecyclerView virusList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llVirus = llVirus;
        this.radarScan = radarScan;
        this.randomTextView = randomTextView;
        this.safetyContainer = safetyContainer;
        this.scan = scan;
        this.scanFile = scanFile;
        this.scanPage = scanPage;
        this.scrollView = scrollView;
        this.topBar = topBar;
        this.virusList = virusList;
    }
}
