/*
 * Handles taps on upgrade record rows: posts a click event, then opens the member order detail
 * screen with the tapped order's orderSn in a Bundle.
 */
package com.symerel.module.member.activity

import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.symerel.member.request.apidata.responsedata.OrdersBean
import com.symerel.module.member.ui.event.ClickUpgradeRecordItemEvent

internal class UpgradeRecordItemClickListener(private val activity: UpgradeRecordActivity) : BaseQuickAdapter.OnItemClickListener{

    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
        ClickUpgradeRecordItemEvent().post()
        val item = adapter?.getItem(position)
        val bundle = Bundle()
        // Rows must hold OrdersBean items; the cast throws otherwise, including when adapter is
        // null.
        bundle.putString("orderSn", (item as OrdersBean).orderSn)
        MemberOrderDetailActivity.openMemberOrderDetailActivity(activity, bundle)
    }
}
