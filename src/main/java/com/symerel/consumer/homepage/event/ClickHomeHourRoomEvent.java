package com.symerel.consumer.homepage.event;

import cn.symerel.android.core.ui.track.UiEvent;

/**
 * Click on the hourly rooms entry of the home page.
 */
public class ClickHomeHourRoomEvent extends UiEvent {

    public ClickHomeHourRoomEvent() {
        super("钟点房");
    }
}
