/*
 * A card that shows a hotel's notices as a vertical list of tips. Construction inflates the layout
 * and wires the RecyclerView to a TipsAdapter built over the card's own tips list. loadTips asks
 * BizCacheUtil for notices for a hotel and forwards the result to showTips. showTips hides the
 * card when there is nothing to show; otherwise it replaces the list contents, shows the card and
 * notifies the adapter.
 */
package com.symerel.consumer.ui.view

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.symerel.framework.data.DataConsumer

import com.lormevan.hotel.bizlibrary.R
import com.symerel.consumer.utils.BizCacheUtil

import kotlinx.android.synthetic.main.layout_hotel_detail_tips.view.*

class TipsCard constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

  private val tips = mutableListOf<String>()

  private val adapter: TipsAdapter

  init {
    // Inflating with this as root attaches the children, which is what lets the synthetic
    // recycleView and tvTips references resolve; the lines below depend on it running first.
    LayoutInflater.from(context).inflate(R.layout.layout_hotel_detail_tips, this)
    adapter = TipsAdapter(context, tips)
    recycleView.layoutManager = LinearLayoutManager(context)
    recycleView.adapter = adapter
  }

  fun loadTips(hotelId: String?) {
    //Load Tips
    BizCacheUtil.initAppNotice(hotelId, object : DataConsumer<List<String>> {
      override fun consume(data: List<String>?) {
        showTips(data)
      }
    })
  }

  // Null and empty input are treated the same: the card becomes GONE and the list is emptied.
  fun showTips(tips: List<String>?) {
    if (tips == null || tips.isEmpty()) {
      //Hide Tips
      visibility = View.GONE
      this.tips.clear()
    } else {
      //Show Tips
      visibility = View.VISIBLE
      // The list is cleared before addAll so repeated calls replace the tips instead of appending
      // duplicates.
      this.tips.clear()
      this.tips.addAll(tips)
      adapter.notifyDataSetChanged()
    }
  }

  fun setTipsTitle(tipsTitle: String) {
    tvTips.text = tipsTitle
  }
}
