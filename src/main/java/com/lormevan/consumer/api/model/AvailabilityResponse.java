package com.lormevan.consumer.api.model;

import com.lormevan.consumer.core.api.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.CacheManager;
import unnamed.km6;

/**
 * Room availability and pricing for a hotel; the min and max room counts stay 0 until
 * updateMinMaxRoomCount runs.
 */
public class AvailabilityResponse extends BaseModel {

    @km6("room_categories_with_data")
    public List<RoomCategoryModel> roomCategories;

    @km6("selected_category_id")
    public int selectedCategoryId;

    @km6("slasher_percentage")
    public int slasherPercentage;

    @km6("cancellation_policies")
    public List<CancellationPolicy> cancellationPolicies;

    @km6("extra_bed_base_tariff")
    public double extraBedTariff;

    @km6("double_bed_base_tariff")
    public double doubleBedTariff;

    @km6("single_bed_base_tariff")
    public double singleBedTariff;

    @km6("auto_prepaid_percentage")
    public float autoPrepaidPercentage;

    @km6("available_room_count")
    public List<Integer> availableRooms = new ArrayList<>();

    @km6("prepaid_duplicate")
    public boolean prepaidDuplicate;

    @km6("prepaid_probability")
    public boolean prepaidProbability;

    @km6("room_limit_info")
    public RoomLimitInfo roomLimitInfo;

    @km6("payments_hash")
    public List<PaymentsHash> paymentHashList;

    @km6("additional_charge_info")
    public List<AdditionChargeInfo> additionChargeInfo;

    @km6("generic_message")
    public HotelGenericMessage genericMessage;

    @km6("pricing_info")
    public List<PricingInfo> pricingInfoList;

    @km6("pricing_details")
    public PricingDetails pricingDetails;

    @km6("within_corporate_limit")
    public boolean withinCorporateLimit;

    @km6("corporate_wallet_details")
    public CorporateWalletInfo corporateWalletInfo;

    @km6("corporate_check_message")
    public String corporateBookingErrorMessage;

    @km6("payable_via_company_wallet")
    public boolean payableViaCompanyWallet;

    @km6("pre_apply_coupon_validate_info")
    public Coupon preAppliedCoupon;

    /**
     * Has no JSON key annotation, so it binds by its field name.
     */
    public List<HotelRestriction> restrictions;

    private int minRoomCount;
    private int maxRoomCount;

    public int getMaxRoomCount() {

        return maxRoomCount;
    }

    public int getMinRoomCount() {

        return minRoomCount;
    }

    /**
     * Case-insensitive lookup by restriction name; returns null when the list is null, empty or
     * has no match.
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
     * Defaults to 1 to 2 rooms. A "min_max_rooms" restriction overrides both limits; otherwise
     * only the max is taken from the cached limit, when one is cached.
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
