/*
 * Reports a click on the all-bookings tab. trackUiEvent copies the event's name into the button
 * name and then calls the inherited track(). getUiEventClass binds this tracker to
 * ClickAllBookingTabEvent.
 */
package com.symerel.consumer.booking.booking.ui.tracker.list;

import cn.symerel.android.core.ui.track.SensorsClickTracker;
import cn.symerel.android.core.ui.track.UiTracker;

import com.symerel.consumer.booking.booking.ui.event.list.ClickAllBookingTabEvent;

public class ClickAllBookingTabTracker extends SensorsClickTracker implements UiTracker<ClickAllBookingTabEvent> {
    @Override
    public String getSensorsTrackName() {
        return "click";
    }

    @Override
    public Class getUiEventClass() {
        return ClickAllBookingTabEvent.class;
    }

    @Override
    public void trackUiEvent(ClickAllBookingTabEvent uiEvent) {
        setButton_name(uiEvent.getName());
        // The button name is set first so it is in place when the inherited track() runs.
        super.track();
    }
}
