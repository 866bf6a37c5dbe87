/*
 * Bottom-sheet dialog that lets the user pick one check-in time from a list of strings and reports
 * the choice to a listener. The picker view's selection callback stores the latest time and
 * position, and the confirm button passes them to onClickSelectorTimerListener before dismissing.
 * Cancel, back and outside taps dismiss without reporting.
 */
package com.symerel.consumer.booking.diglog

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup

import com.symerel.booking.R
import com.symerel.consumer.booking.ui.HotelDetailCheckInTimerSelectorView
import unnamed.BaseDialog

import kotlinx.android.synthetic.main.view_hotel_detail_check_in_timer_selector_layout.*

class HotelDetailCheckInTimerSelectorDialog(activity: Activity, dataList:List<String>) : BaseDialog(activity, R.style.SheetDialog) {
    // Stays "" and -1 until the picker reports an item, so an early confirm passes those values.
    private var selectorTimer:String = ""
    private var selectorPosition:Int = -1
    private var datas:List<String> = dataList

    var onClickSelectorTimerListener:OnClickSelectorTimerListener? = null

    init {
        window.setWindowAnimations(R.style.DialogFromBottomAnimation)
        setCancelable(true) //按返回键可以退出
        setCanceledOnTouchOutside(true) //点击外部可以退出
        setContentView(R.layout.view_hotel_detail_check_in_timer_selector_layout)
        hotelDetailCheckInTimerSelectorCancel.setOnClickListener { dismiss() }
        // The listener is read at click time, so it may be assigned after construction.
        hotelDetailCheckInTimerSelectorConfirm.setOnClickListener {
            onClickSelectorTimerListener?.onClickSelectorTimer(selectorTimer, selectorPosition)
            dismiss()
        }
        hotelDetailCheckInTimePickerView.onItemSelectedListener = object : HotelDetailCheckInTimerSelectorView.OnItemSelectedTimerListener {
            override fun onItemSelected(picker: HotelDetailCheckInTimerSelectorView, position: Int, time: String) {
                selectorTimer = time
                selectorPosition = position
            }
        }

        // Fills the picker with a mutable copy of the initial list.
        hotelDetailCheckInTimePickerView?.refreshListData(datas.toMutableList())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val win = window
        val lp = win.attributes
        // Pins the window to the bottom at full width, sized to its content.
        lp.gravity = Gravity.BOTTOM
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window!!.attributes = lp
    }

    interface OnClickSelectorTimerListener {
        fun onClickSelectorTimer(timer:String, position:Int)
    }

    // Replaces the picker's items but keeps the stored time and position.
    fun setData(dataList: List<String>){
        hotelDetailCheckInTimePickerView?.refreshListData(dataList.toMutableList())
    }
}
