/*
 * Holds the header for an issue item: an image URL, a label, a description and a captain status
 * string compared against three status constants. hasCaptain, isCaptainAvailable and
 * isCaptainOffline read only captainStatus and ignore case. hasInvalidData looks only at label and
 * description. The header is parcelled as four strings in a fixed order.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class OyoCaptainHeaderItem implements Parcelable {
    @SerializedName("person_image_url") public String imageUrl;

    public String label;
    public String description;
    @SerializedName("captain_status") public String captainStatus;

    public OyoCaptainHeaderItem() {
    }


    public final static String CAPTAIN_STATUS_AVAILABLE = "available";
    public final static String CAPTAIN_STATUS_NOT_APPLICABLE = "not_applicable";
    public final static String CAPTAIN_STATUS_OFFLINE = "offline";


    /**
     * True for "available" or "offline" in any case. "not_applicable", null or any other value
     * gives false.
     */
    public boolean hasCaptain() {
        return isCaptainAvailable() || isCaptainOffline();
    }

    /**
     * Invalid only when both label and description are empty. imageUrl and captainStatus are not
     * checked.
     */
    public boolean hasInvalidData() {
        return TextUtils.isEmpty(label) && TextUtils.isEmpty(description);
    }

    public boolean isCaptainAvailable() {
        return CAPTAIN_STATUS_AVAILABLE.equalsIgnoreCase(captainStatus);
    }

    public boolean isCaptainOffline() {
        return CAPTAIN_STATUS_OFFLINE.equalsIgnoreCase(captainStatus);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imageUrl);
        dest.writeString(this.label);
        dest.writeString(this.description);
        dest.writeString(this.captainStatus);
    }

    /**
     * Reads imageUrl, label, description, then captainStatus, the same order writeToParcel uses.
     */
    public OyoCaptainHeaderItem(Parcel in) {
        this.imageUrl = in.readString();
        this.label = in.readString();
        this.description = in.readString();
        this.captainStatus = in.readString();
    }

    public static final Creator<OyoCaptainHeaderItem> CREATOR = new Creator<OyoCaptainHeaderItem>() {
        @Override
        public OyoCaptainHeaderItem createFromParcel(Parcel source) {
            return new OyoCaptainHeaderItem(source);
        }

        @Override
        public OyoCaptainHeaderItem[] newArray(int size) {
            return new OyoCaptainHeaderItem[size];
        }
    };
}
