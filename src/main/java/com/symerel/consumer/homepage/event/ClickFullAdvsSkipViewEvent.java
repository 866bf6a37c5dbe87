package com.symerel.consumer.homepage.event;

import cn.symerel.android.core.ui.track.UiEvent;

/**
 * Click on the skip button of the full-screen advert.
 */
public class ClickFullAdvsSkipViewEvent extends UiEvent {

    public ClickFullAdvsSkipViewEvent() {
        super("跳过");
    }
}
