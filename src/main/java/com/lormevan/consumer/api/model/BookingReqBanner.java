/*
 * Holds a booking-request banner image, its deep link and a flag for placement below the meal
 * section. The values come from JSON and also pass through a Parcel. isInvalid reports when the
 * banner lacks either the image or the link, so callers can skip it. writeToParcel writes the flag
 * as a byte followed by the two strings. The Parcel constructor reads them back in that same
 * order, so the two must change together.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import unnamed.JsonField;
import unnamed.StringUtils;
import com.google.gson.annotations.SerializedName;

public class BookingReqBanner extends BaseModel implements Parcelable {

    @JsonField
    @SerializedName("is_below_meal")
    private boolean isBelowMeal;

    @JsonField
    @SerializedName("image_url")
    private String bannerImage;

    @JsonField
    @SerializedName("deep_link")
    private String deepLink;

    public BookingReqBanner() {
    }

    public String getBannerImage() {

        return bannerImage;
    }

    public String getDeepLink() {

        return deepLink;
    }

    public boolean isBelowMeal() {

        return isBelowMeal;
    }

    /**
     * True when either string is null or empty; example: an image URL with an empty deep link
     * still counts as invalid.
     */
    public boolean isInvalid() {
        return StringUtils.isNullOrEmpty(bannerImage) || StringUtils.isNullOrEmpty(deepLink);
    }

    public void setBannerImage(String bannerImage) {

        this.bannerImage = bannerImage;
    }

    public void setBelowMeal(boolean belowMeal) {

        isBelowMeal = belowMeal;
    }

    public void setDeepLink(String deepLink) {

        this.deepLink = deepLink;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is stored as byte 1 or 0, and the constructor reads any non-zero byte as true.
        dest.writeByte(this.isBelowMeal ? (byte) 1 : (byte) 0);
        dest.writeString(this.bannerImage);
        dest.writeString(this.deepLink);
    }

    public BookingReqBanner(Parcel in) {
        this.isBelowMeal = in.readByte() != 0;
        this.bannerImage = in.readString();
        this.deepLink = in.readString();
    }

    /**
     * Android rebuilds banners through this CREATOR field, so it must stay public, static and
     * named CREATOR.
     */
    public static final Parcelable.Creator<BookingReqBanner> CREATOR =
            new Parcelable.Creator<BookingReqBanner>() {

                @Override
                public BookingReqBanner createFromParcel(Parcel source) {

                    return new BookingReqBanner(source);
                }

                @Override
                public BookingReqBanner[] newArray(int size) {

                    return new BookingReqBanner[size];
                }
            };

    @Override
    public int describeContents() {

        return 0;
    }
}
