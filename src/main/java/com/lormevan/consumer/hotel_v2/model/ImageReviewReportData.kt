/*
 * Bundles a list of reviews, report-sheet data and two call-to-action objects shown on an image,
 * parsed from JSON and passed between Android components as a Parcel. writeToParcel and
 * createFromParcel handle the four fields in the same order, each behind a presence flag. The
 * nested objects are written inline through their own writeToParcel and read back through their
 * CREATOR, so their layouts must match as well.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.hotel_v2.model.common.CTA
import com.lormevan.consumer.hotel_v2.model.rating_review.ReviewData
import com.google.gson.annotations.SerializedName

data class ImageReviewReportData(
        @SerializedName("reviews")
        val reviews: List<ReviewData>?,
        @SerializedName("report_sheet_data")
        val reportSheetData: ReportSheetData?,
        @SerializedName("report_cta_on_image")
        val reportCta: CTA?,
        @SerializedName("reported_cta_on_image")
        val reportedCta : CTA?

        )
    : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable value is preceded by a 0/1 presence flag
        if (reviews == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count tells the reader how many entries follow; each entry goes through
            // writeParcelable, which records its class so readParcelable can rebuild it.
            parcel.writeInt(reviews.size)
            for (review in reviews) {
                parcel.writeParcelable(review, flags)
            }
        }
        if (reportSheetData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            reportSheetData.writeToParcel(parcel, flags)
        }
        if (reportCta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            reportCta.writeToParcel(parcel, flags)
        }
        if (reportedCta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            reportedCta.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImageReviewReportData> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): ImageReviewReportData {
            val reviews = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<ReviewData?>(size)
                var i = 0
                while (i != size) {
                    // Uses this class's class loader to resolve each ReviewData class recorded by
                    // writeParcelable.
                    list.add(parcel.readParcelable(ImageReviewReportData::class.java.classLoader))
                    i++
                }
                // The cast is unchecked and copies nothing; the same list is returned typed as
                // List<ReviewData>.
                list as List<ReviewData>
            }
            val reportSheetData = if (parcel.readInt() == 0) null else ReportSheetData.CREATOR.createFromParcel(parcel)
            val reportCta = if (parcel.readInt() == 0) null else CTA.CREATOR.createFromParcel(parcel)
            // The condition is inverted compared with the lines above but tests the same flag:
            // nonzero means a CTA follows.
            val reportedCta = if (parcel.readInt() != 0) CTA.CREATOR.createFromParcel(parcel) else null
            return ImageReviewReportData(reviews, reportSheetData, reportCta, reportedCta)
        }

        override fun newArray(size: Int): Array<ImageReviewReportData?> {
            return arrayOfNulls(size)
        }
    }
}
