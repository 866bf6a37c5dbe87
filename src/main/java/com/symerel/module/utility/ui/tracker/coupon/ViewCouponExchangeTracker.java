/*
 * Records a screen-view analytics event for ViewCouponExchangeEvent. getUiEventClass ties the
 * tracker to that event type, the Sensors name is $AppViewScreen, and every non-null event
 * triggers track while a null one is dropped.
 */
package com.symerel.module.utility.ui.tracker.coupon;

import cn.symerel.android.core.ui.track.SensorsViewTracker;
import cn.symerel.android.core.ui.track.UiTracker;

import com.symerel.module.utility.ui.event.coupon.ViewCouponExchangeEvent;

public class ViewCouponExchangeTracker extends SensorsViewTracker implements UiTracker<ViewCouponExchangeEvent> {
    @Override
    public String getSensorsTrackName() {
        return "$AppViewScreen";
    }

    @Override
    public Class getUiEventClass() {
        return ViewCouponExchangeEvent.class;
    }

    @Override
    public void trackUiEvent(ViewCouponExchangeEvent event) {
        if (event == null){
            return;
        }
        track();
    }
}
