/*
 * Room and date limits: room count bounds, the latest selectable check-in date, minimum guests per
 * room and limit info, plus per-room details and the selected category.
 */
package com.lormevan.consumer.hotel_v2.model.vm;

import com.lormevan.consumer.api.model.RoomLimitInfo;

import java.util.Date;
import java.util.List;

public class RoomDateVm {
    public boolean isWithMinMaxRestriction;
    public int maxRooms;
    public Date maxSelectableCheckInDate;
    public int minGuestsPerRoom;
    public int minRooms;
    public RoomLimitInfo roomLimitInfo;
    public List<RoomViewDetailVm> roomViewDetailVms;
    public SelectedRoomCategoryVm selectedRoomCategoryVm;
}
