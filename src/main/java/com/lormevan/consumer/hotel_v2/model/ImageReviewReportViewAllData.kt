/*
 * Describes the view-all entry for a hotel's images: image count, hotel id, whether to show it,
 * its image URL, text and action URL, plus nested review and report data. The Parcel layout puts a
 * presence flag before each nullable number, boolean and nested object and writes the three
 * strings directly. createFromParcel reads them back in exactly the same order as constructor
 * arguments.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ImageReviewReportViewAllData (
        @SerializedName("total_number_of_images")
        val totalNumberOfImages: Int? ,
        @SerializedName("hotel_id")
        val hotelId: Int? ,
        @SerializedName("should_show_view_all")
        val viewAll: Boolean? ,
        @SerializedName("view_all_image_url")
        val viewAllUrl: String? ,
        @SerializedName("view_all_text")
        val viewAllText: String? ,
        @SerializedName("view_all_action_url")
        val viewAllActionUrl: String? ,
        @SerializedName("review_and_report_data")
        val imageReviewReportData: ImageReviewReportData?

): Parcelable
{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable non-string value is preceded by a 0/1 presence flag
        if (totalNumberOfImages == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalNumberOfImages)
        }
        if (hotelId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(hotelId)
        }
        if (viewAll == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The boolean goes out as an int after its own presence flag, so true is written as
            // the pair 1,1 and false as 1,0.
            parcel.writeInt(if (viewAll) 1 else 0)
        }
        // Strings need no flag because writeString and readString carry null themselves.
        parcel.writeString(viewAllUrl)
        parcel.writeString(viewAllText)
        parcel.writeString(viewAllActionUrl)
        if (imageReviewReportData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            imageReviewReportData.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImageReviewReportViewAllData> {
        override fun createFromParcel(parcel: Parcel): ImageReviewReportViewAllData {
            return ImageReviewReportViewAllData(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) ImageReviewReportData.CREATOR.createFromParcel(parcel) else null)
        }

        override fun newArray(size: Int): Array<ImageReviewReportViewAllData?> {
            return arrayOfNulls(size)
        }
    }
}
