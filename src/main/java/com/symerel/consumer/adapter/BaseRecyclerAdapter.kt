package com.symerel.consumer.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter over the caller's list: rows follow mList, which is the list passed in whenever
 * that list can change, so a caller that edits it and notifies sees the rows follow.
 */
abstract class BaseRecyclerAdapter<T>(context: Context, list: List<T>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @Suppress("UNCHECKED_CAST")
    protected val mList: MutableList<T> = (list as? MutableList<T>) ?: list.toMutableList()

    override fun getItemCount(): Int = mList.size
}
