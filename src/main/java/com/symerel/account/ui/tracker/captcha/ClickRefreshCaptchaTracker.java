package com.symerel.account.ui.tracker.captcha;

import cn.symerel.android.core.ui.track.SensorsClickTracker;
import cn.symerel.android.core.ui.track.UiTracker;

import com.symerel.account.ui.event.captcha.ClickRefreshCaptchaEvent;

/**
 * Reports asking for a new picture captcha.
 */
public class ClickRefreshCaptchaTracker extends SensorsClickTracker implements UiTracker<ClickRefreshCaptchaEvent> {
    @Override
    public String getSensorsTrackName() {
        return "click";
    }

    @Override
    public Class getUiEventClass() {
        return ClickRefreshCaptchaEvent.class;
    }

    @Override
    public void trackUiEvent(ClickRefreshCaptchaEvent event) {
        if (event == null) {
            return;
        }
        button_name = event.getName();
        super.track();
    }
}
