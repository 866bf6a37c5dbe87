/*
 * Holds three nullable strings (title, subtitle and info) that are read from JSON, shown through
 * ITitleSubtitleViewer and carried across Parcels. Unlike TitleIconCtaInfo, getInfoText here
 * returns the info field rather than null.
 */
package com.lormevan.consumer.bookingconfirmation.model.widgets

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.bookingconfirmation.model.common.ITitleSubtitleViewer

data class TitleSubtitleInfo(
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("subtitle")
        val subTitle: String? = null,
        @SerializedName("info")
        val info: String? = null
) : Parcelable, ITitleSubtitleViewer {
    override fun getTitleText(): String? = title

    override fun getSubtitleText(): String? = subTitle

    override fun getInfoText(): String? = info

    /**
     * Parcel strings may be null, so no presence flags are needed, but reads must stay in the
     * title, subtitle, info order that writeToParcel uses.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeString(subTitle)
        writeString(info)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TitleSubtitleInfo> = object : Parcelable.Creator<TitleSubtitleInfo> {
            override fun createFromParcel(source: Parcel): TitleSubtitleInfo = TitleSubtitleInfo(source)
            override fun newArray(size: Int): Array<TitleSubtitleInfo?> = arrayOfNulls(size)
        }
    }
}
