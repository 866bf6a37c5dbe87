/*
 * Holds one hotel's data, filled from JSON through the Gson keys on its fields and passed between
 * Android components as a Parcelable. Most booking rules are derived on demand from the
 * restrictions list: the room count range, guests per room, prepaid status and corporate use, with
 * room limit info and fixed numbers as fallbacks when a restriction is absent. The shortlist state
 * is derived lazily from the shortlisted flag, and a price summary is built once and then reused.
 * The parcel constructor must read fields in exactly the order writeToParcel writes them, because
 * the parcel carries no field names.
 */
package com.symerel.consumer.api.model;

import com.lormevan.consumer.api.model.CachedThumbImage;
import com.lormevan.consumer.api.model.CancellationPolicy;
import com.lormevan.consumer.api.model.CorporateApproverInfo;
import com.lormevan.consumer.api.model.CorporateWalletInfo;
import com.lormevan.consumer.api.model.HotelAdditionalInfo;
import com.lormevan.consumer.api.model.HotelGenericMessage;
import com.lormevan.consumer.api.model.HotelListItem;
import com.lormevan.consumer.api.model.HotelRestriction;
import com.lormevan.consumer.api.model.PricingInfo;
import com.lormevan.consumer.api.model.RateStrategy;
import com.lormevan.consumer.api.model.RatingInfo;
import com.lormevan.consumer.api.model.RichAmenity;
import com.lormevan.consumer.api.model.RoomLimitInfo;
import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.api.model.UrgencyInfo;
import com.lormevan.consumer.api.model.UserRating;

import com.lormevan.consumer.api.model.AdditionChargeInfo;
import com.lormevan.consumer.api.model.RoomCategoryModel;
import com.lormevan.consumer.api.model.Amenity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.symerel.consumer.hotel.entity.PriceInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils;
import com.google.gson.annotations.SerializedName;

public class Hotel extends HotelListItem implements Parcelable {
    /**
     * Shortlist states run from 1 to 4, leaving 0 free as the "not yet derived" marker used by
     * stateShortlist. The two pending states let the UI show the intended result before a change
     * completes.
     */
    public static final int STATE_SHORTLISTED = 1;
    public static final int STATE_PENDING_TO_BE_SHORTLISTED = 2;
    public static final int STATE_NOT_SHORTLISTED = 3;
    public static final int STATE_PENDING_TO_BE_UNSHORTLISTED = 4;
    /**
     * Rebuilds a Hotel through the protected Parcel constructor, so anything that constructor
     * reads must also be written by writeToParcel.
     */
    public static final Creator<Hotel> CREATOR = new Creator<Hotel>() {
        public Hotel createFromParcel(Parcel in) {
            return new Hotel(in);
        }

        public Hotel[] newArray(int size) {
            return new Hotel[size];
        }
    };


    @SerializedName(value = "id")
    public int id;

    @SerializedName(value = "memberDiscount")
    public int memberDiscount;

    @SerializedName(value = "name")
    public String name;

    @SerializedName(value = "alternate_name")
    public String alternateName;

    @SerializedName(value = "email")
    public String email;

    @SerializedName(value = "phone")
    public String phone;

    @SerializedName(value = "landmark")
    public String landmark;

    @SerializedName(value = "status")
    public String status;

    @SerializedName(value = "category")
    public String category;

    @SerializedName(value = "minPrice")
    public int minPrice;

    @SerializedName(value = "memberPrice")
    public int memberPrice;

    @SerializedName(value = "supportCoupon")
    public boolean supportCoupon;

    @SerializedName(value = "supportMember")
    public boolean supportMember;

    @SerializedName(value = "plot_number")
    public String plotNumber;

    @SerializedName(value = "street")
    public String street;

    @SerializedName(value = "city")
    public String city;

    @SerializedName(value = "state")
    public String state;

    @SerializedName(value = "latitude")
    public double latitude;

    @SerializedName(value = "longitude")
    public double longitude;

