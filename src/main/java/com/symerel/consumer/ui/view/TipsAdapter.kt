/*
 * Binds each tip string into the tvItem TextView of the item_tips row layout. TipsCard supplies
 * the list and refreshes it in place when tips change.
 */
package com.symerel.consumer.ui.view

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView

import com.lormevan.hotel.bizlibrary.R
import com.symerel.consumer.adapter.BaseKotlinAdapter

class TipsAdapter(context: Context, list: MutableList<String>) : BaseKotlinAdapter<String>(context, list) {
  override fun getItemLayoutId(): Int =
        R.layout.item_tips

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val itemView = holder.itemView
    //Add Tip onto a textview
    itemView?.let {
      val tvItem = itemView.findViewById<TextView>(R.id.tvItem)
      // position indexes the adapter's list directly, so the list must not shrink without a
      // matching notify before rows rebind.
      tvItem.text = mList[position]
    }
  }

}
