/*
 * Binds a three-level list of app cache entries: header rows, group rows under them and file rows
 * under those, with expand and collapse done by the base adapter. Each check icon shows a state
 * code (0 all, 2 none, anything else partial), and tapping it writes the safeDelete flag down to
 * every file under that row. After each toggle all rows are rebound and the selected total is
 * reported through the size listener. A header shows a spinner while its loadingState is set,
 * until setGroupSubItems fills in its groups.
 */
package com.misaza.supercleaner.view.newclean

import android.annotation.SuppressLint
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.misaza.cleaner.R
import com.misaza.cleaner.R.id
import com.bumptech.glide.Glide
import com.misaza.supercleaner.entity.AppFileCache
import com.misaza.supercleaner.entity.AppGroupCache
import com.misaza.supercleaner.entity.AppHeaderGroup
import com.misaza.supercleaner.newbase.ColorUtils
import com.misaza.supercleaner.util.SizeFormatter
import com.misaza.supercleaner.widget.SquareImageView

/**
 * Starts with an empty ArrayList as mData, which the rows, the path collector and the size total
 * all read.
 */
class AppCacheAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(ArrayList()) {

    companion object {
        /**
         * The three codes are told apart only by being distinct, and init uses them to tie each
         * row kind to its layout.
         */
        const val VIEW_TYPE_FILE: Int = 0xff01
        const val VIEW_TYPE_GROUP: Int = 0xff02
        const val VIEW_TYPE_HEADER: Int = 0xff03
    }

    /**
     * Gets the formatted selected size after every check toggle; when null, the toggles still
     * happen but nothing is reported.
     */
    private var sizeListener: ((String) -> Unit)? = null

    /**
     * Read when a header is tapped, not when it is bound, so header taps do nothing while this is
     * false.
     */
    private var editMode = false

    init {
        addItemType(VIEW_TYPE_FILE, R.layout.recycler_app_cache_file)
        addItemType(VIEW_TYPE_GROUP, R.layout.recycler_app_cache_group)
        addItemType(VIEW_TYPE_HEADER, R.layout.recycler_app_cache_header)
    }


    fun setSizeChangeListener(listener: ((String) -> Unit)?) {
        sizeListener = listener
    }

    fun getSizeChangeListener(): ((String) -> Unit)? = sizeListener

    fun isEditMode() = editMode

    fun setEditMode(value: Boolean) {
        editMode = value
        // Rebinds every row so the new mode shows at once.
        notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        val view = holder.itemView

        if (item is AppHeaderGroup) {

            // Recomputed on every bind so the icon follows changes that group or file rows made to
            // the files beneath.
            item.selectState = item.groupState()

            if (item.loadingState) {
                view.findViewById<ProgressBar>(id.state_loading).visibility = View.VISIBLE
                view.findViewById<LinearLayout>(id.state_result).visibility = View.INVISIBLE
            } else {
                view.findViewById<ProgressBar>(id.state_loading).visibility = View.INVISIBLE
                view.findViewById<LinearLayout>(id.state_result).visibility = View.VISIBLE
            }

            updateArrowIcon(view.findViewById(id.header_description), item)
            view.findViewById<TextView>(id.header_description).text = item.headerTitle

            updateCheckIcon(view.findViewById(id.header_selected), item.selectState)

            // A header with no groups shows a fixed zero label and the disabled background;
            // otherwise the label uses groupSize.
            view.findViewById<TextView>(id.header_size).text =
                (if (item.subItems.isEmpty()) "0 B" else "已选 ${SizeFormatter.formatSize(item.groupSize())}")

            view.findViewById<LinearLayout>(id.header_root).setBackgroundResource(
                if (item.subItems.isEmpty()) R.color.color_disabled else R.color.color_page_default
            )

            view.setOnClickListener {
                if (item.loadingState || !editMode) {
                    return@setOnClickListener
                }

                if (item.subItems.isNullOrEmpty()) return@setOnClickListener

                // Position is read at tap time, not bind time, because expanding or collapsing
                // earlier rows shifts the positions of later ones.
                val idx = holder.adapterPosition
                if (item.isExpanded) {

                    collapse(idx)
                } else {

                    expand(idx)

                }

                // Read again after expand or collapse, which flips isExpanded, so the arrow
                // matches the new state.
                view.findViewById<TextView>(id.header_description).let {
                    updateArrowIcon(it, item)
                }
            }

            view.findViewById<SquareImageView>(id.header_selected).setOnClickListener {

                if (item.subItems.isNullOrEmpty()) return@setOnClickListener

                // Any state other than 0 goes to 0: partial (say 1) becomes 0, and 2 becomes 0,
                // while 0 becomes 2.
                item.selectState = if (item.selectState == 0) 2 else 0

                view.findViewById<SquareImageView>(id.header_selected).let {
                    updateCheckIcon(it, item.selectState)
                }

                // Writes the choice into every file of every group, so group and file rows pick up
                // the new flag when rebound.
                item.subItems.forEach { group ->
                    (group.subItems).forEach { file ->
                        file.safeDelete = item.selectState == 0
                    }
                }
                // Rebinds all rows before reporting, so the shown icons and the reported total
                // come from the same flags.
                notifyDataSetChanged()
                sizeListener?.invoke(getSafeDeleteSize())
            }


        } else if (item is AppGroupCache) {

            // Unlike headers, group rows expand and select with no edit-mode or loading check.
            item.selectState = item.groupState()
            view.findViewById<TextView>(id.group_cache_description).let {
                ColorUtils.setStartIcon(it, item.icon, ColorUtils.dpToPx(view, 32f), ColorUtils.dpToPx(view, 8f))
            }
            view.findViewById<TextView>(id.group_cache_description).text = item.groupDescription
            view.findViewById<TextView>(id.group_cache_size).text =
                SizeFormatter.formatSize(item.totalGroupSize())

            updateCheckIcon(view.findViewById(id.group_cache_selected), item.selectState)

            view.setOnClickListener {
                if (item.subItems.isNullOrEmpty()) return@setOnClickListener

                val idx = holder.adapterPosition
                if (item.isExpanded) {
                    collapse(idx)
                } else {
                    expand(idx)
                }
            }

            view.findViewById<SquareImageView>(id.group_cache_selected).setOnClickListener {

                if (item.subItems.isNullOrEmpty()) return@setOnClickListener

                item.selectState = if (item.selectState == 0) 2 else 0

                view.findViewById<SquareImageView>(id.group_cache_selected).let {
                    updateCheckIcon(it, item.selectState)
                }

                // Only this group's files change; on rebind the header above recomputes its
                // selectState from them.
                item.subItems.forEach {

                    it.safeDelete = item.selectState == 0
                }
                notifyDataSetChanged()
                sizeListener?.invoke(getSafeDeleteSize())
            }
        } else if (item is AppFileCache) {

            view.findViewById<TextView>(id.file_cache_name).let {
                ColorUtils.setStartIcon(it, item.icon, ColorUtils.dpToPx(view, 20f), ColorUtils.dpToPx(view, 8f))
            }
            // Directories show their full path, plain files only their name.
            view.findViewById<TextView>(id.file_cache_name).text =
                if (item.cacheFile.isDirectory) item.cacheFile.absolutePath else item.cacheFile.name

            view.findViewById<TextView>(id.file_cache_size).text =
                SizeFormatter.formatSize(ColorUtils.fileSize(item.cacheFile))

            // A file has no partial state: safeDelete true maps to 0 (selected), false to 2.
            updateCheckIcon(
                view.findViewById(id.file_cache_selected),
                if (!item.safeDelete) 2 else 0
            )

            view.findViewById<SquareImageView>(id.file_cache_selected).setOnClickListener {
                // Flips only this file; the group and header icons catch up through their
                // groupState calls when rebound below.
                item.safeDelete = !item.safeDelete
                view.findViewById<SquareImageView>(id.file_cache_selected).let {
                    updateCheckIcon(it, if (item.safeDelete) 0 else 2)
                }

                notifyDataSetChanged()
                sizeListener?.invoke(getSafeDeleteSize())
            }
        }
    }

