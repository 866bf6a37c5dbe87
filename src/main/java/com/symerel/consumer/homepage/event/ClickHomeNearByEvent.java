package com.symerel.consumer.homepage.event;

import cn.symerel.android.core.ui.track.UiEvent;

/**
 * Click on the nearby hotels entry of the home page.
 */
public class ClickHomeNearByEvent extends UiEvent {

    public ClickHomeNearByEvent() {
        super("附近酒店");
    }
}
