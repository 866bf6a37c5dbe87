package com.symerel.account.ui.tracker.login;

import cn.symerel.android.core.ui.track.SensorsClickTracker;
import cn.symerel.android.core.ui.track.UiTracker;

import com.symerel.account.ui.event.login.ClickSwitchAccountEvent;

/**
 * Reports switching the account on the one-key login page.
 */
public class ClickSwitchAccountTracker extends SensorsClickTracker implements UiTracker<ClickSwitchAccountEvent> {
    @Override
    public String getSensorsTrackName() {
        return "click";
    }

    @Override
    public Class getUiEventClass() {
        return ClickSwitchAccountEvent.class;
    }

    @Override
    public void trackUiEvent(ClickSwitchAccountEvent event) {
        if (event == null) {
            return;
        }
        button_name = event.getName();
        super.track();
    }
}
