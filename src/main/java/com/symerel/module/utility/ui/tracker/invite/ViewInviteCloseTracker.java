/*
 * Records a screen-view analytics event for ViewInviteCloseEvent. The event class returned by
 * getUiEventClass selects this tracker, the track name is $AppViewScreen, and track runs for any
 * non-null event while null is ignored.
 */
package com.symerel.module.utility.ui.tracker.invite;

import cn.symerel.android.core.ui.track.SensorsViewTracker;
import cn.symerel.android.core.ui.track.UiTracker;

import com.symerel.account.ui.event.invite.ViewInviteCloseEvent;

public class ViewInviteCloseTracker extends SensorsViewTracker implements UiTracker<ViewInviteCloseEvent> {
    @Override
    public String getSensorsTrackName() {
        return "$AppViewScreen";
    }

    @Override
    public Class getUiEventClass() {
        return ViewInviteCloseEvent.class;
    }

    @Override
    public void trackUiEvent(ViewInviteCloseEvent event) {
        if (event == null){
            return;
        }
        track();
    }
}
