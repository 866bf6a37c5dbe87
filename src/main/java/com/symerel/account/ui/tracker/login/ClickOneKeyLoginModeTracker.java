package com.symerel.account.ui.tracker.login;

import cn.symerel.android.core.ui.track.SensorsClickTracker;
import cn.symerel.android.core.ui.track.UiTracker;

import com.symerel.account.ui.event.login.ClickOneKeyLoginModeEvent;

/**
 * Reports choosing another login way on the one-key login page.
 */
public class ClickOneKeyLoginModeTracker extends SensorsClickTracker implements UiTracker<ClickOneKeyLoginModeEvent> {
    @Override
    public String getSensorsTrackName() {
        return "click";
    }

    @Override
    public Class getUiEventClass() {
        return ClickOneKeyLoginModeEvent.class;
    }

    @Override
    public void trackUiEvent(ClickOneKeyLoginModeEvent event) {
        if (event == null) {
            return;
        }
        button_name = event.getName();
        super.track();
    }
}
