/*
 * Holds an optional title and subtitle that Gson reads from the "title" and "subtitle" keys, and
 * carries the pair through a Parcel as two strings read back in the order they were written.
 */
package com.lormevan.consumer.bookingconfirmation.model.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TitleSubtitle(
        @SerializedName("title")
        val title: String?,
        @SerializedName("subtitle")
        val subtitle: String?) : Parcelable {

    override fun describeContents() = 0

    /**
     * The order must match createFromParcel, title first and then subtitle, or the two values come
     * back swapped.
     */
    override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {
        writeString(title)
        writeString(subtitle)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TitleSubtitle> = object : Parcelable.Creator<TitleSubtitle> {
            override fun createFromParcel(source: Parcel): TitleSubtitle = TitleSubtitle(
                    source.readString(),
                    source.readString()
            )
            override fun newArray(size: Int): Array<TitleSubtitle?> = arrayOfNulls(size)
        }
    }
}
