/*
 * A variant of the recommended-hotel widget config for a last-booked hotel list. It adds no fields
 * of its own and changes only the copy, the string form and the type identifiers. getCopy builds a
 * new instance field by field and always hides the see-all button. The superclass constructor
 * handles all parceling, and a Companion object hands out the same CREATOR to callers that look it
 * up through getCREATOR.
 */
package com.lormevan.consumer.home.v2.model.configs;

import android.os.Parcel;
import android.os.Parcelable;

public final class LastBookedHotelWidgetConfig extends RecommendedHotelWidgetConfig {

    /**
     * A single shared instance; Companion's private constructor means no other instance can be
     * made.
     */
    public static final Companion Companion = new Companion();

    public LastBookedHotelWidgetConfig() {
        super();
    }

    @Override
    public LastBookedHotelWidgetConfig getCopy() {
        // The copy shares the response, the inline data and the other references with this
        // instance. Only the see-all action is copied, through its own getCopy, or it stays null.
        LastBookedHotelWidgetConfig that = new LastBookedHotelWidgetConfig();
        that.setId(getId());
        that.gaIdentifier = gaIdentifier;
        that.hotelDataResponse = hotelDataResponse;
        that.setTitle(getTitle());
        // The copy never shows the see-all button, whatever this instance's setting is.
        that.setShouldShowSeeAllBtn(false);
        that.setDataExpiryTimeMillis(getDataExpiryTimeMillis());
        that.setDataSource(dataSource);
        that.setInlineData(getInlineData());
        that.dataUrl = dataUrl;
        that.seeAllCTA = seeAllCTA == null ? null : seeAllCTA.getCopy();
        that.setDataState(getDataState());
        that.setLastDataUpdateTimeMillis(getLastDataUpdateTimeMillis());
        return that;
    }

    @Override
    public String toString() {
        return "LastBookedHotelWidgetConfig{" +
                "hotelDataResponse=" + hotelDataResponse +
                ", shouldShowSeeAllBtn=" + shouldShowSeeAllBtn() +
                ", gaIdentifier=" + getGaIdentifier() +
                ", title='" + getTitle() + '\'' +
                ", dataExpiryTimeMillis=" + getDataExpiryTimeMillis() +
                ", dataSource='" + dataSource + '\'' +
                ", inlineData=" + getInlineData() +
                ", dataUrl='" + dataUrl + '\'' +
                ", seeAllCta='" + (seeAllCTA == null ? "null" : seeAllCTA.toString()) + '\'' +
                ", dataState=" + getDataState() +
                ", lastDataUpdateTimeMillis=" + getLastDataUpdateTimeMillis() +
                '}';
    }

    /**
     * Exposes CREATOR through getCREATOR.
     */
    public static final class Companion {
        private Companion() {
        }

        public final Parcelable.Creator<LastBookedHotelWidgetConfig> getCREATOR() {
            return CREATOR;
        }
    }

    public static final Parcelable.Creator<LastBookedHotelWidgetConfig> CREATOR =
            new Parcelable.Creator<LastBookedHotelWidgetConfig>() {

        @Override
        public LastBookedHotelWidgetConfig createFromParcel(Parcel in) {
            return new LastBookedHotelWidgetConfig(in);
        }

        @Override
        public LastBookedHotelWidgetConfig[] newArray(int size) {
            return new LastBookedHotelWidgetConfig[size];
        }
    };

    @Override
    public int getTypeInt() {
        return 222;
    }

    /**
     * The superclass does all the parcel reading; this class adds nothing to the parcel.
     */
    public LastBookedHotelWidgetConfig(Parcel source) {
        super(source);
    }

    @Override
    public String getType() {
        return "hotel_list_sold_horizontal";
    }
}
