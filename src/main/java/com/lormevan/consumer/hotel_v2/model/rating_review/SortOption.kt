/*
 * Describes one sort choice whose type and title come from JSON, plus an isSelected state. The
 * object is parcelled as type, title, then isSelected, and createFromParcel reads the values back
 * in that same order.
 */
package com.lormevan.consumer.hotel_v2.model.rating_review

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SortOption(
    @SerializedName("type") val type: String? = null,
    @SerializedName("title") val title: String? = null,
    var isSelected: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(title)
        // A Boolean goes into the parcel as an Int, 1 or 0. When reading, createFromParcel treats
        // any nonzero value as true.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SortOption> {
            override fun createFromParcel(parcel: Parcel): SortOption {
                return SortOption(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<SortOption?> {
                return arrayOfNulls(size)
            }
        }
    }
}
