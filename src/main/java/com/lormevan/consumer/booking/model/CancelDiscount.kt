/*
 * Carries a discount title and its nested DiscountData, read from JSON by Gson and written to a
 * Parcel for passing between Android components; CREATOR reads the fields back in exactly the
 * order writeToParcel writes them.
 */
package com.lormevan.consumer.booking.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel

data class CancelDiscount(
        @SerializedName("title")
        val title: String?,
        @SerializedName("data")
        val cancelDiscountData: DiscountData?
) : BaseModel(), Parcelable {


    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        // Writes 1 before the nested fields, or a lone 0 for null; the nested object goes in
        // inline without its class name, so createFromParcel must rebuild it through
        // DiscountData.CREATOR.
        if (cancelDiscountData != null) {
            out.writeInt(1)
            cancelDiscountData.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CancelDiscount> = object : Parcelable.Creator<CancelDiscount> {
            override fun createFromParcel(parcel: Parcel): CancelDiscount {
                val title: String? = parcel.readString()
                val cancelDiscountData: DiscountData? = if (parcel.readInt() == 0) null
                else DiscountData.CREATOR.createFromParcel(parcel)
                return CancelDiscount(title, cancelDiscountData)
            }

            override fun newArray(size: Int): Array<CancelDiscount?> = arrayOfNulls(size)
        }
    }
}
