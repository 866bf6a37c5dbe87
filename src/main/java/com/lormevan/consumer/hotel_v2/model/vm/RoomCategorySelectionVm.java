/*
 * Title, subtitle and rooms configuration for category selection, with the categories held both as
 * a list and keyed by Integer.
 */
package com.lormevan.consumer.hotel_v2.model.vm;

import com.lormevan.consumer.api.model.RoomsConfig;

import java.util.List;
import java.util.Map;

public class RoomCategorySelectionVm {
    public String title;
    public String subTitle;
    public RoomsConfig roomsConfig;
    public List<RoomCategoryVm> roomCategoryVmList;
    public Map<Integer, RoomCategoryVm> roomCategoryViewVmMap;
}
