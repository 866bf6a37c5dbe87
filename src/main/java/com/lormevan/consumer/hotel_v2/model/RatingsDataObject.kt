/*
 * Groups rating breakup entries with a symbol and detailed text as a RatingsData subtype, and
 * parcels them. The list is written as a flag, then its size, then a flag and body for each
 * element, so a null list and null entries both survive the round trip. createFromParcel rebuilds
 * the list first because it comes first in the parcel.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.hotel_v2.model.rating_review.RatingsData
import com.google.gson.annotations.SerializedName

data class RatingsDataObject(

        @SerializedName("rating_breakup")
        val ratingBreakup: List<RatingBreakupData?>? = null,

        @SerializedName("symbol")
        val symbol: String? = null,

        @SerializedName("detailed_text")
        val detailedText: String? = null

) : RatingsData(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For [a, null] the parcel gets 1, then 2, then 1 and a's fields, then 0. A null list is a
        // single 0 with no size after it.
        if (ratingBreakup != null) {
            parcel.writeInt(1)
            parcel.writeInt(ratingBreakup.size)
            for (it in ratingBreakup) {
                if (it != null) {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, 0)
                } else {
                    parcel.writeInt(0)
                }
            }
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(symbol)
        parcel.writeString(detailedText)
    }

    companion object CREATOR : Parcelable.Creator<RatingsDataObject> {
        override fun createFromParcel(parcel: Parcel): RatingsDataObject {
            // The size is read before the ArrayList is built, so it serves as both the initial
            // capacity and the loop bound. A size of 0 yields an empty list, not null.
            val list = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                ArrayList<RatingBreakupData?>(size).apply {
                    for (i in 0 until size) {
                        if (parcel.readInt() != 0) {
                            val f = RatingBreakupData.CREATOR.createFromParcel(parcel) as RatingBreakupData
                            add(f)
                        } else {
                            add(null)
                        }
                    }
                }
            } else {
                null
            }
            return RatingsDataObject(
                    list,
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RatingsDataObject?> {
            return arrayOfNulls(size)
        }
    }
}
