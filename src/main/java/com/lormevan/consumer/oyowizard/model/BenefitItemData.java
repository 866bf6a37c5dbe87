/*
 * Parcelable benefit row with a type, title, subtitle, a list of coupon codes taken from the JSON
 * key "data" and an integer icon code. Getters and setters expose every field. writeToParcel and
 * the Parcel constructor share one order: type, title, subtitle, coupon codes, icon code.
 */
package com.lormevan.consumer.oyowizard.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class BenefitItemData extends BaseModel implements Parcelable {

    public String type;

    public String title;

    public String subtitle;

    @SerializedName("data")
    public List<String> couponCodes;

    /**
     * Stored as an int here, while Benefit and Faq keep their icon code as a string.
     */
    @SerializedName("icon_code")
    public int iconCode;

    public BenefitItemData(Parcel in) {
        type = in.readString();
        title = in.readString();
        subtitle = in.readString();
        // createStringArrayList returns a new list, or null if a null list was written, so
        // couponCodes can be null after unparceling.
        couponCodes = in.createStringArrayList();
        iconCode = in.readInt();
    }

    public List<String> getCouponCodes() {
        return couponCodes;
    }

    public int getIconCode() {
        return iconCode;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setCouponCodes(List<String> couponCodes) {
        this.couponCodes = couponCodes;
    }

    public void setIconCode(int iconCode) {
        this.iconCode = iconCode;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeStringList(couponCodes);
        // Written last because the constructor reads it with readInt after the string list.
        // Swapping the order on either side would misalign every read after it.
        dest.writeInt(iconCode);
    }

    public static final Creator<BenefitItemData> CREATOR = new Creator<BenefitItemData>() {
        @Override
        public BenefitItemData createFromParcel(Parcel in) {
            return new BenefitItemData(in);
        }

        @Override
        public BenefitItemData[] newArray(int size) {
            return new BenefitItemData[size];
        }
    };
}
