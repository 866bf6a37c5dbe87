/*
 * Carries one payment offer's text fields and its nested terms object between Android components
 * by writing them to a Parcel and rebuilding them through CREATOR. The reading constructor must
 * read fields in exactly the order writeToParcel writes them.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentOffer implements Parcelable {

	public static final Creator<PaymentOffer> CREATOR = new Creator<PaymentOffer>() {
		@Override
		public PaymentOffer createFromParcel(Parcel source) {
			return new PaymentOffer(source);
		}

		@Override
		public PaymentOffer[] newArray(int size) {
			return new PaymentOffer[size];
		}
	};
	public String id, image, title, description, label;
	public PaymentOfferTnc tnc;

	public PaymentOffer() {
	}

	/**
	 * Reads the five strings and then the terms object in the same order writeToParcel wrote them;
	 * any change to one side must be mirrored here or later fields shift.
	 */
	public PaymentOffer(Parcel in) {
		id = in.readString();
		image = in.readString();
		title = in.readString();
		description = in.readString();
		label = in.readString();
		// The PaymentOfferTnc class loader lets the Parcel find the nested object's creator by the
		// class name written with it.
		tnc = in.readParcelable(PaymentOfferTnc.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeString(id);
		parcel.writeString(image);
		parcel.writeString(title);
		parcel.writeString(description);
		parcel.writeString(label);
		// The flags are passed through so the nested object is written with the same flags as this
		// one.
		parcel.writeParcelable(tnc, i);
	}
}
