package com.symerel.account.ui.tracker.login_test;

import cn.symerel.android.core.ui.track.SensorsClickTracker;
import cn.symerel.android.core.ui.track.UiTracker;

import com.symerel.account.ui.event.login_test.ClickWeChatEvent;

/**
 * Reports choosing the WeChat login on the login way page.
 */
public class ClickWeChatTracker extends SensorsClickTracker implements UiTracker<ClickWeChatEvent> {
    @Override
    public String getSensorsTrackName() {
        return "click";
    }

    @Override
    public Class getUiEventClass() {
        return ClickWeChatEvent.class;
    }

    @Override
    public void trackUiEvent(ClickWeChatEvent event) {
        if (event == null) {
            return;
        }
        button_name = event.getName();
        super.track();
    }
}
