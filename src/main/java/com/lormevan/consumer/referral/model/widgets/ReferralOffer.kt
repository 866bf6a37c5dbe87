/*
 * Holds one offer's title and its subtitle lines. The fields are parcelled as a string followed by
 * a string list, and read back in that order.
 */
package com.lormevan.consumer.referral.model.widgets

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ReferralOffer(
    @SerializedName("title") val title: String,
    @SerializedName("subtitles") val subtitles: List<String>
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            // Title comes first and subtitles second; createFromParcel depends on this order.
            writeString(title)
            writeStringList(subtitles)
        }
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ReferralOffer> {
            override fun createFromParcel(source: Parcel) = ReferralOffer(
                source.readString(),
                source.createStringArrayList()
            )

            override fun newArray(size: Int) = arrayOfNulls<ReferralOffer>(size)
        }
    }
}
