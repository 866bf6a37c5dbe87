/*
 * Holds one selectable filter choice as an id and a name, which go into a Parcel as two strings in
 * that order.
 */
package com.lormevan.consumer.search_v2.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FilterOption(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?
): Parcelable {

    /**
     * It is declared outside the constructor, so equals, hashCode and copy ignore it, and it is
     * not parceled, so a restored option reads false.
     */
    var isSelected: Boolean = false

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterOption> = object : Parcelable.Creator<FilterOption> {
            override fun createFromParcel(source: Parcel) = FilterOption(source.readString(), source.readString())
            override fun newArray(size: Int) = arrayOfNulls<FilterOption>(size)
        }
    }

}
