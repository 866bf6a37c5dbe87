/*
 * Holds one hotel as parsed from JSON through the SerializedName mappings, and carries it between
 * Android components as a Parcelable whose Parcel constructor reads fields in exactly the order
 * writeToParcel writes them. Availability data is merged in later by setDataFromAvailability,
 * which overwrites pricing, restrictions, corporate and room-category fields on the same object.
 * Most booking-rule queries look up entries in the restrictions list by case-insensitive name and
 * fall back to fixed defaults when a restriction is absent. Shortlist progress is a small state
 * machine kept in stateShortlist. A price summary is built once into priceInfo and reused until
 * something sets that field back to null.
 */
package com.lormevan.consumer.api.model;

import unnamed.UserSession;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lormevan.consumer.R;
import com.lormevan.consumer.core.api.model.UserPaymentMethod;
import com.lormevan.consumer.payament.model.PaymentMode;
import com.lormevan.consumer.home.v2.model.configs.ClickToActionModel;
import com.lormevan.consumer.hotelmap.model.PlaceOfInterestItem;
import com.lormevan.consumer.search.core.request_model.DealsInfo;
import com.lormevan.consumer.search.model.SearchRoomCategoryMultimediaModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.AppUtils;
import unnamed.Analytics;
import unnamed.PricingUtils;
import unnamed.ResourceUtils;
import unnamed.StringUtils;
import unnamed.LazyInitManager;
import unnamed.CommonUtils;
import com.google.gson.annotations.SerializedName;

/**
 * Extends HotelListItem so it can sit in the same lists as other item kinds; viewType returns the
 * fixed value that marks an entry as a hotel.
 */
public class Hotel extends HotelListItem implements Parcelable {

    /**
     * Source-only holder for a category string value; nothing of this annotation remains at run
     * time, only the constant is used.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Categories {
        String STANDARD = "standard";
    }

    /**
     * Source-only holder for the status string value of a hotel that is live; the constant is a
     * plain String, compared as text.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface HotelStatus {
        String HOTEL_STATUS_LIVE = "live";
    }

    /**
     * Shortlist states stored in stateShortlist. The value 0 is not among them, and
     * getShortlistState treats 0 as "not yet derived from shortlisted".
     */
    public static final int STATE_SHORTLISTED = 1;
    public static final int STATE_PENDING_TO_BE_SHORTLISTED = 2;
    public static final int STATE_NOT_SHORTLISTED = 3;
    public static final int STATE_PENDING_TO_BE_UNSHORTLISTED = 4;


    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;
    @SerializedName("hotel_name")
    public String hotelName;
    @SerializedName("alternate_name")
    public String alternateName;
    @SerializedName("hotel_name_without_category")
    public String hotelNameWithoutCategory;
    @SerializedName("email")
    public String email;
    @SerializedName("phone")
    public String phone;
    @SerializedName("landmark")
    public String landmark;
    @SerializedName("status")
    public String status;
    @SerializedName("category")
    public String category;
    @SerializedName("plot_number")
    public String plotNumber;
    @SerializedName("street")
    public String street;
    @SerializedName("city")
    public String city;
    @SerializedName("locality")
    public String locality;
    @SerializedName("state")
    public String state;
    @SerializedName("latitude")
    public double latitude;
    @SerializedName("longitude")
    public double longitude;
    /**
     * An empty list makes isSoldOut report true; setDataFromAvailability replaces this list with
     * the one from the availability response.
     */
    @SerializedName("available_rooms")
    public List<Integer> available_rooms;
    public String address;
    public List<String> images;
    public List<HotelRestriction> restrictions;
    /**
     * Boxed so a missing distance stays null; getFormattedDistance then returns null. The parcel
     * code uses writeValue and readValue so the null survives the round trip.
     */
    public Double distance;
    @SerializedName("distance_unit")
    public String distanceUnit;
    /**
     * Searched by id against selectedCategoryId in getSelectedCategoryName; both fields are
     * replaced together by setDataFromAvailability.
     */
    @SerializedName("room_categories_with_data")
    public List<RoomCategoryModel> roomCategories;
    @SerializedName("selected_category_id")
    public int selectedCategoryId;
    @SerializedName("formatted_checkin_time")
    public String formattedCheckinTime;
    @SerializedName("formatted_checkout_time")
    public String formattedCheckoutTime;


    /**
     * When filled by setDataFromAvailability, index 0 holds the single-bed tariff, 1 the
     * double-bed tariff and 2 the extra-bed tariff. Part of equals and hashCode.
     */
    @SerializedName("pricing")
    public List<Double> pricing;

    @SerializedName("reduced_room_pricing")
    public List<Double> reducedPricing;

    @SerializedName("pricing_info")
    public List<PricingInfo> pricingInfoList;

    @SerializedName("pricing_details")
    public PricingDetails pricingDetails;

    @SerializedName("country_name")
    public String countryName;

    @SerializedName("country_id")
    public String countryId;

    @SerializedName("country")
    public String country;

    @SerializedName("currency_symbol")
    public String currencySymbol;
    @SerializedName("best_image")
    public String bestImage;
    @SerializedName("rich_amenities")
    public ArrayList<RichAmenity> richAmenities;
    @SerializedName("available_payment_modes_app")
    public List<PaymentMode> availablePaymentModes;
    @SerializedName("available_user_payment_methods")
    public List<UserPaymentMethod> userPaymentMethods;
    @SerializedName("prepaid_duplicate")
    public boolean prepaidDuplicate;
    @SerializedName("prepaid_probability")
    public boolean prepaidProbability;
    @SerializedName("currency_id")
    public int currencyId;
    @SerializedName("within_corporate_limit")
    public boolean withinCorporateLimit;
    @SerializedName("payable_via_company_wallet")
    public boolean payableViaCompanyWallet;
    @SerializedName("corporate_wallet_details")
    public CorporateWalletInfo corporateWalletInfo;
    @SerializedName("corporate_check_message")
    public String corporateBookingErrorMessage;

