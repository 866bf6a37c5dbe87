/*
 * Describes one hotel room category, filled from JSON through Gson keys and carried between
 * components as a Parcelable. Strings use string writes, and nested models use typed lists or
 * nested Parcelables. The two integer lists go through a private helper pair that keeps null
 * distinct from empty. The Parcel constructor reads every field in exactly the order writeToParcel
 * writes them, ending with maxOccupancyAllowed.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import com.lormevan.consumer.hotel_v2.model.hotelcoupon.Coupon;

import com.google.gson.annotations.SerializedName;

/**
 * A hotel's room category; it travels in Hotel's parcel, so it writes and reads its fields in one
 * order.
 */
public class RoomCategoryModel implements Parcelable {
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

    /**
     * Filled from pre_apply_coupon_validate_info; Gson leaves it null when the response has no
     * such object.
     */
    @SerializedName("pre_apply_coupon_validate_info")
    public Coupon preAppliedCoupon;
    public List<String> images;
    public List<String> highlights;
    /**
     * Plain integers cannot use a typed list, so this list goes through writeIntegers and
     * readIntegers.
     */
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
    /**
     * A primitive, so it stays 0 when the JSON omits it.
     */
    @SerializedName("max_occupancy_allowed")
    public int maxOccupancyAllowed;

    public static final Creator<RoomCategoryModel> CREATOR = new Creator<RoomCategoryModel>() {
        @Override
        public RoomCategoryModel createFromParcel(Parcel in) {
            return new RoomCategoryModel(in);
        }

        @Override
        public RoomCategoryModel[] newArray(int size) {
            return new RoomCategoryModel[size];
        }
    };

    /**
     * Leaves every field null or zero for Gson or callers to fill.
     */
    public RoomCategoryModel() {
    }

    /**
     * Each read must sit at the same position as its write in writeToParcel; adding a field to one
     * side only would shift every later field.
     */
    protected RoomCategoryModel(Parcel in) {
        id = in.readInt();
        code = in.readString();
        priority = in.readInt();
        name = in.readString();
        roomSize = in.readString();
        oneLinerText = in.readString();
        categoryOneLiner = in.readParcelable(CategoryOneLiner.class.getClassLoader());
        restrictedAmenities = in.createTypedArrayList(Amenity.CREATOR);
        preAppliedCoupon = in.readParcelable(Coupon.class.getClassLoader());
        images = in.createStringArrayList();
        highlights = in.createStringArrayList();
        // Integer lists carry a sign marker ahead of the list itself; see readIntegers.
        pricing = readIntegers(in);
        rateList = in.createTypedArrayList(RateStrategy.CREATOR);
        amenities = in.createTypedArrayList(Amenity.CREATOR);
        pricingInfoList = in.createTypedArrayList(PricingInfo.CREATOR);
        roomViews = in.createTypedArrayList(RoomViewModel.CREATOR);
        combinedImages = in.createStringArrayList();
        combinedAmenities = in.createTypedArrayList(Amenity.CREATOR);
        availableRooms = readIntegers(in);
        maxOccupancyAllowed = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(code);
        dest.writeInt(priority);
        dest.writeString(name);
        dest.writeString(roomSize);
        dest.writeString(oneLinerText);
        dest.writeParcelable(categoryOneLiner, flags);
        dest.writeTypedList(restrictedAmenities);
        dest.writeParcelable(preAppliedCoupon, flags);
        dest.writeStringList(images);
        dest.writeStringList(highlights);
        writeIntegers(dest, pricing);
        dest.writeTypedList(rateList);
        dest.writeTypedList(amenities);
        dest.writeTypedList(pricingInfoList);
        dest.writeTypedList(roomViews);
        dest.writeStringList(combinedImages);
        dest.writeTypedList(combinedAmenities);
        writeIntegers(dest, availableRooms);
        dest.writeInt(maxOccupancyAllowed);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** A null list is written as -1, so it reads back as null rather than empty. */
    private static void writeIntegers(Parcel dest, List<Integer> values) {
        if (values == null) {
            dest.writeInt(-1);
            return;
        }
        dest.writeInt(values.size());
        dest.writeList(values);
    }

    /**
     * Reads the marker written by writeIntegers: a negative value means null, otherwise readList
     * fills a new list. For [3, 5] the marker is 2, and readList then restores both values. For
     * null the marker is -1 and no list data follows, so nothing else is consumed.
     */
    private static List<Integer> readIntegers(Parcel in) {
        if (in.readInt() < 0) {
            return null;
        }
        List<Integer> values = new ArrayList<>();
        // The marker is used only for its sign; readList relies on the length that writeList
        // stored itself.
        in.readList(values, Integer.class.getClassLoader());
        return values;
    }
}
