package com.symerel.consumer.api.model;

import java.util.ArrayList;
import java.util.List;

import unnamed.JsonKey;

/**
 * Result of an availability check: pricing, room counts, corporate limits, charges and policies
 * for a stay.
 */
public class AvailabilityResponse extends BaseModel {

    public List<HotelRestriction> restrictions;

    @JsonKey(value = "captains_list")
    public CaptainsInfo captainsInfo;

    @JsonKey(value = "slasher_percentage")
    public int slasherPercentage;

    @JsonKey(value = "prepaid_duplicate")
    public boolean prepaidDuplicate;

    /**
     * This is a boolean flag even though its name suggests a number.
     */
    @JsonKey(value = "prepaid_probability")
    public boolean prepaidProbability;

    @JsonKey(value = "pricing_info")
    public List<PricingInfo> pricingInfoList;

    /**
     * Starts as an empty list, so it is non-null unless the payload sets it to null.
     */
    @JsonKey(value = "available_room_count")
    public List<Integer> availableRooms = new ArrayList<>();

    @JsonKey(value = "room_limit_info")
    public RoomLimitInfo roomLimitInfo;

    @JsonKey(value = "within_corporate_limit")
    public boolean withinCorporateLimit;

    @JsonKey(value = "payable_via_company_wallet")
    public boolean payableViaCompanyWallet;

    @JsonKey(value = "corporate_check_message")
    public String corporateBookingErrorMessage;

    @JsonKey(value = "corporate_wallet_details")
    public CorporateWalletInfo corporateWalletInfo;

    @JsonKey(value = "additional_charge_info")
    public List<AdditionChargeInfo> additionChargeInfo;

    @JsonKey(value = "pre_apply_coupon_validate_info")
    public Coupon preAppliedCoupon;

    @JsonKey(value = "additional_info")
    public HotelAdditionalInfo additionalInfo;

    /**
     * The three base tariffs are doubles, unlike the integer amounts elsewhere.
     */
    @JsonKey(value = "single_bed_base_tariff")
    public double singleBedTariff;

    @JsonKey(value = "double_bed_base_tariff")
    public double doubleBedTariff;

    @JsonKey(value = "extra_bed_base_tariff")
    public double extraBedTariff;

    @JsonKey(value = "room_categories_with_data")
    public List<RoomCategoryModel> roomCategories;

    @JsonKey(value = "cancellation_policies")
    public List<CancellationPolicy> cancellationPolicies;

    @JsonKey(value = "generic_message")
    public HotelGenericMessage genericMessage;
}
