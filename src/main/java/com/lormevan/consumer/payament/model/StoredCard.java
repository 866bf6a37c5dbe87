/*
 * A card the user saved: its token and masked number, issuer, type and type icon, expiry, ISIN (the
 * first digits, which tell the valid number and CVV lengths), and the fingerprint and reference sent
 * with a payment.
 */
package com.lormevan.consumer.payament.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class StoredCard implements Parcelable {

    @SerializedName("card_token")
    public String cardToken;
    @SerializedName("card_number")
    public String cardNumber;
    @SerializedName("card_isin")
    public String cardIsin;
    @SerializedName("card_type")
    public String cardType;
    @SerializedName("card_type_image_url")
    public String cardTypeImageUrl;
    @SerializedName("card_issuer")
    public String cardIssuer;
    @SerializedName("card_exp_month")
    public String cardExpMonth;
    @SerializedName("card_exp_year")
    public String cardExpYear;
    @SerializedName("card_fingerprint")
    public String cardFingerprint;
    @SerializedName("card_reference")
    public String cardReference;
    @SerializedName("entity_type")
    public String entityType;

    public StoredCard() {
    }

    protected StoredCard(Parcel in) {
        cardToken = in.readString();
        cardNumber = in.readString();
        cardIsin = in.readString();
        cardType = in.readString();
        cardTypeImageUrl = in.readString();
        cardIssuer = in.readString();
        cardExpMonth = in.readString();
        cardExpYear = in.readString();
        cardFingerprint = in.readString();
        cardReference = in.readString();
        entityType = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cardToken);
        dest.writeString(cardNumber);
        dest.writeString(cardIsin);
        dest.writeString(cardType);
        dest.writeString(cardTypeImageUrl);
        dest.writeString(cardIssuer);
        dest.writeString(cardExpMonth);
        dest.writeString(cardExpYear);
        dest.writeString(cardFingerprint);
        dest.writeString(cardReference);
        dest.writeString(entityType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StoredCard> CREATOR = new Creator<StoredCard>() {
        @Override
        public StoredCard createFromParcel(Parcel source) {
            return new StoredCard(source);
        }

        @Override
        public StoredCard[] newArray(int size) {
            return new StoredCard[size];
        }
    };
}
