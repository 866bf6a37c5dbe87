/*
 * One choice a deal header offers (such as "married" or "in_relationship"): its type, button text,
 * search tag and description.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DealAction implements Parcelable {

    @SerializedName("type")
    public String type;
    @SerializedName("text")
    public String text;
    @SerializedName("tag")
    public String tag;
    @SerializedName("description")
    public String description;

    public DealAction() {
    }

    protected DealAction(Parcel in) {
        type = in.readString();
        text = in.readString();
        tag = in.readString();
        description = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(text);
        dest.writeString(tag);
        dest.writeString(description);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DealAction> CREATOR = new Creator<DealAction>() {
        @Override
        public DealAction createFromParcel(Parcel source) {
            return new DealAction(source);
        }

        @Override
        public DealAction[] newArray(int size) {
            return new DealAction[size];
        }
    };
}
