/*
 * One meal plan a hotel offers: its category code, price per guest and night, and what the
 * confirmation says about it.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class HotelMealData implements Parcelable {

    @SerializedName("category_code")
    private String categoryCode;
    @SerializedName("amount")
    private double amount;
    @SerializedName("confirmation_info")
    private ConfirmationInfo confirmationInfo;

    public HotelMealData() {
    }

    protected HotelMealData(Parcel in) {
        categoryCode = in.readString();
        amount = in.readDouble();
        confirmationInfo = in.readParcelable(ConfirmationInfo.class.getClassLoader());
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public double getAmount() {
        return amount;
    }

    public ConfirmationInfo getConfirmationInfo() {
        return confirmationInfo;
    }

    public static class ConfirmationInfo implements Parcelable {

        @SerializedName("description")
        private String description;

        public ConfirmationInfo() {
        }

        protected ConfirmationInfo(Parcel in) {
            description = in.readString();
        }

        public String getDescription() {
            return description;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(description);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ConfirmationInfo> CREATOR = new Creator<ConfirmationInfo>() {
            @Override
            public ConfirmationInfo createFromParcel(Parcel source) {
                return new ConfirmationInfo(source);
            }

            @Override
            public ConfirmationInfo[] newArray(int size) {
                return new ConfirmationInfo[size];
            }
        };
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(categoryCode);
        dest.writeDouble(amount);
        dest.writeParcelable(confirmationInfo, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HotelMealData> CREATOR = new Creator<HotelMealData>() {
        @Override
        public HotelMealData createFromParcel(Parcel source) {
            return new HotelMealData(source);
        }

        @Override
        public HotelMealData[] newArray(int size) {
            return new HotelMealData[size];
        }
    };
}
