package com.symerel.consumer.homepage.event;

import cn.symerel.android.core.ui.track.UiViewEvent;

/**
 * The full-screen advert page is shown.
 */
public class ViewFullAdvsPageEvent extends UiViewEvent {

    public ViewFullAdvsPageEvent() {
        super("全屏广告页");
    }
}
