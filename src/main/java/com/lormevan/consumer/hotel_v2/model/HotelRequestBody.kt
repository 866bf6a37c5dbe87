/*
 * Carries the parameters of a hotel request as a Gson-mapped model, where each property's JSON key
 * comes from its @SerializedName annotation rather than its Kotlin name, so a property can be
 * renamed without changing the wire format.
 */
package com.lormevan.consumer.hotel_v2.model

import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.api.model.BookingGuestsConfig
import com.lormevan.consumer.core.api.model.BaseModel

/**
 * All properties are mutable and, except preApplyCouponSwitch, nullable with a null default.
 * Callers can therefore build an empty body and set only what they need, and under Gson's default
 * settings the null fields are left out of the JSON. preApplyCouponSwitch is non-null and defaults
 * to true, so it is always serialized unless set to false.
 */
data class HotelRequestBody(

    @SerializedName("hotel_update_info")
    var hotelUpdateInfo: HotelUpdateInfo? = null,

    @SerializedName("checkin")
    var checkin: String? = null,

    @SerializedName("checkout")
    var checkout: String? = null,

    @SerializedName("rooms_config")
    var roomsConfig: String? = null,

    @SerializedName("services")
    var services: List<String>? = null,

    @SerializedName("selected_rcid")
    var selectedCategoryId: Int? = null,

    @SerializedName("pre_apply_coupon_switch")
    var preApplyCouponSwitch: Boolean = true,

    @SerializedName("requested_coupon")
    var requestedCoupon: String? = null,

    @SerializedName("booking_modifiable")
    var modifiableBooking: Boolean? = null,

    @SerializedName("tax_info")
    var taxInfo: Boolean? = null,

    @SerializedName("pay_later_enabled")
    var payLaterEnable: Boolean? = null,

    @SerializedName("guest_config_list")
    var guestConfigList: List<BookingGuestsConfig>? = null,

    @SerializedName("deeplink_url")
    var deeplinkUrl: String? = null,

    @SerializedName("total_guest_count")
    var totalGuestCount:Int? = null,

    @SerializedName("slots")
    var slots: List<MicroStaySlot>? = null,

    @SerializedName("slot_selected")
    var isSlotSelected: Boolean? = null,

    @SerializedName("deal_id")
    var dealId: Int? = null,

    @SerializedName("slot_info")
    var slotInfo: Boolean? = null,

    @SerializedName("start_time")
    var dealStartTime: Long? = null,

    @SerializedName("end_time")
    var dealEndTime: Long? = null,

    @SerializedName("requested_fields")
    var requestedFields: ArrayList<String>? = null

) : BaseModel()
