/*
 * Sends a Sensors "$AppViewScreen" view when a non-null ViewLoginBEvent arrives. The event's
 * contents are not read; only its arrival triggers tracking.
 */
package com.symerel.account.ui.tracker.login;

import cn.symerel.android.core.ui.track.SensorsViewTracker;
import cn.symerel.android.core.ui.track.UiTracker;

import com.symerel.account.ui.event.login.ViewLoginBEvent;

public class ViewLoginBTracker extends SensorsViewTracker implements UiTracker<ViewLoginBEvent> {
    @Override
    public String getSensorsTrackName() {
        return "$AppViewScreen";
    }

    @Override
    public Class getUiEventClass() {
        return ViewLoginBEvent.class;
    }

    @Override
    public void trackUiEvent(ViewLoginBEvent event) {
        if(event == null)return;
        super.track();
    }
}