    /**
     * Does nothing when pos holds no header; otherwise it clears loading, installs the groups and
     * rebinds only that row, which swaps the spinner for the result and lets taps through.
     */
    fun setGroupSubItems(pos: Int, subItems: List<AppGroupCache>) {
        ((mData[pos] as? AppHeaderGroup)?.let {
            it.loadingState = false
            it.subItems = subItems
            notifyItemChanged(pos)
        })
    }

    private fun updateArrowIcon(view: TextView, item: AbstractExpandableItem<*>) {
        ColorUtils.setStartDrawable(
            view,
            if (item.isExpanded) R.drawable.ic_arrow_down else R.drawable.ic_arrow_right,
            ColorUtils.dpToPx(view, 16f),
            ColorUtils.dpToPx(view, 4f)
        )
    }

    // 0: all selected, 2: none selected, anything else: partly selected
    private fun updateCheckIcon(view: SquareImageView, state: Int) {
        Glide.with(view.context).load(
            when (state) {
                0 -> R.drawable.check_selected
                2 -> R.drawable.check_unselected
                else -> R.drawable.check_selected_part
            }
        ).into(view)
    }

    /**
     * Gathers the absolute paths of files with safeDelete set, reading only AppGroupCache rows
     * that are in mData at call time.
     */
    fun getSafeDeletePaths(): List<String> {
        val ret = mutableListOf<String>()
        for (item in mData) {
            // Only the groups are walked, so each file is counted once, even when file rows also
            // sit in mData.
            if (item !is AppGroupCache) continue
            item.subItems?.let { files ->
                files.forEach {
                    if (it.safeDelete) {
                        ret.add(it.cacheFile.absolutePath)
                    }
                }
            }
        }
        return ret
    }

    /**
     * Walks the same rows as getSafeDeletePaths, so the size and the paths cover the same files.
     */
    fun getSafeDeleteSize(): String {
        var ret = 0L
        for (item in mData) {
            if (item !is AppGroupCache) continue
            item.subItems?.let { files ->
                files.forEach { it ->
                    if (it.safeDelete) {
                        // Raw byte counts are summed and formatted once: selected files of 1024
                        // and 2048 bytes give formatSize(3072).
                        ret += ColorUtils.fileSize(it.cacheFile)
                    }
                }
            }
        }
        return SizeFormatter.formatSize(ret)
    }
}
