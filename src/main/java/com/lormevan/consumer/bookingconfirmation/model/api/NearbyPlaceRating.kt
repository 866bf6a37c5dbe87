/*
 * Holds a rating that Gson fills from the max, filled and last_half_filled keys, and carries it
 * through a Parcel. writeToParcel and the private Parcel constructor, which CREATOR calls, must
 * handle the three fields in the same order. Otherwise each later value is read from the wrong
 * slot.
 */
package com.lormevan.consumer.bookingconfirmation.model.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NearbyPlaceRating(
    @SerializedName("max")
    val max: Int? = null,
    @SerializedName("filled")
    val filled: Int? = null,
    @SerializedName("last_half_filled")
    val lastHalfFilled: Boolean? = null
) : Parcelable {
    // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null
    ) {
    }

    /**
     * Writes max, then filled, then lastHalfFilled. For example, max 5, filled 3 and a null
     * lastHalfFilled produce the ints 1, 5, 1, 3, 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (max == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(max)
        }
        if (filled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(filled)
        }
        if (lastHalfFilled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean travels as an int, 1 for true and 0 for false, and the constructor turns
            // it back by testing for non-zero.
            parcel.writeInt(if (lastHalfFilled) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<NearbyPlaceRating> {
        override fun createFromParcel(parcel: Parcel): NearbyPlaceRating {
            return NearbyPlaceRating(parcel)
        }

        override fun newArray(size: Int): Array<NearbyPlaceRating?> {
            return arrayOfNulls(size)
        }
    }
}
