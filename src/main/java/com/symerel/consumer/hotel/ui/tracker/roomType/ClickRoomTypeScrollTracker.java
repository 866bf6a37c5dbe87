/*
 * Records scrolling through room types on the hotel detail screen. trackUiEvent copies button
 * name, room type and price strategy from the event. It then overwrites the hotel id and name from
 * HotelDetailRepo's last detail and calls the base track() under "click_detail_screen". All string
 * fields start empty and keep their previous values when the event or the stored detail is
 * missing.
 */
package com.symerel.consumer.hotel.ui.tracker.roomType;

import com.symerel.consumer.api.model.hotel.HotelDetail;
import com.symerel.consumer.hotel.repo.HotelDetailRepo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import unnamed.BaseTracker;
import unnamed.ClickRoomTypeScrollEvent;
import cn.symerel.android.core.ui.track.UiTracker;

public final class ClickRoomTypeScrollTracker extends BaseTracker implements UiTracker<ClickRoomTypeScrollEvent> {
    @NotNull
    private String hotel_id = "";
    @NotNull
    private String hotel_name = "";
    @NotNull
    private String room_type = "";
    @NotNull
    private String price_strategy_name = "";

    @NotNull
    public final String getHotel_id() {
        return this.hotel_id;
    }

    /**
     * The Kotlin parameter check throws on null, so the field never holds null.
     */
    public final void setHotel_id(@NotNull String hotel_id) {
        Intrinsics.checkParameterIsNotNull(hotel_id, "<set-?>");
        this.hotel_id = hotel_id;
    }

    @NotNull
    public final String getHotel_name() {
        return this.hotel_name;
    }

    public final void setHotel_name(@NotNull String hotel_name) {
        Intrinsics.checkParameterIsNotNull(hotel_name, "<set-?>");
        this.hotel_name = hotel_name;
    }

    @NotNull
    public final String getRoom_type() {
        return this.room_type;
    }

    public final void setRoom_type(@NotNull String room_type) {
        Intrinsics.checkParameterIsNotNull(room_type, "<set-?>");
        this.room_type = room_type;
    }

    @NotNull
    public final String getPrice_strategy_name() {
        return this.price_strategy_name;
    }

    public final void setPrice_strategy_name(@NotNull String price_strategy_name) {
        Intrinsics.checkParameterIsNotNull(price_strategy_name, "<set-?>");
        this.price_strategy_name = price_strategy_name;
    }

    @Override
    public void trackUiEvent(@Nullable ClickRoomTypeScrollEvent event) {
        // A null event skips these copies but does not stop tracking.
        if (event != null) {
            this.button_name = event.getName();
            this.room_type = event.getRoomType();
            this.price_strategy_name = event.getPriceStrategyName();
        }
        // Hotel identity comes from the latest stored detail, not from the scroll event.
        HotelDetail last = HotelDetailRepo.Companion_2.getLast();
        if (last != null) {
            // String.valueOf accepts any id type, so 88 becomes "88".
            this.hotel_id = String.valueOf(last.getId());
            String name = last.getName();
            // A detail with a null name throws a NullPointerException, so track() is not reached
            // for this call.
            if (name == null) {
                Intrinsics.throwNpe();
            }

            this.hotel_name = name;
        }

        super.track();
    }

    @Override
    @NotNull
    public Class<?> getUiEventClass() {
        return ClickRoomTypeScrollEvent.class;
    }

    @Override
    @NotNull
    public String getSensorsTrackName() {
        return "click_detail_screen";
    }
}
