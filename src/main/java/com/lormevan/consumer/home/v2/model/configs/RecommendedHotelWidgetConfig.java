/*
 * Holds the settings and fetched data for a horizontal hotel-list widget. Fields are filled from
 * JSON through the SerializedName keys or set by the all-fields constructor. A loader records when
 * data arrived with setLastDataUpdateTimeMillis, later asks isDataStale whether the expiry window
 * has passed, and tracks progress in dataState. The object travels between Android components
 * through Parcel, so the Parcel constructor and writeToParcel must keep the same field order after
 * the superclass part. getCopy gives a separate instance to change, and shouldShowSeeAllBtn
 * decides whether the see-all button is drawn.
 */
package com.lormevan.consumer.home.v2.model.configs;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.hotel_v2.model.common.Anchorable;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import unnamed.ResourceUtils;
import unnamed.StringUtils4;

public class RecommendedHotelWidgetConfig extends OyoWidgetConfig implements Parcelable, Anchorable {

    /**
     * Filled from the JSON key widgetType, not from a key matching the field name.
     */
    @SerializedName("widgetType")
    public String gaIdentifier;

    @SerializedName("data")
    public HomeHotelResponseV2 hotelDataResponse;

    public String title;

    @SerializedName("expiry_time")
    public long dataExpiryTimeMillis = 300000L;

    @SerializedName("data_source")
    public String dataSource;

    public InlineData inlineData;

    @SerializedName("data_url")
    public String dataUrl;

    @SerializedName(value = "should_show_see_all_btn")
    public boolean shouldShowSeeAllBtn;

    @SerializedName(value = "see_all_cta")
    public ClickToActionModel seeAllCTA;

    /**
     * Starts at 1 and is carried through the parcel and getCopy.
     */
    public int dataState = 1;

    /**
     * Stays 0 until setLastDataUpdateTimeMillis or the parcel sets it. With a positive expiry, a
     * fresh instance therefore reports stale at once, since now minus 0 exceeds the expiry.
     */
    public long lastDataUpdateTimeMillis;

    public RecommendedHotelWidgetConfig() {
        super();
    }


    /**
     * Builds a config in code rather than from JSON. The see-all CTA is always created here,
     * titled from the see_all string resource and pointing at actionUrl. A null or empty actionUrl
     * therefore keeps the button hidden through shouldShowSeeAllBtn even when the flag is true.
     * dataExpiryTimeMillis and dataState keep their field defaults.
     */
    public RecommendedHotelWidgetConfig(int id, String gaIdentifier, HomeHotelResponseV2 hotelDataResponse,
                                        String title, boolean shouldShowSeeAllBtn, String dataSource, InlineData inlineData,
                                        String dataUrl, String actionUrl) {
        setId(id);
        this.gaIdentifier = gaIdentifier;
        this.hotelDataResponse = hotelDataResponse;
        this.title = title;
        this.shouldShowSeeAllBtn = shouldShowSeeAllBtn;
        this.dataSource = dataSource;
        this.inlineData = inlineData;
        this.dataUrl = dataUrl;
        this.seeAllCTA = new ClickToActionModel(ResourceUtils.getNonEmptyString(R.string.see_all), actionUrl);
    }

    /**
     * getType and getTypeInt return fixed values, so every instance reports the same widget kind.
     */
    @Override
    public String getType() {
        return "hotel_list_horizontal";
    }

    @Override
    public int getTypeInt() {
        return 116;
    }

