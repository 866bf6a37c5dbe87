package com.lormevan.consumer.api.model;

import java.util.List;

import com.lormevan.consumer.hotel_v2.model.hotelcoupon.Coupon;

import com.google.gson.annotations.SerializedName;

public class RoomCategoryModel {
    public int id;
    public String code;
    public int priority;
    public String name;
    /**
     * 房型介绍中的房间大小
     */
    @SerializedName("room_size")
    public String roomSize;
    @SerializedName("one_liner_text")
    public String oneLinerText;
    /** The category's one-liner and amenities that a room category request asks for (one_liner, restricted_amenities). */
    @SerializedName("one_liner")
    public CategoryOneLiner categoryOneLiner;
    @SerializedName("restricted_amenities")
    public List<Amenity> restrictedAmenities;

    @SerializedName("pre_apply_coupon_validate_info")
    public Coupon preAppliedCoupon;
    public List<String> images;
    public List<String> highlights;
    public List<Integer> pricing;
    public List<RateStrategy> rateList;
    @SerializedName("amenities")
    public List<Amenity> amenities;
    @SerializedName("pricing_info")
    public List<PricingInfo> pricingInfoList;
    @SerializedName("views")
    public List<RoomViewModel> roomViews;
    @SerializedName("combined_images")
    public List<String> combinedImages;
    @SerializedName("combined_amenities")
    public List<Amenity> combinedAmenities;
    @SerializedName("available_rooms")
    public List<Integer> availableRooms;
    @SerializedName("max_occupancy_allowed")
    public int maxOccupancyAllowed;
}
