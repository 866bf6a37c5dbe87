package com.symerel.consumer.homepage.event;

import cn.symerel.android.core.ui.track.UiEvent;

/**
 * The user's answer to the location permission request, as the button name.
 */
public class ClickPermissionLocationEvent extends UiEvent {

    private final String buttonName;

    public ClickPermissionLocationEvent(String buttonName) {
        super("获取定位");
        this.buttonName = buttonName;
    }

    public String buttonName() {
        return buttonName;
    }
}
