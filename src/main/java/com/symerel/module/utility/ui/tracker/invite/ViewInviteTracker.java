/*
 * Records a screen-view analytics event for ViewInviteEvent. It is registered through the class
 * returned by getUiEventClass, reports as $AppViewScreen, and calls track for each event that is
 * not null.
 */
package com.symerel.module.utility.ui.tracker.invite;

import cn.symerel.android.core.ui.track.SensorsViewTracker;
import cn.symerel.android.core.ui.track.UiTracker;

import com.symerel.account.ui.event.invite.ViewInviteEvent;

public class ViewInviteTracker extends SensorsViewTracker implements UiTracker<ViewInviteEvent> {
    @Override
    public String getSensorsTrackName() {
        return "$AppViewScreen";
    }

    @Override
    public Class getUiEventClass() {
        return ViewInviteEvent.class;
    }

    @Override
    public void trackUiEvent(ViewInviteEvent event) {
        if (event == null){
            return;
        }
        track();
    }
}
