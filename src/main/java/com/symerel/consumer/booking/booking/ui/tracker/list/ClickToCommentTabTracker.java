/*
 * Reports a click on the comment tab. trackUiEvent stores the event's name as the button name and
 * then calls the inherited track(), under the track name click.
 */
package com.symerel.consumer.booking.booking.ui.tracker.list;

import cn.symerel.android.core.ui.track.SensorsClickTracker;
import cn.symerel.android.core.ui.track.UiTracker;

import com.symerel.consumer.booking.booking.ui.event.list.ClickToCommentTabEvent;

public class ClickToCommentTabTracker extends SensorsClickTracker implements UiTracker<ClickToCommentTabEvent> {
    @Override
    public String getSensorsTrackName() {
        return "click";
    }

    @Override
    public Class getUiEventClass() {
        return ClickToCommentTabEvent.class;
    }

    @Override
    public void trackUiEvent(ClickToCommentTabEvent uiEvent) {
        setButton_name(uiEvent.getName());
        // Calling track() after setButton_name means the name from this event is in place for
        // tracking.
        super.track();
    }
}
