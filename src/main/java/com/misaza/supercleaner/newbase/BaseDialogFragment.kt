/*
 * Template for dialogs whose subclasses supply a theme, a layout and optional window parameters.
 * onCreate applies the theme with no title, onCreateView inflates the layout and keeps it in
 * rootView, onViewCreated calls initViews, and onStart replaces the window attributes.
 */
package com.misaza.supercleaner.newbase

import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

/**
 * A dialog with its own theme and layout; initViews runs once the view exists, and the window
 * takes getWindowParams when the dialog starts.
 */
abstract class BaseDialogFragment : DialogFragment() {
    /**
     * Set in onCreateView; reading it earlier throws because it is lateinit.
     */
    lateinit var rootView: View

    abstract fun getThemeRes(): Int

    abstract fun getLayoutResId(): Int

    /**
     * Returning null keeps the dialog's default window attributes.
     */
    abstract fun getWindowParams(): WindowManager.LayoutParams?

    abstract fun initViews(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, getThemeRes())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(getLayoutResId(), container, false).also { rootView = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        getWindowParams()?.let { dialog?.window?.attributes = it }
    }
}
