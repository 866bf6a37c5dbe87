/*
 * Sends a Sensors "$AppViewScreen" view for each non-null ViewLoginModeEvent. The event's contents
 * are not read; only its arrival triggers tracking.
 */
package com.symerel.account.ui.tracker.login_test;

import cn.symerel.android.core.ui.track.SensorsViewTracker;
import cn.symerel.android.core.ui.track.UiTracker;

import com.symerel.account.ui.event.login_test.ViewLoginModeEvent;

public class ViewLoginModeTracker extends SensorsViewTracker implements UiTracker<ViewLoginModeEvent> {
    @Override
    public String getSensorsTrackName() {
        return "$AppViewScreen";
    }

    @Override
    public Class getUiEventClass() {
        return ViewLoginModeEvent.class;
    }

    @Override
    public void trackUiEvent(ViewLoginModeEvent event) {
        if (event == null) return;

        super.track();
    }
}
