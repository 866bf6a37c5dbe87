/*
 * Holds one review image entry (its URL, ids and report flag, plus optional view-all tile text and
 * image count) and lets Android pass it between components as a Parcel. writeToParcel emits the
 * fields in declaration order, and the Parcel constructor reads them back in that same order. Each
 * nullable number or flag is preceded by a 0/1 presence marker, so the two methods must stay in
 * lockstep or every later field is read from the wrong position.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable

data class ReviewImagesConfig(
        val imageUrl: String?,
        val imageId: Int?,
        val reviewId: Int?,
        var reportStatus: Boolean?,
        val isViewAllImage: Boolean? = false,
        val viewAllText: String? = null,
        val totalNumberOfImages: Int? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReviewImagesConfig> = object : Parcelable.Creator<ReviewImagesConfig> {

            override fun createFromParcel(source: Parcel): ReviewImagesConfig = ReviewImagesConfig(source)

            override fun newArray(size: Int): Array<ReviewImagesConfig?> = arrayOfNulls(size)
        }
    }

    /**
     * Kotlin evaluates these arguments left to right, so each readInt pair consumes a presence
     * marker and then its value. For example, the ints 1, 42 give imageId 42, while a lone 0 gives
     * null and no value is read.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            if (source.readInt() == 0) null else source.readInt(),
            if (source.readInt() == 0) null else source.readInt(),
            if (source.readInt() == 0) null else source.readInt() != 0,
            if (source.readInt() == 0) null else source.readInt() != 0,
            source.readString(),
            if (source.readInt() == 0) null else source.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imageUrl)
        if (imageId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(imageId)
        }
        if (reviewId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(reviewId)
        }
        if (this.reportStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // reportStatus is a var, so Kotlin cannot smart-cast it after the null check and it is
            // read here with a non-null assertion.
            dest.writeInt(if (reportStatus!!) 1 else 0)
        }
        if (isViewAllImage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isViewAllImage) 1 else 0)
        }
        dest.writeString(viewAllText)
        if (totalNumberOfImages == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(totalNumberOfImages)
        }
    }
}
