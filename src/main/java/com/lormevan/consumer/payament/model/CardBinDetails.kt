/*
 * Holds six nullable strings parsed from JSON, with "bin" mapped onto binNumber and "icon_url"
 * onto imageUrl. It flattens them into a Parcel and rebuilds them in the same order.
 */
package com.lormevan.consumer.payament.model

import android.os.Parcel
import android.os.Parcelable

import com.lormevan.consumer.core.api.model.BaseModel

import com.google.gson.annotations.SerializedName

data class CardBinDetails(
        @SerializedName("bin") val binNumber: String?,
        val brand: String?,
        val bank: String?,
        val country: String?,
        val type: String?,
        @SerializedName("icon_url")
        val imageUrl: String?) : BaseModel(), Parcelable {

    /**
     * This order is what createFromParcel relies on: binNumber, brand, bank, country, type,
     * imageUrl.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(binNumber)
        parcel.writeString(brand)
        parcel.writeString(bank)
        parcel.writeString(country)
        parcel.writeString(type)
        parcel.writeString(imageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CardBinDetails> {
        override fun createFromParcel(parcel: Parcel): CardBinDetails {
            // Reads the six strings back by position, so a new field must be added at the same
            // place in both methods.
            return CardBinDetails(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<CardBinDetails?> {
            return arrayOfNulls(size)
        }
    }
}
