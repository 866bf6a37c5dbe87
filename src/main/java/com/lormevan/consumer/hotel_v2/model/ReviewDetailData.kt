/*
 * Bundles a list of ReviewData with a review position, an image position inside that review,
 * optional report data and an optional hotel id, so they can pass through an Android Parcel. The
 * list is written as a count and then each element through writeParcelable. Each nullable field
 * gets a 0/1 flag before its value, and createFromParcel reads everything in exactly this order.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.hotel_v2.model.rating_review.ReviewData

data class ReviewDetailData(
        val data: List<ReviewData>,
        val reviewPosition: Int,
        val initialImagePositionInReview: Int,
        val reportData: ReportData?,
        val hotelId: Int?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size must come before the elements because the reader loops exactly that many times;
        // an empty list writes only 0.
        parcel.writeInt(data.size)
        data.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeInt(reviewPosition)
        parcel.writeInt(initialImagePositionInReview)
        if (reportData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Written inline without a class name, so the reader has to call ReportData.CREATOR at
            // the matching position.
            reportData.writeToParcel(parcel, flags)
        }
        if (hotelId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(hotelId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReviewDetailData> {
        // Elements are read as written, null entries included.
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): ReviewDetailData {
            return ReviewDetailData(
                    parcel.readInt().let { size ->
                        ArrayList<ReviewData?>(size).apply {
                            repeat(size) {
                                // readParcelable uses this class loader to find the creator for
                                // the class name that writeParcelable stored with each element.
                                add(parcel.readParcelable(ReviewDetailData::class.java.classLoader))
                            }
                        }
                    } as List<ReviewData>,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt().takeIf { it != 0 }?.run { ReportData.CREATOR.createFromParcel(parcel) },
                    parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() }
            )
        }

        override fun newArray(size: Int): Array<ReviewDetailData?> {
            return arrayOfNulls(size)
        }
    }
}
