package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import com.google.gson.annotations.SerializedName;
import unnamed.ConfigCopier;

/**
 * A coupon validated for a wizard membership order: its code, type ("Discount", "Cashback",
 * "REFERRAL"), the discount it gives and the server's message.
 */
public class Coupon extends BaseModel implements Parcelable {

    @SerializedName("code")
    public String code;

    @SerializedName("type")
    public String type;

    @SerializedName("discount")
    public int discount;

    @SerializedName("additional_cashback")
    public int additionalCashback;

    @SerializedName("message")
    public String message;

    @SerializedName("success")
    public boolean success;

    public Coupon() {
    }

    public static Coupon newInstance(String data) {
        return ConfigCopier.fromJson(data, Coupon.class);
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * The amount taken off the payable amount: a cashback coupon pays back later and takes nothing off.
     */
    public int getCurrentDiscount() {
        return "Cashback".equalsIgnoreCase(type) ? 0 : discount;
    }

    protected Coupon(Parcel in) {
        this.code = in.readString();
        this.type = in.readString();
        this.discount = in.readInt();
        this.additionalCashback = in.readInt();
        this.message = in.readString();
        this.success = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.type);
        dest.writeInt(this.discount);
        dest.writeInt(this.additionalCashback);
        dest.writeString(this.message);
        dest.writeByte(this.success ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Coupon> CREATOR = new Parcelable.Creator<Coupon>() {
        @Override
        public Coupon createFromParcel(Parcel source) {
            return new Coupon(source);
        }

        @Override
        public Coupon[] newArray(int size) {
            return new Coupon[size];
        }
    };
}
