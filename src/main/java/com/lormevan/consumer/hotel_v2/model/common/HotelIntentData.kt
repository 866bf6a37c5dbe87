/*
 * Carries the mutable inputs for opening a hotel screen, with defaults so an instance can start
 * empty and be filled in step by step.
 */
package com.lormevan.consumer.hotel_v2.model.common

import com.lormevan.consumer.api.model.Filters
import com.lormevan.consumer.api.model.Hotel
import com.lormevan.consumer.api.model.RoomsConfig
import com.lormevan.consumer.hotel_v2.model.MicroStaySlot

data class HotelIntentData(
	var hotelId: Int = 0,
	var hotel: Hotel? = null,
	var checkInDate: String? = null,
	var checkOutDate: String? = null,
	var roomsConfig: RoomsConfig? = null,
	var filters: Filters? = null,
	var selectedCategoryId: Int? = null,
	var couponCode: String? = null,
	var searchRequestId: String? = null,
	var searchSourceType: String? = null,
	var position: Int? = -1,
	var slots: MutableList<MicroStaySlot>? = null,
	var dealId: Int? = null,
	var deeplinkUrl: String? = null,
	var wizardState: WizardState = WizardState(),
	var notModifiableBooking: Boolean = false
) {
	fun isValid(): Boolean {
		// Validity rests only on a positive hotelId, so a set hotel object with the default id 0
		// still fails.
		return hotelId > 0
	}
}
