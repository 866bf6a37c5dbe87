/*
 * Carries the content of the bottom shimmer snackbar, mapped from JSON by Gson. This covers its
 * texts, an optional right icon CTA, an action URL, a shimmer switch, colours and an optional show
 * count. Fields go into the parcel in declaration order, and CREATOR reads them back in that same
 * order, so adding or moving a field means changing both methods.
 */
package com.lormevan.consumer.home.v2.model.configs

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.home.v2.model.IconActionCta
import com.google.gson.annotations.SerializedName

data class BottomShimmerSnackBarData(
        @SerializedName("title")
        val title: String?,
        @SerializedName("description")
        val description: String?,
        @SerializedName("hint")
        val hint: String?,
        @SerializedName("right_icon_cta")
        val rightCta: IconActionCta?,
        @SerializedName("action_url")
        val actionUrl: String?,
        @SerializedName("show_shimmer")
        val showShimmer: Boolean,
        @SerializedName("bg_color")
        val bgColor: String?,
        @SerializedName("text_color")
        val textColor: String?,
        @SerializedName("show_count")
        val showCount: Int?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(title)
            writeString(description)
            writeString(hint)
            // writeParcelable records the CTA's class along with its data, so the reader rebuilds
            // it through readParcelable with a class loader.
            writeParcelable(rightCta,flags)
            writeString(actionUrl)
            // The Boolean is stored as 1 or 0 and is read back as true for any non-zero int.
            writeInt(if (showShimmer) 1 else 0)
            writeString(bgColor)
            writeString(textColor)
            // This uses the same flag pattern as the icon codes: the writeInt(1) inside apply goes
            // to the Parcel, followed by the count itself, while null writes only 0.
            writeInt(showCount.takeUnless { it == null }?.apply {
                writeInt(1)
            } ?: 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BottomShimmerSnackBarData> = object : Parcelable.Creator<BottomShimmerSnackBarData> {
            override fun createFromParcel(source: Parcel): BottomShimmerSnackBarData = BottomShimmerSnackBarData(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readParcelable(BottomShimmerSnackBarData::class.java.classLoader),
                    source.readString(),
                    source.readInt() != 0,
                    source.readString(),
                    source.readString(),
                    source.readInt().takeUnless { it == 0 }?.run { source.readInt() }
            )

            override fun newArray(size: Int): Array<BottomShimmerSnackBarData?> = arrayOfNulls(size)
        }
    }
}
