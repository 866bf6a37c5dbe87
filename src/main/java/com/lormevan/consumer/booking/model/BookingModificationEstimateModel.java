/*
 * A Gson model of a booking modification estimate: amount, discount, tax, per-room-category
 * prices, new check-in and check-out, a price breakup, occupancy counts, modification info and a
 * success flag.
 */
package com.lormevan.consumer.booking.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class BookingModificationEstimateModel {
    /**
     * Fields without an annotation map to JSON keys of the same name.
     */
    public int amount;
    public int discount;
    public String message;
    @SerializedName("tax_amount")
    public double taxAmount;
    @SerializedName("room_category_data")
    public List<RoomCategoryPriceData> roomCategoryData;
    public String checkin;
    public String checkout;
    @SerializedName("price_breakup")
    public BookingModificationPriceDetails priceDetails;
    /**
     * The JSON keys "extra", "single" and "double" fill the three occupancy counts.
     */
    @SerializedName("extra")
    public int extraOccupancy;
    @SerializedName("single")
    public int singleOccupancy;
    @SerializedName("double")
    public int doubleOccupancy;
    @SerializedName("modification_info")
    public ModificationInfo modificationInfo;
    public boolean success;


}
