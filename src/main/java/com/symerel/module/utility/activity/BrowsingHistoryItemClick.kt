/*
 * Handles taps on browsing history rows: it reads the tapped row's record, posts an event with its
 * hotel id and name, and then opens hotel detail unless the record's status is 2.
 */
package com.symerel.module.utility.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lormevan.hotel.bizlibrary.cc.CCUtil
import com.symerel.consumer.api.model.utility.LookHistoryResp
import com.symerel.module.utility.ui.event.history.ClickHistoryListItemEvent

object BrowsingHistoryItemClick : BaseQuickAdapter.OnItemClickListener {
    /**
     * RecyclerView 的 Adapter Item 单击
     */
    override fun onItemClick(adapter: BaseQuickAdapter<Any?, BaseViewHolder?>, view: View?, position: Int) {
        val hotelResp = adapter.data[position] as LookHistoryResp
        ClickHistoryListItemEvent(hotelResp.hotelId, hotelResp.hotelName).post()
        // A null status still navigates, so status 1 or null opens detail, while status 2 only
        // posts the event.
        if (hotelResp.upOrLowStatus == null || 2 != hotelResp.upOrLowStatus) {
          // The !! throws if the record has no hotel id.
          CCUtil.gotoHotelDetail(hotelResp.hotelId!!, "", "")
        }
    }
}
