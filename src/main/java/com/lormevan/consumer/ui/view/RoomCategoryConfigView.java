package com.lormevan.consumer.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.hotel_v2.model.vm.RoomCategoryVm;
import com.lormevan.consumer.hotel_v2.model.vm.RoomDateVm;
import com.lormevan.consumer.hotel_v2.model.vm.RoomRestrictionVm;

import unnamed.HotelGaTracking;

/**
 * One room category of the room page: its title, which opens its images, and the rooms and guests
 * picked for it.
 */
public class RoomCategoryConfigView extends LinearLayout {
    public static final int MAX_ADULTS_PER_ROOM = 3;
    public static final int MAX_GUESTS_PER_ROOM = 4;

    public final OyoTextView titleView;
    public final RoomsLayout roomsLayout;

    public RoomCategoryConfigView(Context context) {
        this(context, null);
    }

    public RoomCategoryConfigView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleView = new OyoTextView(context);
        roomsLayout = new RoomsLayout(context, null);
        addView(titleView);
        addView(roomsLayout);
    }

    public void setDataChangeListener(RoomsLayout.DataChangeListener listener) {
        roomsLayout.setDataChangeListener(listener);
    }

    public void bind(RoomsConfig roomsConfig, RoomDateVm roomDate, RoomRestrictionVm restriction,
                     final RoomCategoryVm category, final RoomCategoryView.OnImagesClickListener imagesListener,
                     HotelGaTracking tracking, boolean isVilla, int position) {
        // Without a category only the rooms are shown.
        titleView.setVisibility(category == null ? GONE : VISIBLE);
        if (category != null) {
            titleView.setText(category.title);
            titleView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (imagesListener != null) {
                        imagesListener.onImagesClicked(category.images);
                    }
                }
            });
        }
        roomsLayout.villa = isVilla;
        roomsLayout.setGaDimensionsProvider(tracking);
        int maxChildren = restriction == null || restriction.canSelectChildren
                ? MAX_GUESTS_PER_ROOM - 1 : 0;
        roomsLayout.configure(roomsConfig, MAX_GUESTS_PER_ROOM, MAX_ADULTS_PER_ROOM, maxChildren,
                Math.max(1, roomDate.maxRooms), 0, restriction);
    }

    public void setRoomConfig(RoomsConfig roomsConfig) {
        roomsLayout.roomsConfig = roomsConfig;
        roomsLayout.refreshRooms();
    }
}