    @Override
    public String getStringId() {
        // Gives the numeric id as a decimal string; for example, id 42 gives "42".
        return String.valueOf(getId());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;

        // Uses instanceof, so an instance of a subclass can pass this check.
        if (!(other instanceof RecommendedHotelWidgetConfig))
            return false;

        RecommendedHotelWidgetConfig castOther = (RecommendedHotelWidgetConfig) other;
        // For each reference field, two nulls count as equal, and a null against a non-null does
        // not.
        return getId() == castOther.getId()
                && (getHotelDataResponse() != null ? getHotelDataResponse().equals(castOther.getHotelDataResponse()) : castOther.getHotelDataResponse() == null)
                && (getTitle() != null ? getTitle().equals(castOther.getTitle()) : castOther.getTitle() == null)
                && (dataSource != null ? dataSource.equals(castOther.dataSource) : castOther.dataSource == null)
                && (getInlineData() != null ? getInlineData().equals(castOther.getInlineData()) : castOther.getInlineData() == null)
                && (seeAllCTA != null ? seeAllCTA.equals(castOther.seeAllCTA) : castOther.seeAllCTA == null)
                && (gaIdentifier != null ? gaIdentifier.equals(castOther.gaIdentifier) : castOther.gaIdentifier == null)
                && shouldShowSeeAllBtn == castOther.shouldShowSeeAllBtn
                && (dataUrl != null ? dataUrl.equals(castOther.dataUrl) : castOther.dataUrl == null);
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier chain, where each null field contributes 0.
        int result = (getHotelDataResponse() != null ? getHotelDataResponse().hashCode() : 0);
        result = 31 * result + getId();
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        result = 31 * result + (dataSource != null ? dataSource.hashCode() : 0);
        result = 31 * result + (getInlineData() != null ? getInlineData().hashCode() : 0);
        result = 31 * result + (dataUrl != null ? dataUrl.hashCode() : 0);
        result = 31 * result + (seeAllCTA != null ? seeAllCTA.hashCode() : 0);
        result = 31 * result + (shouldShowSeeAllBtn ? 1 : 0);
        result = 31 * result + (gaIdentifier != null ? gaIdentifier.hashCode() : 0);
        return result;
    }


    @Override
    public String toString() {
        return "RecommendedHotelWidgetConfig{" +
                "hotelDataResponse=" + hotelDataResponse +
                ", shouldShowSeeAllBtn=" + shouldShowSeeAllBtn() +
                ", gaIdentifier=" + getGaIdentifier() +
                ", title='" + title + '\'' +
                ", dataExpiryTimeMillis=" + dataExpiryTimeMillis +
                ", dataSource='" + dataSource + '\'' +
                ", inlineData=" + inlineData +
                ", dataUrl='" + dataUrl + '\'' +
                ", seeAllCta='" + (seeAllCTA != null ? seeAllCTA.toString() : "null") + '\'' +
                ", dataState=" + dataState +
                ", lastDataUpdateTimeMillis=" + lastDataUpdateTimeMillis +
                '}';
    }

    /**
     * Returns true only when more than dataExpiryTimeMillis ms have passed since
     * lastDataUpdateTimeMillis. With a last update at 1000, a current time of 301001 gives 300001
     * > 300000, so the data is stale. At 301000 the gap is exactly 300000, which is not stale
     * because the comparison is strict.
     */
    public boolean isDataStale() {
        // A zero or negative expiry means the data never goes stale, whatever the update time.
        if (dataExpiryTimeMillis <= 0) {
            return false;
        }
        return System.currentTimeMillis() - lastDataUpdateTimeMillis > dataExpiryTimeMillis;

    }

    public HomeHotelResponseV2 getHotelDataResponse() {
        return hotelDataResponse;
    }

    public String getTitle() {
        return title;
    }

    public long getDataExpiryTimeMillis() {
        return dataExpiryTimeMillis;
    }

    public InlineData getInlineData() {
        return inlineData;
    }

    public int getDataState() {
        return dataState;
    }

    public long getLastDataUpdateTimeMillis() {
        return lastDataUpdateTimeMillis;
    }

