/*
 * Wraps a list of RatingBreakupV2Data rows as a RatingsV2Data subtype and parcels it. It uses the
 * same layout as RatingsDataObject: a list flag, a size, then a flag for each entry followed by
 * that entry's own fields. Each entry goes through RatingBreakupV2Data's writer and CREATOR, so
 * any change to that class's field order changes this layout too.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.hotel_v2.model.rating_review.RatingsV2Data
import com.google.gson.annotations.SerializedName

/**
 * The single parameter has a default, so Java callers also get a no-argument constructor that
 * leaves ratingBreakup null.
 */
data class RatingsV2DataObject @JvmOverloads constructor(

        @SerializedName("rating_breakup")
        val ratingBreakup: List<RatingBreakupV2Data?>? = null

) : RatingsV2Data(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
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
    }

    companion object CREATOR : Parcelable.Creator<RatingsV2DataObject> {
        override fun createFromParcel(parcel: Parcel): RatingsV2DataObject {
            return RatingsV2DataObject(
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    ArrayList<RatingBreakupV2Data?>(size).apply {
                        for (i in 0 until size) {
                            // A 0 flag adds a null slot instead of skipping it, which keeps every
                            // entry at the same index it had before writing.
                            if (parcel.readInt() != 0) {
                                val f = RatingBreakupV2Data.CREATOR.createFromParcel(parcel)
                                add(f)
                            } else {
                                add(null)
                            }
                        }
                    }
                } else {
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<RatingsV2DataObject?> {
            return arrayOfNulls(size)
        }
    }
}
