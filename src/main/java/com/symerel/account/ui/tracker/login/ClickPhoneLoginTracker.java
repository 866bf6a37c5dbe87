package com.symerel.account.ui.tracker.login;

import cn.symerel.android.core.ui.track.SensorsClickTracker;
import cn.symerel.android.core.ui.track.UiTracker;

import com.symerel.account.ui.event.login.ClickPhoneLoginEvent;

/**
 * Reports choosing the phone login on the login page.
 */
public class ClickPhoneLoginTracker extends SensorsClickTracker implements UiTracker<ClickPhoneLoginEvent> {
    @Override
    public String getSensorsTrackName() {
        return "click";
    }

    @Override
    public Class getUiEventClass() {
        return ClickPhoneLoginEvent.class;
    }

    @Override
    public void trackUiEvent(ClickPhoneLoginEvent event) {
        if (event == null) {
            return;
        }
        button_name = event.getName();
        super.track();
    }
}
