package com.symerel.consumer.homepage.event;

import cn.symerel.android.core.ui.track.UiEvent;

/**
 * Click on the full-screen advert; buttonName is the advert's title.
 */
public class ClickFullAdvsViewEvent extends UiEvent {

    private final String buttonName;

    public ClickFullAdvsViewEvent(String buttonName) {
        super("全屏广告");
        this.buttonName = buttonName;
    }

    public String buttonName() {
        return buttonName;
    }
}
