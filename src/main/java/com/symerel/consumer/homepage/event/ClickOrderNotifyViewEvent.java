package com.symerel.consumer.homepage.event;

import cn.symerel.android.core.ui.track.UiEvent;

/**
 * Click on the home page's order reminder; content is the booked hotel's name.
 */
public class ClickOrderNotifyViewEvent extends UiEvent {

    private final String content;

    public ClickOrderNotifyViewEvent(String content) {
        super("订单提醒");
        this.content = content;
    }

    public String content() {
        return content;
    }
}
