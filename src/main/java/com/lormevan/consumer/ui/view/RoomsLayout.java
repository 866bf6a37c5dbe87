/*
 * Shows one room widget per room in a shared RoomsConfig and keeps that config in step with the
 * widgets' callbacks. Each RoomWidget reports add, delete, adult and other guest edits back to
 * this layout. The layout changes the config, rebuilds or re-binds the widgets, and forwards each
 * change to the DataChangeListener. configure must run before any widget callback, since the
 * callbacks dereference roomsConfig. setVilla and setGaDimensionsProvider take effect on the next
 * refreshRooms, because binding reads them. In villa mode a single widget stands for the whole
 * stay instead of one per room.
 */
package com.lormevan.consumer.ui.view;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.GuestConfig;
import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.core.ga.models.GaDimensionMap;
import com.lormevan.consumer.hotel_v2.model.vm.RoomRestrictionVm;

import unnamed.DrawableUtils;
import unnamed.HotelGaTracking;
import unnamed.ResourceUtils;
import android.transition.TransitionManager;

public class RoomsLayout extends LinearLayout implements RoomWidget.RoomDataListener {

    /**
     * Limits saved by configure and handed to every widget in bindRoomWidget; onAddRoom passes
     * them back into configure so a rebuild keeps them.
     */
    public int guestLimit;
    public int restrictionFlag;
    public boolean villa;

    public RoomsConfig roomsConfig;
    public DataChangeListener dataChangeListener;
    public OnRoomAddedListener roomAddedListener;
    public TravelWithChildrenListener travelWithChildrenListener;
    public int maxRoomCount;
    public int maxAdultsPerRoom;
    public int maxChildrenPerRoom;
    public HotelGaTracking gaDimensionsProvider;
    public RoomRestrictionVm roomRestriction;

    public RoomsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    @Override
    public void onRoomConfigChanged(RoomsConfig roomsConfig, boolean isTravelWithChildren, boolean feHighlight) {
        this.roomsConfig = roomsConfig;

        if (dataChangeListener != null) {
            dataChangeListener.onRoomsChanged(this.roomsConfig);
        }
    }

    @Override
    public void onAddRoom() {
        // A room is added only below the cap. With maxRoomCount 4 and 4 rooms nothing is added,
        // but the listeners below still fire and the last existing widget's height is reported.
        if (roomsConfig.getRoomCount() < maxRoomCount) {
            roomsConfig.add(1);
            // Rebuilding every widget moves the add/delete controls to the new last room and
            // refreshes the add-room visibility on all of them.
            configure(roomsConfig, guestLimit,
                    maxAdultsPerRoom,
                    maxChildrenPerRoom,
                    maxRoomCount,
                    restrictionFlag,
                    roomRestriction);
        }

        if (dataChangeListener != null) {
            dataChangeListener.onRoomsChanged(roomsConfig);
        }

        if (roomAddedListener != null) {
            View newRoomWidget = getChildAt(getChildCount() - 1);
            // Posting defers the height read until after layout, when the new widget has been
            // measured.
            newRoomWidget.post(new Runnable() {
                @Override
                public void run() {
                    roomAddedListener.onRoomAdded(newRoomWidget.getHeight());
                }
            });
        }
    }

    @Override
    public void onDeleteRoom(int roomNumber) {
        // At least one room always remains.
        if (roomsConfig.getRoomCount() <= 1) {
            return;
        }
        // The parent must be a ViewGroup; the animation covers the removal and the rebuild that
        // follows.
        TransitionManager.beginDelayedTransition((ViewGroup) getParent());
        removeViewAt(roomNumber);

        roomsConfig.remove(roomNumber);
        // Re-binding renumbers the rooms that remain. Deleting index 1 of three rooms makes the
        // old third room show as room 2 with index 1.
        refreshRooms();

        if (dataChangeListener != null) {
            dataChangeListener.onRoomsChanged(roomsConfig);
        }
    }

    @Override
    public void onRoomGuestsChanged(int roomNumber, int adultsCount) {
        // Clears the adult-change flag and reports type 2, where onAdultsChanged sets the flag and
        // reports type 1; the count goes to setChildren for that room.
        roomsConfig.setAdultCountChange(false);
        roomsConfig.setChildren(roomNumber, adultsCount);

        if (dataChangeListener != null) {
            dataChangeListener.onGuestCountChanged(2, roomNumber, roomsConfig);
            dataChangeListener.onRoomsChanged(roomsConfig);
        }
    }

    @Override
    public void onChildrenToggled(GaDimensionMap gaDimensionMap, String eventCategory, int position) {
        if (travelWithChildrenListener != null) {
            travelWithChildrenListener.onTravelWithChildrenChecked(gaDimensionMap, eventCategory, position);
        }
    }

    @Override
    public void onAdultsChanged(int roomIndex, int guestCount) {
        // Labels are 1-based, so roomIndex 0 is titled with room_number formatted with 1.
        int roomNumber = roomIndex + 1;
        roomsConfig.setAdultCountChange(true);
        roomsConfig.setSelectedRoomTag(ResourceUtils.getFormattedString(R.string.room_number, roomNumber));
        roomsConfig.setSelectedAdultCount(String.valueOf(guestCount));
        roomsConfig.setAdults(roomIndex, guestCount);

        if (dataChangeListener != null) {
            dataChangeListener.onGuestCountChanged(1, roomIndex, roomsConfig);
            dataChangeListener.onRoomsChanged(roomsConfig);
        }
    }

