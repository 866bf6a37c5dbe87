/*
 * Records a screen-view analytics event for ViewHistoryListEvent. It is bound to that event
 * through getUiEventClass, reports under $AppViewScreen, and calls track once for each non-null
 * event, doing nothing for null.
 */
package com.symerel.module.utility.ui.tracker.history;

import cn.symerel.android.core.ui.track.SensorsViewTracker;
import cn.symerel.android.core.ui.track.UiTracker;

import com.symerel.module.utility.ui.event.history.ViewHistoryListEvent;

public class ViewHistoryListTracker extends SensorsViewTracker implements UiTracker<ViewHistoryListEvent> {
    @Override
    public String getSensorsTrackName() {
        return "$AppViewScreen";
    }

    @Override
    public Class getUiEventClass() {
        return ViewHistoryListEvent.class;
    }

    @Override
    public void trackUiEvent(ViewHistoryListEvent event) {
        if (event == null){
            return;
        }
        track();
    }
}
