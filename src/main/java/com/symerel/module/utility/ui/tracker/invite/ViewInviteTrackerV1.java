/*
 * Records a screen-view analytics event for ViewInviteEventV1. This event class, not
 * ViewInviteEvent, selects the tracker; it reports under $AppViewScreen and calls track for each
 * non-null event, skipping null.
 */
package com.symerel.module.utility.ui.tracker.invite;

import cn.symerel.android.core.ui.track.SensorsViewTracker;
import cn.symerel.android.core.ui.track.UiTracker;

import com.symerel.account.ui.event.invite.ViewInviteEventV1;

public class ViewInviteTrackerV1 extends SensorsViewTracker implements UiTracker<ViewInviteEventV1> {
    @Override
    public String getSensorsTrackName() {
        return "$AppViewScreen";
    }

    @Override
    public Class getUiEventClass() {
        return ViewInviteEventV1.class;
    }

    @Override
    public void trackUiEvent(ViewInviteEventV1 event) {
        if (event == null){
            return;
        }
        track();
    }
}
