package com.symerel.consumer.api.model;

import java.util.List;

import unnamed.xh;

public class RoomCategoryModel {
    public int id;
    public String code;
    public int priority;
    public String name;
    /**
     * 房型介绍中的房间大小
     */
    @xh(a = "room_size")
    public String roomSize;

    @xh(a = "pre_apply_coupon_validate_info")
    public Coupon preAppliedCoupon;
    public List<String> images;
    public List<String> highlights;
    public List<Integer> pricing;
    public List<RateStrategy> rateList;
    @xh(a = "amenities")
    public List<Amenity> amenities;
    @xh(a = "pricing_info")
    public List<PricingInfo> pricingInfoList;
    @xh(a = "views")
    public List<RoomViewModel> roomViews;
    @xh(a = "combined_images")
    public List<String> combinedImages;
    @xh(a = "combined_amenities")
    public List<Amenity> combinedAmenities;
    @xh(a = "available_rooms")
    public List<Integer> availableRooms;
}