    public String getGaIdentifier() {
        return gaIdentifier;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, after super(in) consumes the
     * inherited part. Adding or reordering a field in one method without the other shifts every
     * later read.
     */
    public RecommendedHotelWidgetConfig(Parcel in) {
        super(in);
        hotelDataResponse = in.readParcelable(HomeHotelResponseV2.class.getClassLoader());
        title = in.readString();
        dataExpiryTimeMillis = in.readLong();
        dataSource = in.readString();
        inlineData = in.readParcelable(InlineData.class.getClassLoader());
        lastDataUpdateTimeMillis = in.readLong();
        dataState = in.readInt();
        dataUrl = in.readString();
        seeAllCTA = in.readParcelable(ClickToActionModel.class.getClassLoader());
        gaIdentifier = in.readString();
        // The boolean travels as an int, 1 for true, so any other value reads as false.
        shouldShowSeeAllBtn = in.readInt() == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass state must be written first because the Parcel constructor calls
        // super(in) before reading this class's fields.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(hotelDataResponse, flags);
        dest.writeString(title);
        dest.writeLong(dataExpiryTimeMillis);
        dest.writeString(dataSource);
        dest.writeParcelable(inlineData, flags);
        dest.writeLong(lastDataUpdateTimeMillis);
        dest.writeInt(dataState);
        dest.writeString(dataUrl);
        dest.writeParcelable(seeAllCTA, flags);
        dest.writeString(gaIdentifier);
        dest.writeInt(shouldShowSeeAllBtn ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android rebuilds instances and arrays from a Parcel through CREATOR, and createFromParcel
     * goes through the Parcel constructor.
     */
    public static final Creator<RecommendedHotelWidgetConfig> CREATOR = new Creator<RecommendedHotelWidgetConfig>() {
        @Override
        public RecommendedHotelWidgetConfig createFromParcel(Parcel source) {
            return new RecommendedHotelWidgetConfig(source);
        }

        @Override
        public RecommendedHotelWidgetConfig[] newArray(int size) {
            return new RecommendedHotelWidgetConfig[size];
        }
    };

    public void setDataExpiryTimeMillis(long dataExpiryTimeMillis) {
        this.dataExpiryTimeMillis = dataExpiryTimeMillis;
    }

    public void setDataState(int dataState) {
        this.dataState = dataState;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public void setInlineData(InlineData inlineData) {
        this.inlineData = inlineData;
    }


    public void setHotelDataResponse(HomeHotelResponseV2 hotelDataResponse) {
        this.hotelDataResponse = hotelDataResponse;
    }

    /**
     * Starts from the no-arg constructor and assigns fields one by one. hotelDataResponse and
     * inlineData are the very same objects as in this instance, so changes inside them show in
     * both. seeAllCTA goes through its own getCopy.
     */
    public RecommendedHotelWidgetConfig getCopy() {
        RecommendedHotelWidgetConfig config = new RecommendedHotelWidgetConfig();
        config.setId(getId());
        config.gaIdentifier = this.gaIdentifier;
        config.hotelDataResponse = this.hotelDataResponse;
        config.title = this.title;
        config.shouldShowSeeAllBtn = this.shouldShowSeeAllBtn;
        config.dataExpiryTimeMillis = this.dataExpiryTimeMillis;
        config.dataSource = this.dataSource;
        config.inlineData = this.inlineData;
        config.dataUrl = this.dataUrl;
        config.seeAllCTA = this.seeAllCTA != null ? this.seeAllCTA.getCopy() : null;
        config.dataState = dataState;
        config.lastDataUpdateTimeMillis = lastDataUpdateTimeMillis;
        return config;
    }

    /**
     * Collects each hotel's id in list order, keeping duplicates. Returns a new empty list when
     * the response or its hotels list is null.
     */
    public List<Integer> getHotelIds() {
        List<Integer> ids = new ArrayList<>();

        if (hotelDataResponse != null && hotelDataResponse.hotels != null) {
            for (Hotel recommendedHotel : hotelDataResponse.hotels) {
                ids.add(recommendedHotel.id);
            }
        }
        return ids;
    }

    /**
     * True only when the flag is set and the CTA exists with both a non-empty title and a
     * non-empty action URL. toString prints this result rather than the raw field.
     */
    public boolean shouldShowSeeAllBtn() {
        return shouldShowSeeAllBtn && (seeAllCTA != null) && !StringUtils4.isNullOrEmpty(seeAllCTA.getTitle()) &&
                !StringUtils4.isNullOrEmpty(seeAllCTA.getActionUrl());
    }

    public void setShouldShowSeeAllBtn(boolean shouldShowSeeAllBtn) {
        this.shouldShowSeeAllBtn = shouldShowSeeAllBtn;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLastDataUpdateTimeMillis(long lastDataUpdateTimeMillis) {
        this.lastDataUpdateTimeMillis = lastDataUpdateTimeMillis;
    }

}
