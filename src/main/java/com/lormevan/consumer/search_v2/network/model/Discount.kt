package com.lormevan.consumer.search_v2.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One discount chip of a hotel card's price row: its label, icon code and text colour.
 */
data class Discount(@SerializedName("label") val label: String?,
                    @SerializedName("icon_code") val iconCode: Int?,
                    @SerializedName("text_color") val textColor: String?) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        if (iconCode != null) {
            parcel.writeInt(1)
            parcel.writeInt(iconCode)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(textColor)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Discount> = object : Parcelable.Creator<Discount> {
            override fun createFromParcel(parcel: Parcel) = Discount(
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString()
            )
            override fun newArray(size: Int): Array<Discount?> = arrayOfNulls(size)
        }
    }
}
