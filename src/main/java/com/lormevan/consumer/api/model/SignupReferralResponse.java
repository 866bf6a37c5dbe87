package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import com.google.gson.annotations.SerializedName;

/**
 * Holds the reply to a referral check: a validity flag, code, type, message and hotel id. It
 * exposes the fields both directly and through getters and setters. It parcels the five fields in
 * a fixed order that the Parcel constructor mirrors, so adding a field means editing both methods
 * at the same position.
 */
public class SignupReferralResponse extends BaseModel implements Parcelable {

    @SuppressWarnings("unused")
    public boolean valid;

    public String code;

    @SuppressWarnings("unused")
    public String type;

    @SuppressWarnings("unused")
    public String message;

    /**
     * Filled from the JSON key "hotel_id". Being a primitive int, it reads 0 when absent.
     */
    @SuppressWarnings("unused")
    @SerializedName("hotel_id")
    public int hotelId;

    @SuppressWarnings("unused")
    public String getCode() {
        return code;
    }

    @SuppressWarnings("unused")
    public int getHotelId() {
        return hotelId;
    }

    @SuppressWarnings("unused")
    public String getMessage() {
        return message;
    }

    @SuppressWarnings("unused")
    public String getType() {
        return type;
    }

    @SuppressWarnings("unused")
    public boolean isValid() {
        return valid;
    }

    @SuppressWarnings("unused")
    public void setCode(String code) {
        this.code = code;
    }

    @SuppressWarnings("unused")
    public void setHotelId(int hotelId) {
        this.hotelId = hotelId;
    }

    @SuppressWarnings("unused")
    public void setMessage(String message) {
        this.message = message;
    }

    @SuppressWarnings("unused")
    public void setType(String type) {
        this.type = type;
    }

    @SuppressWarnings({"unused", "SameParameterValue"})
    public void setValid(boolean valid) {
        this.valid = valid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean is stored as a single byte, 1 or 0.
        dest.writeByte(this.valid ? (byte) 1 : (byte) 0);
        dest.writeString(this.code);
        dest.writeString(this.type);
        dest.writeString(this.message);
        dest.writeInt(this.hotelId);
    }

    public SignupReferralResponse() {
    }

    public SignupReferralResponse(Parcel in) {
        // Reads the fields in the order they were written: the byte flag, three strings, then the
        // hotel id. Any non-zero byte means valid.
        this.valid = in.readByte() != 0;
        this.code = in.readString();
        this.type = in.readString();
        this.message = in.readString();
        this.hotelId = in.readInt();
    }

    public static final Parcelable.Creator<SignupReferralResponse> CREATOR = new Parcelable.Creator<SignupReferralResponse>() {
        @Override
        public SignupReferralResponse createFromParcel(Parcel source) {
            return new SignupReferralResponse(source);
        }

        @Override
        public SignupReferralResponse[] newArray(int size) {
            return new SignupReferralResponse[size];
        }
    };
}
