/*
 * Holds the total tax and the final price after tax as strings from JSON, and parcels them as two
 * strings with totalTax first.
 */
package com.lormevan.consumer.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MrcCategoryWiseDisplayTax(
        @SerializedName("totalTax") val totalTax: String?,
        @SerializedName("finalPriceAfterTax") val finalPriceAfterTax: String?) : Parcelable {

    @Suppress("UNUSED_PARAMETER")
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            // When nested in MrcCategoryWiseDisplayPricing, these two strings sit directly inside
            // the parent parcel, so adding a field here changes what the parent's reader consumes.
            writeString(totalTax)
            writeString(finalPriceAfterTax)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MrcCategoryWiseDisplayTax> = object : Parcelable.Creator<MrcCategoryWiseDisplayTax> {
            override fun createFromParcel(parcel: Parcel) = MrcCategoryWiseDisplayTax(
                    totalTax = parcel.readString(),
                    finalPriceAfterTax = parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<MrcCategoryWiseDisplayTax?>(size)
        }
    }
}
