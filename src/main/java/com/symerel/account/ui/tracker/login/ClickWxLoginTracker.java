package com.symerel.account.ui.tracker.login;

import cn.symerel.android.core.ui.track.SensorsClickTracker;
import cn.symerel.android.core.ui.track.UiTracker;

import com.symerel.account.ui.event.login.ClickWxLoginEvent;

/**
 * Reports choosing the WeChat login on the login page.
 */
public class ClickWxLoginTracker extends SensorsClickTracker implements UiTracker<ClickWxLoginEvent> {
    @Override
    public String getSensorsTrackName() {
        return "click";
    }

    @Override
    public Class getUiEventClass() {
        return ClickWxLoginEvent.class;
    }

    @Override
    public void trackUiEvent(ClickWxLoginEvent event) {
        if (event == null) {
            return;
        }
        button_name = event.getName();
        super.track();
    }
}
