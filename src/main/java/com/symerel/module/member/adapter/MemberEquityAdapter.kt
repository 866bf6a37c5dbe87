/*
 * Fills one privilege row per item through BaseQuickAdapter's convert callback. When hold is true,
 * the row shows icon and can be clicked; a click posts a ClickGradeRightsEvent and shows the
 * description as a toast, but only if a description exists. When hold is false, the row shows
 * icon2 and is not clickable. The tip view's visibility follows memberLimit.
 */
package com.symerel.module.member.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.symerel.android.core.image.ImageLoaderManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lormevan.hotel.loginmodule.R
import com.symerel.consumer.widgets.CustomShowToast
import com.symerel.member.request.apidata.responsedata.MemberDetail
import com.symerel.module.member.ui.event.member_center.ClickGradeRightsEvent

class MemberEquityAdapter(layoutResId: Int)
    : BaseQuickAdapter<MemberDetail.Privilege, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder?, item: MemberDetail.Privilege?) {
        helper?.run {
            val equityImageView = getView<ImageView>(R.id.ivEquity)
            item!!.let {
                // hold and memberLimit are asserted non-null, so a null in either throws instead
                // of choosing a branch.
                if (it.hold!!) {
                    it.icon?.let { icon ->
                        ImageLoaderManager.getInstance().loadImage(mContext, icon, equityImageView)
                    }
                    itemView.isClickable = true
                    // The click reads description when the tap happens, and with no description
                    // the tap does nothing.
                    itemView.setOnClickListener { _ ->
                        it.description?.let { description ->
                            ClickGradeRightsEvent(it.name).post()
                            CustomShowToast.getInstance().show(description)
                        }
                    }
                } else {
                    it.icon2?.let { icon ->
                        ImageLoaderManager.getInstance().loadImage(mContext, icon, equityImageView)
                    }
                    itemView.isClickable = false
                }
                it.name?.let {name->
                    setText(R.id.tvEquityName,name)
                }
                if (item.memberLimit!!) {
                    getView<TextView>(R.id.tvEquityTip).visibility = View.VISIBLE
                } else {
                    // INVISIBLE hides the tip but keeps its space in the layout.
                    getView<TextView>(R.id.tvEquityTip).visibility = View.INVISIBLE
                }
            }
        }
    }
}