    public String directions;
    @SerializedName("oyo_id")
    public String oyoId;
    @SerializedName("cancellation_policies")
    public List<CancellationPolicy> cancellationPolicies;
    /**
     * Nullable on purpose of the type: prepayExpActive turns null into "N/A" and any set value
     * into "true" or "false".
     */
    @SerializedName("cancellation_experiment_active")
    public Boolean prePayExpActive;
    @SerializedName("slasher_percentage")
    public double slasherPercentage;

    public CachedThumbImage cachedThumbImage;

    /** Set when the shortlist changes, so the next bind animates the shortlist icon. */
    public boolean animateShortlistIcon;

    @SerializedName("show_original_name")
    public boolean showOriginalName;

    @SerializedName("additional_charge_info")
    public List<AdditionChargeInfo> additionChargeInfo;

    @SerializedName("captains_list")
    public CaptainsInfo captainsInfo;

    @SerializedName("service_tax_compliance_text")
    public String serviceTaxCompText;

    @SerializedName("generic_message")
    public HotelGenericMessage genericMessage;

    @SerializedName("additional_info")
    public HotelAdditionalInfo additionalInfo;

    @SerializedName("short_address")
    public String shortAddress;

    @SerializedName("debug_data")
    public String debugData;

    @SerializedName("use_oyo_name")
    public boolean useOyoName;


    /**
     * Flag as received; it seeds stateShortlist only while that field is still 0, so changing it
     * later does not move an already derived state.
     */
    public boolean shortlisted;
    /**
     * Starts at 0, meaning no state yet; after getShortlistState runs it holds one of the STATE_
     * constants, and it is written to and read from the parcel as is.
     */
    public int stateShortlist = 0;

    @SerializedName("ratings")
    public UserRating rating;

    @SerializedName("point_of_interests")
    public List<PlaceOfInterestItem> pointsOfInterest;

    //CACHEING FLOW FOR PRICE
    public PriceInfo priceInfo;

    /**
     * Boxed Boolean, so null, true and false are three distinct values; the parcel code keeps null
     * by using writeValue.
     */
    public Boolean earlyCheckInVisible;

    @SerializedName("pre_apply_coupon_validate_info")
    public Coupon preAppliedCoupon;


    @SerializedName("room_limit_info")
    public RoomLimitInfo roomLimitInfo;

    @SerializedName("urgency_info")
    public UrgencyInfo urgencyInfo;

    @SerializedName("approver_info")
    public CorporateApproverInfo approverInfo;

    @SerializedName("hotel_badge")
    public List<HotelBadge> badges;

    @SerializedName("match_score")
    public MatchScore matchScore;

    /**
     * -1 marks "not supplied"; getAutoPrepaidPercentageString then gives "-1.0".
     * setDataFromAvailability overwrites it with the response's value.
     */
    @SerializedName("auto_prepaid_percentage")
    public float autoPrepaidPercentage = -1;

    @SerializedName("auto_prepaid_max_amount")
    public int autoPrepaidMaxAmount;

    @SerializedName("currency_code")
    public String currencyCode;

    @SerializedName("oyo_wizard")
    public WizardInfo wizardInfo;

    @SerializedName("services_meals_breakfast")
    public boolean includesBreakfast;

    @SerializedName("showcase_info")
    public ShowcaseInfo showcaseInfo;

    @SerializedName("wizard_detail")
    public HotelWizardDetail wizardDetail;

    @SerializedName("distance_string")
    public String distanceString;

    @SerializedName("category_wise_pricing")
    public Map<Integer, MrcCategoryWisePricing> categoryWisePricing;

    @SerializedName("category_wise_display_pricing")
    public Map<Integer, MrcCategoryWiseDisplayPricing> categoryWiseDisplayPricing;

    @SerializedName("category_wise_room_size")
    public List<CategoryWiseRoomSize> categoryWiseRoomSizes;

    @SerializedName("category_wise_images")
    public Map<Integer, CategoryWiseImages> categoryWiseImagesData;

    @SerializedName("hotel_type")
    public String hotelType;

    @SerializedName("category_wise_media")
    public Map<Integer, SearchRoomCategoryMultimediaModel> categoryWiseMultimedia;


    @SerializedName("country_iso_code")
    public String countryIsoCode;
    @SerializedName("city_id")
    public int cityId;

    @SerializedName("padlock")
    public boolean padlock;

    @SerializedName("slots_available")
    public boolean isSlotAvailable;

    /**
     * -1 marks "not supplied" when the JSON lacks the key; the value is carried through the parcel
     * unchanged.
     */
    @SerializedName("future_slot_visibility_period")
    public int futureSlotValidityPeriod = -1;

    @SerializedName("deals_info")
    public DealsInfo dealsInfo;

    @SerializedName("churn_cta")
    public ClickToActionModel churnCta;

    /**
     * Source-only holder for the hotelType text values; hotelType is a plain String and may hold
     * other text.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface HotelType {
        String OYO_HOMES = "OYO Home";
        String HOTEL = "hotel";
    }

    /**
     * A churn call to action counts only when it has both a non-empty title and a non-empty action
     * URL; either one missing gives false.
     */
    public boolean isChurnHotel() {
        return churnCta != null
                && !StringUtils.isNullOrEmpty(churnCta.getTitle())
                && !StringUtils.isNullOrEmpty(churnCta.getActionUrl());
    }

    /**
     * Static and null-safe at every level: a null hotel, null captainsInfo or empty captains list
     * all give false.
     */
    public static boolean hasCaptains(Hotel hotel) {
        return hotel != null && hotel.captainsInfo != null && !CommonUtils.isEmptyCollection(hotel.captainsInfo.captains);
    }

    public String getCountryId() {
        return countryId;
    }

    public String getCountryIsoCode() {
        return countryIsoCode;
    }

    public boolean isShortlisted() {
        return shortlisted;
    }

    /**
     * Derives the state on first use: with shortlisted true and stateShortlist 0 it stores and
     * returns 1 (STATE_SHORTLISTED); with shortlisted false it stores 3. Any non-zero value is
     * returned untouched.
     */
    public int getShortlistState() {
        //lazy initialize state
        if (stateShortlist == 0) {
            stateShortlist = (shortlisted ? STATE_SHORTLISTED : STATE_NOT_SHORTLISTED);
        }
        return this.stateShortlist;
    }

