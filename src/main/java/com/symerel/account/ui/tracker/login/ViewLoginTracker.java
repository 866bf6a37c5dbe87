/*
 * Sends a Sensors "$AppViewScreen" view when a non-null ViewLoginEvent arrives. The event's
 * contents are not read; only its arrival triggers tracking.
 */
package com.symerel.account.ui.tracker.login;

import cn.symerel.android.core.ui.track.SensorsViewTracker;
import cn.symerel.android.core.ui.track.UiTracker;

import com.symerel.account.ui.event.login.ViewLoginEvent;

public class ViewLoginTracker extends SensorsViewTracker implements UiTracker<ViewLoginEvent> {
    @Override
    public String getSensorsTrackName() {
        return "$AppViewScreen";
    }

    @Override
    public Class getUiEventClass() {
        return ViewLoginEvent.class;
    }

    @Override
    public void trackUiEvent(ViewLoginEvent event) {
        if(event == null)return;
        super.track();
    }
}
