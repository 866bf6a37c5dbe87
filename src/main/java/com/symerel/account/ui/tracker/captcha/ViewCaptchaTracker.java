/*
 * Records a "$AppViewScreen" view in Sensors analytics when a ViewCaptchaEvent arrives;
 * getUiEventClass names that accepted event type. Null events are ignored.
 */
package com.symerel.account.ui.tracker.captcha;

import cn.symerel.android.core.ui.track.SensorsViewTracker;
import cn.symerel.android.core.ui.track.UiTracker;

import com.symerel.account.ui.event.captcha.ViewCaptchaEvent;

public class ViewCaptchaTracker extends SensorsViewTracker implements UiTracker<ViewCaptchaEvent> {
    @Override
    public String getSensorsTrackName() {
        return "$AppViewScreen";
    }

    @Override
    public Class getUiEventClass() {
        return ViewCaptchaEvent.class;
    }

    @Override
    public void trackUiEvent(ViewCaptchaEvent event) {
        if(event == null) {
            return;
        }
        super.track();
    }
}
