/*
 * Shows a share prompt pinned to the bottom of the screen at full width, with a close button and a
 * share button. Tapping share posts a click event, closes the dialog, then hands shareMini and
 * sender to ShareUtil when the sender reports it is installed; otherwise it shows a toast asking
 * the user to install the app.
 */
package com.symerel.consumer.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.ImageView
import com.lormevan.consumer.activity.BaseActivity
import com.symerel.consumer.hotel.ui.event.hoteldetail.ClickHotelShareEvent
import unnamed.BaseDialog
import com.symerel.consumer.utils.ShareMini
import com.symerel.consumer.utils.ShareUtil
import com.symerel.consumer.utils.WXSender
import com.symerel.consumer.widgets.CustomShowToast
import com.symerel.hotel.R

class HotelShareDialog(context: Context, val shareMini: ShareMini, val sender: WXSender) : BaseDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_share_hotel)
        // The attributes are edited as a copy, so the assignment back to window.attributes below
        // is what applies them.
        val wlp = window!!.attributes
        wlp.gravity = Gravity.BOTTOM//设置dialog显示在屏幕底部
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT//设置dialog的宽度为当前手机屏幕的宽度
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT

        window!!.attributes = wlp
        setCanceledOnTouchOutside(true)

        findViewById<ImageView>(R.id.imvClose)!!
                .setOnClickListener { dismiss() }

        findViewById<ImageView>(R.id.imvShare)!!.setOnClickListener {
            val mini = shareMini
            // The event is posted before the install check, so a tap is counted even when no share
            // happens.
            ClickHotelShareEvent().post()
            // The dialog is closed in both branches, before sharing starts or the toast appears.
            dismiss()
            if (sender.isInstalled) {
                ShareUtil.share(mini, sender)
                // Sharing from the hotel detail page turns off its full-screen ads
                if (mContext is BaseActivity && mContext.javaClass.name ==
                        "com.symerel.consumer.activity.HotelDetailActivity") {
                    (mContext as BaseActivity).fullAdvsEnable = false
                }
            } else {
                CustomShowToast.getInstance().show("请安装微信")
            }
        }
    }
}
