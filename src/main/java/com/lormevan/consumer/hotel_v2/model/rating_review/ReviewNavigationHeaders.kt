/*
 * Holds one review navigation header that Gson fills from the JSON keys title, type and count, and
 * carries it between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order: title, type, then the count
 * flag and the count itself. tabTitle builds a display label from the stored values.
 */
package com.lormevan.consumer.hotel_v2.model.rating_review

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReviewNavigationHeaders(
    @SerializedName("title") val title: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("count") val count: Int?
) : Parcelable {

    /**
     * Joins title and count into one label. For example, title "Photos" and count 12 give "Photos
     * (12)". A null field prints as "null", so a header with neither field gives "null (null)".
     */
    val tabTitle: String
        get() {
            return "$title ($count)"
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(type)
        // A presence flag precedes the nullable count
        val count = this.count
        if (count == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(count)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReviewNavigationHeaders> {
            override fun createFromParcel(parcel: Parcel): ReviewNavigationHeaders {
                // The third argument reads the flag first and reads a count only when the flag is
                // nonzero, matching writeToParcel. Reading in any other order would shift every
                // value that follows.
                return ReviewNavigationHeaders(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<ReviewNavigationHeaders?> {
                return arrayOfNulls(size)
            }
        }
    }
}
