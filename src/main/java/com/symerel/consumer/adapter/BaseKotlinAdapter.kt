/*
 * Base for RecyclerView adapters whose rows all use one layout. Subclasses supply the layout id
 * and bind the rows, and onCreateViewHolder inflates that layout into a plain BaseKotlinHolder.
 */
package com.symerel.consumer.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

abstract class BaseKotlinAdapter<T>(var context: Context, list: List<T>) : BaseRecyclerAdapter<T>(context,list) {
    abstract fun getItemLayoutId(): Int
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(getItemLayoutId(), parent, false)
        return  BaseKotlinHolder(view)
    }
}
