/*
 * Describes one entry in a hero deal list: an image URL, an action URL and a numeric deal id,
 * filled from JSON keys and carried across Android Parcels. The fields are written and read in the
 * fixed order image, action, id. HeroDealConfig.Data relies on that order through CREATOR when it
 * rebuilds its list.
 */
package com.lormevan.consumer.home.v2.model.configs;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class HeroDealItem implements Parcelable{

    @SerializedName("image_url")
    public String imageUrl;

    @SerializedName("action_url")
    public String actionUrl;

    @SerializedName("deal_id")
    public int dealId;

    @Override
    public int describeContents() {
        return 0;
    }

    public HeroDealItem() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || HeroDealItem.class != other.getClass()) {
            return false;
        }

        HeroDealItem dealItem = (HeroDealItem) other;
        // Equality looks only at actionUrl and imageUrl, each compared null-aware, so two items
        // with different dealId values still compare equal.
        if (actionUrl != null ? !actionUrl.equals(dealItem.getActionUrl()) : dealItem.getActionUrl() != null) {
            return false;
        }
        return imageUrl != null ? imageUrl.equals(dealItem.getImageUrl()) : dealItem.getImageUrl() == null;
    }

    @Override
    public int hashCode() {
        int result = actionUrl != null ? actionUrl.hashCode() : 0;
        result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
        return result;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public int getDealId() {
        return dealId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public void setDealId(int dealId) {
        this.dealId = dealId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public String toString() {
        return "HeroDealItem{" +
                "imageUrl='" + imageUrl + '\'' +
                ", actionUrl='" + actionUrl + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imageUrl);
        dest.writeString(this.actionUrl);
        // The int goes last, and the Parcel constructor reads the two strings and then the int in
        // the same order. Any new field must be appended to both methods.
        dest.writeInt(this.dealId);
    }

    public HeroDealItem(Parcel in) {
        this.imageUrl = in.readString();
        this.actionUrl = in.readString();
        this.dealId = in.readInt();
    }

    /**
     * createTypedArrayList in HeroDealConfig.Data calls this to rebuild each list entry.
     */
    public static final Parcelable.Creator<HeroDealItem> CREATOR = new Parcelable.Creator<HeroDealItem>() {
        @Override
        public HeroDealItem createFromParcel(Parcel source) {
            return new HeroDealItem(source);
        }

        @Override
        public HeroDealItem[] newArray(int size) {
            return new HeroDealItem[size];
        }
    };
}
