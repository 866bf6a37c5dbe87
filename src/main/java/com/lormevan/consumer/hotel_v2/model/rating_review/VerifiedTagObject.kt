/*
 * Carries a verified tag's title and the raw title_color string from JSON, and parcels both
 * strings. The order is title first, then titleColor, and the writer and CREATOR must keep that
 * order in step.
 */
package com.lormevan.consumer.hotel_v2.model.rating_review

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VerifiedTagObject(
    @SerializedName("title") val title: String? = null,
    @SerializedName("title_color") val titleColor: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(titleColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VerifiedTagObject> {
            override fun createFromParcel(parcel: Parcel): VerifiedTagObject {
                // The two strings are read in the order they were written. Swapping the reads
                // would silently swap the title and the color.
                return VerifiedTagObject(
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<VerifiedTagObject?> {
                return arrayOfNulls(size)
            }
        }
    }
}
