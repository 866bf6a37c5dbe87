/*
 * Wraps a single text string, which is parcelled as one string and shown by toString.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

public class CategoryOneLiner extends BaseModel implements Parcelable {
    public static final Creator<CategoryOneLiner> CREATOR = new Creator<CategoryOneLiner>() {
        @Override
        public CategoryOneLiner createFromParcel(Parcel in) {
            return new CategoryOneLiner(in);
        }

        @Override
        public CategoryOneLiner[] newArray(int size) {
            return new CategoryOneLiner[size];
        }
    };

    public String text;


    /**
     * Reads the one string that writeToParcel wrote; a null text comes back as null.
     */
    public CategoryOneLiner(Parcel in) {
        text = in.readString();
    }

    @Override
    public String toString() {
        // The text is printed inside quotes, so a null shows as 'null'.
        return "CategoryOneLiner{" +
                "text='" + text + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
    }
}
