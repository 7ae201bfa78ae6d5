package com.misaza.supercleaner.newbase

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * An adapter over its own copy of the items: bindItem fills each row, and a tap on a row goes to
 * onItemClickListener with the row's position.
 */
abstract class BaseRecyclerViewAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items = ArrayList<T>()
    var onItemClickListener: ((View, Int) -> Unit)? = null

    abstract fun getLayoutResId(viewType: Int): Int

    abstract fun bindItem(data: T, itemView: View, position: Int)

    open fun setItems(items: List<@JvmSuppressWildcards T>?) {
        this.items.clear()
        items?.let { this.items.addAll(it) }
        notifyDataSetChanged()
    }

    fun getItem(position: Int): T? = items.getOrNull(position)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(getLayoutResId(viewType), parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.setOnClickListener { onItemClickListener?.invoke(it, holder.adapterPosition) }
        bindItem(items[position], holder.itemView, position)
    }
}
