/*
 * Holds the configuration and fetched data for a home-screen widget of type "hotel_list_2X2". It
 * carries JSON-mapped fields alongside local bookkeeping: when the data was last refreshed and a
 * state code. The Parcel constructor and writeToParcel move every field between components, and
 * both must keep the same order after the superclass's own fields. Callers record
 * lastDataUpdateTimeMillis when new data arrives and ask isDataStale whether it is time to reload.
 * Equality and hashing are overridden so that two configs with the same content compare equal.
 */
package com.lormevan.consumer.home.v2.model.configs;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

import com.google.gson.annotations.SerializedName;

public class Hotel2X2WidgetConfig extends OyoWidgetConfig implements Cloneable {

    /**
     * Rebuilds instances through the Parcel constructor, so that constructor and writeToParcel
     * together define the wire layout.
     */
    public static final Parcelable.Creator<Hotel2X2WidgetConfig> CREATOR = new Parcelable.Creator<Hotel2X2WidgetConfig>() {
        @Override
        public Hotel2X2WidgetConfig createFromParcel(Parcel parcel) {
            return new Hotel2X2WidgetConfig(parcel);
        }

        @Override
        public Hotel2X2WidgetConfig[] newArray(int size) {
            return new Hotel2X2WidgetConfig[size];
        }
    };
    //WARNING: DO NOT DIRECT COPY FIELD. IT'S USED in HASH_CODE/EQUALS
    @SerializedName("data")
    public HomeHotelResponseV2 hotelDataResponse;
    //WARNING: DO NOT DIRECT COPY FIELD. IT'S USED in HASH_CODE/EQUALS
    @SerializedName("data_url")
    public String dataUrl;
    /**
     * Defaults to 300000 milliseconds, five minutes, when the JSON omits it; zero or a negative
     * value turns staleness off in isDataStale.
     */
    @SerializedName("expiry_time")
    public long dataExpiryTimeMillis = 300000;
    @SerializedName("data_source")
    public String dataSource;
    //WARNING: DO NOT DIRECT COPY FIELD. IT'S USED in HASH_CODE/EQUALS
    @SerializedName("inline_data")
    public InlineData inlineData;
    /**
     * Not mapped from JSON and stays 0 until set, which makes isDataStale report true for a config
     * whose update time was never recorded.
     */
    public long lastDataUpdateTimeMillis;
    /**
     * Starts at 1 and is carried through the parcel, but it plays no part in equals.
     */
    public int dataState = 1;
    public String title;

    public Hotel2X2WidgetConfig() {
    }

    /**
     * Superclass fields are read first, then the fields below in exactly the order writeToParcel
     * writes them; changing one side without the other shifts every later value.
     */
    public Hotel2X2WidgetConfig(Parcel parcel) {
        super(parcel);
        this.hotelDataResponse = (HomeHotelResponseV2) parcel.readParcelable(HomeHotelResponseV2.class.getClassLoader());
        this.title = parcel.readString();
        this.dataExpiryTimeMillis = parcel.readLong();
        this.dataSource = parcel.readString();
        this.inlineData = (InlineData) parcel.readParcelable(InlineData.class.getClassLoader());
        this.lastDataUpdateTimeMillis = parcel.readLong();
        this.dataState = parcel.readInt();
        this.dataUrl = parcel.readString();
    }

    @Override
    public boolean equals(Object incomingObj) {
        if (this == incomingObj) {
            return true;
        }
        if (!(incomingObj instanceof Hotel2X2WidgetConfig)) {
            return false;
        }
        Hotel2X2WidgetConfig hotel2X2WidgetConfig = (Hotel2X2WidgetConfig) incomingObj;
        if (getId() != hotel2X2WidgetConfig.getId()) {
            return false;
        }
        if (getHotelDataResponse() != null ? !getHotelDataResponse().equals(hotel2X2WidgetConfig.getHotelDataResponse()) : hotel2X2WidgetConfig.getHotelDataResponse() != null) {
            return false;
        }
        if (getDataSource() != null ? !getDataSource().equals(hotel2X2WidgetConfig.getDataSource()) : hotel2X2WidgetConfig.getDataSource() != null) {
            return false;
        }
        if (dataUrl != null ? !dataUrl.equals(hotel2X2WidgetConfig.dataUrl) : hotel2X2WidgetConfig.dataUrl != null) {
            return false;
        }
        if (getTitle() != null ? !getTitle().equals(hotel2X2WidgetConfig.getTitle()) : hotel2X2WidgetConfig.getTitle() != null) {
            return false;
        }
        return getInlineData() != null ? getInlineData().equals(hotel2X2WidgetConfig.getInlineData()) : hotel2X2WidgetConfig.getInlineData() == null;
    }

