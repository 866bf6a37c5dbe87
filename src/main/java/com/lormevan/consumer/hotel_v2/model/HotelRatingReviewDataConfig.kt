/*
 * Holds the content of the rating and reviews widget: a branding flag plus six optional parts for
 * the right icon, ratings in two shapes, reviews, image reviews and a footer action. writeToParcel
 * stores the flag as an int. Then, for each optional part in declaration order, it writes an int
 * presence flag, followed by that part's own parcel form when present. CREATOR walks the same
 * sequence.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.hotel_v2.model.common.CTA

data class HotelRatingReviewDataConfig(
    @SerializedName("unbranded_property")
    val unbrandedProperty: Boolean = false,
    @SerializedName("right_icon")
    val rightIcon: RightIcon?,
    @SerializedName("rating_data")
    val ratingsData: RatingsDataObject?,
    @SerializedName("rating_data_v2")
    val ratingsV2Data: RatingsV2DataObject?,
    @SerializedName("review_data")
    val reviewData: ReviewDataObject?,
    @SerializedName("image_reviews")
    val imageReviewsConfig: HotelImageReviewReportConfig?,
    @SerializedName("footer_cta")
    val footerCta: CTA?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Booleans go in as 1 or 0; the reader treats any nonzero value as true.
        out.writeInt(if (unbrandedProperty) 1 else 0)

        // Each part uses the same flag pattern. For example, with no right icon but rating data
        // present, the output is the branding int, then 0, then 1 followed by the rating data's
        // own bytes.
        if (rightIcon == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            rightIcon.writeToParcel(out, flags)
        }

        if (ratingsData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            ratingsData.writeToParcel(out, flags)
        }

        if (ratingsV2Data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            ratingsV2Data.writeToParcel(out, flags)
        }

        if (reviewData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            reviewData.writeToParcel(out, flags)
        }

        if (imageReviewsConfig == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            imageReviewsConfig.writeToParcel(out, flags)
        }

        if (footerCta == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            footerCta.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HotelRatingReviewDataConfig> =
            object : Parcelable.Creator<HotelRatingReviewDataConfig> {
                // Arguments are evaluated left to right, so each presence readInt is consumed just
                // before its part, and the order here must match writeToParcel. Adding a field
                // means inserting it at the same position in both places.
                override fun createFromParcel(`in`: Parcel): HotelRatingReviewDataConfig {
                    return HotelRatingReviewDataConfig(
                        `in`.readInt() != 0,
                        if (`in`.readInt() == 0) null else RightIcon.CREATOR.createFromParcel(`in`),
                        if (`in`.readInt() == 0) null else RatingsDataObject.CREATOR.createFromParcel(`in`),
                        if (`in`.readInt() == 0) null else RatingsV2DataObject.CREATOR.createFromParcel(`in`),
                        if (`in`.readInt() == 0) null else ReviewDataObject.CREATOR.createFromParcel(`in`),
                        if (`in`.readInt() == 0) null else HotelImageReviewReportConfig.CREATOR.createFromParcel(`in`),
                        if (`in`.readInt() == 0) null else CTA.CREATOR.createFromParcel(`in`)
                    )
                }

                override fun newArray(size: Int): Array<HotelRatingReviewDataConfig?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
