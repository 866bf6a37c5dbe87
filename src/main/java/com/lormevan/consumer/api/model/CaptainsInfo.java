/*
 * Holds a list of OyoCaptain entries with a display count, a flag for showing a captain card and
 * the texts shown with it. Gson fills it, and it is passed as a Parcelable. displayCount is stored
 * apart from the list and is not derived from the list's size. writeToParcel and the Parcel
 * constructor must keep the same field order.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CaptainsInfo extends BaseModel implements Parcelable {
    @SerializedName("display_count") public int displayCount;

    @SerializedName("captains") public List<OyoCaptain> captains;

    @SerializedName("show_captain_card") public boolean showCaptainCard;

    public String title;
    public String description;
    @SerializedName("action_text") public String actionText;
    @SerializedName("list_captain_popup_msg") public String listCaptainPopupMsg;

    public CaptainsInfo() {
    }

    @Override
    public String toString() {
        // Prints the captains list through List.toString, which calls OyoCaptain.toString on each
        // entry.
        return "CaptainsInfo{" + "displayCount=" + displayCount + ", captains=" + captains
                + ", showCaptainCard=" + showCaptainCard + ", title='" + title + '\''
                + ", description='" + description + '\'' + ", actionText='" + actionText + '\''
                + ", listCaptainPopupMsg='" + listCaptainPopupMsg + '\'' + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.displayCount);
        // Written as a typed list so the constructor can rebuild it with OyoCaptain.CREATOR. A
        // null list reads back as null.
        dest.writeTypedList(this.captains);
        // Stored as a single byte, 1 for true and 0 for false, and read back with a nonzero test.
        dest.writeByte(this.showCaptainCard ? (byte) 1 : (byte) 0);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.actionText);
        dest.writeString(this.listCaptainPopupMsg);
    }

    public CaptainsInfo(Parcel in) {
        this.displayCount = in.readInt();
        this.captains = in.createTypedArrayList(OyoCaptain.CREATOR);
        this.showCaptainCard = in.readByte() != 0;
        this.title = in.readString();
        this.description = in.readString();
        this.actionText = in.readString();
        this.listCaptainPopupMsg = in.readString();
    }

    public static final Creator<CaptainsInfo> CREATOR = new Creator<CaptainsInfo>() {
        @Override
        public CaptainsInfo createFromParcel(Parcel source) {
            return new CaptainsInfo(source);
        }

        @Override
        public CaptainsInfo[] newArray(int size) {
            return new CaptainsInfo[size];
        }
    };
}
