/*
 * Records a screen-view analytics event for ViewWxBigImageEvent. The tracker is bound to that
 * class by getUiEventClass, uses the $AppViewScreen track name, and calls track for each non-null
 * event it receives.
 */
package com.symerel.module.utility.ui.tracker.invite;

import cn.symerel.android.core.ui.track.SensorsViewTracker;
import cn.symerel.android.core.ui.track.UiTracker;

import com.symerel.account.ui.event.invite.ViewWxBigImageEvent;

public class ViewWxBigImageTracker extends SensorsViewTracker implements UiTracker<ViewWxBigImageEvent> {
    @Override
    public String getSensorsTrackName() {
        return "$AppViewScreen";
    }

    @Override
    public Class getUiEventClass() {
        return ViewWxBigImageEvent.class;
    }

    @Override
    public void trackUiEvent(ViewWxBigImageEvent event) {
        if (event == null){
            return;
        }
        track();
    }
}