    public long getDataExpiryTimeMillis() {
        return this.dataExpiryTimeMillis;
    }

    public String getDataSource() {
        return this.dataSource;
    }

    public int getDataState() {
        return this.dataState;
    }

    public HomeHotelResponseV2 getHotelDataResponse() {
        return this.hotelDataResponse;
    }

    public InlineData getInlineData() {
        return this.inlineData;
    }

    public long getLastDataUpdateTimeMillis() {
        return this.lastDataUpdateTimeMillis;
    }

    public String getTitle() {
        return this.title;
    }

    @Override
    public int getTypeInt() {
        return 117;
    }

    @Override
    public String getType() {
        return "hotel_list_2X2";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int hashCode() {
        // Folds each field that equals compares into the usual multiply-by-31 chain.
        int hashCode = (((((getHotelDataResponse() != null ? getHotelDataResponse().hashCode() : 0) * 31 + getId()) * 31
                + (getDataSource() != null ? getDataSource().hashCode() : 0)) * 31
                + (dataUrl != null ? dataUrl.hashCode() : 0)) * 31
                + (getTitle() != null ? getTitle().hashCode() : 0)) * 31
                + (getInlineData() != null ? getInlineData().hashCode() : 0);
        return hashCode;
    }

    /**
     * Returns true once more than dataExpiryTimeMillis has passed since lastDataUpdateTimeMillis.
     * For example, with expiry 300000 and a last update at 1000000, a clock of 1300001 gives
     * 300001 > 300000, so the data is stale; at 1300000 it is not yet stale.
     */
    public boolean isDataStale() {
        if (this.dataExpiryTimeMillis <= 0) {
            return false;
        }
        return System.currentTimeMillis() - this.lastDataUpdateTimeMillis > this.dataExpiryTimeMillis;
    }

    public void setDataExpiryTimeMillis(long dataExpiryTimeMillis) {
        this.dataExpiryTimeMillis = dataExpiryTimeMillis;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public void setDataState(int dataState) {
        this.dataState = dataState;
    }

    public void setDataUrl(String dataUrl) {
        this.dataUrl = dataUrl;
    }

    public void setHotelDataResponse(HomeHotelResponseV2 homeHotelResponse) {
        this.hotelDataResponse = homeHotelResponse;
    }

    @Override
    public void setId(int id) {
        super.setId(id);
    }

    public void setInlineData(InlineData inlineData) {
        this.inlineData = inlineData;
    }

    public void setLastDataUpdateTimeMillis(long lastDataUpdateTimeMillis) {
        this.lastDataUpdateTimeMillis = lastDataUpdateTimeMillis;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "Hotel2X2WidgetConfig{hotelDataResponse=" + this.hotelDataResponse + ", id=" + getId() + ", dataSource='" + this.dataSource + '\'' + ", dataUrl='" + this.dataUrl + '\'' + ", title='" + this.title + '\'' + ", inlineData=" + this.inlineData + ", lastDataUpdateTimeMillis=" + this.lastDataUpdateTimeMillis + ", dataExpiryTimeMillis=" + this.dataExpiryTimeMillis + ", dataState=" + this.dataState + '}';
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeParcelable(this.hotelDataResponse, flags);
        parcel.writeString(this.title);
        parcel.writeLong(this.dataExpiryTimeMillis);
        parcel.writeString(this.dataSource);
        parcel.writeParcelable(this.inlineData, flags);
        parcel.writeLong(this.lastDataUpdateTimeMillis);
        parcel.writeInt(this.dataState);
        parcel.writeString(this.dataUrl);
    }
}
