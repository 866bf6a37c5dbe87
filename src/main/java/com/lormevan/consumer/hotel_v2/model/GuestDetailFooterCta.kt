/*
 * Holds a footer call-to-action's title and category and parcels them as two plain strings.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GuestDetailFooterCta(
        @SerializedName("title") var title: String? = null,
        @SerializedName("category") var category: String? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Nulls need no extra flag because writeString records null itself; the title must come before
     * the category to match createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(category)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GuestDetailFooterCta> {
            override fun createFromParcel(parcel: Parcel): GuestDetailFooterCta {
                // Named arguments are still evaluated in the order written, so the title is read
                // before the category.
                return GuestDetailFooterCta(
                        title = parcel.readString(),
                        category = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<GuestDetailFooterCta?> {
                return arrayOfNulls(size)
            }
        }
    }
}
