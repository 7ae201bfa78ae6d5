/*
 * Small helpers for views and files: byte size through totalSize, dp to pixel conversion, and
 * icons at the start of a text.
 */
package com.misaza.supercleaner.newbase

import android.graphics.drawable.Drawable
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.TextView
import java.io.File

object ColorUtils {

    @JvmStatic
    @JvmName("getFileSize")
    fun fileSize(file: File) = file.totalSize()

    /** Null for an empty list. */
    @JvmStatic
    fun <T> normalizeList(list: List<T>): List<T>? = list.ifEmpty { null }

    /**
     * Truncates toward zero: 10 dp at density 2.75 gives 27.5, returned as 27.
     */
    fun dpToPx(view: View, dp: Float) = (dp * view.resources.displayMetrics.density).toInt()

    /** Puts the icon, size by size pixels, at the start of the text. */
    fun setStartIcon(view: TextView, icon: Drawable?, size: Int, padding: Int) {
        // Compound drawables need explicit bounds, and a null icon clears the start drawable.
        icon?.setBounds(0, 0, size, size)
        view.setCompoundDrawables(icon, null, null, null)
        view.compoundDrawablePadding = padding
    }

    fun setStartDrawable(view: TextView, drawableRes: Int, size: Int, padding: Int) =
        setStartIcon(view, ContextCompat.getDrawable(view.context, drawableRes), size, padding)
}
