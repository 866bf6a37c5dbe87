package com.symerel.consumer.homepage.event;

import cn.symerel.android.core.ui.track.UiEvent;

/**
 * Click on the search button of the home page.
 */
public class ClickHomeSearchViewEvent extends UiEvent {

    public ClickHomeSearchViewEvent() {
        super("搜索");
    }
}
