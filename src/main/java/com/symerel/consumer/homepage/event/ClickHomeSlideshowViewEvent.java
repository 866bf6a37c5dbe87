package com.symerel.consumer.homepage.event;

import cn.symerel.android.core.ui.track.UiEvent;

/**
 * Click on a slide of the home page carousel: the image shown, the URL it opens and its 1-based position.
 */
public class ClickHomeSlideshowViewEvent extends UiEvent {

    private final String content;
    private final String targetScreenUrl;
    private final int index;

    public ClickHomeSlideshowViewEvent(String content, String targetScreenUrl, int index) {
        super("首页轮播图");
        this.content = content;
        this.targetScreenUrl = targetScreenUrl;
        this.index = index;
    }

    public String content() {
        return content;
    }

    public String targetScreenUrl() {
        return targetScreenUrl;
    }

    public int index() {
        return index;
    }
}
