package com.symerel.account.ui.tracker.login;

import cn.symerel.android.core.ui.track.SensorsClickTracker;
import cn.symerel.android.core.ui.track.UiTracker;

import com.symerel.account.ui.event.login.ClickOneKeyLoginEvent;

import java.util.List;

/**
 * Reports a one-key login click, with the A/B test flags the user is in.
 */
public class ClickOneKeyLoginTracker extends SensorsClickTracker implements UiTracker<ClickOneKeyLoginEvent> {
    private List<String> abtest_list;

    @Override
    public String getSensorsTrackName() {
        return "click";
    }

    @Override
    public Class getUiEventClass() {
        return ClickOneKeyLoginEvent.class;
    }

    @Override
    public void trackUiEvent(ClickOneKeyLoginEvent event) {
        if (event == null) {
            return;
        }
        button_name = event.getName();
        abtest_list = event.getAbtestList();
        super.track();
    }
}
