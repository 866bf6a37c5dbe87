/*
 * Carries an urgency message's text, icon and type, and Types lists three string constants. It is
 * parcelled as text, icon, type in that order, and the Parcel constructor reads the same order.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UrgencyInfo implements Parcelable {

    /**
     * Declared as an annotation type only to group string constants; nothing here applies it as an
     * annotation.
     */
    public @interface Types {
        String advisoryUrgency = "advisory";
        String cityUrgency = "city_occupancy";
        String others = "others";
    }

    public String text;
    public String icon;

    public String type;

    /**
     * Leaves type null. Type gets a value only when the field is assigned directly or when the
     * object is read from a Parcel.
     */
    public UrgencyInfo(String text, String icon) {
        this.text = text;
        this.icon = icon;
    }

    @Override
    public String toString() {
        return "UrgencyInfo{" +
                "text='" + text + '\'' +
                ", icon='" + icon + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
        dest.writeString(this.icon);
        dest.writeString(this.type);
    }

    public UrgencyInfo(Parcel in) {
        this.text = in.readString();
        this.icon = in.readString();
        this.type = in.readString();
    }

    public static final Creator<UrgencyInfo> CREATOR = new Creator<UrgencyInfo>() {
        public UrgencyInfo createFromParcel(Parcel source) {
            return new UrgencyInfo(source);
        }

        public UrgencyInfo[] newArray(int size) {
            return new UrgencyInfo[size];
        }
    };
}
