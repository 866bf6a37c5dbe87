/*
 * Tracks a "view_detail_screen" event for a ViewOneKeyLoginEvent. Before tracking, it copies the
 * event's A/B test list into a field.
 */
package com.symerel.account.ui.tracker.login;

import cn.symerel.android.core.ui.track.SensorsViewTracker;
import cn.symerel.android.core.ui.track.UiTracker;

import com.symerel.account.ui.event.login.ViewOneKeyLoginEvent;

import java.util.List;

public class ViewOneKeyLoginTracker extends SensorsViewTracker implements UiTracker<ViewOneKeyLoginEvent> {

    /**
     * Overwritten by each tracked event, so it holds only the most recent event's list.
     */
    private List<String> abtest_list;

    @Override
    public String getSensorsTrackName() {
        return "view_detail_screen";
    }

    @Override
    public Class getUiEventClass() {
        return ViewOneKeyLoginEvent.class;
    }

    @Override
    public void trackUiEvent(ViewOneKeyLoginEvent event) {
        if(event == null) {
            return;
        }

        // Set before track() so the field already has this event's list when tracking runs.
        abtest_list = event.getAbtestList();
        super.track();
    }
}
