/*
 * Holds the display texts of a sub-meal as six strings decoded from JSON and carries them through
 * a Parcel. writeToParcel and the Parcel constructor move the strings in one fixed order.
 */
package com.lormevan.consumer.foodMenu.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SubMealInfo implements Parcelable {

    public static final Creator<SubMealInfo> CREATOR = new Creator<SubMealInfo>() {
        public SubMealInfo createFromParcel(Parcel in) {
            return new SubMealInfo(in);
        }

        public SubMealInfo[] newArray(int size) {
            return new SubMealInfo[size];
        }
    };
    public String title;
    public String subtitle;
    @SerializedName(value = "serve_details")
    public String serveDetails;
    @SerializedName(value = "add_meal_title")
    public String addMealTitle;
    @SerializedName(value = "add_meal_desc")
    public String addMealDesc;
    @SerializedName(value = "blackout_text")
    public String blackoutText;

    /**
     * All six values are strings, so a change in order would not fail on read but would put text
     * into the wrong field; keep this sequence identical to writeToParcel. Null strings come back
     * as null.
     */
    public SubMealInfo(Parcel in) {
        title = in.readString();
        subtitle = in.readString();
        serveDetails = in.readString();
        addMealTitle = in.readString();
        addMealDesc = in.readString();
        blackoutText = in.readString();
    }

    public String getAddMealDesc() {
        return addMealDesc;
    }

    public String getAddMealTitle() {
        return addMealTitle;
    }

    public String getBlackoutText() {
        return blackoutText;
    }

    public String getServeDetails() {
        return serveDetails;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Wraps each value in single quotes, so a null field prints as 'null' and looks the same as
     * the literal text null.
     */
    @Override
    public String toString() {
        return "SubMealInfo{" + "title='" + title + '\'' +
                ", subtitle='" + subtitle + '\'' +
                ", serveDetails='" + serveDetails + '\'' +
                ", addMealTitle='" + addMealTitle + '\'' +
                ", addMealDesc='" + addMealDesc + '\'' +
                ", blackoutText='" + blackoutText + '\'' + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(serveDetails);
        dest.writeString(addMealTitle);
        dest.writeString(addMealDesc);
        dest.writeString(blackoutText);
    }
}
