/*
 * Identifies one rewards category by id and name, with a dot flag read from dot_enabled and a
 * nextPage number. It parcels as two strings, an int and a byte, which the Parcel constructor
 * reads back in that order.
 */
package com.lormevan.consumer.referral.milestone.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import com.google.gson.annotations.SerializedName;

public class RewardsCategory extends BaseModel implements Parcelable {
    public String id;
    public String name;
    /**
     * Has no getter or setter, so code reads and writes the public field directly.
     */
    @SerializedName("dot_enabled")
    public boolean shouldShowDot;
    public int nextPage;

    public RewardsCategory(){}

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNextPage() {
        return nextPage;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

    public RewardsCategory(Parcel in) {
        id = in.readString();
        name = in.readString();
        nextPage = in.readInt();
        // Stored as a single byte, where 1 means true and any non-zero byte reads back as true. It
        // is declared before nextPage but comes last in both the read and the write, and the two
        // sides must stay matched.
        shouldShowDot = in.readByte() != 0;
    }

    public static final Creator<RewardsCategory> CREATOR = new Creator<RewardsCategory>() {
        @Override
        public RewardsCategory createFromParcel(Parcel in) {
            return new RewardsCategory(in);
        }

        @Override
        public RewardsCategory[] newArray(int size) {
            return new RewardsCategory[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeInt(nextPage);
        dest.writeByte((byte) (shouldShowDot ? 1 : 0));
    }
}
