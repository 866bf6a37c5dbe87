package com.symerel.consumer.homepage.event;

import cn.symerel.android.core.ui.track.UiEvent;

/**
 * Click on more hot cities; dialogName says whether the user was located.
 */
public class ClickMoreHotCityViewEvent extends UiEvent {

    private final String dialogName;

    public ClickMoreHotCityViewEvent(String dialogName) {
        super("更多城市");
        this.dialogName = dialogName;
    }

    public String dialogName() {
        return dialogName;
    }
}
