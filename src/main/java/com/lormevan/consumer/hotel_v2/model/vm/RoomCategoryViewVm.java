/*
 * Combines per-room guest limits, the selected category and the selection options into one model.
 * Pricing is shown by default, and its loading state starts off.
 */
package com.lormevan.consumer.hotel_v2.model.vm;

import com.lormevan.consumer.core.api.model.BaseModel;

import java.util.List;

import unnamed.Entity;

public class RoomCategoryViewVm extends BaseModel implements Entity {
    public List<RoomViewDetailVm> roomViewDetailVms;
    public SelectedRoomCategoryVm selectedRoomCategoryVm;
    public RoomCategorySelectionVm roomCategorySelectionVm;
    public boolean shouldShowPricing = true;
    public boolean shouldShowPricingLoading;
}
