package com.symerel.module.member.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lormevan.hotel.loginmodule.R
import com.symerel.member.request.apidata.responsedata.OrdersBean

class UpgradeRecordAdapter(layoutResId: Int) : BaseQuickAdapter<OrdersBean, BaseViewHolder>(layoutResId) {
    /**
     * Holders are reused across rows, so a null name, amount or status leaves that view as the
     * previous row bound it.
     */
    override fun convert(holder: BaseViewHolder?, bean: OrdersBean?) {
        if (holder == null || bean == null) {
            return
        }
        if (bean.name != null) {
            holder.setText(R.id.tvUpgradeName, bean.name)
        }
        if (bean.actualAmount != null) {
            // The amount is appended as-is after the yuan sign; for example, 199 shows as "¥199".
            holder.setText(R.id.tvUpgradePkgPrice, "¥" + bean.actualAmount) //套餐价格
        }
        if (bean.orderStatus != null) {
            // Status "2" shows the payment button and hides the status label; the other listed
            // codes do the reverse and set the label text. "7" and "9" show the same text.
            // Any other code hides both.
            when (bean.orderStatus) {
                "2" -> {
                    holder.setVisible(R.id.tvPayment, true)
                            .setVisible(R.id.tvUpgradePStatus, false)
                }
                "6" -> { //已升级
                    holder.setVisible(R.id.tvPayment, false)
                            .setVisible(R.id.tvUpgradePStatus, true)
                            .setText(R.id.tvUpgradePStatus, "已升级")
                }
                "7" -> { //已取消
                    holder.setVisible(R.id.tvPayment, false)
                            .setVisible(R.id.tvUpgradePStatus, true)
                            .setText(R.id.tvUpgradePStatus, "已取消")
                }
                "9" -> { //已取消
                    holder.setVisible(R.id.tvPayment, false)
                            .setVisible(R.id.tvUpgradePStatus, true)
                            .setText(R.id.tvUpgradePStatus, "已取消")
                }
                else -> {
                    holder.setVisible(R.id.tvPayment, false)
                            .setVisible(R.id.tvUpgradePStatus, false)
                }
            }
        }
        // Only "V2" and "V3" show a star image; any other grade, or none, clears it.
        when (bean.gradeFlag) {
            "V2" -> holder.setImageResource(R.id.ivCardStar, R.drawable.ic_upgrade_v2)
            "V3" -> holder.setImageResource(R.id.ivCardStar, R.drawable.ic_upgrade_v3)
            else -> holder.getView<ImageView>(R.id.ivCardStar).setImageDrawable(null)
        }
    }
}
