/*
 * Declares the presenter operations of the booking creation screen: sending the create-order
 * request, navigating after success or failure, opening detail or home, and recording the booking
 * tracking event.
 */
package com.symerel.consumer.booking.presenter

import com.symerel.consumer.api.model.CreateOrderForHotelModel
import unnamed.BaseView

interface BookingCreatePresenter : BaseView {
    /**
     * 发起下定请求
     */
    fun onCreateBooking(createOrderForHotelModel: CreateOrderForHotelModel)

    /**
     * 跳转成功
     */
    fun openCreateSuccess()

    /**
     * 跳转失败
     */
    fun openCreateFail()

    /**
     * 跳转详情页面
     */
    fun openBookingDetail(page: Int = 0)

    /**
     * 跳转首页
     */
    fun openHomeActivity()

    /**
     * 下定埋点
     */
    fun createBookingEvent(dataReport: String?, evSrcName: String?)
}
