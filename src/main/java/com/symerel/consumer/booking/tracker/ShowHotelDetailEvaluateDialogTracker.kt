package com.symerel.consumer.booking.tracker

import cn.symerel.android.core.ui.track.SensorsClickTracker
import cn.symerel.android.core.ui.track.UiTracker

import com.symerel.consumer.booking.event.ShowHotelDetailEvaluateDialogEvent

/**
 * Reports the review dialog shown on the hotel detail page.
 */
class ShowHotelDetailEvaluateDialogTracker : SensorsClickTracker(), UiTracker<ShowHotelDetailEvaluateDialogEvent> {

    var dialog_name: String? = null

    override fun getSensorsTrackName(): String {
        return "show_dialog"
    }

    override fun getUiEventClass(): Class<*> {
        return ShowHotelDetailEvaluateDialogEvent::class.java
    }

    override fun trackUiEvent(event: ShowHotelDetailEvaluateDialogEvent) {
        dialog_name = event.dialog_name
        super.track()
    }
}
