/*
 * Parcelable model of one benefit: a title, a list of subtitle lines and an icon code, with the
 * JSON key "icon_code" mapped onto iconCode. writeToParcel and the Parcel constructor must agree
 * on one order (title, subtitle list, icon code), because the parcel carries no field names.
 */
package com.lormevan.consumer.oyowizard.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class Benefit extends BaseModel implements Parcelable {

    public String title;
    public ArrayList<String> subtitle;

    @SerializedName("icon_code")
    public String iconCode;

    public Benefit() {
        super();
    }

    @Override
    public String toString() {
        return "Benefit{" +
                "title='" + title + '\'' +
                ", subtitle=" + subtitle +
                ", iconCode='" + iconCode + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(title);
        parcel.writeStringList(subtitle);
        parcel.writeString(iconCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Benefit> CREATOR = new Creator<Benefit>() {
        @Override
        public Benefit createFromParcel(Parcel parcel) {
            return new Benefit(parcel);
        }

        @Override
        public Benefit[] newArray(int size) {
            return new Benefit[size];
        }
    };

    public Benefit(Parcel parcel) {
        title = parcel.readString();
        // The list is created before readStringList because that call fills an existing list, so
        // subtitle is never null after unparceling.
        subtitle = new ArrayList<>();
        parcel.readStringList(subtitle);
        iconCode = parcel.readString();
    }
}