    public boolean isSelfAssist() {
        return padlock;
    }

    /**
     * Stores the value as given with no range check; passing 0 makes the next getShortlistState
     * call derive the state from shortlisted again.
     */
    public void setShortlistState(int state) {
        this.stateShortlist = state;
    }

    /**
     * A hotel waiting to be shortlisted already shows as shortlisted, so the UI reflects the
     * user's tap before the pending state is settled; pending-to-be-unshortlisted shows as not
     * shortlisted.
     */
    public boolean showAsShortlisted() {
        return getShortlistState() == STATE_SHORTLISTED ||
                getShortlistState() == STATE_PENDING_TO_BE_SHORTLISTED;
    }

    /**
     * Only computes the target state and leaves stateShortlist unchanged; the caller must pass the
     * result to setShortlistState. From states 3 or 4 it gives 2, from states 1 or 2 it gives 4.
     */
    public int nextApplicableShortlistState() {
        boolean notShortlisted = getShortlistState() == STATE_NOT_SHORTLISTED ||
                getShortlistState() == STATE_PENDING_TO_BE_UNSHORTLISTED;
        if (notShortlisted) {
            return STATE_PENDING_TO_BE_SHORTLISTED;
        } else {
            return STATE_PENDING_TO_BE_UNSHORTLISTED;
        }
    }

    /**
     * Debug text of nearly every field; null fields print as "null", so it never throws on an
     * incomplete hotel.
     */
    @Override
    public String toString() {
        return "Hotel{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", hotelName='" + hotelName + '\'' +
                ", alternateName='" + alternateName + '\'' +
                ", hotelNameWithoutCategory='" + hotelNameWithoutCategory + '\'' +
                ", email='" + email + '\'' +
                ", phone='" + phone + '\'' +
                ", landmark='" + landmark + '\'' +
                ", status='" + status + '\'' +
                ", category='" + category + '\'' +
                ", plotNumber='" + plotNumber + '\'' +
                ", street='" + street + '\'' +
                ", city='" + city + '\'' +
                ", state='" + state + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", available_rooms=" + available_rooms +
                ", address='" + address + '\'' +
                ", images=" + images +
                ", restrictions=" + restrictions +
                ", distance=" + distance +
                ", distanceUnit='" + distanceUnit + '\'' +
                ", roomCategories=" + roomCategories +
                ", selectedCategoryId=" + selectedCategoryId +
                ", formattedCheckinTime='" + formattedCheckinTime + '\'' +
                ", formattedCheckoutTime='" + formattedCheckoutTime + '\'' +
                ", pricing=" + pricing +
                ", reducedPricing=" + reducedPricing +
                ", pricingInfoList=" + pricingInfoList +
                ", pricingDetails=" + pricingDetails +
                ", countryName='" + countryName + '\'' +
                ", countryId='" + countryId + '\'' +
                ", country='" + country + '\'' +
                ", currencySymbol='" + currencySymbol + '\'' +
                ", bestImage='" + bestImage + '\'' +
                ", richAmenities=" + richAmenities +
                ", availablePaymentModes=" + availablePaymentModes +
                ", userPaymentMethods=" + userPaymentMethods +
                ", prepaidDuplicate=" + prepaidDuplicate +
                ", prepaidProbability=" + prepaidProbability +
                ", currencyId=" + currencyId +
                ", withinCorporateLimit=" + withinCorporateLimit +
                ", payableViaCompanyWallet=" + payableViaCompanyWallet +
                ", corporateWalletInfo=" + corporateWalletInfo +
                ", corporateBookingErrorMessage='" + corporateBookingErrorMessage + '\'' +
                ", directions='" + directions + '\'' +
                ", oyoId='" + oyoId + '\'' +
                ", cancellationPolicies=" + cancellationPolicies +
                ", prePayExpActive=" + prePayExpActive +
                ", slasherPercentage=" + slasherPercentage +
                ", cachedThumbImage=" + cachedThumbImage +
                ", showOriginalName=" + showOriginalName +
                ", additionChargeInfo=" + additionChargeInfo +
                ", captainsInfo=" + captainsInfo +
                ", serviceTaxCompText='" + serviceTaxCompText + '\'' +
                ", genericMessage=" + genericMessage +
                ", additionalInfo=" + additionalInfo +
                ", shortAddress='" + shortAddress + '\'' +
                ", useOyoName=" + useOyoName +
                ", shortlisted=" + shortlisted +
                ", stateShortlist=" + stateShortlist +
                ", rating=" + rating +
                ", pointsOfInterest=" + pointsOfInterest +
                ", priceInfo=" + priceInfo +
                ", earlyCheckInVisible=" + earlyCheckInVisible +
                ", preAppliedCoupon=" + preAppliedCoupon +
                ", roomLimitInfo=" + roomLimitInfo +
                ", urgencyInfo=" + urgencyInfo +
                ", approverInfo=" + approverInfo +
                ", badges=" + badges +
                ", matchScore=" + matchScore +
                ", autoPrepaidPercentage=" + autoPrepaidPercentage +
                ", autoPrepaidMaxAmount=" + autoPrepaidMaxAmount +
                ", currencyCode='" + currencyCode + '\'' +
                ", wizardInfo=" + wizardInfo +
                ", includesBreakfast=" + includesBreakfast +
                ", showcaseInfo=" + showcaseInfo +
                ", wizardDetail=" + wizardDetail +
                ", hotelType=" + hotelType +
                ", padlock=" + padlock +
                ", ChurnCta=" + churnCta +
                ", distanceString='" + distanceString + '\'' +
                ", categoryWisePricing=" + categoryWisePricing +
                ", categoryWiseRoomSizes=" + categoryWiseRoomSizes +
                ", categoryWiseImagesData=" + categoryWiseImagesData +
                ", hotelType='" + hotelType + '\'' +
                ", categoryWiseMultimedia=" + categoryWiseMultimedia +
                ", countryIsoCode='" + countryIsoCode + '\'' +
                ", cityId=" + cityId +
                '}';
    }

