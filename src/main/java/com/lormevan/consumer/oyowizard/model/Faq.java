/*
 * Parcelable FAQ entry holding an icon code, a title and a description, each mapped from the JSON
 * key of the same name. The no-arg constructor is for direct creation. The Parcel constructor
 * restores the three strings in writeToParcel's order.
 */
package com.lormevan.consumer.oyowizard.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import com.google.gson.annotations.SerializedName;

public class Faq extends BaseModel implements Parcelable{

    @SerializedName ("icon_code")
    public String iconCode;

    @SerializedName ("title")
    public String title;

    @SerializedName ("description")
    public String description;

    public Faq() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(iconCode);
        parcel.writeString(title);
        parcel.writeString(description);
    }
    /**
     * Any change to the fields must be made here and in writeToParcel together, since reads depend
     * only on position.
     */
    public Faq(Parcel parcel) {
        iconCode = parcel.readString();
        title = parcel.readString();
        description = parcel.readString();
    }

    public static final Creator<Faq> CREATOR = new Creator<Faq>() {
        @Override
        public Faq createFromParcel(Parcel parcel) {
            return new Faq(parcel);
        }

        @Override
        public Faq[] newArray(int size) {
            return new Faq[size];
        }
    };
}
