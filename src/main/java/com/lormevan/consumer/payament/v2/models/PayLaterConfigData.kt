/*
 * Carries the list of pay-later options read from the "options" JSON key, and lets it pass through
 * an Android Parcel. The private Parcel constructor must read exactly what writeToParcel wrote: a
 * presence flag, then a count, then each option in list order. Each option writes and reads its
 * own fields through PayLaterOptionInfo.
 */
package com.lormevan.consumer.payament.v2.models

import android.os.Parcel
import android.os.Parcelable

import com.lormevan.consumer.core.api.model.BaseModel

import com.google.gson.annotations.SerializedName

data class PayLaterConfigData(@field:SerializedName("options") val payLaterOptions: List<PayLaterOptionInfo>?) :
    BaseModel(), Parcelable {

    /**
     * A flag of 0 gives a null list rather than an empty one, so null and empty stay different
     * after a round trip.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null
        else mutableListOf<PayLaterOptionInfo>().apply {
            val size = parcel.readInt()
            // With a count of 2, two option records are read back to back, so each one must read
            // exactly the bytes it wrote.
            for (i in 0 until size) {
                add(PayLaterOptionInfo.CREATOR.createFromParcel(parcel))
            }
        })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (payLaterOptions == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(payLaterOptions.size)
            payLaterOptions.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PayLaterConfigData> {
        override fun createFromParcel(parcel: Parcel): PayLaterConfigData {
            return PayLaterConfigData(parcel)
        }

        override fun newArray(size: Int): Array<PayLaterConfigData?> {
            return arrayOfNulls(size)
        }
    }
}