    /**
     * Equality covers only id, stateShortlist, name, the three pricing collections, bestImage and
     * priceInfo; all other fields may differ between equal hotels.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Hotel)) {
            return false;
        }
        Hotel hotel = (Hotel) o;
        if (id != hotel.id) {
            return false;
        }
        // Compares the stored field rather than getShortlistState, so the result depends on
        // whether the state has been derived on each object.
        if (stateShortlist != hotel.stateShortlist) {
            return false;
        }
        if (name != null ? !name.equals(hotel.name) : hotel.name != null) {
            return false;
        }
        if (pricing != null ? !pricing.equals(hotel.pricing) : hotel.pricing != null) {
            return false;
        }
        if (reducedPricing != null ? !reducedPricing.equals(hotel.reducedPricing) : hotel.reducedPricing != null) {
            return false;
        }
        if (pricingInfoList != null ? !pricingInfoList.equals(hotel.pricingInfoList) : hotel.pricingInfoList != null) {
            return false;
        }
        if (bestImage != null ? !bestImage.equals(hotel.bestImage) : hotel.bestImage != null) {
            return false;
        }
        // Null-safe on both sides: two hotels whose priceInfo is null compare equal on this field.
        return priceInfo != null ? priceInfo.equals(hotel.priceInfo) : hotel.priceInfo == null;
    }

    /**
     * Combines the same fields as equals, in the usual 31-multiplier chain; any field added to
     * equals must be added here too, or equal hotels could hash differently in sets and maps.
     */
    @Override
    public int hashCode() {
        int result = id;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (pricing != null ? pricing.hashCode() : 0);
        result = 31 * result + (reducedPricing != null ? reducedPricing.hashCode() : 0);
        result = 31 * result + (pricingInfoList != null ? pricingInfoList.hashCode() : 0);
        result = 31 * result + (bestImage != null ? bestImage.hashCode() : 0);
        result = 31 * result + stateShortlist;
        result = 31 * result + (priceInfo != null ? priceInfo.hashCode() : 0);
        return result;
    }

