package com.symerel.consumer.homepage.event;

import cn.symerel.android.core.ui.track.UiEvent;

/**
 * Click on the home page's floating banner: the image shown and the URL it opens.
 */
public class ClickHomeFloatBannerViewEvent extends UiEvent {

    private final String content;
    private final String targetScreenUrl;

    public ClickHomeFloatBannerViewEvent(String content, String targetScreenUrl) {
        super("首页悬浮banner");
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