    /**
     * Parceled with writeList and read back into a fresh ArrayList, so after unparceling this is
     * an empty list, not null, even if it was null when written.
     */
    @SerializedName(value = "available_rooms")
    public List<Integer> available_rooms;

    public String address;

    public List<String> images;

    public List<HotelRestriction> restrictions;

    @SerializedName(value = "amenity_list")
    public List<Amenity> amenities;

    /**
     * Boxed so that "no distance" can stay null; it is parceled with writeValue/readValue, which
     * keep the null.
     */
    public Double distance;

    @SerializedName(value = "formatted_checkin_time")
    public String formattedCheckinTime;

    @SerializedName(value = "formatted_checkout_time")
    public String formattedCheckoutTime;

    @SerializedName(value = "pricing")
    public List<Integer> pricing;

    @SerializedName(value = "reduced_room_pricing")
    public List<Integer> reducedPricing;

    @SerializedName(value = "pricing_info")
    public List<PricingInfo> pricingInfoList;

    @SerializedName(value = "country_name")
    private String countryName;

    @SerializedName(value = "country")
    private String country;

    @SerializedName(value = "currency_symbol")
    public String currencySymbol;

    @SerializedName(value = "best_image")
    public String bestImage;

    @SerializedName(value = "rich_amenities")
    public ArrayList<RichAmenity> richAmenities;

    @SerializedName(value = "prepaid_duplicate")
    public boolean prepaidDuplicate;

    @SerializedName(value = "prepaid_probability")
    public boolean prepaidProbability;

    @SerializedName(value = "currency_id")
    public int currencyId;

    @SerializedName(value = "within_corporate_limit")
    public boolean withinCorporateLimit;

    @SerializedName(value = "payable_via_company_wallet")
    public boolean payableViaCompanyWallet;

    @SerializedName(value = "corporate_wallet_details")
    public CorporateWalletInfo corporateWalletInfo;

    @SerializedName(value = "corporate_check_message")
    public String corporateBookingErrorMessage;

    public String directions;

    @SerializedName(value = "oyo_id")
    public String oyoId;

    @SerializedName(value = "cancellation_policies")
    public List<CancellationPolicy> cancellationPolicies;

    /**
     * A nullable Boolean, parceled with writeValue so that an unset value comes back as null
     * rather than false.
     */
    @SerializedName(value = "cancellation_experiment_active")
    public Boolean prePayExpActive;

    @SerializedName(value = "slasher_percentage")
    public int slasherPercentage;

    public CachedThumbImage cachedThumbImage;

    @SerializedName(value = "show_original_name")
    public boolean showOriginalName;

    @SerializedName(value = "additional_charge_info")
    public List<AdditionChargeInfo> additionChargeInfo;

    @SerializedName(value = "captains_list")
    public CaptainsInfo captainsInfo;

    @SerializedName(value = "service_tax_compliance_text")
    public String serviceTaxCompText;

    @SerializedName(value = "generic_message")
    public HotelGenericMessage genericMessage;

    @SerializedName(value = "additional_info")
    public HotelAdditionalInfo additionalInfo;

    @SerializedName(value = "short_address")
    public String shortAddress;

    @SerializedName(value = "use_oyo_name")
    public boolean useOyoName;

    private boolean shortlisted;

    // 0 means the state has not been derived from "shortlisted" yet
    private int stateShortlist = 0;

    @SerializedName(value = "ratings")
    public UserRating rating;

    /**
     * Filled lazily by ensurePriceCache and never parceled, so an unparceled Hotel starts with
     * null and rebuilds the price summary on first use.
     */
    public PriceInfo priceInfo;

    public Boolean earlyCheckInVisible;

    /**
     * Read only by isNew(), which treats exactly 1 as true and any other value, including the
     * default 0, as false.
     */
    private int isNew;

    public int priceSlasherPercentageList;

    @SerializedName(value = "pre_apply_coupon_validate_info")
    public Coupon preAppliedCoupon;

