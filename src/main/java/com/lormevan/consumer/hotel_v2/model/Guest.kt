/*
 * Carries optional adult, child and total guest counts from JSON and moves them through a Parcel.
 * Each nullable Int is stored as a presence flag followed by the value only when present, and the
 * creator reads the three fields back in the same order.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Guest(
        @SerializedName("adults") val adultCount:Int? = null,
        @SerializedName("children") val childCount:Int? = null,
        @SerializedName("guests") val totalGuestCount:Int? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * For example, adults 2, children null and guests 2 write the ints 1, 2, 0, 1, 2, so a null
     * field takes one int and a present one takes two.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (adultCount == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(adultCount)
        }
        if (childCount == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(childCount)
        }
        if (totalGuestCount == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(totalGuestCount)
        }
    }


companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Guest> = object : Parcelable.Creator<Guest> {
        override fun createFromParcel(parcel: Parcel): Guest {
            // Each argument reads its flag and then, only if the flag is nonzero, its value, so
            // the three pairs must be read in declaration order.
            return Guest(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Guest?> {
            return arrayOfNulls(size)
        }

    }
}

}
