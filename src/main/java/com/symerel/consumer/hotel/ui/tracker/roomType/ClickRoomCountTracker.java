/*
 * Records a room-count click. trackUiEvent copies the event's name and index into fields and then
 * calls the base class's track() under the track name "click".
 */
package com.symerel.consumer.hotel.ui.tracker.roomType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.BaseTracker;
import unnamed.ClickRoomCountEvent;
import cn.symerel.android.core.ui.track.UiTracker;

public final class ClickRoomCountTracker extends BaseTracker implements UiTracker<ClickRoomCountEvent> {

    /**
     * Index from the most recent non-null event; it starts at 0.
     */
    private int index;

    public final int getIndex() {
        return this.index;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    @Override
    public void trackUiEvent(@Nullable ClickRoomCountEvent event) {
        // A null event does not skip tracking here: track() still runs with the button_name and
        // index set by earlier calls.
        if (event != null) {
            this.button_name = event.getName();
            this.index = event.getIndex();
        }

        super.track();
    }

    @Override
    @NotNull
    public Class<?> getUiEventClass() {
        return ClickRoomCountEvent.class;
    }

    @Override
    @NotNull
    public String getSensorsTrackName() {
        return "click";
    }
}