    @SerializedName(value = "room_limit_info")
    public RoomLimitInfo roomLimitInfo;

    @SerializedName(value = "urgency_info")
    public UrgencyInfo urgencyInfo;

    @SerializedName(value = "approver_info")
    public CorporateApproverInfo approverInfo;

    @SerializedName(value = "registCouponCount")
    public int registCouponCount;

    /**
     * Starts at -1, which differs from the 0 a missing int would get, so code can tell an absent
     * discount rate from a zero one; the parcel preserves whatever value is held.
     */
    @SerializedName(value = "discountRate")
    public int discountRate = -1;

    public String landline;

    @SerializedName(value = "onLinePayment")
    public boolean onLinePayment;

    @SerializedName(value = "rateList")
    public List<RateStrategy> rateList;

    @SerializedName(value = "room_categories_with_data")
    public List<RoomCategoryModel> roomCategories;

    public Hotel() {
    }

    /**
     * Reads each field in the same order writeToParcel writes it; inserting, removing or
     * reordering a read here without the matching write shifts every later field onto the wrong
     * data. Fields that writeToParcel does not write, such as priceInfo, preAppliedCoupon,
     * urgencyInfo, approverInfo, rateList and roomCategories, keep their defaults.
     */
    protected Hotel(Parcel in) {
        id = in.readInt();
        memberDiscount = in.readInt();
        minPrice = in.readInt();
        memberPrice = in.readInt();
        // Booleans travel as one byte each: 1 for true, 0 for false. Any nonzero byte reads back
        // as true.
        supportCoupon = in.readByte() != 0;
        supportMember = in.readByte() != 0;
        name = in.readString();
        alternateName = in.readString();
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
        // readList appends into an existing list, so a fresh list is created first. The Integer
        // class loader is passed for unmarshalling the elements.
        available_rooms = new ArrayList<Integer>();
        in.readList(available_rooms, Integer.class.getClassLoader());
        address = in.readString();
        images = in.createStringArrayList();
        restrictions = in.createTypedArrayList(HotelRestriction.CREATOR);
        amenities = in.createTypedArrayList(Amenity.CREATOR);
        // Cast from readValue because Double and Boolean fields were written with writeValue,
        // which records a type tag and allows null.
        distance = (Double) in.readValue(Double.class.getClassLoader());
        formattedCheckinTime = in.readString();
        formattedCheckoutTime = in.readString();
        pricing = new ArrayList<Integer>();
        in.readList(pricing, Integer.class.getClassLoader());
        reducedPricing = new ArrayList<Integer>();
        in.readList(reducedPricing, Integer.class.getClassLoader());
        pricingInfoList = in.createTypedArrayList(PricingInfo.CREATOR);
        countryName = in.readString();
        country = in.readString();
        currencySymbol = in.readString();
        bestImage = in.readString();
        richAmenities = in.createTypedArrayList(RichAmenity.CREATOR);
        prepaidDuplicate = in.readByte() != 0;
        prepaidProbability = in.readByte() != 0;
        currencyId = in.readInt();
        withinCorporateLimit = in.readByte() != 0;
        payableViaCompanyWallet = in.readByte() != 0;
        corporateWalletInfo = in.readParcelable(CorporateWalletInfo.class.getClassLoader());
        directions = in.readString();
        oyoId = in.readString();
        cancellationPolicies = in.createTypedArrayList(CancellationPolicy.CREATOR);
        prePayExpActive = (Boolean) in.readValue(Boolean.class.getClassLoader());
        slasherPercentage = in.readInt();
        cachedThumbImage = in.readParcelable(CachedThumbImage.class.getClassLoader());
        showOriginalName = in.readByte() != 0;
        additionChargeInfo = in.createTypedArrayList(AdditionChargeInfo.CREATOR);
        captainsInfo = in.readParcelable(CaptainsInfo.class.getClassLoader());
        serviceTaxCompText = in.readString();
        genericMessage = in.readParcelable(HotelGenericMessage.class.getClassLoader());
        shortlisted = in.readByte() != 0;
        // Restores the derived shortlist state after the raw flag. If the writer had never derived
        // it, 0 comes back and getShortlistState derives it again on first call.
        stateShortlist = in.readInt();
        roomLimitInfo = in.readParcelable(RoomLimitInfo.class.getClassLoader());
        additionalInfo = in.readParcelable(HotelAdditionalInfo.class.getClassLoader());
        rating = in.readParcelable(RatingInfo.class.getClassLoader());
        shortAddress = in.readString();
        useOyoName = in.readByte() != 0;
        discountRate = in.readInt();
        registCouponCount = in.readInt();
        landline = in.readString();
        onLinePayment = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing here is marked as holding file descriptors.
        return 0;
    }

