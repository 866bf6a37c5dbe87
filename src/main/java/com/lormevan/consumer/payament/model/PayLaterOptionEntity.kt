/*
 * Models one pay-later choice parsed from JSON and makes it Parcelable by hand. Parcel has no
 * nullable Int or Double, so type and amount each go out behind a presence flag. createFromParcel
 * checks that flag before reading the value, which keeps the stream aligned when either is null.
 * getOptionType turns the raw type into a CardPayOption.
 */
package com.lormevan.consumer.payament.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PayLaterOptionEntity(@SerializedName("type") val type: Int?,
                                @SerializedName("title") val title: String?,
                                @SerializedName("description") val description: String?,
                                @SerializedName("amount") val amount: Double?,
                                @SerializedName("btn_text") val btnText: String?) : Parcelable {

    // Nullable numbers are preceded by a marker: 1 if a value follows, 0 for null
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (type != null) {
            parcel.writeInt(1)
            parcel.writeInt(type)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(title)
        parcel.writeString(description)
        if (amount != null) {
            parcel.writeInt(1)
            parcel.writeDouble(amount)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(btnText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PayLaterOptionEntity> {
        override fun createFromParcel(parcel: Parcel): PayLaterOptionEntity {
            // Reads in write order: a flag and Int for type, two strings, a flag and Double for
            // amount, then btnText. For example, a null type consumes only a single 0 before title
            // is read.
            return PayLaterOptionEntity(
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readDouble() else null,
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PayLaterOptionEntity?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Delegates to the getOptionType overload that takes the nullable type. The value is mapped
     * afresh on every call, with no caching; a missing or unknown type gives null.
     */
    fun getOptionType(): CardPayOption? {
        return PayLaterOptionModelKt.getOptionType(type)
    }
}
