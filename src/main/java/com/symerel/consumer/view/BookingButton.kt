/*
 * Renders the booking bar with price, discount and an order-detail dialog, and starts the booking
 * flow on click. bindData stores the BookingData, sets the button's enabled state and refreshes
 * the bar and the dialog, so it must run before a click can book anything. A click fires three
 * tracking calls and a bus event, then bookingAction either waits for login or validates the data
 * and posts a BookingRequest.
 */
package com.symerel.consumer.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.symerel.consumer.ab.repos.AbRepoHotelDetailFacilitiesComment
import com.symerel.consumer.ab.repos.AbRepoHotelDetailLabelComment
import com.symerel.consumer.ab.repos.AbRepoHotelDetailRoomStyle
import com.symerel.consumer.account.route.AccountRequest
import com.symerel.consumer.api.model.User
import com.symerel.consumer.booking.data.BookingData
import com.symerel.consumer.booking.diglog.BookingOrderDetailDialog
import com.symerel.consumer.booking.route.BookingRequest
import com.symerel.consumer.hotel.ui.event.hoteldetail.ClickHotelOrderCloseEvent
import com.symerel.consumer.hotel.ui.event.hoteldetail.ClickHotelOrderDetailEvent
import com.symerel.consumer.msg.MsgEvent
import com.symerel.consumer.msg.RxBus
import com.symerel.hotel.R
import kotlinx.android.synthetic.main.layout_hotel_detail_booking_b.view.*

class BookingButton : FrameLayout {

    // Public and settable directly; after assigning it without bindData, call updateBookingButton
    // to keep the button's enabled state in step.
    var data: BookingData? = null

    private var orderDetailDialog: BookingOrderDetailDialog? = null

    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        LayoutInflater.from(context).inflate(R.layout.layout_hotel_detail_booking_b, this)

        initView()
    }

    private fun initView() {

        tvBookingBtn.setOnClickListener {
            AbRepoHotelDetailLabelComment.trackSubmitOrder()
            AbRepoHotelDetailFacilitiesComment.trackSubmitOrder()
            AbRepoHotelDetailRoomStyle.trackSubmitOrder()
            RxBus.getInstance().post(MsgEvent<Any>("hotel_booking_event"))
            bookingAction()
        }

        // Starts disabled, so nothing can be booked until bindData receives non-null data.
        tvBookingBtn.isEnabled = false

        // One dialog is kept for the view's lifetime and refilled by bindData instead of being
        // rebuilt per click.
        orderDetailDialog = BookingOrderDetailDialog(context)

        layoutOrderDetails.setOnClickListener {
            ClickHotelOrderDetailEvent().post()
            orderDetailDialog?.show()
        }

        orderDetailDialog?.setOnDismissListener {
            ClickHotelOrderCloseEvent().post()
        }
    }

    /**
     * 预定
     */
    fun bookingAction() {
        // 预定-是否登录
        val result = AccountRequest().toResult()
        // When not logged in, nothing is booked here; a successful login only posts the
        // booking_login_after bus event.
        if (!result.isAuthed) {
            AccountRequest().subscribe {
                if (it.isAuthed) {
                    RxBus.getInstance().post(MsgEvent<Any>("booking_login_after"))
                }
            }

        } else {
            // Validation and clearing of the after-login flag happen before the request is built,
            // so the request sees the updated data.
            data?.validate()
            data?.isNeedBookingAfterLogin = false
            BookingRequest(data).post()
        }
    }

    fun bindData(data: BookingData?, soldOutLabel: String = "") {
        this.data = data
        tvBookingBtn.isEnabled = data != null



        // Null data means sold out: the price is hidden but keeps its space, order info is
        // removed, and the label shows soldOutLabel in grey at 15sp.
        if (data == null) {
            tvBookingPrice.visibility = View.INVISIBLE
            rlOrderInfo.visibility = View.GONE

            tvBookingLabel.text = soldOutLabel

            tvBookingLabel.setTextColor(resources.getColor(R.color.color_999999))
            tvBookingLabel.textSize = 15f

            orderDetailDialog?.setData(null)

        } else {

            // A pay label gets a trailing full-width colon and shows the price; without one, the
            // label is blanked and the price hidden.
            if (!TextUtils.isEmpty(data.getPayLabel())) {
                tvBookingLabel.text = "${data.getPayLabel()}："
                tvBookingPrice.visibility = View.VISIBLE
            } else {
                tvBookingLabel.text = ""
                tvBookingPrice.visibility = View.INVISIBLE
            }
            rlOrderInfo.visibility = View.VISIBLE
            tvBookingLabel.setTextColor(resources.getColor(R.color.color_1e2d3b))
            // Missing amounts print as zero, e.g. a null totalPrice gives "¥0".
            tvBookingPrice.text = "¥${data.totalPrice ?: 0}"
            tvTotalDiscountAmount.text = "已优惠¥${data.totalDiscountMoney ?: 0}"
            tvBookingLabel.textSize = 10f

            orderDetailDialog?.setData(data)

        }


    }

    fun updateBookingButton() {
        tvBookingBtn.isEnabled = data != null
    }
}
