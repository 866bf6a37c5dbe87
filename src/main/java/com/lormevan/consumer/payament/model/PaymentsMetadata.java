/*
 * Extra facts about a payment sent with the payment request as "payments_metadata": the net-banking bank
 * code, or the stored card's fingerprint, reference and issuer. Parcelable with its gateway.
 */
package com.lormevan.consumer.payament.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PaymentsMetadata implements Parcelable {

    @SerializedName("nb_bank")
    public String nbBank;
    @SerializedName("card_fingerprint")
    public String cardFingerprint;
    @SerializedName("card_reference")
    public String cardReference;
    @SerializedName("card_issuer")
    public String cardIssuer;

    public PaymentsMetadata() {
    }

    protected PaymentsMetadata(Parcel in) {
        nbBank = in.readString();
        cardFingerprint = in.readString();
        cardReference = in.readString();
        cardIssuer = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nbBank);
        dest.writeString(cardFingerprint);
        dest.writeString(cardReference);
        dest.writeString(cardIssuer);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PaymentsMetadata> CREATOR = new Creator<PaymentsMetadata>() {
        @Override
        public PaymentsMetadata createFromParcel(Parcel source) {
            return new PaymentsMetadata(source);
        }

        @Override
        public PaymentsMetadata[] newArray(int size) {
            return new PaymentsMetadata[size];
        }
    };
}
