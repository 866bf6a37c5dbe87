package com.symerel.account.ui.tracker.wxauth;

import cn.symerel.android.core.ui.track.SensorsClickTracker;
import cn.symerel.android.core.ui.track.UiTracker;

import com.symerel.account.ui.event.wxauth.ClickCaptchaEvent;

/**
 * Reports asking for the SMS code on the WeChat phone binding page.
 */
public class ClickCaptchaTracker extends SensorsClickTracker implements UiTracker<ClickCaptchaEvent> {
    @Override
    public String getSensorsTrackName() {
        return "click";
    }

    @Override
    public Class getUiEventClass() {
        return ClickCaptchaEvent.class;
    }

    @Override
    public void trackUiEvent(ClickCaptchaEvent event) {
        if (event == null) {
            return;
        }
        button_name = event.getName();
        super.track();
    }
}
