/*
 * Holds one referral scheme entry: its text, its amount, an icon URL with the icon's aspect ratio,
 * and a two-colour background. The fields are filled from JSON using the SerializedName keys and
 * passed between Android components as a Parcelable. CREATOR sends Android's unparcelling to the
 * Parcel constructor, which reads the fields back in the same order writeToParcel writes them.
 */
package com.lormevan.consumer.referral.milestone.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import com.google.gson.annotations.SerializedName;

public class ReferralSchemeInfo extends BaseModel implements Parcelable {
    public String text;
    public String amount;
    @SerializedName("icon_url")
    public String iconUrl;
    /**
     * Stored as a float, so if it is never assigned it holds Java's default of 0.0f.
     */
    @SerializedName("aspect_ratio")
    public float iconAspectRatio;
    @SerializedName("bg_start_clr")
    public String bgStartColor;
    @SerializedName("bg_end_clr")
    public String bgEndColor;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public float getIconAspectRatio() {
        return iconAspectRatio;
    }

    public void setIconAspectRatio(float iconAspectRatio) {
        this.iconAspectRatio = iconAspectRatio;
    }

    public String getBgStartColor() {
        return bgStartColor;
    }

    public void setBgStartColor(String bgStartColor) {
        this.bgStartColor = bgStartColor;
    }

    public String getBgEndColor() {
        return bgEndColor;
    }

    public void setBgEndColor(String bgEndColor) {
        this.bgEndColor = bgEndColor;
    }

    /**
     * Reads five strings around one float, with the float in fourth position. Parcel values are
     * positional, so adding, removing or reordering a field on only one side shifts every later
     * read onto the wrong bytes.
     */
    public ReferralSchemeInfo(Parcel in) {
        text = in.readString();
        amount = in.readString();
        iconUrl = in.readString();
        iconAspectRatio = in.readFloat();
        bgStartColor = in.readString();
        bgEndColor = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeString(amount);
        dest.writeString(iconUrl);
        // Written between iconUrl and bgStartColor to match the readFloat at the same position in
        // the Parcel constructor.
        dest.writeFloat(iconAspectRatio);
        dest.writeString(bgStartColor);
        dest.writeString(bgEndColor);
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the contents hold no file descriptors.
        return 0;
    }

    public static final Creator<ReferralSchemeInfo> CREATOR = new Creator<ReferralSchemeInfo>() {
        @Override
        public ReferralSchemeInfo createFromParcel(Parcel in) {
            return new ReferralSchemeInfo(in);
        }

        @Override
        public ReferralSchemeInfo[] newArray(int size) {
            return new ReferralSchemeInfo[size];
        }
    };

    public static Creator<ReferralSchemeInfo> getCREATOR() {
        return CREATOR;
    }
}
