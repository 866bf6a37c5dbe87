/*
 * Holds the nearby-places payload that Gson fills: a hint, two icon codes, hotel data and a list
 * of NearbyPlaces groups, and carries it through a Parcel. writeToParcel emits hint, iconTo,
 * iconFrom, hotelData and then places, and the private constructor reads them in that order. Hotel
 * and group data are handed to their own CREATORs, so each nested type must read back exactly what
 * it writes, or every value after it shifts.
 */
package com.lormevan.consumer.bookingconfirmation.model.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NearbyPlacesData(
    @SerializedName("hint")
    val hint: String? = null,
    @SerializedName("icon_code_to")
    val iconTo: Int? = null,
    @SerializedName("icon_code_from")
    val iconFrom: Int? = null,
    @SerializedName("hotel")
    val hotelData: HotelData? = null,
    @SerializedName("places")
    val places: List<NearbyPlaces>? = null
) : Parcelable {
    // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else HotelData.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) {
            // The element count follows the list flag, and the loop reads exactly that many
            // groups.
            val size = parcel.readInt()
            ArrayList<NearbyPlaces>(size).apply {
                for (index in 0 until size) {
                    // There is no per-element flag here because the list type does not allow null
                    // groups.
                    add(NearbyPlaces.CREATOR.createFromParcel(parcel))
                }
            }
        } else {
            null
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(hint)
        if (iconTo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(iconTo)
        }
        if (iconFrom == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(iconFrom)
        }
        if (hotelData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // HotelData writes its fields straight after the flag. Its reader must consume exactly
            // these, or the places flag is read from the wrong spot.
            hotelData.writeToParcel(parcel, flags)
        }
        if (places == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, two groups write 1, then 2, then each group's own data in turn.
            parcel.writeInt(places.size)
            for (place in places) {
                // Groups are written with no presence flag, which matches the reader's loop.
                place.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NearbyPlacesData> {
        override fun createFromParcel(parcel: Parcel): NearbyPlacesData {
            return NearbyPlacesData(parcel)
        }

        override fun newArray(size: Int): Array<NearbyPlacesData?> {
            return arrayOfNulls(size)
        }
    }
}
