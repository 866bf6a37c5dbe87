/*
 * A headed list of hotels. The hotels come from a later listing call: the adapter sets the response
 * once loaded, and the view shows a loading state while showLoading holds.
 */
package com.lormevan.consumer.oyowidget.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lormevan.consumer.api.model.HotelListResponse;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

public class HotelItemsConfig extends OyoWidgetConfig {

    @SerializedName("title")
    private String title;
    @SerializedName("subtitle")
    private String subtitle;
    @SerializedName("show_loading")
    private boolean showLoading;
    private HotelListResponse hotelListResponse;

    public HotelItemsConfig() {
    }

    protected HotelItemsConfig(Parcel in) {
        super(in);
        title = in.readString();
        subtitle = in.readString();
        showLoading = in.readByte() != 0;
        hotelListResponse = in.readParcelable(HotelListResponse.class.getClassLoader());
    }

    @Override
    public String getType() {
        return "hotel_list_widget";
    }

    @Override
    public int getTypeInt() {
        return 109;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public boolean isShowLoading() {
        return showLoading;
    }

    public HotelListResponse getHotelListResponse() {
        return hotelListResponse;
    }

    public void setHotelListResponse(HotelListResponse hotelListResponse) {
        this.hotelListResponse = hotelListResponse;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeByte((byte) (showLoading ? 1 : 0));
        dest.writeParcelable(hotelListResponse, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HotelItemsConfig> CREATOR = new Creator<HotelItemsConfig>() {
        @Override
        public HotelItemsConfig createFromParcel(Parcel source) {
            return new HotelItemsConfig(source);
        }

        @Override
        public HotelItemsConfig[] newArray(int size) {
            return new HotelItemsConfig[size];
        }
    };
}
