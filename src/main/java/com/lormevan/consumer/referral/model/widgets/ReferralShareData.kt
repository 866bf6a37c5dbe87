/*
 * Groups a title, a share-code entry and the shareable apps. Each nested object is written after a
 * 1/0 presence flag, so null fields survive a trip through a Parcel.
 */
package com.lormevan.consumer.referral.model.widgets

import android.os.Parcel
import android.os.Parcelable

import com.lormevan.consumer.bookingconfirmation.model.widgets.TitleIconCtaInfo

import com.google.gson.annotations.SerializedName

data class ReferralShareData(
    @SerializedName("title") val title: String? = null,
    @SerializedName("code") var shareCode: TitleIconCtaInfo? = null,
    @SerializedName("share_apps") var shareableApps: ShareAppsData? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(title)

            // A 1 is followed by the nested object's fields; a lone 0 stands for null.
            shareCode?.let { writeInt(1); it.writeToParcel(this, flags) } ?: writeInt(0)

            shareableApps?.let { writeInt(1); it.writeToParcel(this, flags) } ?: writeInt(0)
        }
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ReferralShareData> {

            // Kotlin evaluates arguments left to right, so the reads happen in the same order as
            // the writes: title, share-code flag and data, then apps flag and data.
            override fun createFromParcel(source: Parcel) = ReferralShareData(
                source.readString(),
                if (source.readInt() == 0) null else TitleIconCtaInfo.CREATOR.createFromParcel(source),
                if (source.readInt() == 0) null else ShareAppsData.CREATOR.createFromParcel(source)
            )

            override fun newArray(size: Int) = arrayOfNulls<ReferralShareData>(size)
        }
    }
}
