/*
 * Configures a hotel-list widget whose content is a hotel response loaded from data_source or
 * data_url, with a title, a sub-title and optional inline header and footer actions. It also
 * tracks when the data was last updated, how long it stays valid (expiry_time, 300000 ms by
 * default) and a load state. isDataStale combines the update time and the expiry with the current
 * clock. It is built by Gson through the no-argument constructor or from a Parcel; after the
 * superclass part, writeToParcel and the Parcel constructor move nine fields in one fixed order.
 */
package com.lormevan.consumer.home.v2.model.configs;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

public class LastMinuteDealWidgetConfig extends OyoWidgetConfig {

    @SerializedName("sub_title")
    private String subTitle;

    @SerializedName("data_source")
    public String dataSource;


    @SerializedName("data")
    private BookHotelResponseV2 hotelDataResponse;
    private String title;

    @SerializedName("inline_data")
    private InlineData inlineData;
    private long lastDataUpdateTimeMillis;
    @SerializedName("expiry_time")
    private long dataExpiryTimeMillis = 300000L;
    /**
     * Starts at 1 until setDataState or the Parcel constructor sets it.
     */
    @DataState
    private int dataState = 1;
    @SerializedName("data_url")
    public String dataUrl;

    public LastMinuteDealWidgetConfig() {
    }

    public LastMinuteDealWidgetConfig(Parcel source) {
        super(source);
        // The reading order must stay in step with writeToParcel: response, title, expiry, source,
        // inline data, update time, state, URL, sub-title.
        hotelDataResponse = (BookHotelResponseV2) source.readParcelable(
                BookHotelResponseV2.class.getClassLoader());
        title = source.readString();
        dataExpiryTimeMillis = source.readLong();
        dataSource = source.readString();

        inlineData = source.readParcelable(InlineData.class.getClassLoader());
        lastDataUpdateTimeMillis = source.readLong();
        dataState = source.readInt();
        dataUrl = source.readString();
        subTitle = source.readString();
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof LastMinuteDealWidgetConfig))
            return false;

        LastMinuteDealWidgetConfig hotelIdListItemConfig = (LastMinuteDealWidgetConfig) o;

        // Equality looks only at the id, response, source, URL and title. Inline data, timestamps,
        // expiry, state and sub-title are ignored, and instanceof lets instances of a subclass
        // match.
        return getId() == hotelIdListItemConfig.getId()

                       && (getHotelDataResponse() != null ?
                                  getHotelDataResponse().equals(hotelIdListItemConfig.getHotelDataResponse()) :
                                  hotelIdListItemConfig.getHotelDataResponse() == null)

                       && (getDataSource() != null ? getDataSource().equals(hotelIdListItemConfig.getDataSource()) :
                                  hotelIdListItemConfig.getDataSource() == null)

                       && (dataUrl != null ? dataUrl.equals(hotelIdListItemConfig.dataUrl) :
                                  hotelIdListItemConfig.dataUrl == null)

                       && (getTitle() != null ?
                                  getTitle().equals(hotelIdListItemConfig.getTitle()) :
                                  hotelIdListItemConfig.getTitle() == null);
    }

    public long getDataExpiryTimeMillis() {
        return dataExpiryTimeMillis;
    }

    public String getDataSource() {
        return dataSource;
    }

    public int getDataState() {
        return dataState;
    }

    public BookHotelResponseV2 getHotelDataResponse() {
        return hotelDataResponse;
    }

    public InlineData getInlineData() {
        return inlineData;
    }

    public long getLastDataUpdateTimeMillis() {
        return lastDataUpdateTimeMillis;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int getTypeInt() {
        return 118;
    }

    @Override
    public String getType() {
        return "book_now_hotel_list";
    }

    @Override
    public int hashCode() {
        // Folds nine values together with the multiply-by-31 scheme. Each long is reduced to an
        // int by XOR-ing its high and low 32 bits, as Long.hashCode does.
        int result = 0;
        result = 31 * result + ((getHotelDataResponse() != null) ? getHotelDataResponse().hashCode() : 0);
        result = 31 * result + (getId());
        result = 31 * result + ((getDataSource() != null) ? getDataSource().hashCode() : 0);
        result = 31 * result + ((dataUrl != null) ? dataUrl.hashCode() : 0);
        result = 31 * result + ((getTitle() != null) ? getTitle().hashCode() : 0);
        result = 31 * result + ((getInlineData() != null) ? getInlineData().hashCode() : 0);
        result = 31 * result + (int) (getLastDataUpdateTimeMillis() ^ (getLastDataUpdateTimeMillis() >>> 32));
        result = 31 * result + (int) (getDataExpiryTimeMillis() ^ (getDataExpiryTimeMillis() >>> 32));
        result = 31 * result + getDataState();
        return result;

    }

    /**
     * Returns true when more time has passed since lastDataUpdateTimeMillis than
     * dataExpiryTimeMillis allows. Example: updated at 1,000,000 with an expiry of 300000, a clock
     * of 1,300,001 gives 300001 > 300000, so the data is stale; at exactly 1,300,000 it is not. An
     * update time of 0 makes the data stale as soon as the clock passes the expiry.
     */
    public boolean isDataStale() {
        // A zero or negative expiry means the data never goes stale.
        if (dataExpiryTimeMillis <= 0) {
            return false;
        }
        return (System.currentTimeMillis() - lastDataUpdateTimeMillis) > dataExpiryTimeMillis;
    }

    public void setDataState(int dataState) {
        this.dataState = dataState;
    }

    public void setHotelDataResponse(BookHotelResponseV2 hotelDataResponse) {
        this.hotelDataResponse = hotelDataResponse;
    }

    public void setLastDataUpdateTimeMillis(long lastDataUpdateTimeMillis) {
        this.lastDataUpdateTimeMillis = lastDataUpdateTimeMillis;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "LastMinuteDealWidgetConfig{" +
                "hotelDataResponse=" + hotelDataResponse +
                ", id=" + getId() +
                ", dataSource='" + dataSource + '\'' +
                ", dataUrl='" + dataUrl + '\'' +
                ", title='" + title + '\'' +
                ", inlineData=" + inlineData +
                ", lastDataUpdateTimeMillis=" + lastDataUpdateTimeMillis +
                ", dataExpiryTimeMillis=" + dataExpiryTimeMillis +
                ", dataState=" + dataState +
                ", subTitle=" + subTitle +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // This write order is the read order of the Parcel constructor; a new field must go in at
        // the same position in both.
        dest.writeParcelable(hotelDataResponse, flags);
        dest.writeString(title);
        dest.writeLong(dataExpiryTimeMillis);
        dest.writeString(dataSource);
        dest.writeParcelable(inlineData, flags);
        dest.writeLong(lastDataUpdateTimeMillis);
        dest.writeInt(dataState);
        dest.writeString(dataUrl);
        dest.writeString(subTitle);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LastMinuteDealWidgetConfig> CREATOR = new Creator<LastMinuteDealWidgetConfig>() {
        @Override
        public LastMinuteDealWidgetConfig createFromParcel(Parcel source) {
            return new LastMinuteDealWidgetConfig(source);
        }

        @Override
        public LastMinuteDealWidgetConfig[] newArray(int size) {
            return new LastMinuteDealWidgetConfig[size];
        }
    };
}
