package com.lormevan.consumer.api.model

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.api.model.BaseModel
import unnamed.km6

/**
 * Parcel form is positional: number, expiry presence flag with nested expiry, cvv, holder name,
 * token, encryption version; the creator must read them in this exact order.
 */
data class Card(
        @km6("number") val cardNumber :String?,
        @km6("expiry") val cardExpiryData :CardExpiryDate?,
        val cvv: String,
        @km6("name") val cardHolderName :String?,
        @km6("token") val cardToken : String?,
        @km6("encryption_version") val encryptionVersion : String?): BaseModel(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(cardNumber)
        // A 0/1 int marks whether the expiry follows, so a null expiry round-trips as null instead
        // of desyncing the stream.
        if (cardExpiryData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            cardExpiryData.writeToParcel(out, flags)
        }
        out.writeString(cvv)
        out.writeString(cardHolderName)
        out.writeString(cardToken)
        out.writeString(encryptionVersion)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Card?> = object : Parcelable.Creator<Card?> {
            override fun createFromParcel(parcel: Parcel): Card? {
                return Card(parcel.readString(),
                        if (parcel.readInt() == 0) null else CardExpiryDate.CREATOR.createFromParcel(parcel),
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString())
            }

            override fun newArray(size: Int): Array<Card?> {
                return arrayOfNulls(size)
            }
        }
    }

}
