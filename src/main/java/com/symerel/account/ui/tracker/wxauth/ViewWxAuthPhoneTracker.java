package com.symerel.account.ui.tracker.wxauth;

import cn.symerel.android.core.ui.track.SensorsViewTracker;
import cn.symerel.android.core.ui.track.UiTracker;

import com.symerel.account.ui.event.wxauth.ViewWxAuthPhoneEvent;

/**
 * Tracks the WeChat phone binding page as a generic screen view.
 */
public class ViewWxAuthPhoneTracker extends SensorsViewTracker implements UiTracker<ViewWxAuthPhoneEvent> {
    @Override
    public String getSensorsTrackName() {
        return "$AppViewScreen";
    }

    @Override
    public Class getUiEventClass() {
        return ViewWxAuthPhoneEvent.class;
    }

    @Override
    public void trackUiEvent(ViewWxAuthPhoneEvent event) {
        if (event == null) {
            return;
        }
        super.track();
    }
}
