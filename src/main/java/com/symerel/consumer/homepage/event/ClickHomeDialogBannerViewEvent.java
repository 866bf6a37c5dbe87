package com.symerel.consumer.homepage.event;

import cn.symerel.android.core.ui.track.UiEvent;

/**
 * Click on the banner of the home page's advert dialog: the image shown and the URL it opens.
 */
public class ClickHomeDialogBannerViewEvent extends UiEvent {

    private final String content;
    private final String targetScreenUrl;

    public ClickHomeDialogBannerViewEvent(String content, String targetScreenUrl) {
        super("首页弹窗banner");
        this.content = content;
        this.targetScreenUrl = targetScreenUrl;
    }

    public String content() {
        return content;
    }

    public String targetScreenUrl() {
        return targetScreenUrl;
    }
}
