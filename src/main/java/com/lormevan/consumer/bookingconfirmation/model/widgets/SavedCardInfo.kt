/*
 * Describes a saved card entry: display texts, two nested info blocks, the stored card and an
 * optional payment aggregator code, and moves it across a Parcel. cardData is written with
 * writeParcelable, which records the class name and handles null itself, so it needs no presence
 * int. The other nullable objects and the Int each use a leading 1 or 0 flag.
 */
package com.lormevan.consumer.bookingconfirmation.model.widgets

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.payament.model.StoredCard
import com.google.gson.annotations.SerializedName

data class SavedCardInfo(
    @SerializedName("title") val title: String? = null,
    @SerializedName("img_url") val imageUrl: String? = null,
    @SerializedName("card_number") val cardNumberData: TitleIconCtaInfo? = null,
    @SerializedName("error_text") val errorData: TitleIconCtaInfo? = null,
    @SerializedName("card_details") val cardData: StoredCard? = null,
    @SerializedName("payment_aggregator") val paymentAggregator: Int? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) {
            TitleIconCtaInfo.CREATOR.createFromParcel(parcel) as TitleIconCtaInfo
        } else {
            null
        },
        if (parcel.readInt() != 0) {
            TitleIconCtaInfo.CREATOR.createFromParcel(parcel) as TitleIconCtaInfo
        } else {
            null
        },
        parcel.readParcelable(SavedCardInfo::class.java.classLoader),
        if (parcel.readInt() != 0) {
            parcel.readInt()
        } else
            null
    )
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(imageUrl)
        if (cardNumberData != null) {
            parcel.writeInt(1)
            cardNumberData.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (errorData != null) {
            parcel.writeInt(1)
            errorData.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeParcelable(cardData, flags)
        // An aggregator of 3 writes 1 then 3, and null writes only 0.
        if (paymentAggregator != null){
            parcel.writeInt(1)
            parcel.writeInt(paymentAggregator!!)
        }else
        {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that the platform looks
     * up when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<SavedCardInfo> {
        override fun createFromParcel(parcel: Parcel): SavedCardInfo {
            return SavedCardInfo(parcel)
        }

        override fun newArray(size: Int): Array<SavedCardInfo?> {
            return arrayOfNulls(size)
        }
    }
}
