/*
 * What a booking has already had paid: a title, a subtitle, and the breakup a tap on it shows.
 * Parcels the texts, then the breakup behind a presence flag.
 */
package com.lormevan.consumer.bookingconfirmation.model.widgets

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.bookingconfirmation.model.api.BcpPriceBreakupData

data class AlreadyPaidInfo(
    @SerializedName("title") val title: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("price_breakup") val priceBreakupList: BcpPriceBreakupData? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subtitle)
        if (priceBreakupList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            priceBreakupList.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AlreadyPaidInfo> {
        override fun createFromParcel(parcel: Parcel): AlreadyPaidInfo = AlreadyPaidInfo(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) BcpPriceBreakupData.CREATOR.createFromParcel(parcel) else null,
        )

        override fun newArray(size: Int): Array<AlreadyPaidInfo?> = arrayOfNulls(size)
    }
}
