/*
 * Holds one labelled amount entry, filled from JSON and copied across a Parcel: a type, a name, a
 * numeric amount, a percentage and a preformatted display amount. The Parcel constructor reads the
 * five fields in exactly the order writeToParcel writes them. toString prints all five fields and
 * labels displayAmount by its JSON key, display_amount.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import com.google.gson.annotations.SerializedName;

public class WizardInfo extends BaseModel implements Parcelable {

    public static final Creator<WizardInfo> CREATOR = new Creator<WizardInfo>() {
        @Override
        public WizardInfo createFromParcel(Parcel in) {
            return new WizardInfo(in);
        }

        @Override
        public WizardInfo[] newArray(int size) {
            return new WizardInfo[size];
        }
    };

    public String type;
    public String name;
    public double amount;
    public double percentage;
    @SerializedName("display_amount")
    public String displayAmount;

    public WizardInfo() {
    }

    @Override
    public String toString() {
        return "WizardInfo{" +
                "type='" + type + '\'' +
                ", name='" + name + '\'' +
                ", amount=" + amount +
                ", percentage=" + percentage +
                ", display_amount='" + displayAmount + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings and doubles follow this exact sequence, so a new field must be added at the same
        // position in the Parcel constructor.
        dest.writeString(type);
        dest.writeString(name);
        dest.writeDouble(amount);
        dest.writeDouble(percentage);
        dest.writeString(displayAmount);
    }

    public WizardInfo(Parcel in) {
        type = in.readString();
        name = in.readString();
        amount = in.readDouble();
        percentage = in.readDouble();
        displayAmount = in.readString();
    }
}
