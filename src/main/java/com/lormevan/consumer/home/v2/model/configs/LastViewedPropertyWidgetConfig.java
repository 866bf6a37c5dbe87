/*
 * A variant of the recommended-hotel widget config for a configurable horizontal hotel list. It
 * adds a data type and a map of placeholder strings, read from data_type and placeholders. Its
 * Parcel form is the superclass part followed by the data type and then the map. isDataStale here
 * depends only on the loaded hotel list, not on any time. getCopy builds a new instance from the
 * inherited values, with the see-all button hidden and the expiry set to 0.
 */
package com.lormevan.consumer.home.v2.model.configs;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import unnamed.CollectionUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LastViewedPropertyWidgetConfig extends RecommendedHotelWidgetConfig {

    @SerializedName("data_type")
    private String dataType;

    @SerializedName("placeholders")
    private Map<String, String> placeholders;

    public static final Parcelable.Creator<LastViewedPropertyWidgetConfig> CREATOR =
            new Parcelable.Creator<LastViewedPropertyWidgetConfig>() {
                @Override
                public LastViewedPropertyWidgetConfig createFromParcel(Parcel source) {
                    return new LastViewedPropertyWidgetConfig(source);
                }

                @Override
                public LastViewedPropertyWidgetConfig[] newArray(int size) {
                    return new LastViewedPropertyWidgetConfig[size];
                }
            };

    /**
     * Private, so outside code cannot call it; getCopy uses it.
     */
    private LastViewedPropertyWidgetConfig() {
        super();
    }

    public LastViewedPropertyWidgetConfig(Parcel source) {
        super(source);
        dataType = source.readString();
        // readMap fills an existing map, so a new HashMap is created first. The String class
        // loader is given for reading the keys and values.
        placeholders = new HashMap<>();
        source.readMap(placeholders, String.class.getClassLoader());
    }

    @Override
    public LastViewedPropertyWidgetConfig getCopy() {
        LastViewedPropertyWidgetConfig that = new LastViewedPropertyWidgetConfig();
        that.setId(getId());
        that.gaIdentifier = gaIdentifier;
        that.setHotelDataResponse(getHotelDataResponse());
        that.setTitle(getTitle());
        that.setShouldShowSeeAllBtn(false);
        // The copy gets an expiry of 0; its staleness is still decided by the isDataStale override
        // below.
        that.setDataExpiryTimeMillis(0L);
        that.setDataSource(dataSource);
        that.setInlineData(getInlineData());
        that.dataUrl = dataUrl;
        that.seeAllCTA = seeAllCTA == null ? null : seeAllCTA.getCopy();
        that.setDataState(getDataState());
        that.setLastDataUpdateTimeMillis(getLastDataUpdateTimeMillis());
        return that;
    }

    @Override
    public boolean isDataStale() {
        // Passes null when there is no response, leaving the decision for both cases to
        // CollectionUtils.isEmpty.
        List list = getHotelDataResponse() == null ?
                null :
                getHotelDataResponse().getHotels();
        return CollectionUtils.INSTANCE.isEmpty(list);
    }

    public String getDataType() {
        return dataType;
    }

    public Map<String, String> getPlaceholders() {
        return placeholders;
    }

    @Override
    public int getTypeInt() {
        return 218;
    }

    @Override
    public String getType() {
        return "hotel_list_hor_configurable";
    }

    @Override
    public String toString() {
        return "LastViewedPropertyWidgetConfig" + "hotelDataResponse=" + getHotelDataResponse()
                + ", shouldShowSeeAllBtn=" + shouldShowSeeAllBtn() + ", gaIdentifier="
                + getGaIdentifier() + ", title='" + getTitle() + '\''
                + ", dataSource='" + dataSource + '\'' + ", dataUrl='" + dataUrl + '\''
                + ", seeAllCta='"
                + (seeAllCTA == null ? "null" : seeAllCTA.toString()) + '\''
                + ", dataState=" + getDataState() + ", dataType=" + dataType + ", placeholders="
                + placeholders + ", lastDataUpdateTimeMillis=" + getLastDataUpdateTimeMillis()
                + '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(dataType);
        // These are written after the superclass part, in the order the Parcel constructor reads
        // them back.
        dest.writeMap(placeholders);
    }
}
