package com.symerel.consumer.homepage.event;

import cn.symerel.android.core.ui.track.UiViewEvent;

/**
 * The home page is shown.
 */
public class ViewHomePageEvent extends UiViewEvent {

    public ViewHomePageEvent() {
        super("首页");
    }
}
