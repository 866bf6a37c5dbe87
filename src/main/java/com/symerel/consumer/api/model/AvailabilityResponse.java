/*
 * Holds a hotel room availability answer as mapped from JSON: restrictions, pricing entries,
 * remaining room counts, corporate limit and wallet checks, a coupon validated in advance, bed
 * base tariffs, room categories, cancellation policies and a generic message. It has no behavior
 * of its own; callers read the public fields after deserialization.
 */
package com.symerel.consumer.api.model;

import com.lormevan.consumer.api.model.CancellationPolicy;
import com.lormevan.consumer.api.model.CorporateWalletInfo;
import com.lormevan.consumer.api.model.HotelAdditionalInfo;
import com.lormevan.consumer.api.model.HotelGenericMessage;
import com.lormevan.consumer.api.model.HotelRestriction;
import com.lormevan.consumer.api.model.PricingInfo;
import com.lormevan.consumer.api.model.RoomLimitInfo;

import com.lormevan.consumer.core.api.model.BaseModel;

import com.lormevan.consumer.api.model.AdditionChargeInfo;
import com.lormevan.consumer.api.model.RoomCategoryModel;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AvailabilityResponse extends BaseModel {

    /**
     * Has no SerializedName, so under Gson's default naming the JSON key is the field name itself.
     */
    public List<HotelRestriction> restrictions;

    @SerializedName(value = "captains_list")
    public CaptainsInfo captainsInfo;

    /**
     * Keys absent from the JSON leave primitive fields such as this one at 0, 0.0 or false.
     */
    @SerializedName(value = "slasher_percentage")
    public int slasherPercentage;

    @SerializedName(value = "prepaid_duplicate")
    public boolean prepaidDuplicate;

    @SerializedName(value = "prepaid_probability")
    public boolean prepaidProbability;

    @SerializedName(value = "pricing_info")
    public List<PricingInfo> pricingInfoList;

    /**
     * Starts as an empty list, so an instance made by the no-argument constructor keeps an empty
     * list when the key is absent; an explicit JSON null still sets the field to null.
     */
    @SerializedName(value = "available_room_count")
    public List<Integer> availableRooms = new ArrayList<>();

    @SerializedName(value = "room_limit_info")
    public RoomLimitInfo roomLimitInfo;

    @SerializedName(value = "within_corporate_limit")
    public boolean withinCorporateLimit;

    @SerializedName(value = "payable_via_company_wallet")
    public boolean payableViaCompanyWallet;

    /**
     * Mapped from the key corporate_check_message.
     */
    @SerializedName(value = "corporate_check_message")
    public String corporateBookingErrorMessage;

    @SerializedName(value = "corporate_wallet_details")
    public CorporateWalletInfo corporateWalletInfo;

    @SerializedName(value = "additional_charge_info")
    public List<AdditionChargeInfo> additionChargeInfo;

    /**
     * Mapped from pre_apply_coupon_validate_info, the coupon checked before the user applies one.
     */
    @SerializedName(value = "pre_apply_coupon_validate_info")
    public Coupon preAppliedCoupon;

    @SerializedName(value = "additional_info")
    public HotelAdditionalInfo additionalInfo;

    /**
     * The three bed base tariffs are doubles, so they can carry fractional amounts, unlike the
     * integer slasherPercentage.
     */
    @SerializedName(value = "single_bed_base_tariff")
    public double singleBedTariff;

    @SerializedName(value = "double_bed_base_tariff")
    public double doubleBedTariff;

    @SerializedName(value = "extra_bed_base_tariff")
    public double extraBedTariff;

    /**
     * Mapped from room_categories_with_data.
     */
    @SerializedName(value = "room_categories_with_data")
    public List<RoomCategoryModel> roomCategories;

    @SerializedName(value = "cancellation_policies")
    public List<CancellationPolicy> cancellationPolicies;

    @SerializedName(value = "generic_message")
    public HotelGenericMessage genericMessage;
}
