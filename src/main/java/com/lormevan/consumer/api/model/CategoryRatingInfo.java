/*
 * Pairs a text with an int icon id. Both are parcelled as text first, then icon id, and the Parcel
 * constructor reads them back in that order.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

public class CategoryRatingInfo extends BaseModel implements Parcelable {
    public static final Creator<CategoryRatingInfo> CREATOR = new Creator<CategoryRatingInfo>() {
        @Override
        public CategoryRatingInfo createFromParcel(Parcel in) {
            return new CategoryRatingInfo(in);
        }

        @Override
        public CategoryRatingInfo[] newArray(int size) {
            return new CategoryRatingInfo[size];
        }
    };
    public String text;

    public int iconId;


    /**
     * The only constructor takes a Parcel. The public fields can be assigned afterwards.
     */
    public CategoryRatingInfo(Parcel in) {
        text = in.readString();
        iconId = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // Prints both fields; a null text appears as 'null' inside the quotes.
        return "CategoryRatingInfo{" +
                "text='" + text + '\'' +
                ", iconId=" + iconId +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeInt(iconId);
    }
}
