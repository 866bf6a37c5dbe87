/*
 * Gson-mapped data for a captains card: a display count, a list of captains, a show flag and four
 * texts. writeToParcel and the Parcel constructor handle the fields in declaration order, and the
 * two must stay in step for unparceling to line up.
 */
package com.symerel.consumer.api.model;

import com.lormevan.consumer.core.api.model.BaseModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CaptainsInfo extends BaseModel implements Parcelable{

    /**
     * The JSON key differs from the field name, so Gson maps it through this annotation. title and
     * description have no annotation and map by name.
     */
    @SerializedName("display_count")
    public int displayCount;

    @SerializedName("captains")
    public List<OyoCaptain> captains;

    @SerializedName("show_captain_card")
    public boolean showCaptainCard;

    public String title;

    public String description;

    @SerializedName("action_text")
    public String actionText;

    @SerializedName("list_captain_popup_msg")
    public String listCaptainPopupMsg;

    public CaptainsInfo(){
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.displayCount);
        // Each captain is written through its own Parcelable. A null list writes a -1 length,
        // which createTypedArrayList reads back as null.
        dest.writeTypedList(this.captains);
        // The boolean travels as one byte, and any non-zero byte reads back as true.
        dest.writeByte(this.showCaptainCard ? (byte) 1 : (byte) 0);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.actionText);
        dest.writeString(this.listCaptainPopupMsg);
    }

    protected CaptainsInfo(Parcel in) {
        this.displayCount = in.readInt();
        // Needs the captain type's CREATOR to rebuild each element of the typed list.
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
