/*
 * Reports a click on the payment tab. The event's name is set as the button name before the
 * inherited track() is called. getUiEventClass links this tracker to ClickToPaymentTabEvent.
 */
package com.symerel.consumer.booking.booking.ui.tracker.list;

import cn.symerel.android.core.ui.track.SensorsClickTracker;
import cn.symerel.android.core.ui.track.UiTracker;

import com.symerel.consumer.booking.booking.ui.event.list.ClickToPaymentTabEvent;

public class ClickToPaymentTabTracker extends SensorsClickTracker implements UiTracker<ClickToPaymentTabEvent> {
    @Override
    public String getSensorsTrackName() {
        return "click";
    }

    @Override
    public Class getUiEventClass() {
        return ClickToPaymentTabEvent.class;
    }

    @Override
    public void trackUiEvent(ClickToPaymentTabEvent uiEvent) {
        setButton_name(uiEvent.getName());
        // The order matters here: the button name is assigned first and the inherited track() is
        // called afterwards.
        super.track();
    }
}
