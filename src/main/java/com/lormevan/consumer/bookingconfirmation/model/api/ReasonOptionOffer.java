/*
 * Reason option of type "offer" that carries a CancelOfferVm. Its getType value equals
 * ReasonOptionType.OFFER, the tag ReasonOptionItemDeserializer uses to pick this class.
 */
package com.lormevan.consumer.bookingconfirmation.model.api;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.CancelOfferVm;

public final class ReasonOptionOffer extends ReasonOptionItem {
    private CancelOfferVm data;

    public ReasonOptionOffer() {
        super(null);
    }

    public final CancelOfferVm getData() {
        return this.data;
    }

    public final void setData(CancelOfferVm data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only the int 1 is written and data is not, so an instance rebuilt through CREATOR has null
     * data.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(1);
    }

    public String getType() {
        return "offer";
    }

    public static final Parcelable.Creator<ReasonOptionOffer> CREATOR = new Parcelable.Creator<ReasonOptionOffer>() {
        @Override
        public ReasonOptionOffer createFromParcel(Parcel parcel) {
            // Reads the marker int written by writeToParcel so the parcel position stays aligned.
            parcel.readInt();
            return new ReasonOptionOffer();
        }

        @Override
        public ReasonOptionOffer[] newArray(int size) {
            return new ReasonOptionOffer[size];
        }
    };
}
