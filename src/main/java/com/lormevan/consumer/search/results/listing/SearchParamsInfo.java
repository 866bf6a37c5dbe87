/*
 * Holds the parts of a SearchParams the results list needs, namely both dates, the room config and
 * two flags, in a parcelable form that ResultsListInitConfig nests. The SearchParams constructor
 * takes these values from the source's getters and its isEarlyCheckIn field. The Parcel
 * constructor restores the same five values in the order writeToParcel writes them.
 */
package com.lormevan.consumer.search.results.listing;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.api.model.SearchDate;
import com.lormevan.consumer.api.model.SearchParams;

public class SearchParamsInfo implements Parcelable {

    public SearchDate checkInDate;
    public SearchDate checkOutDate;
    public RoomsConfig roomsConfig;
    public boolean isEarlyCheckIn;
    public boolean isOthersShortlist;


    public SearchParamsInfo(SearchParams searchParams) {
        this.roomsConfig = searchParams.getRoomsConfig();
        this.isEarlyCheckIn = searchParams.isEarlyCheckIn;
        this.isOthersShortlist = searchParams.isOthersShortlist();
        this.checkInDate = searchParams.getCheckInDate();
        this.checkOutDate = searchParams.getCheckOutDate();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format. The Parcel constructor reads values by position, so
        // any field must be added or moved in both places.
        dest.writeParcelable(this.checkInDate, flags);
        dest.writeParcelable(this.checkOutDate, flags);
        dest.writeParcelable(this.roomsConfig, flags);
        dest.writeByte(this.isEarlyCheckIn ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isOthersShortlist ? (byte) 1 : (byte) 0);
    }

    public SearchParamsInfo(Parcel in) {
        this.checkInDate = in.readParcelable(SearchDate.class.getClassLoader());
        this.checkOutDate = in.readParcelable(SearchDate.class.getClassLoader());
        this.roomsConfig = in.readParcelable(RoomsConfig.class.getClassLoader());
        this.isEarlyCheckIn = in.readByte() != 0;
        this.isOthersShortlist = in.readByte() != 0;
    }

    /**
     * Android requires this static CREATOR field to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<SearchParamsInfo> CREATOR = new Parcelable.Creator<SearchParamsInfo>() {
        @Override
        public SearchParamsInfo createFromParcel(Parcel source) {
            return new SearchParamsInfo(source);
        }

        @Override
        public SearchParamsInfo[] newArray(int size) {
            return new SearchParamsInfo[size];
        }
    };
}
