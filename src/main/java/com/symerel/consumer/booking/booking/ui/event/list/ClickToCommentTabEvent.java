/*
 * Tracking event whose only data is the fixed label handed to UiEvent.
 */
package com.symerel.consumer.booking.booking.ui.event.list;

import cn.symerel.android.core.ui.track.UiEvent;

public class ClickToCommentTabEvent extends UiEvent {

    public ClickToCommentTabEvent() {
        super("待评价");
    }

}
