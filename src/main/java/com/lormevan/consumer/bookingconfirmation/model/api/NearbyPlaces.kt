/*
 * Holds a titled list of nearby places that Gson fills from title and content_list, and moves it
 * through a Parcel. The title goes first as a string, then a list flag and a size. Each entry then
 * gets its own flag followed by that NearbyPlace's data, and the constructor reads everything back
 * in the same order.
 */
package com.lormevan.consumer.bookingconfirmation.model.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NearbyPlaces(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("content_list")
    val places: List<NearbyPlace?>? = null
) : Parcelable {
    // The list and each of its entries are preceded by a presence flag (0 = null, 1 = present)
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() != 0) {
            // The size is read only when the list flag is set, so a null list takes one int and an
            // empty list takes two.
            val size = parcel.readInt()
            ArrayList<NearbyPlace?>(size).apply {
                for (index in 0 until size) {
                    // Null entries are kept at their positions, so the rebuilt list lines up index
                    // for index with the written one.
                    add(if (parcel.readInt() == 0) null else NearbyPlace.CREATOR.createFromParcel(parcel))
                }
            }
        } else {
            null
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        if (places == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(places.size)
            for (place in places) {
                if (place == null) {
                    parcel.writeInt(0)
                    // A null entry writes only its 0 flag, which is all the reader consumes before
                    // moving to the next entry.
                    continue
                }
                parcel.writeInt(1)
                place.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NearbyPlaces> {
        override fun createFromParcel(parcel: Parcel): NearbyPlaces {
            return NearbyPlaces(parcel)
        }

        override fun newArray(size: Int): Array<NearbyPlaces?> {
            return arrayOfNulls(size)
        }
    }
}
