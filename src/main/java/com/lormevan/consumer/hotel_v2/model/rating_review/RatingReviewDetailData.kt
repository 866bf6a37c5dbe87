/*
 * Holds one page of rating and review detail data, read from the JSON keys in its annotations, and
 * flattens it into a Parcel field by field. writeToParcel and CREATOR.createFromParcel must read
 * and write values in exactly the same order, because a Parcel holds no field names. Each nullable
 * scalar or list is written as an int presence marker (1 or 0), then its value only when the
 * marker is 1. Lists add their size after the marker. ratingsData and the reviews items go through
 * writeParcelable and readParcelable with this class's loader. The other nested types call their
 * own writeToParcel and CREATOR directly.
 */
package com.lormevan.consumer.hotel_v2.model.rating_review

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.hotel_v2.model.ReportSheetData
import com.lormevan.consumer.hotel_v2.model.common.CTA

data class RatingReviewDetailData(
        @SerializedName("title")
        val title: String? = null,

        @SerializedName("total")
        val totalCount: Int? = null,

        @SerializedName("sort_options")
        val sortOptions: List<SortOption>? = null,

        @SerializedName("is_last")
        val isLast: Boolean? = null,

        @SerializedName("next_offset")
        val nextOffset: Int? = null,

        @SerializedName("tags")
        val tags: List<TagData>? = null,

        @SerializedName("rating_data")
        val ratingsData: RatingsData? = null,

        @SerializedName("reviews")
        val reviews: List<ReviewData?>? = null,

        @SerializedName("navigation_headers")
        val navigationHeaders: List<ReviewNavigationHeaders?>? = null,

        @SerializedName("review_tags")
        val filters: List<ReviewFilter?>? = null,

        @SerializedName("report_sheet_data")
        val reportSheetData: ReportSheetData? = null,

        @SerializedName("report_cta")
        val reportCta: CTA? = null,

        @SerializedName("reported_cta")
        val reportedCta: CTA? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // Presence marker example: totalCount 25 writes 1 then 25, and null writes only 0. When
        // the reader sees 0, it skips reading a value, so the two sides stay aligned.
        if (totalCount != null) {
            parcel.writeInt(1)
            parcel.writeInt(totalCount)
        } else {
            parcel.writeInt(0)
        }
        if (sortOptions != null) {
            parcel.writeInt(1)
            parcel.writeInt(sortOptions.size)
            for (_item in sortOptions) {
                _item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (isLast != null) {
            parcel.writeInt(1)
            // The Boolean is stored as an int after its marker, and the reader turns any nonzero
            // value back into true.
            parcel.writeInt(if (isLast) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (nextOffset != null) {
            parcel.writeInt(1)
            parcel.writeInt(nextOffset)
        } else {
            parcel.writeInt(0)
        }
        if (tags != null) {
            parcel.writeInt(1)
            parcel.writeInt(tags.size)
            for (_item in tags) {
                _item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        // No presence marker is written here, because writeParcelable records the class itself (or
        // null) and readParcelable with a class loader reverses that.
        parcel.writeParcelable(ratingsData, flags)
        if (reviews != null) {
            parcel.writeInt(1)
            parcel.writeInt(reviews.size)
            // Items go through writeParcelable, so null entries are handled by the framework
            // rather than by a per-item marker, unlike the two lists below.
            for (_item in reviews) {
                parcel.writeParcelable(_item, flags)
            }
        } else {
            parcel.writeInt(0)
        }
        if (navigationHeaders != null) {
            parcel.writeInt(1)
            parcel.writeInt(navigationHeaders.size)
            for (_item in navigationHeaders) {
                // A per-item marker keeps null entries in place: the list [h, null] writes 1, 2,
                // 1, h's fields, 0.
                if (_item != null) {
                    parcel.writeInt(1)
                    _item.writeToParcel(parcel, 0)
                } else {
                    parcel.writeInt(0)
                }

            }
        } else {
            parcel.writeInt(0)
        }
        if (filters != null) {
            parcel.writeInt(1)
            parcel.writeInt(filters.size)
            for (_item in filters) {
                if (_item != null) {
                    parcel.writeInt(1)
                    _item.writeToParcel(parcel, 0)
                } else {
                    parcel.writeInt(0)
                }
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeParcelable(reportSheetData, flags)
        parcel.writeParcelable(reportCta, flags)
        parcel.writeParcelable(reportedCta, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RatingReviewDetailData> {
            override fun createFromParcel(parcel: Parcel): RatingReviewDetailData? {
                // Kotlin evaluates constructor arguments left to right, which is what makes this
                // read order match writeToParcel. MutableList(n) runs its lambda n times in order,
                // so each call reads exactly one item.
                return RatingReviewDetailData(parcel.readString(),
                        if (parcel.readInt() != 0) parcel.readInt() else null,
                        if (parcel.readInt() != 0) ArrayList(MutableList(parcel.readInt()) { SortOption.CREATOR.createFromParcel(parcel) }) else null,
                        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                        if (parcel.readInt() != 0) parcel.readInt() else null,
                        if (parcel.readInt() != 0) ArrayList(MutableList(parcel.readInt()) { TagData.CREATOR.createFromParcel(parcel) }) else null,
                        parcel.readParcelable<RatingsData?>(RatingReviewDetailData::class.java.classLoader),
                        if (parcel.readInt() != 0) ArrayList(MutableList(parcel.readInt()) { parcel.readParcelable<ReviewData?>(RatingReviewDetailData::class.java.classLoader) }) else null,
                        if (parcel.readInt() != 0) ArrayList(MutableList(parcel.readInt()) { if (parcel.readInt() != 0) ReviewNavigationHeaders.CREATOR.createFromParcel(parcel) else null }) else null,
                        if (parcel.readInt() != 0) ArrayList(MutableList(parcel.readInt()) { if (parcel.readInt() != 0) ReviewFilter.CREATOR.createFromParcel(parcel) else null }) else null,
                        parcel.readParcelable<ReportSheetData?>(RatingReviewDetailData::class.java.classLoader),
                        parcel.readParcelable<CTA?>(RatingReviewDetailData::class.java.classLoader),
                        parcel.readParcelable<CTA?>(RatingReviewDetailData::class.java.classLoader))
            }

            override fun newArray(size: Int): Array<RatingReviewDetailData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
