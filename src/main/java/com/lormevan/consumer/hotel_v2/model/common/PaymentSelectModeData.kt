/*
 * Holds a title and an optional icon code for a payment mode and parcels them, using a presence
 * flag so that a null icon code survives the round trip.
 */
package com.lormevan.consumer.hotel_v2.model.common

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentSelectModeData(
    @SerializedName("title") val title: String?,
    @SerializedName("icon_code") val iconCode: Int?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PaymentSelectModeData> {
        override fun createFromParcel(parcel: Parcel): PaymentSelectModeData {
            return PaymentSelectModeData(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PaymentSelectModeData?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        // The flag comes before the value: an iconCode of 5 is written as 1, 5 and read back as 5,
        // while null is written as a lone 0.
        if (iconCode == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(iconCode)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

}
