/*
 * Holds a micro-stay slot's check-in time, check-out time and name, read from JSON. It parcels
 * these as three plain strings that the Creator reads back in the same order.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable

import com.lormevan.consumer.core.api.model.BaseModel

import com.google.gson.annotations.SerializedName
import unnamed.StringUtils4

data class MicroStaySlot(
    @field:SerializedName("checkin_time")
    var checkInTime: String?,
    @field:SerializedName("checkout_time")
    var checkOutTime: String?,
    @field:SerializedName("slot_name")
    var slotName: String? = null
) : BaseModel(), Parcelable {
    /**
     * Treats the slot as missing when StringUtils4.isNullOrEmpty holds for either time; slotName
     * plays no part.
     */
    fun isSlotNull(): Boolean {
        return StringUtils4.isNullOrEmpty(checkInTime) || StringUtils4.isNullOrEmpty(checkOutTime)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // No presence flags are needed because Parcel.writeString accepts null for each string.
        parcel.writeString(checkInTime)
        parcel.writeString(checkOutTime)
        parcel.writeString(slotName)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MicroStaySlot> {
        override fun createFromParcel(parcel: Parcel): MicroStaySlot {
            // Kotlin evaluates these arguments left to right, so the reads land as check-in,
            // check-out and slot name.
            return MicroStaySlot(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<MicroStaySlot?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MicroStaySlot> = Creator()
    }
}
