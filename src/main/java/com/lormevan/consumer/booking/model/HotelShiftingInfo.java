/*
 * The offer to move a booking to another hotel: the page it opens and the button that opens it.
 */
package com.lormevan.consumer.booking.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class HotelShiftingInfo implements Parcelable {

    @SerializedName("shifting_url")
    private String shiftingUrl;
    @SerializedName("shifting_button_info")
    private ShiftingButtonInfo shiftingButtonInfo;

    public HotelShiftingInfo() {
    }

    protected HotelShiftingInfo(Parcel in) {
        shiftingUrl = in.readString();
        shiftingButtonInfo = in.readParcelable(ShiftingButtonInfo.class.getClassLoader());
    }

    public String getShiftingUrl() {
        return shiftingUrl;
    }

    public ShiftingButtonInfo getShiftingButtonInfo() {
        return shiftingButtonInfo;
    }

    public static class ShiftingButtonInfo implements Parcelable {

        @SerializedName("text")
        private String text;

        public ShiftingButtonInfo() {
        }

        protected ShiftingButtonInfo(Parcel in) {
            text = in.readString();
        }

        public String getText() {
            return text;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(text);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ShiftingButtonInfo> CREATOR = new Creator<ShiftingButtonInfo>() {
            @Override
            public ShiftingButtonInfo createFromParcel(Parcel source) {
                return new ShiftingButtonInfo(source);
            }

            @Override
            public ShiftingButtonInfo[] newArray(int size) {
                return new ShiftingButtonInfo[size];
            }
        };
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(shiftingUrl);
        dest.writeParcelable(shiftingButtonInfo, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HotelShiftingInfo> CREATOR = new Creator<HotelShiftingInfo>() {
        @Override
        public HotelShiftingInfo createFromParcel(Parcel source) {
            return new HotelShiftingInfo(source);
        }

        @Override
        public HotelShiftingInfo[] newArray(int size) {
            return new HotelShiftingInfo[size];
        }
    };
}
