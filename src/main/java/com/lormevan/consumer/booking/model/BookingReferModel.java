/*
 * Referral offer details for a booking: limits, per-user amount, currency, code, terms link,
 * referral data and the referrals already availed, readable from JSON and passable as a Parcel.
 */
package com.lormevan.consumer.booking.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.api.model.ReferralData;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class BookingReferModel extends BaseReferModel implements Parcelable {

    @SerializedName("max_referral")
    public int maxReferral;

    @SerializedName("referral_amount_per_user")
    public int referralAmountPerUser;

    @SerializedName("currency_id")
    public String currencyId;

    @SerializedName("currency_symbol")
    public String currencySymbol;

    @SerializedName("code")
    public String referralCode;

    @SerializedName("tnc_link")
    public String tncLink;

    @SerializedName("data")
    public ReferralData referralData;

    public String link;

    @SerializedName("availed_referral")
    public List<BookingAvailedReferral> availedReferral;

    public BookingReferModel() {
    }

    /**
     * Reads two ints, then four strings, matching writeToParcel; the remaining fields are not part
     * of this parcel format and stay at their defaults.
     */
    public BookingReferModel(Parcel in) {
        maxReferral = in.readInt();
        referralAmountPerUser = in.readInt();
        currencyId = in.readString();
        currencySymbol = in.readString();
        referralCode = in.readString();
        tncLink = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is maxReferral, referralAmountPerUser, currencyId, currencySymbol,
        // referralCode, tncLink; any new field must be appended here and read at the same position
        // in the Parcel constructor.
        dest.writeInt(maxReferral);
        dest.writeInt(referralAmountPerUser);
        dest.writeString(currencyId);
        dest.writeString(currencySymbol);
        dest.writeString(referralCode);
        dest.writeString(tncLink);
    }

    public static final Creator<BookingReferModel> CREATOR = new Creator<BookingReferModel>() {
        @Override
        public BookingReferModel createFromParcel(Parcel in) {
            return new BookingReferModel(in);
        }

        @Override
        public BookingReferModel[] newArray(int size) {
            return new BookingReferModel[size];
        }
    };
}
