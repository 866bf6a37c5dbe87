/*
 * Tracking event with no payload beyond the fixed label given to UiEvent.
 */
package com.symerel.consumer.booking.booking.ui.event.list;

import cn.symerel.android.core.ui.track.UiEvent;

public class ClickAllBookingTabEvent extends UiEvent {

    public ClickAllBookingTabEvent() {
        super("全部");
    }

}
