/*
 * Reports the delete-confirm click under the fixed screen name and the track name "click".
 * trackUiEvent copies the event's name into the button name, then calls the parent track.
 * getUiEventClass binds this tracker to ClickDeleteOrderConfirmEvent.
 */
package com.symerel.consumer.booking.booking.ui.tracker.detail;

import cn.symerel.android.core.ui.track.SensorsClickTracker;
import cn.symerel.android.core.ui.track.UiTracker;

import com.symerel.consumer.booking.booking.ui.event.detail.ClickDeleteOrderConfirmEvent;

import org.jetbrains.annotations.NotNull;

public class ClickDeleteOrderConfirmTracker extends SensorsClickTracker implements UiTracker<ClickDeleteOrderConfirmEvent> {

    @NotNull
    @Override
    public String customScreenName() {
        return "删除订单弹窗c05v1901";
    }

    @Override
    public String getSensorsTrackName() {
        return "click";
    }

    @Override
    public void trackUiEvent(ClickDeleteOrderConfirmEvent event) {
        // A null event is dropped silently, so nothing is reported.
        if (event == null) {
            return;
        }
        // The button name is set first, ahead of super.track().
        setButton_name(event.getName());
        super.track();
    }


    @Override
    public Class getUiEventClass() {
        return ClickDeleteOrderConfirmEvent.class;
    }
}
