/*
 * Wraps RatingReviewDetailData as the response's "data" object and parcels it behind an int
 * presence marker, so a missing payload round-trips as null.
 */
package com.lormevan.consumer.hotel_v2.model.rating_review

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RatingReviewDetailResponse(@SerializedName("data")
                                      val data: RatingReviewDetailData? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (data != null) {
            parcel.writeInt(1)
            // The nested writeToParcel writes fields inline with no class name, so
            // createFromParcel must call RatingReviewDetailData.CREATOR directly after reading a
            // nonzero marker.
            data.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RatingReviewDetailResponse> {
            override fun createFromParcel(parcel: Parcel): RatingReviewDetailResponse? {
                return RatingReviewDetailResponse(
                        if (parcel.readInt() != 0) RatingReviewDetailData.CREATOR.createFromParcel(parcel) else null
                )
            }

            override fun newArray(size: Int): Array<RatingReviewDetailResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
