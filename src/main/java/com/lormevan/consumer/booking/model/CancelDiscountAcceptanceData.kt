/*
 * Wraps the optional "discounted_booking" AcceptanceData from a JSON response and writes it to a
 * Parcel as a presence flag followed by its inline fields, which CREATOR reads back in the same
 * order.
 */
package com.lormevan.consumer.booking.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel

data class CancelDiscountAcceptanceData(
        @SerializedName("discounted_booking")
        val acceptanceData: AcceptanceData?) : BaseModel(), Parcelable {


    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (acceptanceData != null) {
            out.writeInt(1)
            acceptanceData.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CancelDiscountAcceptanceData> = object : Parcelable.Creator<CancelDiscountAcceptanceData> {
            override fun createFromParcel(parcel: Parcel): CancelDiscountAcceptanceData {
                // A 0 flag gives null and reads nothing more; any other value makes
                // AcceptanceData.CREATOR read the inline fields that follow.
                val acceptanceData: AcceptanceData? = if (parcel.readInt() == 0) null else AcceptanceData.CREATOR.createFromParcel(parcel)
                return CancelDiscountAcceptanceData(acceptanceData)
            }

            override fun newArray(size: Int): Array<CancelDiscountAcceptanceData?> = arrayOfNulls(size)
        }
    }
}
