/*
 * Shows a centred dialog that breaks a booking's price into a room total, a paid total, a per-date
 * list and discount, coupon and reduction rows. onCreate sets the layout, sizes the window,
 * attaches the list adapter and then subscribes to the presenter's amount-info stream. From then
 * on, updateWidgetStatus pushes each emitted view model into the views. The presenter must be set
 * before the dialog is created, because the subscription is made only once.
 */
package com.symerel.consumer.booking.ui

import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager

import com.symerel.booking.R
import com.symerel.consumer.base.BaseTitleInterfacesListener
import com.symerel.consumer.base.DisposableObserver
import com.symerel.consumer.booking.presenter.BookingPresenter
import com.symerel.consumer.booking.viewmodel.BookingDetailAmountInfoVM
import unnamed.BaseDialog
import com.symerel.consumer.utils.Utils

import kotlinx.android.synthetic.main.view_booking_detail_amount_info_layout.*

import oyo.consumer.com.baselibrary.util.LoggerUtil

class BookingDetailAmountInfoWidgets(context: Context) : BaseDialog(context), BaseTitleInterfacesListener {

    /**
     * Read only in initWidgetsEvent, so setting it after onCreate does not change what this dialog
     * listens to.
     */
    var presenter : BookingPresenter? = null

    private var adapter: BookingDetailAmountInfoAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(initWidgetsLayout())
        // The adapter must exist before the subscription starts, since every update may call
        // adapter.setNewData.
        initWidgets()
        initWidgetsData()
        initWidgetsEvent()
    }

    override fun initWidgetsLayout(): Int {
        return R.layout.view_booking_detail_amount_info_layout
    }

    override fun initWidgets() {
        val window = window!!
        window.setGravity(android.view.Gravity.CENTER)
        val lp = window.attributes
        val wm = mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val d = DisplayMetrics()
        wm.defaultDisplay.getMetrics(d)
        // The width is 90% of the screen width truncated to an int, so a 1080 px screen gives 972
        // px. The height wraps the content.
        lp.width = (Utils.getScreenWidth(context) * 0.9).toInt()
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = lp
    }

    /**
     * A null view model leaves every view untouched. When bookingDetailType is true, the discount
     * block shows only a coupon row, and only if a coupon amount exists. When it is false, the
     * block always shows, with the VIP discount row plus optional coupon and reduction rows.
     */
    private fun updateWidgetStatus(vm: BookingDetailAmountInfoVM?) {
        vm?.run {
            bookingDetailAmountInfoRoomsAmount.text = roomsAmount
            bookingDetailAmountInfoAllAmount.text = userPaymentRoomsAmount
            // A null bean list keeps the previous rows instead of clearing them.
            amountInfoDetailBeans?.let { adapter?.setNewData(it) }
            if (bookingDetailType) {
                if (TextUtils.isEmpty(couponAmount)) {
                    bookingDetailAmountInfoDiscountLayout.visibility = View.GONE
                } else {
                    bookingDetailAmountInfoDiscountLayout.visibility = View.VISIBLE
                    bookingDetailAmountInfoDiscountAmount.text = discountAmount
                    // In this mode the VIP discount and reduction rows stay hidden whatever the
                    // model holds.
                    bookingDetailAmountInfoVipDiscountAmount.visibility = View.GONE
                    bookingDetailAmountInfoVipDiscountText.visibility = View.GONE
                    bookingDetailAmountInfoCouponAmount.visibility = View.VISIBLE
                    bookingDetailAmountInfoCouponText.visibility = View.VISIBLE
                    bookingDetailAmountInfoCouponAmount.text = couponAmount
                    bookingDetailAmountInfoOYOCoupon.visibility = View.GONE
                    bookingDetailAmountInfoOYOCouponText.visibility = View.GONE
                }
            } else {
                bookingDetailAmountInfoDiscountLayout.visibility = View.VISIBLE
                bookingDetailAmountInfoDiscountAmount.text = discountAmount
                bookingDetailAmountInfoVipDiscountAmount.visibility = View.VISIBLE
                bookingDetailAmountInfoVipDiscountText.visibility = View.VISIBLE
                bookingDetailAmountInfoVipDiscountAmount.text = vipDiscountAmount
                if (TextUtils.isEmpty(couponAmount)) {
                    bookingDetailAmountInfoCouponAmount.visibility = View.GONE
                    bookingDetailAmountInfoCouponText.visibility = View.GONE
                } else {
                    bookingDetailAmountInfoCouponAmount.visibility = View.VISIBLE
                    bookingDetailAmountInfoCouponText.visibility = View.VISIBLE
                    bookingDetailAmountInfoCouponAmount.text = couponAmount
                }
                // amount starts at 0. A null oyoReduceAmount throws at the !! and a non-numeric
                // one fails to parse; both are caught and logged, so either counts as no
                // reduction.
                var amount = 0f
                try {
                    amount = oyoReduceAmount?.toFloat()!!
                } catch (e: Exception) {
                    LoggerUtil.log(e.toString())
                }
                // The reduction row appears only for a positive number, and its text uses the raw
                // string. For example, "15" shows -¥15, while "0", "-3" or "abc" hide the row.
                if (TextUtils.isEmpty(oyoReduceAmount) || !(amount > 0)) {
                    bookingDetailAmountInfoOYOCoupon.visibility = View.GONE
                    bookingDetailAmountInfoOYOCouponText.visibility = View.GONE
                } else {
                    bookingDetailAmountInfoOYOCoupon.visibility = View.VISIBLE
                    bookingDetailAmountInfoOYOCouponText.visibility = View.VISIBLE
                    bookingDetailAmountInfoOYOCouponText.text = "-¥${oyoReduceAmount}"
                }
            }
            // Set after both branches, so isHideDiscount alone decides whether the discount title
            // and amount show inside the block.
            bookingDetailAmountInfoDiscountAmountTitle.visibility = if (isHideDiscount) {
                View.GONE
            } else {
                View.VISIBLE
            }
            bookingDetailAmountInfoDiscountAmount.visibility = if (isHideDiscount) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }

    override fun initWidgetsData() {
        adapter = BookingDetailAmountInfoAdapter()
        bookingDetailAmountInfoRoomsAmountContent.layoutManager = LinearLayoutManager(context)
        bookingDetailAmountInfoRoomsAmountContent.adapter = adapter
    }

    override fun initWidgetsEvent() {
        // addDisposable receives null when the presenter or its observable is null.
        addDisposable(
            presenter?.bookingDetailAmountInfoVMObservable?.subscribeObserver(object :
                DisposableObserver<BookingDetailAmountInfoVM?>() {
                override fun onUpdate(vm: BookingDetailAmountInfoVM?) {
                    updateWidgetStatus(vm)
                }
            })
        )

        bookingDetailAmountInfoClose.setOnClickListener(BookingDetailAmountInfoWidgetsInitWidgetsEvent2(this))
    }
}
