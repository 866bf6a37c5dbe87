/*
 * Handles taps on integral detail rows by only posting a click event; as an object, one instance
 * serves every adapter, ignoring position.
 */
package com.symerel.module.member.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.symerel.module.member.ui.event.ClickIntegralDetailItemEvent

internal object UserVipIntegralItemClickListener : BaseQuickAdapter.OnItemClickListener{
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
        ClickIntegralDetailItemEvent().post()
    }
}
