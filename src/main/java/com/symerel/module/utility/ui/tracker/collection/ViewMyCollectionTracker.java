/*
 * Records a screen-view analytics event for ViewMyCollectionEvent. The tracker is matched to that
 * event by its class, reports under the $AppViewScreen name, and calls track for each non-null
 * event while ignoring null ones.
 */
package com.symerel.module.utility.ui.tracker.collection;

import cn.symerel.android.core.ui.track.SensorsViewTracker;
import cn.symerel.android.core.ui.track.UiTracker;

import com.symerel.module.utility.ui.event.collection.ViewMyCollectionEvent;

public class ViewMyCollectionTracker extends SensorsViewTracker implements UiTracker<ViewMyCollectionEvent> {
    @Override
    public String getSensorsTrackName() {
        return "$AppViewScreen";
    }

    @Override
    public Class getUiEventClass() {
        return ViewMyCollectionEvent.class;
    }

    @Override
    public void trackUiEvent(ViewMyCollectionEvent event) {
        if (event == null){
            return;
        }
        track();
    }
}
