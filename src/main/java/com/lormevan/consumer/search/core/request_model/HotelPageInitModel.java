/*
 * What the search screens hand on when a hotel is picked: the hotel's id and name, the search parameters
 * (dates and rooms, which the calendar updates in place), the deal it came from, and the screen, impression,
 * booking source and currency the analytics and the hotel page need. Parcelable for the fragment arguments.
 */
package com.lormevan.consumer.search.core.request_model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.api.model.HomePageItem;
import com.lormevan.consumer.api.model.SearchParams;

public class HotelPageInitModel implements Parcelable {

    public int hotelId;
    public String hotelName;
    public SearchParams searchParams;
    public HomePageItem deal;
    public String screenName;
    public String searchImpression;
    public String bookingSource;
    public String currency;
    public boolean corporateViewSelected;

    public HotelPageInitModel() {
    }

    protected HotelPageInitModel(Parcel in) {
        hotelId = in.readInt();
        hotelName = in.readString();
        searchParams = in.readParcelable(SearchParams.class.getClassLoader());
        deal = in.readParcelable(HomePageItem.class.getClassLoader());
        screenName = in.readString();
        searchImpression = in.readString();
        bookingSource = in.readString();
        currency = in.readString();
        corporateViewSelected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(hotelId);
        dest.writeString(hotelName);
        dest.writeParcelable(searchParams, flags);
        dest.writeParcelable(deal, flags);
        dest.writeString(screenName);
        dest.writeString(searchImpression);
        dest.writeString(bookingSource);
        dest.writeString(currency);
        dest.writeByte((byte) (corporateViewSelected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HotelPageInitModel> CREATOR = new Creator<HotelPageInitModel>() {
        @Override
        public HotelPageInitModel createFromParcel(Parcel source) {
            return new HotelPageInitModel(source);
        }

        @Override
        public HotelPageInitModel[] newArray(int size) {
            return new HotelPageInitModel[size];
        }
    };
}
