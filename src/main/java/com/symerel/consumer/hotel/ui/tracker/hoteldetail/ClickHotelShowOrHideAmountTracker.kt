package com.symerel.consumer.hotel.ui.tracker.hoteldetail

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker

import com.symerel.consumer.hotel.ui.event.hoteldetail.ClickHotelShowOrHideAmountEvent

/**
 * Reports opening or closing the price details; button_name is the text the control showed.
 */
class ClickHotelShowOrHideAmountTracker : SensorsClickTracker(), UiTracker<ClickHotelShowOrHideAmountEvent> {

    override fun getSensorsTrackName(): String {
        return "click"
    }

    override fun getUiEventClass(): Class<*> {
        return ClickHotelShowOrHideAmountEvent::class.java
    }

    override fun trackUiEvent(event: ClickHotelShowOrHideAmountEvent) {
        button_name = event.amountText
        super.track()
    }
}
