/*
 * Records a button press inside a room-type switch dialog on the hotel detail screen. The event's
 * name fills dialog_name, while its button name, room type, price strategy and index fill the
 * rest. The hotel id and name come from the last HotelDetail in HotelDetailRepo, and the base
 * track() then runs under "click_detail_screen". A null event still tracks, with whatever values
 * earlier calls left in the fields.
 */
package com.symerel.consumer.hotel.ui.tracker.roomType;

import com.symerel.consumer.api.model.hotel.HotelDetail;
import com.symerel.consumer.hotel.repo.HotelDetailRepo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import unnamed.BaseTracker;
import unnamed.ClickRoomTypeSwitchEvent;
import cn.symerel.android.core.ui.track.UiTracker;

public final class ClickRoomTypeSwitchTracker extends BaseTracker implements UiTracker<ClickRoomTypeSwitchEvent> {

    @NotNull
    private String hotel_id = "";

    @NotNull
    private String hotel_name = "";

    @NotNull
    private String room_type = "";

    @NotNull
    private String price_strategy_name = "";

    /**
     * Dialog name from the event's getName; it starts empty.
     */
    @NotNull
    private String dialog_name = "";

    /**
     * Position from the last non-null event; it starts at 0.
     */
    private int index;

    @NotNull
    public final String getHotel_id() {
        return this.hotel_id;
    }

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

    public final int getIndex() {
        return this.index;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    @NotNull
    public final String getDialog_name() {
        return this.dialog_name;
    }

    /**
     * Rejects null through the Kotlin runtime check before assigning.
     */
    public final void setDialog_name(@NotNull String dialog_name) {
        Intrinsics.checkParameterIsNotNull(dialog_name, "<set-?>");
        this.dialog_name = dialog_name;
    }

    @Override
    public void trackUiEvent(@Nullable ClickRoomTypeSwitchEvent event) {
        if (event != null) {
            // Here the event's name goes to dialog_name, while the button label comes from
            // getButtonName instead.
            String name = event.getName();
            // A null event name throws before any field is assigned, so every field keeps its
            // earlier value and track() is not called.
            Intrinsics.checkExpressionValueIsNotNull(name, "event.name");
            this.dialog_name = name;
            this.button_name = event.getButtonName();
            this.room_type = event.getRoomType();
            this.price_strategy_name = event.getPriceStrategyName();
            this.index = event.getIndex();
        }

        // The hotel comes from the repository's last stored detail; when none exists, the earlier
        // or empty hotel values are sent.
        HotelDetail last = HotelDetailRepo.Companion_2.getLast();
        if (last != null) {
            // An id of 300 is stored as "300".
            this.hotel_id = String.valueOf(last.getId());
            String name = last.getName();
            // A nameless detail throws a NullPointerException, ending the call before track().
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
        return ClickRoomTypeSwitchEvent.class;
    }

    @Override
    @NotNull
    public String getSensorsTrackName() {
        return "click_detail_screen";
    }
}
