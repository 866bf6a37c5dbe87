/*
 * Holds one review-detail entry parsed by Gson from snake_case JSON keys, and moves it through an
 * Android Parcel. writeToParcel writes the fields in a fixed order, and CREATOR reads them back in
 * that same order. Each nullable field that is not a string is written after an int flag, which is
 * 0 for null and 1 for present.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.hotel_v2.model.common.CTA

data class ReviewDetail(
        @SerializedName("title") val title: String?,
        @SerializedName("icon_code") val iconCode: Int?,
        @SerializedName("icon_color") val iconColor: String?,
        @SerializedName("bg_color") val bgColor: String?,
        @SerializedName("image_url") val imageUrl: String?,
        @SerializedName("cta") val cta: CTA?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // writeInt cannot carry null, so a flag comes first; for example, iconCode 7 writes 1 then
        // 7, and a null writes only 0.
        if (iconCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(iconCode)
        }
        parcel.writeString(iconColor)
        parcel.writeString(bgColor)
        parcel.writeString(imageUrl)
        if (cta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The CTA is written inline without a class name, so the reader must call CTA.CREATOR
            // at this same position.
            cta.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReviewDetail> {
        override fun createFromParcel(parcel: Parcel): ReviewDetail {
            return ReviewDetail(
                    parcel.readString(),
                    parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().takeIf { it != 0 }?.run { CTA.CREATOR.createFromParcel(parcel) })
        }

        override fun newArray(size: Int): Array<ReviewDetail?> {
            return arrayOfNulls(size)
        }
    }
}
