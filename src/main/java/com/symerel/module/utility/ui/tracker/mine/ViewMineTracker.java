/*
 * Records a screen-view analytics event for ViewMineEvent. It is matched to that event class,
 * reports under the $AppViewScreen name, and calls track whenever a non-null event arrives,
 * ignoring null ones.
 */
package com.symerel.module.utility.ui.tracker.mine;

import cn.symerel.android.core.ui.track.SensorsViewTracker;
import cn.symerel.android.core.ui.track.UiTracker;

import com.symerel.module.utility.ui.event.mine.ViewMineEvent;

public class ViewMineTracker extends SensorsViewTracker implements UiTracker<ViewMineEvent> {
    @Override
    public String getSensorsTrackName() {
        return "$AppViewScreen";
    }

    @Override
    public Class getUiEventClass() {
        return ViewMineEvent.class;
    }

    @Override
    public void trackUiEvent(ViewMineEvent event) {
        if (event == null){
            return;
        }
        track();
    }
}
