/*
 * Pairs a type string with optional CTAData and flattens both into a Parcel, and the reader takes
 * the fields in the same order the writer put them down.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable

import com.lormevan.consumer.hotel_v2.model.common.CTAData

data class GuestTermsAndCondition(
    val type: String?,
    val data: CTAData?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.type)
        // The int flag tells createFromParcel whether CTAData follows; with flag 0 nothing more is
        // written and data comes back null.
        if (data != null) {
            parcel.writeInt(1)
            data.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<GuestTermsAndCondition> {
        override fun createFromParcel(parcel: Parcel): GuestTermsAndCondition {
            val type = parcel.readString()
            val data = if (parcel.readInt() !== 0) CTAData.CREATOR.createFromParcel(parcel) else null
            return GuestTermsAndCondition(type, data)
        }

        override fun newArray(size: Int): Array<GuestTermsAndCondition?> {
            return arrayOfNulls(size)
        }
    }
}