    /**
     * Builds the price summary only when none exists. A later call with a different room config or
     * room count returns the first summary unchanged, because the null check is the only guard.
     */
    public void ensurePriceCache(RoomsConfig roomsConfig, int mCurrentSelectedRoomCount) {
        if (priceInfo == null) {
            priceInfo = new PriceInfo(this, mCurrentSelectedRoomCount, roomsConfig);
        }
    }

    /**
     * Returns the cached PriceInfo, building it from these arguments first if this is the first
     * request on this object.
     */
    public PriceInfo getCachedPriceInfo(RoomsConfig config, int selectedRoomCount) {
        ensurePriceCache(config, selectedRoomCount);
        return priceInfo;
    }

    /**
     * Prefers the first entry of images, then falls back to bestImage when the list is null or
     * empty. It returns null when neither is set, so callers must handle a missing URL.
     */
    public String getHotelImageUrl() {
        if (CollectionUtils.isEmpty(images) == false) {
            return images.get(0);
        } else if (!TextUtils.isEmpty(bestImage)) {
            return bestImage;
        }

        return null;
    }

    public boolean isNew() {
        return isNew == 1;
    }

    /**
     * Falls back to country when countryName is null or empty. For example, a countryName of ""
     * with country "IN" gives "IN".
     */
    public String getCountryName() {
        return (TextUtils.isEmpty(countryName)) ? country : countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    /**
     * Triple occupancy is allowed unless a restriction named no_triple_occupancy is present, so a
     * hotel with no restrictions allows it.
     */
    public boolean isTripleBedAllowed() {
        return !isRestrictionAvailable("no_triple_occupancy");
    }

    /**
     * Any one of the three signals makes the hotel prepaid: the no_postpaid restriction or either
     * prepaid flag.
     */
    public boolean isPrepaidHotel() {
        return isRestrictionAvailable("no_postpaid") || prepaidDuplicate == true || prepaidProbability == true;
    }

    /**
     * Extends the plain prepaid check with the pay-at-hotel room limit. For example, with
     * allowedRoomsForPAH 2, selecting 3 rooms returns true and selecting 2 returns false. Without
     * roomLimitInfo, only the plain check decides.
     */
    public boolean isPrepaidHotel(int selectedRoomCount) {
        if (isPrepaidHotel()) {
            return true;
        }

        // PAH is checked against room count only when selected rooms is greater than the value allowed for PAH
        return roomLimitInfo != null && roomLimitInfo.allowedRoomsForPAH < selectedRoomCount;
    }

    /**
     * Corporate booking is permitted unless the no_corporate restriction is present, so an empty
     * restriction list means corporate-enabled.
     */
    public boolean isCorporateHotel() {
        return !isRestrictionAvailable("no_corporate");
    }

    /**
     * Matches names case-insensitively and stops at the first hit, so "NO_POSTPAID" and
     * "no_postpaid" count as the same restriction. A null or empty list gives false.
     */
    public boolean isRestrictionAvailable(String restrictionName) {
        if (!CollectionUtils.isEmpty(restrictions)) {
            for (HotelRestriction restriction : restrictions) {
                if (restriction.name.equalsIgnoreCase(restrictionName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same matching as isRestrictionAvailable, but returns the first matching restriction object,
     * so duplicate names after the first are ignored. Returns null when nothing matches.
     */
    public HotelRestriction getRestriction(String restrictionName) {
        if (!CollectionUtils.isEmpty(restrictions)) {
            for (HotelRestriction restriction : restrictions) {
                if (restriction.name.equalsIgnoreCase(restrictionName)) {
                    return restriction;
                }
            }
        }
        return null;
    }

    public boolean hasMinMaxRoomRestriction() {
        return isRestrictionAvailable("min_max_rooms");
    }

    /**
     * Defaults to a minimum of 1 room when the hotel has no min_max_rooms restriction.
     */
    public int getMinRoomCount() {
        HotelRestriction restriction = getRestriction("min_max_rooms");
        return restriction != null ? restriction.minRoomCount : 1;
    }

    /**
     * Resolves the maximum in priority order: the min_max_rooms restriction, then a positive
     * roomsAllowed from roomLimitInfo, then 2. For example, with no restriction and roomsAllowed
     * 0, the result is 2; with roomsAllowed 5, it is 5.
     */
    public int getMaxRoomCount() {
        HotelRestriction restriction = getRestriction("min_max_rooms");
        if (restriction != null) {
            return restriction.maxRoomCount;
        }

        if (roomLimitInfo != null && roomLimitInfo.roomsAllowed > 0) {
            return roomLimitInfo.roomsAllowed;
        }

        return 2;
    }

    /**
     * Defaults to 1 guest per room when the hotel has no min_max_persons_per_room restriction.
     */
    public int getMinPersonsPerRoom() {
        HotelRestriction restriction = getRestriction("min_max_persons_per_room");
        return restriction != null ? restriction.minPersonsPerRoom : 1;
    }

    /**
     * Uses the restriction's maximum when present. Otherwise it allows 3 guests when triple
     * occupancy is not restricted and 2 when it is.
     */
    public int getMaxPersonsPerRoom() {
        HotelRestriction restriction = getRestriction("min_max_persons_per_room");
        return restriction != null ? restriction.maxPersonsPerRoom : isTripleBedAllowed() ? 3 : 2;
    }

    /**
     * All three must hold: the hotel accepts corporate bookings, the booking is within the
     * corporate limit, and the company wallet may pay.
     */
    public boolean isPayableUsingCorporateWallet() {
        return isCorporateHotel() && withinCorporateLimit && payableViaCompanyWallet;
    }

    /**
     * Needs corporate booking allowed plus an approver whose managerName is non-empty; a missing
     * approverInfo means no approval step.
     */
    public boolean isBookingForCorporateApproval() {
        return isCorporateHotel() && approverInfo != null && !TextUtils.isEmpty(approverInfo.managerName);
    }

    /**
     * Pending-to-be-shortlisted also counts as shortlisted, so the icon reflects a request that is
     * still in progress. Pending-to-be-unshortlisted counts as not shortlisted.
     */
    public boolean showAsShortlisted() {
        return getShortlistState() == Hotel.STATE_SHORTLISTED || getShortlistState() == Hotel.STATE_PENDING_TO_BE_SHORTLISTED;
    }

    public void setCachedThumbImage(CachedThumbImage cachedThumbImage) {
        this.cachedThumbImage = cachedThumbImage;
    }


    /**
     * Derives the state from the raw shortlisted flag only the first time, while the field is
     * still 0. After that, the stored value wins, including pending states set elsewhere.
     */
    public int getShortlistState() {
        if (stateShortlist == 0) {
            stateShortlist = shortlisted ? STATE_SHORTLISTED : STATE_NOT_SHORTLISTED;
        }
        return stateShortlist;
    }

    /**
     * Adjusts the requested room configuration only for hotels with a min_max_rooms restriction
     * and otherwise returns the caller's object unchanged. For example, with min 2 and max 4, a
     * request for 1 room becomes 2 rooms and a request for 6 becomes 4. Guests are then spread
     * across the clamped rooms within the per-room limits.
     */
    public RoomsConfig handleHotelRoomConfig(RoomsConfig roomsConfig) {
        if (hasMinMaxRoomRestriction() == true) {
            int minRooms = getMinRoomCount();
            int maxRooms = getMaxRoomCount();

            // restrict rooms to hotel allowed value
            int roomCount = roomsConfig.getRoomCount() < minRooms ? minRooms
                    : roomsConfig.getRoomCount() > maxRooms ? maxRooms : roomsConfig.getRoomCount();

            // distribute guests across the rooms within the hotel's per-room guest limits
            int guestDistribution[] = CollectionUtils.distributeGuests(roomCount, roomsConfig.getGuestCount(), getMinPersonsPerRoom(), getMaxPersonsPerRoom());

            // Builds a new RoomsConfig rather than changing the caller's, then fills one slot per
            // entry of the guest distribution, using index i as the room position.
            RoomsConfig roomsConfigHotel = RoomsConfig.get(roomCount, roomCount);
            for (int i = 0; i < guestDistribution.length; i++) {
                roomsConfigHotel.set(i, guestDistribution[i]);
            }

            return roomsConfigHotel;
        }

        return roomsConfig;
    }

    /**
     * Writes fields in the exact order the Parcel constructor reads them. A new parceled field
     * needs a write here and a read at the matching position there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(memberDiscount);
        dest.writeInt(minPrice);
        dest.writeInt(memberPrice);
        dest.writeByte(supportCoupon ? (byte) 1 : (byte) 0);
        dest.writeByte(supportMember ? (byte) 1 : (byte) 0);
        dest.writeString(name);
        dest.writeString(alternateName);
        dest.writeString(email);
        dest.writeString(phone);
        dest.writeString(landmark);
        dest.writeString(status);
        dest.writeString(category);
        dest.writeString(plotNumber);
        dest.writeString(street);
        dest.writeString(city);
        dest.writeString(state);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeList(available_rooms);
        dest.writeString(address);
        dest.writeStringList(images);
        dest.writeTypedList(restrictions);
        dest.writeTypedList(amenities);
        dest.writeValue(distance);
        dest.writeString(formattedCheckinTime);
        dest.writeString(formattedCheckoutTime);
        dest.writeList(pricing);
        dest.writeList(reducedPricing);
        dest.writeTypedList(pricingInfoList);
        dest.writeString(countryName);
        dest.writeString(country);
        dest.writeString(currencySymbol);
        dest.writeString(bestImage);
        dest.writeTypedList(richAmenities);
        dest.writeByte(prepaidDuplicate ? (byte) 1 : (byte) 0);
        dest.writeByte(prepaidProbability ? (byte) 1 : (byte) 0);
        dest.writeInt(currencyId);
        dest.writeByte(withinCorporateLimit ? (byte) 1 : (byte) 0);
        dest.writeByte(payableViaCompanyWallet ? (byte) 1 : (byte) 0);
        dest.writeParcelable(corporateWalletInfo, flags);
        dest.writeString(directions);
        dest.writeString(oyoId);
        dest.writeTypedList(cancellationPolicies);
        // Written with writeValue so that a null prePayExpActive is kept rather than collapsed to
        // false.
        dest.writeValue(prePayExpActive);
        dest.writeInt(slasherPercentage);
        dest.writeParcelable(cachedThumbImage, flags);
        dest.writeByte(showOriginalName ? (byte) 1 : (byte) 0);
        dest.writeTypedList(additionChargeInfo);
        dest.writeParcelable(captainsInfo, flags);
        dest.writeString(serviceTaxCompText);
        dest.writeParcelable(genericMessage, flags);
        dest.writeByte(shortlisted ? (byte) 1 : (byte) 0);
        // Written right after shortlisted because the constructor reads the raw flag first and
        // then the derived state.
        dest.writeInt(stateShortlist);
        dest.writeParcelable(roomLimitInfo, flags);
        dest.writeParcelable(additionalInfo, flags);
        dest.writeParcelable(rating, flags);
        dest.writeString(shortAddress);
        dest.writeByte(useOyoName ? (byte) 1 : (byte) 0);
        dest.writeInt(discountRate);
        dest.writeInt(registCouponCount);
        dest.writeString(landline);
        dest.writeByte(onLinePayment ? (byte) 1 : (byte) 0);
    }

    /**
     * Includes every parceled field and also values the parcel omits, such as priceInfo,
     * preAppliedCoupon and the inherited list-item fields, so the output shows the full in-memory
     * state.
     */
    @Override
    public String toString() {
        return "Hotel{" + "id=" + id + "memberDiscount=" + memberDiscount + ", name='" + name + '\'' + ", alternateName='"
                + alternateName + '\'' + ", email='" + email + '\'' + ", phone='" + phone + '\'' + ", landmark='" + landmark
                + '\'' + ", status='" + status + '\'' + ", category='" + category + '\'' + ", plotNumber='" + plotNumber + '\''
                + ", street='" + street + '\'' + ", city='" + city + '\'' + ", state='" + state + '\'' + ", latitude=" + latitude
                + ", longitude=" + longitude + ", available_rooms=" + available_rooms + ", address='" + address + '\''
                + ", images=" + images + ", restrictions=" + restrictions + ", amenities=" + amenities + ", distance=" + distance
                + ", roomCategories=" + roomCategories + ", formattedCheckinTime='" + formattedCheckinTime + '\''
                + ", formattedCheckoutTime='" + formattedCheckoutTime + '\'' + ", pricing=" + pricing + ", reducedPricing="
                + reducedPricing + ", pricingInfoList=" + pricingInfoList + ", countryName='" + countryName + '\'' + ", country='"
                + country + '\'' + ", currencySymbol='" + currencySymbol + '\'' + ", bestImage='" + bestImage + '\''
                + ", richAmenities=" + richAmenities + ", prepaidDuplicate=" + prepaidDuplicate + ", prepaidProbability="
                + prepaidProbability + ", currencyId=" + currencyId + ", withinCorporateLimit=" + withinCorporateLimit
                + ", payableViaCompanyWallet=" + payableViaCompanyWallet + ", corporateWalletInfo=" + corporateWalletInfo
                + ", corporateBookingErrorMessage='" + corporateBookingErrorMessage + '\'' + ", directions='" + directions + '\''
                + ", oyoId='" + oyoId + '\'' + ", cancellationPolicies=" + cancellationPolicies + ", prePayExpActive="
                + prePayExpActive + ", slasherPercentage=" + slasherPercentage + ", cachedThumbImage=" + cachedThumbImage
                + ", showOriginalName=" + showOriginalName + ", additionChargeInfo=" + additionChargeInfo + ", captainsInfo="
                + captainsInfo + ", serviceTaxCompText='" + serviceTaxCompText + '\'' + ", genericMessage=" + genericMessage
                + ", additionalInfo=" + additionalInfo + ", shortAddress='" + shortAddress + '\'' + ", useOyoName=" + useOyoName
                + ", shortlisted=" + shortlisted + ", stateShortlist=" + stateShortlist + ", rating=" + rating + ", priceInfo="
                + priceInfo + ", earlyCheckInVisible=" + earlyCheckInVisible + ", priceSlasherPercentageList="
                + priceSlasherPercentageList + ", preAppliedCoupon=" + preAppliedCoupon + ", roomLimitInfo=" + roomLimitInfo
                + ", urgencyInfo=" + urgencyInfo + ", approverInfo=" + approverInfo + ", animateShortlistIcon="
                + animateShortlistIcon + ", viewType=" + viewType
                + ", landline="+landline
                + ", onLinePayment="+onLinePayment
                + '}';
    }
}
