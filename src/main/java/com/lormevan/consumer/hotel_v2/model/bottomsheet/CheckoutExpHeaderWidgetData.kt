/*
 * Carries an optional integer icon code for the header widget and writes it to a Parcel as a
 * presence flag followed by the value, which CREATOR reads back in the same order.
 */
package com.lormevan.consumer.hotel_v2.model.bottomsheet

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CheckoutExpHeaderWidgetData(
    @SerializedName("icon_code") val iconCode: Int? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Null writes only 0; a code of 5 writes 1 then 5.
        if (iconCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(iconCode)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CheckoutExpHeaderWidgetData> {
            override fun createFromParcel(parcel: Parcel) =
                CheckoutExpHeaderWidgetData(if (parcel.readInt() == 0) null else parcel.readInt())

            override fun newArray(size: Int): Array<CheckoutExpHeaderWidgetData?> = arrayOfNulls(size)

        }
    }
}
