/*
 * Gson model of a room availability reply: room categories, tariffs, payment, corporate and coupon
 * data, and a list of named hotel restrictions. getRestriction finds one restriction by name.
 * updateMinMaxRoomCount uses that lookup, or a cached limit, to set the room count bounds returned
 * by the two getters. Those getters give 0 until updateMinMaxRoomCount has run, so it must be
 * called after parsing and before the bounds are read.
 */
package com.lormevan.consumer.api.model;

import com.lormevan.consumer.core.api.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.CacheManager;
import com.google.gson.annotations.SerializedName;

public class AvailabilityResponse extends BaseModel {

    @SerializedName("room_categories_with_data")
    public List<RoomCategoryModel> roomCategories;

    @SerializedName("selected_category_id")
    public int selectedCategoryId;

    @SerializedName("slasher_percentage")
    public int slasherPercentage;

    @SerializedName("cancellation_policies")
    public List<CancellationPolicy> cancellationPolicies;

    @SerializedName("extra_bed_base_tariff")
    public double extraBedTariff;

    @SerializedName("double_bed_base_tariff")
    public double doubleBedTariff;

    @SerializedName("single_bed_base_tariff")
    public double singleBedTariff;

    @SerializedName("auto_prepaid_percentage")
    public float autoPrepaidPercentage;

    /**
     * Initialised to an empty list so an object built through its constructor never holds null
     * here.
     */
    @SerializedName("available_room_count")
    public List<Integer> availableRooms = new ArrayList<>();

    @SerializedName("prepaid_duplicate")
    public boolean prepaidDuplicate;

    @SerializedName("prepaid_probability")
    public boolean prepaidProbability;

    @SerializedName("room_limit_info")
    public RoomLimitInfo roomLimitInfo;

    @SerializedName("payments_hash")
    public List<PaymentsHash> paymentHashList;

    @SerializedName("additional_charge_info")
    public List<AdditionChargeInfo> additionChargeInfo;

    @SerializedName("captains_list")
    public CaptainsInfo captainsInfo;

    @SerializedName("additional_info")
    public HotelAdditionalInfo additionalInfo;

    @SerializedName("generic_message")
    public HotelGenericMessage genericMessage;

    @SerializedName("pricing_info")
    public List<PricingInfo> pricingInfoList;

    @SerializedName("pricing_details")
    public PricingDetails pricingDetails;

    @SerializedName("within_corporate_limit")
    public boolean withinCorporateLimit;

    @SerializedName("corporate_wallet_details")
    public CorporateWalletInfo corporateWalletInfo;

    @SerializedName("corporate_check_message")
    public String corporateBookingErrorMessage;

    @SerializedName("payable_via_company_wallet")
    public boolean payableViaCompanyWallet;

    @SerializedName("pre_apply_coupon_validate_info")
    public Coupon preAppliedCoupon;

    /**
     * Has no serialized name, so Gson maps it by the field name restrictions.
     */
    public List<HotelRestriction> restrictions;

    /**
     * Set only by updateMinMaxRoomCount, not from JSON annotations.
     */
    private int minRoomCount;
    private int maxRoomCount;

    public int getMaxRoomCount() {

        return maxRoomCount;
    }

    public int getMinRoomCount() {

        return minRoomCount;
    }

    /**
     * Scans restrictions in order and returns the first whose name matches feature ignoring case.
     * It returns null when the list is null, empty or has no match.
     */
    public HotelRestriction getRestriction(String feature) {

        if (!AppUtils.isNullOrEmptyCollection(restrictions)) {
            for (HotelRestriction restriction : restrictions) {
                if (restriction.name.equalsIgnoreCase(feature)) {
                    return restriction;
                }
            }
        }

        return null;
    }

    /**
     * Starts from a minimum of 1 and a maximum of 2. A min_max_rooms restriction replaces both
     * values, and failing that a cached limit replaces only the maximum. Example: a restriction of
     * 2 and 4 gives 2 and 4, while no restriction with a cached limit of 3 gives 1 and 3.
     */
    public void updateMinMaxRoomCount() {
        minRoomCount = 1;
        maxRoomCount = 2;
        HotelRestriction restriction = getRestriction("min_max_rooms");
        if (restriction != null) {
            minRoomCount = restriction.minRoomCount;
            maxRoomCount = restriction.maxRoomCount;
        } else if (CacheManager.getInstance().getMaxRoomLimit() != null) {
            maxRoomCount = CacheManager.getInstance().getMaxRoomLimit();
        }
    }
}
