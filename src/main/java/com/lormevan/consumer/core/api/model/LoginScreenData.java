/*
 * Content for one onboarding or login screen, mapped from JSON, parcelable, and ordered by
 * screen_id so that a list of screens can be sorted into display order. Only the title, subtitle
 * and placeholder image have setters; the other fields come from JSON or a Parcel.
 */
package com.lormevan.consumer.core.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LoginScreenData extends BaseModel implements Parcelable, Comparable<LoginScreenData> {
    @SerializedName("screen_id")
    private int screenNumber;
    @SerializedName("title")
    private String title;
    @SerializedName("subtitle")
    private String subTitle;
    @SerializedName("icon_id")
    private int iconId;
    @SerializedName("image_url")
    private String imageUrl;
    /**
     * Has no SerializedName, so Gson matches it by the field name placeHolderImage; it can also be
     * set through setPlaceHolderImage.
     */
    private int placeHolderImage;
    public LoginScreenData() {
    }

    public int getIconId() {
        return iconId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getPlaceHolderImage() {
        return placeHolderImage;
    }

    public int getScreenNumber() {
        return screenNumber;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setPlaceHolderImage(int placeHolderImage) {
        this.placeHolderImage = placeHolderImage;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (int, string, string, int, string, int) must match the Parcel
        // constructor exactly, because a Parcel is read back by position.
        dest.writeInt(this.screenNumber);
        dest.writeString(this.title);
        dest.writeString(this.subTitle);
        dest.writeInt(this.iconId);
        dest.writeString(this.imageUrl);
        dest.writeInt(this.placeHolderImage);
    }

    public LoginScreenData(Parcel in) {
        this.screenNumber = in.readInt();
        this.title = in.readString();
        this.subTitle = in.readString();
        this.iconId = in.readInt();
        this.imageUrl = in.readString();
        this.placeHolderImage = in.readInt();
    }

    public static final Creator<LoginScreenData> CREATOR = new Creator<LoginScreenData>() {
        @Override
        public LoginScreenData createFromParcel(Parcel source) {
            return new LoginScreenData(source);
        }

        @Override
        public LoginScreenData[] newArray(int size) {
            return new LoginScreenData[size];
        }
    };

    @Override
    public int compareTo(LoginScreenData o) {
        // Sorts in ascending screen number: screens 2 and 5 give 2 - 5 = -3, so screen 2 comes
        // first. Equal numbers give 0, and a stable sort such as Collections.sort then keeps their
        // original relative order.
        return screenNumber - o.getScreenNumber();
    }
}
