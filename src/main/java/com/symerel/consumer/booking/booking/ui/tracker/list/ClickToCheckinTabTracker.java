/*
 * Reports a click on the check-in tab. The event's name becomes the button name, and then the
 * inherited track() is called; getUiEventClass ties this tracker to ClickToCheckinTabEvent.
 */
package com.symerel.consumer.booking.booking.ui.tracker.list;

import cn.symerel.android.core.ui.track.SensorsClickTracker;
import cn.symerel.android.core.ui.track.UiTracker;

import com.symerel.consumer.booking.booking.ui.event.list.ClickToCheckinTabEvent;

public class ClickToCheckinTabTracker extends SensorsClickTracker implements UiTracker<ClickToCheckinTabEvent> {
    @Override
    public String getSensorsTrackName() {
        return "click";
    }

    @Override
    public Class getUiEventClass() {
        return ClickToCheckinTabEvent.class;
    }

    @Override
    public void trackUiEvent(ClickToCheckinTabEvent uiEvent) {
        setButton_name(uiEvent.getName());
        // The button name must already be set when track() runs, so this call stays after
        // setButton_name.
        super.track();
    }
}
