/*
 * A bottom booking bar that shows the price for the current BookingData and starts an hour-room
 * booking when tapped. bindData stores the data and switches between a sold-out look and a priced
 * look. It also passes the same data to a reusable order-detail dialog, which opens when the
 * details area is tapped. A booking tap posts a bus event and then goes through a login check and
 * a check-in time check before it posts HotelHourRoomBookingRequest. The button stays disabled
 * until bindData receives non-null data.
 */
package com.symerel.consumer.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.symerel.consumer.account.route.AccountRequest
import com.symerel.consumer.api.model.User
import com.symerel.consumer.booking.data.BookingData
import com.symerel.consumer.booking.diglog.BookingOrderDetailDialog
import com.symerel.consumer.booking.route.HotelHourRoomBookingRequest
import com.symerel.consumer.hotel.ui.event.hoteldetail.ClickHotelOrderCloseEvent
import com.symerel.consumer.hotel.ui.event.hoteldetail.ClickHotelOrderDetailEvent
import com.symerel.consumer.msg.MsgEvent
import com.symerel.consumer.msg.RxBus
import com.symerel.consumer.widgets.CustomShowToast
import com.symerel.hotel.R

class HotelBookingButton constructor(context: Context, attr: AttributeSet) : FrameLayout(context, attr) {

    /**
     * Created once in initView and reused; bindData keeps its data in step with the bar.
     */
    private var orderDetailDialog: BookingOrderDetailDialog? = null

    init {
        // Inflating with this view as root attaches the layout's children, so initView's
        // findViewById calls run only after this.
        LayoutInflater.from(context).inflate(R.layout.layout_hotel_detail_booking_b, this)
        initView()
    }

    /**
     * Set only through bindData and read by bookingAction; null means sold out.
     */
    var data: BookingData? = null

    private fun initView() {
        findViewById<TextView>(R.id.tvBookingBtn)
                .setOnClickListener {
                    // Posted on every tap, before the login and time checks, so it fires even when
                    // no booking request follows.
                    RxBus.getInstance().post(MsgEvent<Any>("hour_booking_event"))
                    bookingAction()
                }
        // Disabled until bindData is called with non-null data.
        findViewById<TextView>(R.id.tvBookingBtn).isEnabled = false
        orderDetailDialog = BookingOrderDetailDialog(context)
        findViewById<LinearLayout>(R.id.layoutOrderDetails)
                .setOnClickListener {
                    ClickHotelOrderDetailEvent().post()
                    orderDetailDialog?.show()
                }
        // Any dismissal of the dialog posts the close event.
        orderDetailDialog?.setOnDismissListener {
            ClickHotelOrderCloseEvent().post()
        }
    }

    private fun bookingAction() {

        // The user is read synchronously. If not authed, this tap only subscribes for a login
        // result and posts the two refresh events when it comes back authed; the user must tap
        // again to book.
        val user: User = AccountRequest().toResult()

        if (!user.isAuthed()) {
            // log in first; after a successful login the hotel details are refreshed
            AccountRequest().subscribe {

                if (it.isAuthed()) {
                    RxBus.getInstance().post(MsgEvent<Any>("update_hotel_detail"))
                    RxBus.getInstance().post(MsgEvent<Any>("hour_room_update_hotel_detail"))
                }
            }
            return
        }

        // A null data also lands here, because data?.startTime is then null and counts as empty,
        // so the let below always sees non-null data.
        if (TextUtils.isEmpty(data?.startTime) || TextUtils.isEmpty(data?.endTime)) {
            CustomShowToast.getInstance().show("请选择入住时间")
            return
        }

        data?.let {
            HotelHourRoomBookingRequest(it).post()
        }
    }

    fun bindData(bookingData: BookingData?, soldOutLabel: String = "") {

        data = bookingData
        // The button is enabled exactly when data is non-null.
        findViewById<TextView>(R.id.tvBookingBtn).isEnabled = (bookingData != null)
        if (bookingData == null) {
            // 售罄
            findViewById<TextView>(R.id.tvBookingPrice).visibility = View.INVISIBLE
            findViewById<RelativeLayout>(R.id.rlOrderInfo).visibility = View.GONE
            findViewById<TextView>(R.id.tvBookingLabel).text = soldOutLabel
            findViewById<TextView>(R.id.tvBookingLabel).setTextColor(resources.getColor(R.color.color_999999))
            findViewById<TextView>(R.id.tvBookingLabel).textSize = 15f
            orderDetailDialog?.setData(null)
        } else {
            if (!TextUtils.isEmpty(bookingData.payLabel)) {
                findViewById<TextView>(R.id.tvBookingLabel).text = bookingData.payLabel + "："
                // INVISIBLE rather than GONE keeps the price's space in the row when there is no
                // pay label.
                findViewById<TextView>(R.id.tvBookingPrice).visibility = View.VISIBLE
            } else {
                findViewById<TextView>(R.id.tvBookingPrice).visibility = View.INVISIBLE
            }
            findViewById<RelativeLayout>(R.id.rlOrderInfo).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvBookingLabel).setTextColor(resources.getColor(R.color.color_1e2d3b))
            findViewById<TextView>(R.id.tvBookingLabel).textSize = 10f
            // A null price shows as ¥0; a totalPrice of 268 shows as ¥268.
            findViewById<TextView>(R.id.tvBookingPrice).text = "\u00a5${bookingData.totalPrice ?: 0}"
            findViewById<TextView>(R.id.tvTotalDiscountAmount).text = "已优惠\u00a5${bookingData.totalDiscountMoney ?: 0}"
            orderDetailDialog?.setData(bookingData)
        }
    }
}
