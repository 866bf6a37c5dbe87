/*
 * Records a confirmation click in the guest-edit step. trackUiEvent copies the event's name into
 * the inherited button_name field and then calls the base class's track(), reported under the
 * track name "click".
 */
package com.symerel.consumer.hotel.ui.tracker.hotelbooking;

import unnamed.ClickEditGuestConfirmEvent;
import unnamed.BaseTracker;
import cn.symerel.android.core.ui.track.UiTracker;

public class ClickEditGuestConfirmTracker extends BaseTracker implements UiTracker<ClickEditGuestConfirmEvent> {

    @Override
    public Class getUiEventClass() {
        return ClickEditGuestConfirmEvent.class;
    }


    @Override
    public void trackUiEvent(ClickEditGuestConfirmEvent event) {
        // A null event returns early, so track() is not called at all for it.
        if (event == null) {
            return;
        }

        button_name = event.getName();

        super.track();
    }


    @Override
    public String getSensorsTrackName() {
        return "click";
    }
}
