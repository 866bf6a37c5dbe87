/*
 * Turns one order-detail model into three tracking beans (booking, hotel, room) and posts a click
 * or view event for the order detail screen. Each public method builds all three beans afresh from
 * the same possibly-null module, hands them to its own event class and calls post() at once. The
 * private builders share no state, so they may run in any order, and repeated calls yield fresh
 * beans. A null module still posts an event, with "null" text in the ids and "offline" as the
 * order type.
 */
package com.symerel.consumer.booking

import android.text.TextUtils

import com.lormevan.consumer.api.model.SearchDate
import cn.symerel.android.utils.CalendarUtil

import com.symerel.consumer.api.model.booking.OrderDetailModule
import com.symerel.consumer.booking.booking.module.AndBookingRelatedEventBean
import com.symerel.consumer.booking.booking.module.AndHotelRelatedEventBean
import com.symerel.consumer.booking.booking.module.AndRoomsRelatedEventBean
import com.symerel.consumer.booking.booking.ui.event.detail.ClickBookingDetailAgainEvent
import com.symerel.consumer.booking.booking.ui.event.detail.ClickBookingDetailAmountInfoEvent
import com.symerel.consumer.booking.booking.ui.event.detail.ClickBookingDetailCallHotelEvent
import com.symerel.consumer.booking.booking.ui.event.detail.ClickBookingDetailCancelEvent
import com.symerel.consumer.booking.booking.ui.event.detail.ClickBookingDetailCommitEvent
import com.symerel.consumer.booking.booking.ui.event.detail.ClickBookingDetailHotelDetailEvent
import com.symerel.consumer.booking.booking.ui.event.detail.ClickBookingDetailHotelMapEvent
import com.symerel.consumer.booking.booking.ui.event.detail.ClickBookingDetailLinkOYOEvent
import com.symerel.consumer.booking.booking.ui.event.detail.ClickBookingDetailNowPaymentEvent
import com.symerel.consumer.booking.booking.ui.event.detail.ClickDeleteOrderEvent
import com.symerel.consumer.booking.booking.ui.event.detail.ViewBookingDetailScreenEvent
import com.symerel.consumer.utils.ConvertUtil

object BookingDataEventHelper {

    private fun initAndBookingRelatedEventBean(module: OrderDetailModule?): AndBookingRelatedEventBean {
        val bookingRelatedEventBean = AndBookingRelatedEventBean()
        // Kotlin's toString on a nullable receiver turns a missing module or id into the text
        // "null" rather than throwing.
        bookingRelatedEventBean.order_id = module?.bookingId.toString()
        // Joins the two status fields with a dash, e.g. status 2 and payStatus 1 give "2-1";
        // String.format prints a missing value as "null".
        bookingRelatedEventBean.order_status = String.format("%s-%s", module?.status, module?.payStatus)
        // order_amount is only set when actualAmount is present, so a missing amount leaves the
        // bean's default untouched.
        module?.actualAmount?.let {
            bookingRelatedEventBean.order_amount = ConvertUtil.toFloat(it, 0f)
        }
        module?.let {
            bookingRelatedEventBean.room_count = it.roomNum

        }

        // TextUtils.isEmpty treats null as empty, so both dates must be present; if either is
        // missing, night_count and both date fields stay unset rather than half-filled.
        if (!TextUtils.isEmpty(module?.checkin) && !TextUtils.isEmpty(module?.checkout)) {
            val checkinSearchDate = SearchDate(module?.checkin, "yyyy-MM-dd", "M月d日")
            val checkouSearchDate = SearchDate(module?.checkout, "yyyy-MM-dd", "M月d日")
            // Nights are counted between the calendars of the two SearchDate objects built from
            // the "yyyy-MM-dd" strings, and the date fields take each SearchDate's date value.
            bookingRelatedEventBean.night_count = CalendarUtil.daysBetween(checkinSearchDate.calendar, checkouSearchDate.calendar)
            bookingRelatedEventBean.check_in_date = checkinSearchDate.date
            bookingRelatedEventBean.check_out_date = checkouSearchDate.date


        }
        // Only paymentType 1 counts as "online"; any other value, or a null module, is reported as
        // "offline".
        bookingRelatedEventBean.order_type = if (module != null && module.paymentType == 1) "online" else "offline"
        return bookingRelatedEventBean
    }

