/*
 * Holds a deal's metadata as read from JSON: location, coupon, pricing, check-in and check-out
 * values, sharing and action details, and a nested hotel list. It is passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must keep the same field
 * order. cityIdList, checkOutDate and hotelListResponse are never written to the parcel, so an
 * unparcelled copy has them as null.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class DealsMetaData extends BaseModel implements Parcelable {

    public String city;

    /**
     * Read from the "max_oyo_money_allowed" key as an int; its unit is not set here.
     */
    @SerializedName("max_oyo_money_allowed")
    public int maxOyoMoneyAllowed;

    public String tags;

    @SerializedName("coupon_code")
    public String couponCode;

    @SerializedName("sub_type")
    public String subType;

    @SerializedName("show_locality")
    public int showLocality;

    public String title;

    @SerializedName("sub_title")
    public String subTitle;

    @SerializedName("terms_conditions_url")
    public String tncUrl;

    @SerializedName("redirect_url")
    public String redirectUrl;

    /**
     * Stored as a String rather than a boolean, so callers must read the text themselves.
     */
    @SerializedName("open_webview")
    public String shouldOpenWebView;

    @SerializedName("show_cities")
    public String showCities;

    /**
     * Is not written to the parcel, so it is null after unparcelling.
     */
    @SerializedName("city_ids")
    public List<Integer> cityIdList;

    @SerializedName("search_description")
    public String searchDescription;

    @SerializedName("search_description_image_url")
    public String searchDescriptionImageUrl;

    @SerializedName("price_min")
    public String priceMin;

    @SerializedName("price_max")
    public String priceMax;

    @SerializedName("checkin_start_date")
    public String checkInStartDate;

    @SerializedName("checkin_end_date")
    public String checkInEndDate;

    /**
     * Is not written to the parcel, unlike checkInStartDate and checkInEndDate.
     */
    @SerializedName("checkout_date")
    public String checkOutDate;

    @SerializedName("checkout_time")
    public String checkOutTime;

    @SerializedName("checkin_time")
    public String checkInTime;

    public boolean shareable;

    @SerializedName("share_info")
    public ReferralMessages shareInfo;

    public String action;

    public List<DealAction> actions;

    @SerializedName("item_count")
    public int itemCount;

    @SerializedName("slot_name")
    public String slotName;

    /**
     * Mapped from the JSON key "incomplete", so the name and the key read as opposites.
     */
    @SerializedName("incomplete")
    public boolean contentsToBeFetched;

    @SerializedName("is_microstays_deal")
    public boolean isMicroStayDeal;

    /**
     * Is not written to the parcel, so an unparcelled copy has no nested hotel list.
     */
    @SerializedName("response")
    public HotelListResponse hotelListResponse;

    /**
     * Filled from the JSON key "single_city".
     */
    @SerializedName("single_city")
    public boolean isHopReductionDeal;

    public DealsMetaData() {
    }

    /**
     * Reads values in the same order writeToParcel wrote them; any mismatch shifts every later
     * value into the wrong field.
     */
    public DealsMetaData(Parcel in) {
        this.city = in.readString();
        this.maxOyoMoneyAllowed = in.readInt();
        this.tags = in.readString();
        this.couponCode = in.readString();
        this.subType = in.readString();
        this.showLocality = in.readInt();
        this.title = in.readString();
        this.subTitle = in.readString();
        this.tncUrl = in.readString();
        this.redirectUrl = in.readString();
        this.shouldOpenWebView = in.readString();
        this.showCities = in.readString();
        this.searchDescription = in.readString();
        this.searchDescriptionImageUrl = in.readString();
        this.priceMin = in.readString();
        this.priceMax = in.readString();
        this.checkInStartDate = in.readString();
        this.checkInEndDate = in.readString();
        this.shareable = in.readByte() != 0;
        this.shareInfo = in.readParcelable(ReferralMessages.class.getClassLoader());
        this.action = in.readString();
        // Pairs with writeTypedList; when a null list was written, Android's createTypedArrayList
        // returns null.
        this.actions = in.createTypedArrayList(DealAction.CREATOR);
        this.itemCount = in.readInt();
        this.contentsToBeFetched = in.readByte() != 0;
        this.isMicroStayDeal = in.readByte() != 0;
        // checkInTime is read before checkOutTime, matching the write order, which is not the
        // order of the field declarations.
        this.checkInTime = in.readString();
        this.checkOutTime = in.readString();
        this.isHopReductionDeal = in.readByte() != 0;
        this.slotName = in.readString();
    }

    /**
     * Writes each boolean as a single byte, 1 or 0, and the constructor turns each byte back into
     * a boolean by testing it against 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.city);
        dest.writeInt(this.maxOyoMoneyAllowed);
        dest.writeString(this.tags);
        dest.writeString(this.couponCode);
        dest.writeString(this.subType);
        dest.writeInt(this.showLocality);
        dest.writeString(this.title);
        dest.writeString(this.subTitle);
        dest.writeString(this.tncUrl);
        dest.writeString(this.redirectUrl);
        dest.writeString(this.shouldOpenWebView);
        dest.writeString(this.showCities);
        dest.writeString(this.searchDescription);
        dest.writeString(this.searchDescriptionImageUrl);
        dest.writeString(this.priceMin);
        dest.writeString(this.priceMax);
        dest.writeString(this.checkInStartDate);
        dest.writeString(this.checkInEndDate);
        dest.writeByte(this.shareable ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.shareInfo, flags);
        dest.writeString(this.action);
        dest.writeTypedList(this.actions);
        dest.writeInt(this.itemCount);
        dest.writeByte(this.contentsToBeFetched ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isMicroStayDeal ? (byte) 1 : (byte) 0);
        dest.writeString(this.checkInTime);
        dest.writeString(this.checkOutTime);
        dest.writeByte(this.isHopReductionDeal ? (byte) 1 : (byte) 0);
        // slotName is written last, so it is read last in the constructor as well.
        dest.writeString(this.slotName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<DealsMetaData> CREATOR = new Parcelable.Creator<DealsMetaData>() {
        @Override
        public DealsMetaData createFromParcel(Parcel source) {
            return new DealsMetaData(source);
        }

        @Override
        public DealsMetaData[] newArray(int size) {
            return new DealsMetaData[size];
        }
    };
}
