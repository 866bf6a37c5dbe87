package com.lormevan.consumer.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.hotel_v2.model.vm.RoomCategoryVm;
import com.lormevan.consumer.hotel_v2.model.vm.RoomDateVm;
import com.lormevan.consumer.hotel_v2.model.vm.RoomRestrictionVm;
import com.lormevan.consumer.hotel_v2.model.vm.RoomViewDetailVm;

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
        // RoomsLayout hands these on to each RoomWidget in its order: guests a room takes, the least
        // guests a room and rooms a stay takes, the most rooms, and the guest boxes shown; the
        // category's details give the guests (RoomWidget itself reads the children restriction).
        RoomViewDetailVm detail = roomDate.roomViewDetailVms != null && position < roomDate.roomViewDetailVms.size()
                ? roomDate.roomViewDetailVms.get(position) : null;
        roomsLayout.configure(roomsConfig, detail != null ? detail.maxGuestsPerRoom : MAX_ADULTS_PER_ROOM,
                Math.max(1, roomDate.minGuestsPerRoom), Math.max(1, roomDate.minRooms), Math.max(1, roomDate.maxRooms),
                detail != null ? detail.visibleMaxGuestsPerRoom : MAX_ADULTS_PER_ROOM, restriction);
    }

    public void setRoomConfig(RoomsConfig roomsConfig) {
        roomsLayout.roomsConfig = roomsConfig;
        roomsLayout.refreshRooms();
    }
}