    /**
     * Fixed view-type value reported by every Hotel regardless of its contents.
     */
    @Override
    public int viewType() {
        return 1001;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    /**
     * An empty or null countryName falls back to country, which may itself be null.
     */
    public String getCountryName() {
        return !TextUtils.isEmpty(countryName) ? countryName : country;
    }

    /**
     * The response must be non-null, as its fields are read directly. Lists and objects are taken
     * over by reference, not copied. priceInfo is left as it was, so a cache built before this
     * call is kept until the field is set back to null.
     */
    public void setDataFromAvailability(AvailabilityResponse response) {
        pricingInfoList = response.pricingInfoList;
        // A new list with a fixed layout replaces any pricing from search; index order matters to
        // callers that read single, double and extra-bed tariffs by position.
        pricing = new ArrayList<>(3);
        pricing.add(0, Double.valueOf(response.singleBedTariff));
        pricing.add(1, Double.valueOf(response.doubleBedTariff));
        pricing.add(2, Double.valueOf(response.extraBedTariff));
        corporateWalletInfo = response.corporateWalletInfo;
        withinCorporateLimit = response.withinCorporateLimit;
        prepaidDuplicate = response.prepaidDuplicate;
        prepaidProbability = response.prepaidProbability;
        restrictions = response.restrictions;
        payableViaCompanyWallet = response.payableViaCompanyWallet;
        corporateBookingErrorMessage = response.corporateBookingErrorMessage;
        available_rooms = response.availableRooms;
        cancellationPolicies = response.cancellationPolicies;
        additionChargeInfo = response.additionChargeInfo;
        slasherPercentage = response.slasherPercentage;
        captainsInfo = response.captainsInfo;
        preAppliedCoupon = response.preAppliedCoupon;
        genericMessage = response.genericMessage;
        roomLimitInfo = response.roomLimitInfo;
        additionalInfo = response.additionalInfo;
        roomCategories = response.roomCategories;
        selectedCategoryId = response.selectedCategoryId;
        // Replaces the -1 default as well, so after this call -1 appears only if the response
        // itself carries it.
        autoPrepaidPercentage = response.autoPrepaidPercentage;
        pricingDetails = response.pricingDetails;
    }

    /**
     * Either being within the corporate limit or having approver info is enough, but the wallet
     * must always allow payment. Unlike isPayableUsingCorporateWallet it does not check the
     * no_corporate restriction.
     */
    public boolean shouldSendPaymentInfo() {
        return (withinCorporateLimit || approverInfo != null)
                && payableViaCompanyWallet;
    }

    /**
     * Null distance gives null. Without a unit the number goes into the distance_in_km string
     * resource; with a unit such as "mi" the result is the formatted number, a space, then "mi".
     */
    public String getFormattedDistance() {
        if (distance == null) {
            return null;
        }
        String formattedDistance = StringUtils.formatNumber(distance);
        if (distanceUnit == null) {
            formattedDistance = ResourceUtils.getString(
                    R.string.distance_in_km, formattedDistance);
        } else {
            formattedDistance = formattedDistance + " " + distanceUnit;
        }
        return formattedDistance;
    }

    /**
     * The first entry of images wins; only when the list is null or empty does it fall back to
     * bestImage, and an empty bestImage gives null rather than "".
     */
    public String getHotelImageUrl() {
        if (CommonUtils.isEmptyCollection(images)) {
            return !TextUtils.isEmpty(bestImage) ? bestImage : null;
        } else {
            return images.get(0);
        }
    }

    public void setIncludesBreakfast(boolean includesBreakfast) {
        this.includesBreakfast = includesBreakfast;
    }

    public boolean isIncludesBreakfast() {
        return includesBreakfast;
    }

    /**
     * Name matching ignores case, so "NO_COUPONS" matches "no_coupons". Each restriction's name is
     * dereferenced, so it must be non-null. A null or empty list gives false.
     */
    public boolean isRestrictionAvailable(String restrictionName) {
        if (!CommonUtils.isEmptyCollection(restrictions)) {
            for (HotelRestriction restriction : restrictions) {
                if (restriction.name.equalsIgnoreCase(restrictionName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the first restriction whose name matches ignoring case, or null when none matches or
     * the list is empty; later duplicates are never seen.
     */
    public HotelRestriction getRestriction(String name) {
        if (!CommonUtils.isEmptyCollection(restrictions)) {
            for (HotelRestriction restriction : restrictions) {
                if (restriction.name.equalsIgnoreCase(name)) {
                    return restriction;
                }
            }
        }
        return null;
    }

    /**
     * Triple occupancy is allowed by default and only a no_triple_occupancy restriction turns it
     * off.
     */
    public boolean isTripleBedAllowed() {
        return !isRestrictionAvailable("no_triple_occupancy");
    }

    public boolean noCouponAllowed() {
        return isRestrictionAvailable("no_coupons");
    }

    public double getSingleBedHotelPrice() {
        return PricingUtils.getSingleBedPrice(pricingInfoList);
    }

    public void setCachedThumbImage(CachedThumbImage cachedThumbImage) {
        this.cachedThumbImage = cachedThumbImage;
    }

    /**
     * Notes come from the specific_restrictions restriction; null means that restriction is
     * absent, and the notes list itself may also be null.
     */
    public List<String> getImportantNotes() {
        HotelRestriction importantNotes = getRestriction("specific_restrictions");
        return importantNotes != null ? importantNotes.notes : null;
    }

    /**
     * Same lookup as getImportantNotes but for the one_liner restriction.
     */
    public List<String> getOneLiners() {
        HotelRestriction importantNotes = getRestriction("one_liner");
        return importantNotes != null ? importantNotes.notes : null;
    }

    /**
     * Never returns less than 2: a missing roomLimitInfo gives 2, roomsAllowed of 1 gives 2 and
     * roomsAllowed of 5 gives 5.
     */
    public int getRoomsAllowed() {
        int rooms = 2;
        RoomLimitInfo info = roomLimitInfo;
        if (info != null) {
            rooms = info.roomsAllowed;
        }
        return Math.max(rooms, 2);
    }

    /**
     * Returns the name of the first category whose id equals selectedCategoryId, or null when the
     * list is empty or no id matches.
     */
    public String getSelectedCategoryName() {
        if (CommonUtils.isEmptyCollection(roomCategories)) {
            return null;
        }
        String name = null;
        for (RoomCategoryModel category : roomCategories) {
            if (category.id == selectedCategoryId) {
                name = category.name;
                break;
            }
        }
        return name;
    }

    /**
     * -1 means no max_oyo_money_allowed restriction. A percentage string is divided by 100, so
     * "25" gives 0.25; a string the parser rejects gives 0. An empty string is reported as an
     * exception and still returns -1.
     */
    public Double getOyoMoneyPercentage() {
        HotelRestriction restriction = getRestriction("max_oyo_money_allowed");
        Double oyoMoneyMaxPercentage = -1d;
        if (restriction != null) {
            if (!StringUtils.isNullOrEmpty(restriction.oyoMoneyMaxPercentage)) {
                oyoMoneyMaxPercentage = CommonUtils.parseDoubleOrZero(restriction.oyoMoneyMaxPercentage) / 100;
            } else {
                Analytics.ErrorReporter.logException(new NullPointerException("Null oyo money max percentage"));
            }
        }
        return oyoMoneyMaxPercentage;
    }

    /**
     * Reads the advance from the no_postpaid restriction, the same restriction that makes
     * isPrepaidHotel true; with no such restriction it returns 0.
     */
    public float getPartialPrepaidPercentage() {
        HotelRestriction restriction = getRestriction("no_postpaid");
        if (restriction != null) {
            return restriction.advance;
        } else {
            return 0.0f;
        }
    }

    public boolean hasMinMaxRoomRestriction() {
        return isRestrictionAvailable("min_max_rooms");
    }

    /**
     * Order of precedence: the min_max_rooms restriction, then the app-wide value from
     * LazyInitManager when that is non-null, then 2.
     */
    public int getMaxRoomCount() {
        HotelRestriction restriction = getRestriction("min_max_rooms");
        if (restriction != null) {
            return restriction.maxRoomCount;
        } else if (LazyInitManager.getInstance().getMaxRoomCount() != null) {
            return LazyInitManager.getInstance().getMaxRoomCount();
        } else {
            return 2;
        }
    }

    /**
     * Without a min_max_persons_per_room restriction the limit follows triple occupancy: 3 when
     * allowed, otherwise 2.
     */
    public int getMaxPersonsPerRoom() {
        HotelRestriction restriction =
                getRestriction("min_max_persons_per_room");
        if (restriction != null) {
            return restriction.maxPersonsPerRoom;
        } else {
            return isTripleBedAllowed() ? 3 : 2;
        }
    }

    /**
     * Minimum of 1 room unless the min_max_rooms restriction gives another value; shares that
     * restriction with getMaxRoomCount.
     */
    public int getMinRoomCount() {
        HotelRestriction restriction =
                getRestriction("min_max_rooms");
        if (restriction != null) {
            return restriction.minRoomCount;
        }
        return 1;
    }

    /**
     * Minimum of 1 person per room unless the min_max_persons_per_room restriction gives another
     * value.
     */
    public int getMinPersonsPerRoom() {
        HotelRestriction restriction =
                getRestriction("min_max_persons_per_room");
        if (restriction != null) {
            return restriction.minPersonsPerRoom;
        }
        return 1;
    }

    /**
     * Left empty so field initialisers apply, such as -1 for autoPrepaidPercentage and
     * futureSlotValidityPeriod, before JSON values are filled in.
     */
    public Hotel() {
    }

    /**
     * Reads every field in the exact order writeToParcel writes them; inserting, removing or
     * reordering a read without the matching write shifts every later field and corrupts the
     * hotel.
     */
    public Hotel(Parcel in) {
        id = in.readInt();
        name = in.readString();
        hotelName = in.readString();
        alternateName = in.readString();
        hotelNameWithoutCategory = in.readString();
        email = in.readString();
        phone = in.readString();
        landmark = in.readString();
        status = in.readString();
        category = in.readString();
        plotNumber = in.readString();
        street = in.readString();
        city = in.readString();
        state = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        // readList fills an existing list, so a fresh one is created first; the result is an empty
        // list even when null was written.
        available_rooms = new ArrayList<>();
        in.readList(available_rooms, Integer.class.getClassLoader());
        address = in.readString();
        images = in.createStringArrayList();
        restrictions = in.createTypedArrayList(HotelRestriction.CREATOR);
        // readValue mirrors writeValue, so a null distance comes back as null rather than 0.
        distance = (Double) in.readValue(Double.class.getClassLoader());
        distanceUnit = in.readString();
        roomCategories = in.createTypedArrayList(RoomCategoryModel.CREATOR);
        selectedCategoryId = in.readInt();
        formattedCheckinTime = in.readString();
        formattedCheckoutTime = in.readString();
        pricing = new ArrayList<>();
        in.readList(pricing, Double.class.getClassLoader());

        reducedPricing = new ArrayList<>();
        in.readList(reducedPricing, Double.class.getClassLoader());

        pricingInfoList = in.createTypedArrayList(PricingInfo.CREATOR);
        pricingDetails = in.readParcelable(PricingDetails.class.getClassLoader());
        countryName = in.readString();
        countryId = in.readString();
        country = in.readString();
        currencySymbol = in.readString();
        bestImage = in.readString();
        richAmenities = in.createTypedArrayList(RichAmenity.CREATOR);
        availablePaymentModes = in.createTypedArrayList(PaymentMode.CREATOR);
        userPaymentMethods = in.createTypedArrayList(UserPaymentMethod.CREATOR);
        // Booleans travel as one byte each, 1 for true and 0 for false, matching the writeByte
        // calls.
        prepaidDuplicate = in.readByte() != 0;
        prepaidProbability = in.readByte() != 0;
        currencyId = in.readInt();
        withinCorporateLimit = in.readByte() != 0;
        payableViaCompanyWallet = in.readByte() != 0;
        corporateWalletInfo = in.readParcelable(CorporateWalletInfo.class.getClassLoader());
        corporateBookingErrorMessage = in.readString();
        directions = in.readString();
        oyoId = in.readString();
        cancellationPolicies = in.createTypedArrayList(CancellationPolicy.CREATOR);
        prePayExpActive = (Boolean) in.readValue(Boolean.class.getClassLoader());
        slasherPercentage = in.readDouble();
        cachedThumbImage = in.readParcelable(CachedThumbImage.class.getClassLoader());
        showOriginalName = in.readByte() != 0;
        additionChargeInfo = in.createTypedArrayList(AdditionChargeInfo.CREATOR);
        captainsInfo = in.readParcelable(CaptainsInfo.class.getClassLoader());
        serviceTaxCompText = in.readString();
        genericMessage = in.readParcelable(HotelGenericMessage.class.getClassLoader());
        additionalInfo = in.readParcelable(HotelAdditionalInfo.class.getClassLoader());
        shortAddress = in.readString();
        debugData = in.readString();
        useOyoName = in.readByte() != 0;
        shortlisted = in.readByte() != 0;
        // The shortlist state is restored as stored, so a pending state survives recreation and is
        // not re-derived from shortlisted.
        stateShortlist = in.readInt();
        rating = in.readParcelable(UserRating.class.getClassLoader());
        pointsOfInterest = in.createTypedArrayList(PlaceOfInterestItem.CREATOR);
        priceInfo = in.readParcelable(PriceInfo.class.getClassLoader());
        earlyCheckInVisible = (Boolean) in.readValue(Boolean.class.getClassLoader());
        preAppliedCoupon = in.readParcelable(Coupon.class.getClassLoader());
        roomLimitInfo = in.readParcelable(RoomLimitInfo.class.getClassLoader());
        urgencyInfo = in.readParcelable(UrgencyInfo.class.getClassLoader());
        approverInfo = in.readParcelable(CorporateApproverInfo.class.getClassLoader());
        badges = in.createTypedArrayList(HotelBadge.CREATOR);
        matchScore = in.readParcelable(MatchScore.class.getClassLoader());
        autoPrepaidPercentage = in.readFloat();
        currencyCode = in.readString();
        wizardInfo = in.readParcelable(WizardInfo.class.getClassLoader());
        includesBreakfast = in.readByte() != 0;
        showcaseInfo = in.readParcelable(ShowcaseInfo.class.getClassLoader());
        wizardDetail = in.readParcelable(HotelWizardDetail.class.getClassLoader());
        distanceString = in.readString();
        categoryWiseRoomSizes = new ArrayList<>();
        in.readList(categoryWiseRoomSizes, CategoryWiseRoomSize.class.getClassLoader());
        hotelType = in.readString();
        countryIsoCode = in.readString();
        cityId = in.readInt();
        padlock = in.readByte() != 0;
        isSlotAvailable = in.readByte() != 0;
        futureSlotValidityPeriod = in.readInt();
        dealsInfo = in.readParcelable(DealsInfo.class.getClassLoader());
        churnCta = in.readParcelable(ClickToActionModel.class.getClassLoader());
    }

    /**
     * Write order is the wire format read back by the Parcel constructor; any new field must be
     * added at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.hotelName);
        dest.writeString(this.alternateName);
        dest.writeString(this.hotelNameWithoutCategory);
        dest.writeString(this.email);
        dest.writeString(this.phone);
        dest.writeString(this.landmark);
        dest.writeString(this.status);
        dest.writeString(this.category);
        dest.writeString(this.plotNumber);
        dest.writeString(this.street);
        dest.writeString(this.city);
        dest.writeString(this.state);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeList(this.available_rooms);
        dest.writeString(this.address);
        dest.writeStringList(this.images);
        dest.writeTypedList(this.restrictions);
        // writeValue tags the value's type, which lets a null Double be written and read back as
        // null.
        dest.writeValue(this.distance);
        dest.writeString(this.distanceUnit);
        dest.writeTypedList(this.roomCategories);
        dest.writeInt(this.selectedCategoryId);
        dest.writeString(this.formattedCheckinTime);
        dest.writeString(this.formattedCheckoutTime);
        dest.writeList(this.pricing);
        dest.writeList(this.reducedPricing);
        dest.writeTypedList(this.pricingInfoList);
        dest.writeParcelable(this.pricingDetails, flags);
        dest.writeString(this.countryName);
        dest.writeString(this.countryId);
        dest.writeString(this.country);
        dest.writeString(this.currencySymbol);
        dest.writeString(this.bestImage);
        dest.writeTypedList(this.richAmenities);
        dest.writeTypedList(this.availablePaymentModes);
        dest.writeTypedList(this.userPaymentMethods);
        dest.writeByte(prepaidDuplicate ? (byte) 1 : (byte) 0);
        dest.writeByte(prepaidProbability ? (byte) 1 : (byte) 0);
        dest.writeInt(this.currencyId);
        dest.writeByte(withinCorporateLimit ? (byte) 1 : (byte) 0);
        dest.writeByte(payableViaCompanyWallet ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.corporateWalletInfo, flags);
        dest.writeString(this.corporateBookingErrorMessage);
        dest.writeString(this.directions);
        dest.writeString(this.oyoId);
        dest.writeTypedList(this.cancellationPolicies);
        dest.writeValue(this.prePayExpActive);
        dest.writeDouble(this.slasherPercentage);
        dest.writeParcelable(this.cachedThumbImage, flags);
        dest.writeByte(this.showOriginalName ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.additionChargeInfo);
        dest.writeParcelable(this.captainsInfo, flags);
        dest.writeString(this.serviceTaxCompText);
        dest.writeParcelable(this.genericMessage, flags);
        dest.writeParcelable(this.additionalInfo, flags);
        dest.writeString(this.shortAddress);
        dest.writeString(this.debugData);
        dest.writeByte(this.useOyoName ? (byte) 1 : (byte) 0);
        dest.writeByte(this.shortlisted ? (byte) 1 : (byte) 0);
        dest.writeInt(this.stateShortlist);
        dest.writeParcelable(this.rating, flags);
        dest.writeTypedList(this.pointsOfInterest);
        dest.writeParcelable(this.priceInfo, flags);
        dest.writeValue(this.earlyCheckInVisible);
        dest.writeParcelable(this.preAppliedCoupon, flags);
        dest.writeParcelable(this.roomLimitInfo, flags);
        dest.writeParcelable(this.urgencyInfo, flags);
        dest.writeParcelable(this.approverInfo, flags);
        dest.writeTypedList(this.badges);
        dest.writeParcelable(this.matchScore, flags);
        dest.writeFloat(this.autoPrepaidPercentage);
        dest.writeString(this.currencyCode);
        dest.writeParcelable(this.wizardInfo, flags);
        dest.writeByte(this.includesBreakfast ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.showcaseInfo, flags);
        dest.writeParcelable(this.wizardDetail, flags);
        dest.writeString(this.distanceString);
        // Written with writeList rather than writeTypedList, and read back with readList and the
        // CategoryWiseRoomSize class loader.
        dest.writeList(this.categoryWiseRoomSizes);
        dest.writeString(this.hotelType);
        dest.writeString(this.countryIsoCode);
        dest.writeInt(this.cityId);
        dest.writeByte(this.padlock ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSlotAvailable ? (byte) 1 : (byte) 0);
        dest.writeInt(this.futureSlotValidityPeriod);
        dest.writeParcelable(this.dealsInfo, flags);
        dest.writeParcelable(this.churnCta, flags);
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by the Parcelable contract; createFromParcel delegates to the Parcel constructor
     * and newArray only allocates.
     */
    public static final Creator<Hotel> CREATOR = new Creator<Hotel>() {
        @Override
        public Hotel createFromParcel(Parcel source) {
            return new Hotel(source);
        }

        @Override
        public Hotel[] newArray(int size) {
            return new Hotel[size];
        }
    };

    /**
     * Updates only the flag; a state already derived in stateShortlist stays as it is.
     */
    public void isShortlisted(boolean isShortlisted) {
        this.shortlisted = isShortlisted;
    }

    /**
     * Sold out means fewer than one available room in available_rooms, so an empty list counts as
     * sold out.
     */
    public boolean isSoldOut() {
        return CommonUtils.sizeOf(available_rooms) < 1;
    }

    /**
     * Builds the cache only when none exists; later calls with other rooms or night counts keep
     * the first PriceInfo.
     */
    public void ensurePriceCache(RoomsConfig roomsConfig, double numNights) {
        if (priceInfo == null) {
            priceInfo = new PriceInfo(this, numNights, roomsConfig);
        }
    }

    /**
     * Returns the cached price summary, building it first if needed; the arguments only matter on
     * the first call after priceInfo is null.
     */
    public PriceInfo getCachedPriceInfo(RoomsConfig roomsConfig, double nights) {
        ensurePriceCache(roomsConfig, nights);
        return priceInfo;
    }

    /**
     * Every link from rating down to the data type is checked; any null or an empty type gives
     * "none".
     */
    public String getSocialRatingType() {
        String type;
        if (rating != null && rating.ratingInfo != null && rating.ratingInfo.data != null
                && !TextUtils.isEmpty(rating.ratingInfo.data.type)) {
            type = rating.ratingInfo.data.type;
        } else {
            type = "none";
        }
        return type;
    }

    /**
     * For the "friends" type it returns the count as text, such as "4"; rating is known to be
     * non-null there because getSocialRatingType returned a real type. Any other type, including
     * "none", is returned unchanged.
     */
    public String getRatingsExtraData() {
        String extraData;
        String ratingType = getSocialRatingType();
        if ("friends".equals(ratingType)) {
            // Keeps the null checks on ratingInfo and data even after getSocialRatingType, and
            // falls back to 0 so the result is "0" instead of throwing.
            int count = rating.ratingInfo != null && rating.ratingInfo.data != null ? rating.ratingInfo.data.count : 0;
            extraData = String.valueOf(count);
        } else {
            extraData = ratingType;
        }
        return extraData;
    }

    /**
     * True only when every link exists and the type equals "mine" ignoring case.
     */
    public boolean hasMineRatingInfo() {
        return (rating != null) && (rating.ratingInfo != null)
                && (rating.ratingInfo.data != null)
                && ("mine".equalsIgnoreCase(rating.ratingInfo.data.type));
    }

    public boolean isPrepaidHotel(int checkinTime) {
        return isPrepaidHotel() || prepaidDuplicate || prepaidProbability;
    }

    /**
     * Prepaid when the no_postpaid restriction exists or either prepaid flag from the server is
     * set.
     */
    public boolean isPrepaidHotel() {
        return isRestrictionAvailable("no_postpaid") || prepaidDuplicate
                || prepaidProbability;
    }

    /**
     * Corporate booking is allowed by default and only a no_corporate restriction turns it off.
     */
    public boolean isCorporateHotel() {
        return !isRestrictionAvailable("no_corporate");
    }

    /**
     * Marks the first stored method with the same id as both connected and verified, then stops;
     * later duplicates and a null list are left untouched. paymentMethod must be non-null.
     */
    public void updatePaymentMethods(UserPaymentMethod paymentMethod) {
        if (userPaymentMethods != null) {
            for (UserPaymentMethod payment : userPaymentMethods) {
                if (payment.id == paymentMethod.id) {
                    payment.isConnected = true;
                    payment.isVerified = true;
                    return;
                }
            }
        }
    }

    /**
     * Needs corporate booking allowed, approver info present and a non-empty manager name.
     */
    public boolean isBookingForCorporateApproval() {
        return isCorporateHotel() && approverInfo != null && !TextUtils.isEmpty(approverInfo.managerName);
    }

    /**
     * Adds one charge per room, taking the entry of chargesInfo at guests minus one. With
     * chargesInfo [100, 150, 200] and rooms of 2 and 4 guests, the first room adds 150 and the
     * second is skipped as out of range, giving 150.
     */
    public int getEarlyCheckInCharges(RoomsConfig roomsConfig) {
        AdditionChargeInfo earlyCheckInCharge = getEarlyCheckInChargesInfo();
        int amount = 0;
        if (roomsConfig != null && earlyCheckInCharge != null && !CommonUtils.isEmptyCollection(earlyCheckInCharge.chargesInfo)) {
            for (int i = 0; i < roomsConfig.getRoomCount(); i++) {
                // A room with 0 guests gives index -1 and is skipped; intValue drops any fraction
                // of the charge.
                int guests = roomsConfig.getGuests(i) - 1;
                if (guests >= 0 && guests < earlyCheckInCharge.chargesInfo.size()) {
                    amount += earlyCheckInCharge.chargesInfo.get(guests).intValue();
                }
            }
        }
        return amount;
    }

    /**
     * Returns the upfront text of the first policy flagged showUpfront; with no such policy, or
     * none at all, the result is "N/A".
     */
    public String getCancellationUpFront() {
        String upfront = "N/A";
        if (!CommonUtils.isEmptyCollection(cancellationPolicies)) {
            for (CancellationPolicy policy : cancellationPolicies) {
                if (policy.showUpfront) {
                    upfront = policy.upfront;
                    break;
                }
            }
        }
        return upfront;
    }

    /**
     * Plain float-to-text conversion, so the unset value -1 gives "-1.0" and 0.5 gives "0.5".
     */
    public String getAutoPrepaidPercentageString() {
        return String.valueOf(autoPrepaidPercentage);
    }

    /**
     * Only the first captain is returned; null when captainsInfo is missing or its list is empty.
     */
    public OyoCaptain getCaptainInfo() {
        if (captainsInfo != null && !CommonUtils.isEmptyCollection(captainsInfo.captains)) {
            return captainsInfo.captains.get(0);
        }
        return null;
    }

    /**
     * Builds the list in a fixed order of friends, mine, couples, each added only if its flag is
     * set; joining is left to StringUtils.joinNonEmpty. No flags set, or no meta, gives "none".
     */
    @SuppressWarnings("unused")
    public String getAvailableRatingTypes() {
        String availableRatingTypes = null;
        if (rating != null && rating.ratingInfo != null && rating.ratingInfo.meta != null) {
            if (rating.ratingInfo.meta.friendsRatingAvailable) {
                availableRatingTypes = StringUtils.joinNonEmpty(availableRatingTypes, "friends");
            }
            if (rating.ratingInfo.meta.mineRatingAvailable) {
                availableRatingTypes = StringUtils.joinNonEmpty(availableRatingTypes, "mine");
            }
            if (rating.ratingInfo.meta.coupleRatingAvailable) {
                availableRatingTypes = StringUtils.joinNonEmpty(availableRatingTypes, "couples");
            }
        }
        if (TextUtils.isEmpty(availableRatingTypes)) {
            availableRatingTypes = "none";
        }
        return availableRatingTypes;
    }

    /**
     * The choice of which additional charge counts as early check-in is made by
     * AppUtils.findEarlyCheckin over additionChargeInfo.
     */
    public AdditionChargeInfo getEarlyCheckInChargesInfo() {
        return AppUtils.findEarlyCheckin(additionChargeInfo);
    }

    /**
     * Stricter than shouldSendPaymentInfo: corporate booking must be allowed, and the hotel must
     * be both within the limit and payable via the company wallet.
     */
    public boolean isPayableUsingCorporateWallet() {
        return isCorporateHotel() && withinCorporateLimit && payableViaCompanyWallet;
    }

    /**
     * Text form for reporting: "true", "false", or "N/A" when the value was never supplied.
     */
    public String prepayExpActive() {
        return prePayExpActive != null ? prePayExpActive.toString() : "N/A";
    }

    /**
     * Never returns a fee while the user is in corporate mode; otherwise it returns the first
     * charge keyed subscription_fees, or null.
     */
    public AdditionChargeInfo getWizardMembershipPriceInfo() {
        if (!CommonUtils.isEmptyCollection(additionChargeInfo) && !UserSession.getInstance().isCorporateMode()) {
            for (AdditionChargeInfo chargeInfo : additionChargeInfo) {
                if ("subscription_fees".equals(chargeInfo.key)) {
                    return chargeInfo;
                }
            }
        }
        return null;
    }
}
