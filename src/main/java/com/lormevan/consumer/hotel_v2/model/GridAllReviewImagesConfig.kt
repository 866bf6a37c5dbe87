/*
 * Holds a review-images grid widget's report data and title for Gson parsing and Parcel transfer.
 * The parcel layout puts the data first, guarded by a 0/1 presence flag, and the title last, the
 * opposite order from the banner config, so reading must mirror this exact sequence.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig

data class GridAllReviewImagesConfig(
        @SerializedName("data") val data: ImageReviewReportData?,
        @SerializedName("title") val title: String?) : OyoWidgetConfig() {
    override fun getType() = "grid_review_images"

    override fun getTypeInt() = 300

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (data == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
        parcel.writeString(this.title)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GridAllReviewImagesConfig> = object : Parcelable.Creator<GridAllReviewImagesConfig> {
            // Kotlin evaluates arguments left to right, so the flag and data are read before the
            // title, matching the order in writeToParcel.
            override fun createFromParcel(parcel: Parcel) = GridAllReviewImagesConfig(if (parcel.readInt() == 0) null else ImageReviewReportData.CREATOR.createFromParcel(parcel),
                    parcel.readString())

            override fun newArray(size: Int): Array<GridAllReviewImagesConfig?> = arrayOfNulls(size)
        }
    }
}
