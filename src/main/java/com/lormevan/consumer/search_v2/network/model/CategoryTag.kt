/*
 * The tag a hotel card shows for its room category: its type and its label.
 */
package com.lormevan.consumer.search_v2.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CategoryTag(
    @SerializedName("type") val type: String? = null,
    @SerializedName("label") val label: String? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(label)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CategoryTag> {
        override fun createFromParcel(parcel: Parcel): CategoryTag = CategoryTag(parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<CategoryTag?> = arrayOfNulls(size)
    }
}