    public final void addRoomWidget(int index) {
        TransitionManager.beginDelayedTransition((ViewGroup) getParent());
        // Villa mode uses the RoomWidgetVilla subclass; the widget is inserted at the given child
        // position.
        RoomWidget roomWidget = this.villa ? new RoomWidgetVilla(getContext()) : new RoomWidget(getContext());
        addView(roomWidget, index);
    }

    public final void initView() {
        setOrientation(LinearLayout.VERTICAL);

        // A transparent divider between children gives the rooms spacing without drawing a line.
        setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        setDividerDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider_transparent));
    }

    public void configure(RoomsConfig roomsConfig,
                          int guestLimit,
                          int maxAdultsPerRoom,
                          int maxChildrenPerRoom,
                          int maxRoomCount,
                          int restrictionFlag,
                          RoomRestrictionVm roomRestrictionVm) {
        this.roomsConfig = roomsConfig;
        this.guestLimit = guestLimit;
        this.restrictionFlag = restrictionFlag;
        this.maxAdultsPerRoom = maxAdultsPerRoom;
        this.roomRestriction = roomRestrictionVm;
        this.maxChildrenPerRoom = maxChildrenPerRoom;
        this.maxRoomCount = maxRoomCount;

        refreshRooms();
    }

    public final void refreshRooms() {
        // Every refresh starts from an empty layout, so the widgets below are all newly created
        // and bound.
        removeAllViews();

        if (villa) {
            // The one villa widget gets a guest config holding the total guest count with zero
            // children, and the room count goes in the index slot.
            addRoomWidget(0);
            RoomWidget roomWidget = (RoomWidget) getChildAt(0);
            GuestConfig guestConfig = new GuestConfig(roomsConfig.getGuestCount(), 0);
            bindRoomWidget(roomWidget, roomsConfig.getRoomCount(), guestConfig, false);
        } else {
            int roomCount = roomsConfig.getRoomCount();
            for (int i = 0; i < roomCount; i++) {
                if (getChildCount() <= i || !(getChildAt(i) instanceof RoomWidget)) {
                    addRoomWidget(i);
                }

                RoomWidget roomWidget = (RoomWidget) getChildAt(i);

                // Only the last room is flagged bottom-most, so only it shows the add/delete
                // controls.
                bindRoomWidget(roomWidget, i, roomsConfig.getGuestConfig(i), i == roomCount - 1);
            }

            if (getChildCount() > roomCount) {
                removeViews(roomCount, getChildCount() - roomCount);
            }
        }
    }

    public final void bindRoomWidget(RoomWidget roomWidget, int roomIndex, GuestConfig guestConfig, boolean bottomMost) {
        int roomCount = roomIndex + 1;
        roomWidget.setRoomTitle(ResourceUtils.getFormattedString(R.string.room_number, roomCount));

        if (!villa) {
            // The add-room control is hidden once the room count reaches maxRoomCount.
            roomWidget.setAddRoomVisible(roomsConfig.getRoomCount() < maxRoomCount);
            roomWidget.updateGuestText(guestConfig.adults, guestConfig.children);
            roomWidget.setAddDeleteVisible(bottomMost);
        }

        // The first room never offers delete, which matches the one-room floor in onDeleteRoom.
        boolean showDelete = roomIndex > 0;
        roomWidget.setDeleteRoomVisible(showDelete);

        // The widget reports back to this layout, which updates roomsConfig before notifying
        // outside listeners.
        roomWidget.setRoomDataListener(this);
        roomWidget.setRoomData(roomIndex,
                guestConfig,
                guestLimit,
                maxAdultsPerRoom,
                maxChildrenPerRoom,
                this.maxRoomCount,
                restrictionFlag,
                roomRestriction, villa);
        roomWidget.setGaDimension(gaDimensionsProvider);
    }

    public void setDataChangeListener(DataChangeListener dataChangeListener) {
        this.dataChangeListener = dataChangeListener;
    }

    public void setGaDimensionsProvider(HotelGaTracking hotelGaTracking) {
        this.gaDimensionsProvider = hotelGaTracking;
    }

    public void setOnRoomAddedListener(OnRoomAddedListener listener) {
        this.roomAddedListener = listener;
    }

    public void setTravelWithChildrenCheckChangeListener(TravelWithChildrenListener listener) {
        travelWithChildrenListener = listener;
    }

    public void setVilla(boolean villa) {
        this.villa = villa;
    }

    public interface DataChangeListener {
        /**
         * The type is 1 after an adult change and 2 after the other guest change; onRoomsChanged
         * follows in both cases.
         */
        void onGuestCountChanged(int type, int roomIndex,
                                 RoomsConfig config);

        void onRoomsChanged(RoomsConfig roomsConfig);
    }

    public interface OnRoomAddedListener {
        /**
         * Height in pixels of the newly added room widget, read after it has been laid out.
         */
        void onRoomAdded(int addedRoomHeight);
    }

    public interface TravelWithChildrenListener {
        void onTravelWithChildrenChecked(GaDimensionMap gaDimensionMap, String eventLabel, int roomNo);
    }
}
