/*
 * The offer to pay part of a booking in advance: a title, the amount filled in at first, the smallest
 * and largest amounts allowed, the error shown outside them, the currency, and the amount the user
 * entered.
 */
package com.lormevan.consumer.bookingconfirmation.model.widgets

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AdvancePayInfo(
    @SerializedName("title") val title: String? = null,
    @SerializedName("pre_filled_amount") val preFilledAmount: Int? = null,
    @SerializedName("min_amount") val minAmount: Int? = null,
    @SerializedName("max_amount") val maxAmount: Int? = null,
    @SerializedName("error_text") val errorText: String? = null,
    @SerializedName("currency") val currency: String? = null,
    var enteredAmount: Double? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeValue(preFilledAmount)
        parcel.writeValue(minAmount)
        parcel.writeValue(maxAmount)
        parcel.writeString(errorText)
        parcel.writeString(currency)
        parcel.writeValue(enteredAmount)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AdvancePayInfo> {
        override fun createFromParcel(parcel: Parcel): AdvancePayInfo = AdvancePayInfo(
            parcel.readString(),
            parcel.readValue(Int::class.java.classLoader) as Int?,
            parcel.readValue(Int::class.java.classLoader) as Int?,
            parcel.readValue(Int::class.java.classLoader) as Int?,
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Double::class.java.classLoader) as Double?,
        )

        override fun newArray(size: Int): Array<AdvancePayInfo?> = arrayOfNulls(size)
    }
}
