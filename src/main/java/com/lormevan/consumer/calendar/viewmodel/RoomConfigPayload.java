/*
 * Carries the inputs of a room-selection screen as one model: a date view model, a category
 * selection, the restrictions, a selected category, limit information, the rooms configuration and
 * a villa flag. The four-argument constructor fills three of these from the RoomDateVm it
 * receives. Every field also has a plain getter and setter.
 */
package com.lormevan.consumer.calendar.viewmodel;

import com.lormevan.consumer.api.model.RoomLimitInfo;
import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.core.api.model.BaseModel;
import com.lormevan.consumer.hotel_v2.model.vm.RoomCategorySelectionVm;
import com.lormevan.consumer.hotel_v2.model.vm.RoomDateVm;
import com.lormevan.consumer.hotel_v2.model.vm.RoomRestrictionVm;
import com.lormevan.consumer.hotel_v2.model.vm.SelectedRoomCategoryVm;

public class RoomConfigPayload extends BaseModel {
    /**
     * Starts as RoomsConfig.get() so the no-argument constructor still has a configuration. The
     * four-argument constructor and setRoomsConfig replace it with whatever they are given,
     * including null.
     */
    private RoomsConfig mRoomConfig = RoomsConfig.get();
    private RoomDateVm roomDateVm;
    private RoomCategorySelectionVm roomCategorySelectionVm;
    private RoomRestrictionVm roomRestrictionVm;
    private SelectedRoomCategoryVm selectedRoomCategoryVm;
    private RoomLimitInfo roomLimitInfo;
    /**
     * The four-argument constructor sets this from roomDateVm.isWithMinMaxRestriction, not from a
     * separate villa input.
     */
    private boolean isVilla;

    public RoomConfigPayload() {
    }

    public RoomCategorySelectionVm getRoomCategorySelectionVm() {
        return roomCategorySelectionVm;
    }

    public RoomDateVm getRoomDateVm() {
        return roomDateVm;
    }

    public RoomLimitInfo getRoomLimitInfo() {
        return roomLimitInfo;
    }

    public RoomRestrictionVm getRoomRestrictionVm() {
        return roomRestrictionVm;
    }

    public RoomsConfig getRoomsConfig() {
        return mRoomConfig;
    }

    public SelectedRoomCategoryVm getSelectedRoomCategoryVm() {
        return selectedRoomCategoryVm;
    }

    public boolean isVilla() {
        return isVilla;
    }

    public void setRoomCategorySelectionVm(RoomCategorySelectionVm roomCategorySelectionVm) {
        this.roomCategorySelectionVm = roomCategorySelectionVm;
    }

    public void setRoomDateVm(RoomDateVm roomDateVm) {
        this.roomDateVm = roomDateVm;
    }

    public void setRoomLimitInfo(RoomLimitInfo roomLimitInfo) {
        this.roomLimitInfo = roomLimitInfo;
    }

    public void setRoomRestrictionVm(RoomRestrictionVm roomRestrictionVm) {
        this.roomRestrictionVm = roomRestrictionVm;
    }

    public void setRoomsConfig(RoomsConfig mRoomConfig) {
        this.mRoomConfig = mRoomConfig;
    }

    public void setSelectedRoomCategoryVm(SelectedRoomCategoryVm selectedRoomCategoryVm) {
        this.selectedRoomCategoryVm = selectedRoomCategoryVm;
    }

    public void setVilla(boolean isVilla) {
        this.isVilla = isVilla;
    }

    /**
     * roomDateVm must be non-null because three fields are read from it. The selected category,
     * limit info and villa flag are copied once here. Setting them later through their setters
     * does not update roomDateVm, so the two can diverge.
     */
    public RoomConfigPayload(RoomDateVm roomDateVm, RoomCategorySelectionVm roomCategorySelectionVm, RoomsConfig roomsConfig, RoomRestrictionVm roomRestrictionVm) {
        this.roomDateVm = roomDateVm;
        this.roomCategorySelectionVm = roomCategorySelectionVm;
        this.mRoomConfig = roomsConfig;
        this.roomRestrictionVm = roomRestrictionVm;
        this.selectedRoomCategoryVm = roomDateVm.selectedRoomCategoryVm;
        this.roomLimitInfo = roomDateVm.roomLimitInfo;
        this.isVilla = roomDateVm.isWithMinMaxRestriction;
    }
}
