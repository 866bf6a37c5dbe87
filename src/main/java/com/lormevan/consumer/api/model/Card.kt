/*
 * Models a payment card whose JSON keys are mapped through Gson annotations, and makes it
 * Parcelable. writeToParcel flattens the fields in a fixed order, and CREATOR reads them back in
 * that same order. Any added or reordered field must change both sides together.
 */
package com.lormevan.consumer.api.model

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.api.model.BaseModel
import com.google.gson.annotations.SerializedName

data class Card(
        @SerializedName("number") val cardNumber :String?,
        @SerializedName("expiry") val cardExpiryData :CardExpiryDate?,
        val cvv: String,
        @SerializedName("name") val cardHolderName :String?,
        @SerializedName("token") val cardToken : String?,
        @SerializedName("encryption_version") val encryptionVersion : String?): BaseModel(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(cardNumber)
        // A 0/1 marker comes before the nested expiry so that a null expiry can be restored. The
        // reader checks this marker before handing off to CardExpiryDate's creator.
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
                // Arguments are read strictly in write order: number, expiry marker and body, cvv,
                // holder name, token, encryption version. cvv is non-null when written, so its
                // read is asserted non-null.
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
