/*
 * Mutable holder for the inputs of a room search: the room count, check-in and check-out dates, a
 * flexible-dates flag, a micro-stay slot, a rooms configuration, view models for the category,
 * date and restriction sections, and an image click listener. Each field is public and is also
 * reachable through a plain getter and setter with no checks, copying or change notification.
 * Callers therefore share the referenced objects and must do any validation themselves.
 */
package unnamed;

import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.api.model.SearchDate;
import com.lormevan.consumer.hotel_v2.model.MicroStaySlot;
import com.lormevan.consumer.hotel_v2.model.vm.RoomCategorySelectionVm;
import com.lormevan.consumer.hotel_v2.model.vm.RoomDateVm;
import com.lormevan.consumer.hotel_v2.model.vm.RoomRestrictionVm;
import com.lormevan.consumer.ui.view.RoomCategoryView;

public class RoomSearchState {
    /**
     * 0 until set; setRoomCount accepts any int, including zero or negative values.
     */
    public int roomCount;

    /**
     * Null until a slot is set.
     */
    public MicroStaySlot microStaySlot;

    /**
     * Only stored here; this class never invokes the listener.
     */
    public RoomCategoryView.ImageClickListener roomCategoryListener;

    public RoomCategorySelectionVm roomCategorySelectionVm;

    public RoomDateVm roomDateVm;

    public RoomRestrictionVm roomRestrictionVm;

    /**
     * Null until set; nothing here checks that the check-out date falls after the check-in date.
     */
    public SearchDate checkInDate;

    public SearchDate checkOutDate;

    public RoomsConfig roomsConfig;

    /**
     * False by default.
     */
    public boolean flexibleDates;

    public int getRoomCount() {
        return roomCount;
    }

    public SearchDate getCheckInDate() {
        return checkInDate;
    }

    public SearchDate getCheckOutDate() {
        return checkOutDate;
    }

    public MicroStaySlot getMicroStaySlot() {
        return microStaySlot;
    }

    public RoomCategorySelectionVm getRoomCategorySelectionVm() {
        return roomCategorySelectionVm;
    }

    public RoomCategoryView.ImageClickListener getRoomCategoryListener() {
        return roomCategoryListener;
    }

    public RoomDateVm getRoomDateVm() {
        return roomDateVm;
    }

    public RoomRestrictionVm getRoomRestrictionVm() {
        return roomRestrictionVm;
    }

    public RoomsConfig getRoomsConfig() {
        return roomsConfig;
    }

    public boolean isFlexibleDates() {
        return flexibleDates;
    }

    public void setRoomCount(int roomCount) {
        this.roomCount = roomCount;
    }

    public void setCheckInDate(SearchDate checkInDate) {
        this.checkInDate = checkInDate;
    }

    public void setCheckOutDate(SearchDate checkOutDate) {
        this.checkOutDate = checkOutDate;
    }

    public void setFlexibleDates(boolean flexibleDates) {
        this.flexibleDates = flexibleDates;
    }

    public void setMicroStaySlot(MicroStaySlot microStaySlot) {
        this.microStaySlot = microStaySlot;
    }

    public void setRoomCategorySelectionVm(RoomCategorySelectionVm roomCategorySelectionVm) {
        this.roomCategorySelectionVm = roomCategorySelectionVm;
    }

    public void setRoomCategoryListener(RoomCategoryView.ImageClickListener roomCategoryListener) {
        this.roomCategoryListener = roomCategoryListener;
    }

    public void setRoomDateVm(RoomDateVm roomDateVm) {
        this.roomDateVm = roomDateVm;
    }

    public void setRoomRestrictionVm(RoomRestrictionVm roomRestrictionVm) {
        this.roomRestrictionVm = roomRestrictionVm;
    }

    public void setRoomsConfig(RoomsConfig roomsConfig) {
        this.roomsConfig = roomsConfig;
    }
}
