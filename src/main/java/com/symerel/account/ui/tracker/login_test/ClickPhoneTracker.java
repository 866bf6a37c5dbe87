package com.symerel.account.ui.tracker.login_test;

import cn.symerel.android.core.ui.track.SensorsClickTracker;
import cn.symerel.android.core.ui.track.UiTracker;

import com.symerel.account.ui.event.login_test.ClickPhoneEvent;

/**
 * Reports choosing the phone login on the login way page.
 */
public class ClickPhoneTracker extends SensorsClickTracker implements UiTracker<ClickPhoneEvent> {
    @Override
    public String getSensorsTrackName() {
        return "click";
    }

    @Override
    public Class getUiEventClass() {
        return ClickPhoneEvent.class;
    }

    @Override
    public void trackUiEvent(ClickPhoneEvent event) {
        if (event == null) {
            return;
        }
        button_name = event.getName();
        super.track();
    }
}
