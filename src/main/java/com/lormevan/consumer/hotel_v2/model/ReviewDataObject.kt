/*
 * Bundles a list of reviews, a display count, report sheet content and two image call-to-actions,
 * mapped from JSON via Gson names and made Parcelable. Each nullable field is written as a 0/1
 * presence int before its data. The Parcel constructor must read fields in the write order:
 * reviews, toShow, reportSheetData, reportCta, reportedCta.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.hotel_v2.model.common.CTA
import com.lormevan.consumer.hotel_v2.model.rating_review.ReviewData
import com.google.gson.annotations.SerializedName

data class ReviewDataObject(
    @SerializedName("reviews") val reviews: List<ReviewData>? = null,
    @SerializedName("to_show") val toShow: Int = 1,
    @SerializedName("report_sheet_data") val reportSheetData: ReportSheetData?,
    @SerializedName("report_cta_on_image") val reportCta: CTA?,
    @SerializedName("reported_cta_on_image") val reportedCta: CTA?
) : Parcelable {


    constructor(parcel: Parcel) : this(
        reviews = if(parcel.readInt()==0)null else {
            mutableListOf<ReviewData>().also { list ->
                for (i in 0 until parcel.readInt()) {
                    list.add(parcel.readParcelable(ReviewDataObject::class.java.classLoader))
                }

            }
        },
        toShow = parcel.readInt(),
        reportSheetData = if (parcel.readInt()==0) null else ReportSheetData.CREATOR.createFromParcel(parcel),
        reportCta = if (parcel.readInt()==0) null else CTA.CREATOR.createFromParcel(parcel),
        reportedCta = if (parcel.readInt()==0) null else CTA.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (reviews==null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(reviews.size)
            for (i in reviews) {
                parcel.writeParcelable(i, flags)
            }
        }
        // toShow is a non-null Int, so it is written bare with no presence flag.
        parcel.writeInt(toShow)
        if (reportSheetData==null){
            parcel.writeInt(0)
        }
        else{
            parcel.writeInt(1)
            // The nested sheet is written inline through its own writeToParcel rather than
            // writeParcelable, so no class name is stored. The reader therefore calls
            // ReportSheetData.CREATOR directly.
            reportSheetData.writeToParcel(parcel,flags)
        }
        if (reportCta==null){
            parcel.writeInt(0)
        }
        else{
            parcel.writeInt(1)
            reportCta.writeToParcel(parcel,flags)
        }
        if (reportedCta==null){
            parcel.writeInt(0)
        }
        else{
            parcel.writeInt(1)
            reportedCta.writeToParcel(parcel,flags)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReviewDataObject> {
        override fun createFromParcel(parcel: Parcel): ReviewDataObject {
            return ReviewDataObject(parcel)
        }

        override fun newArray(size: Int): Array<ReviewDataObject?> {
            return arrayOfNulls(size)
        }
    }
}