    private fun initAndHotelRelatedEventBean(module: OrderDetailModule?): AndHotelRelatedEventBean {
        val hotelRelated = AndHotelRelatedEventBean()
        // The hotel id goes through the same nullable toString, so a null module gives "null"; the
        // name is copied as is and may be null.
        hotelRelated.hotel_id = module?.hotelId.toString()
        hotelRelated.hotel_name = module?.hotelName
        return hotelRelated
    }

    private fun initAndRoomsRelatedEventBean(module: OrderDetailModule?): AndRoomsRelatedEventBean {
        val room = AndRoomsRelatedEventBean()
        // Only the room category name is carried, and it stays null when the module or the name is
        // missing.
        room.room_type = module?.roomCategoryName
        return room
    }

    /**
     * 点击 [再次预订] 按钮
     */
    fun bookingDetailClickAgain(module: OrderDetailModule?) {
        // Builds the three beans in rooms, hotel, booking order and posts the event straight away;
        // every other method here follows this pattern except deleteOrderEvent.
        ClickBookingDetailAgainEvent(initAndRoomsRelatedEventBean(module), initAndHotelRelatedEventBean(module), initAndBookingRelatedEventBean(module)).post()
    }

    /**
     * 点击 [金额明细] 按钮
     */
    fun bookingDetailClickAmountInfo(module: OrderDetailModule?) {
        ClickBookingDetailAmountInfoEvent(initAndRoomsRelatedEventBean(module), initAndHotelRelatedEventBean(module), initAndBookingRelatedEventBean(module)).post()
    }

    /**
     * 点击 [联系酒店] 按钮
     */
    fun bookingDetailClickCallHotel(module: OrderDetailModule?) {
        ClickBookingDetailCallHotelEvent(initAndRoomsRelatedEventBean(module), initAndHotelRelatedEventBean(module), initAndBookingRelatedEventBean(module)).post()
    }

    /**
     * 点击 [取消订单] 按钮
     */
    fun bookingDetailClickCancel(module: OrderDetailModule?) {
        ClickBookingDetailCancelEvent(initAndRoomsRelatedEventBean(module), initAndHotelRelatedEventBean(module), initAndBookingRelatedEventBean(module)).post()
    }

    /**
     * 点击 [明确订单] 按钮
     */
    fun bookingDetailClickCommit(module: OrderDetailModule?) {
        ClickBookingDetailCommitEvent(initAndRoomsRelatedEventBean(module), initAndHotelRelatedEventBean(module), initAndBookingRelatedEventBean(module)).post()
    }

    /**
     * 点击 [详情] 按钮
     */
    fun bookingDetailClickHotelDetail(module: OrderDetailModule?) {
        ClickBookingDetailHotelDetailEvent(initAndRoomsRelatedEventBean(module), initAndHotelRelatedEventBean(module), initAndBookingRelatedEventBean(module)).post()
    }

    /**
     * 点击 [在地图中打开]
     */
    fun bookingDetailClickHotelMap(module: OrderDetailModule?) {
        ClickBookingDetailHotelMapEvent(initAndRoomsRelatedEventBean(module), initAndHotelRelatedEventBean(module), initAndBookingRelatedEventBean(module)).post()
    }

    /**
     * 点击 [瞧瞧其他OYO] 按钮
     */
    fun bookingDetailClickLinkOYO(module: OrderDetailModule?) {
        ClickBookingDetailLinkOYOEvent(initAndRoomsRelatedEventBean(module), initAndHotelRelatedEventBean(module), initAndBookingRelatedEventBean(module)).post()
    }

    /**
     * 点击 [立即支付] 按钮
     */
    fun bookingDetailClickNowPayment(module: OrderDetailModule?) {
        ClickBookingDetailNowPaymentEvent(initAndRoomsRelatedEventBean(module), initAndHotelRelatedEventBean(module), initAndBookingRelatedEventBean(module)).post()
    }

    /**
     * 点击删除订单
     */
    fun deleteOrderEvent(module: OrderDetailModule?) {
        // Unlike the other methods, the beans are passed in hotel, booking, rooms order.
        ClickDeleteOrderEvent(initAndHotelRelatedEventBean(module), initAndBookingRelatedEventBean(module), initAndRoomsRelatedEventBean(module)).post()
    }

    /**
     * 浏览订单详情页
     */
    fun viewBookingDetailScreen(module: OrderDetailModule?) {
        // Sent when the screen is viewed rather than on a click, with the same three beans.
        ViewBookingDetailScreenEvent(initAndRoomsRelatedEventBean(module), initAndHotelRelatedEventBean(module), initAndBookingRelatedEventBean(module)).post()
    }


}
