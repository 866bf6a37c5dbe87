/*
 * Holds a card together with its payment context (user profile id, save flag, country, entity
 * type, installment count, interest rate and string metadata) in final fields, and carries it
 * between Android components through a Parcel. writeToParcel and Creator.createFromParcel are a
 * matched pair. Each must handle the same values in the same order: the card first, then strings
 * as they are, then each nullable boxed value behind an int presence flag. The SerializedName
 * annotations tie each field to its JSON key.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class CardAssociatedData extends BaseModel implements Parcelable {
    /**
     * Declared with the raw Parcelable.Creator type, so createFromParcel hands back a plain Object
     * that callers must cast.
     */
    public static final Parcelable.Creator CREATOR = new CardAssociatedData.Creator();
    @SerializedName("card_details")
    public final Card cardDetails;
    @SerializedName("user_profile_id")
    public final String userProfileId;
    @SerializedName("save_card")
    public final Boolean savedCardState;
    @SerializedName("country")
    public final String countryCode;
    @SerializedName("entity_type")
    public final String entityType;
    @SerializedName("number_of_installments")
    public final Integer emiInstallmentCount;
    @SerializedName("rate_of_interest")
    public final Double emiRoi;
    @SerializedName("metadata")
    public final HashMap<String, String> metadata;

    /**
     * Every field is assigned once here and is final. The map is stored by reference, so later
     * changes to the caller's map show up through getMetadata.
     */
    public CardAssociatedData(Card cardDetails, String userProfileId, Boolean savedCardState,
                              String countryCode, String entityType, Integer emiInstallmentCount,
                              Double emiRoi, HashMap<String, String> metadata) {
        this.cardDetails = cardDetails;
        this.userProfileId = userProfileId;
        this.savedCardState = savedCardState;
        this.countryCode = countryCode;
        this.entityType = entityType;
        this.emiInstallmentCount = emiInstallmentCount;
        this.emiRoi = emiRoi;
        this.metadata = metadata;
    }

    public final Card getCardDetails() {
        return this.cardDetails;
    }

    public final String getCountryCode() {
        return this.countryCode;
    }

    public final Integer getEmiInstallmentCount() {
        return this.emiInstallmentCount;
    }

    public final Double getEmiRoi() {
        return this.emiRoi;
    }

    public final String getEntityType() {
        return this.entityType;
    }

    public final HashMap<String, String> getMetadata() {
        return this.metadata;
    }

    public final Boolean getSavedCardState() {
        return this.savedCardState;
    }

    public final String getUserProfileId() {
        return this.userProfileId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The card is written without a presence flag, so cardDetails must be non-null here. The
        // reader depends on Card.CREATOR consuming exactly what Card.writeToParcel writes.
        this.cardDetails.writeToParcel(parcel, 0);
        parcel.writeString(this.userProfileId);
        // Example: false writes 1 then 0, and null writes only 0. A missing value therefore takes
        // one int and a present value takes two.
        Boolean bool = this.savedCardState;
        if (bool != null) {
            parcel.writeInt(1);
            parcel.writeInt(bool.booleanValue() ? 1 : 0);
        } else {
            parcel.writeInt(0);
        }
        parcel.writeString(this.countryCode);
        parcel.writeString(this.entityType);
        Integer num = this.emiInstallmentCount;
        if (num != null) {
            parcel.writeInt(1);
            parcel.writeInt(num.intValue());
        } else {
            parcel.writeInt(0);
        }
        // The value goes out with writeDouble, so the reader must take the int flag first and then
        // call readDouble, or every later field shifts.
        Double d2 = this.emiRoi;
        if (d2 != null) {
            parcel.writeInt(1);
            parcel.writeDouble(d2.doubleValue());
        } else {
            parcel.writeInt(0);
        }
        // A present map is written as flag 1, then the entry count, then a key and a value for
        // each entry. For {"k": "v"} that is 1, 1, "k", "v". An empty map writes 1, 0 and reads
        // back as an empty map, not null.
        HashMap<String, String> hashMap = this.metadata;
        if (hashMap != null) {
            parcel.writeInt(1);
            parcel.writeInt(hashMap.size());
            for (Map.Entry next : hashMap.entrySet()) {
                parcel.writeString((String) next.getKey());
                parcel.writeString((String) next.getValue());
            }
            // Returning here keeps the absent-map flag below from also being written.
            return;
        }
        parcel.writeInt(0);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            // Read first, to mirror writeToParcel, which writes the card before any other field.
            Card cardDetails = Card.CREATOR.createFromParcel(in);
            String userProfileId = in.readString();
            // Nullable values are prefixed with a presence flag
            Boolean savedCardState = in.readInt() != 0 ? Boolean.valueOf(in.readInt() != 0) : null;
            String countryCode = in.readString();
            String entityType = in.readString();
            Integer emiInstallmentCount = in.readInt() != 0 ? Integer.valueOf(in.readInt()) : null;
            Double emiRoi = in.readInt() != 0 ? Double.valueOf(in.readDouble()) : null;
            HashMap<String, String> metadata = null;
            if (in.readInt() != 0) {
                // The count drives a countdown loop. A count of 0 never enters the loop and yields
                // an empty map.
                int size = in.readInt();
                metadata = new HashMap<>(size);
                for (; size != 0; size--) {
                    metadata.put(in.readString(), in.readString());
                }
            }
            return new CardAssociatedData(cardDetails, userProfileId, savedCardState, countryCode,
                    entityType, emiInstallmentCount, emiRoi, metadata);
        }

        @Override
        public final Object[] newArray(int size) {
            return new CardAssociatedData[size];
        }
    }
}
