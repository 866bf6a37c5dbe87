/*
 * Carries the state the results list starts from: the first hotel list response, search params,
 * display flags and labels. It is parcelable so it can pass through Android bundles. writeToParcel
 * and the Parcel constructor write and read the same thirteen values in the same order, with each
 * boolean packed as one byte. hasDateChanged combines searchParams and convertToFullNight to
 * decide whether the stay dates were adjusted.
 */
package com.lormevan.consumer.search.results.listing;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.api.model.HotelListResponse;

import unnamed.DateUtils;

public class ResultsListInitConfig implements Parcelable {
    public HotelListResponse hotelListResponse;
    /**
     * ResultsListPresenter tests bit 4 of this value to force the coupon banner, and compares the
     * whole value with 128 to leave out the corporate session config.
     */
    public int flags;
    public boolean showWallet;
    public boolean isCorporate;
    public boolean showTimeline;
    public boolean isFromHome;
    public String sourceTag;
    public String sortOrder;
    public String shortlistName;
    public String cityName;
    public SearchParamsInfo searchParams;
    public boolean convertToFullNight = false;
    public boolean showCityBanner = false;

    /**
     * True only when search params exist, the list is not a full-night conversion, and
     * DateUtils.isChanged finds the check-in or check-out date adjusted; a null searchParams yields
     * false rather than throwing.
     */
    public boolean hasDateChanged() {
        SearchParamsInfo searchDate = searchParams;
        return (searchDate != null) && !convertToFullNight
                && DateUtils.isChanged(searchDate.checkInDate.getDate(),
                searchDate.checkOutDate.getDate());
    }

    public ResultsListInitConfig() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format. The Parcel constructor reads values back by
        // position, so adding or reordering a field means changing both methods together.
        dest.writeParcelable(this.hotelListResponse, flags);
        dest.writeInt(this.flags);
        dest.writeByte(this.showWallet ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isCorporate ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showTimeline ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isFromHome ? (byte) 1 : (byte) 0);
        dest.writeString(this.sourceTag);
        dest.writeString(this.sortOrder);
        dest.writeString(this.shortlistName);
        dest.writeString(this.cityName);
        dest.writeParcelable(this.searchParams, flags);
        dest.writeByte(convertToFullNight ? (byte) 1 : (byte) 0);
        dest.writeByte(showCityBanner ? (byte) 1 : (byte) 0);
    }

    public ResultsListInitConfig(Parcel in) {
        // Reads in exactly the order writeToParcel wrote; a mismatch would shift every later
        // value. Nested parcelables are given their own class loader so their classes can be
        // found.
        this.hotelListResponse = in.readParcelable(HotelListResponse.class.getClassLoader());
        this.flags = in.readInt();
        this.showWallet = in.readByte() != 0;
        this.isCorporate = in.readByte() != 0;
        this.showTimeline = in.readByte() != 0;
        this.isFromHome = in.readByte() != 0;
        this.sourceTag = in.readString();
        this.sortOrder = in.readString();
        this.shortlistName = in.readString();
        this.cityName = in.readString();
        this.searchParams = in.readParcelable(SearchParamsInfo.class.getClassLoader());
        this.convertToFullNight = in.readByte() != 0;
        this.showCityBanner = in.readByte() != 0;
    }

    /**
     * Android's Parcelable mechanism looks up this static CREATOR field to rebuild instances.
     * newArray only allocates, leaving every slot null.
     */
    public static final Parcelable.Creator<ResultsListInitConfig> CREATOR
            = new Parcelable.Creator<ResultsListInitConfig>() {
        @Override
        public ResultsListInitConfig createFromParcel(Parcel source) {
            return new ResultsListInitConfig(source);
        }

        @Override
        public ResultsListInitConfig[] newArray(int size) {
            return new ResultsListInitConfig[size];
        }
    };
}
