/*
 * Describes a referral header with an icon, a background image and its aspect ratio, and a
 * coloured title and subtitle, and carries it through a Parcel. Fields are written and read in
 * declaration order. The float is the only field with its own presence flag, because Parcel
 * strings already record null themselves.
 */
package com.lormevan.consumer.referral.milestone.model

import android.os.Parcel
import android.os.Parcelable

import com.lormevan.consumer.core.api.model.BaseModel

import com.google.gson.annotations.SerializedName

data class ReferralMaskHeaderModel(
        @SerializedName("icon")
        val imageUrl: String? = null,
        @SerializedName("bg_image")
        val bgImageUrl: String? = null,
        @SerializedName("bg_image_ratio")
        val bgImageAspectRatio: Float? = 0.5f,
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("title_text_color")
        val titleTextColor: String? = null,
        @SerializedName("subtitle")
        val subtitle: String? = null,
        @SerializedName("subtitle_text_color")
        val subtitleTextColor: String? = null
) : BaseModel(), Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            if(parcel.readInt() != 0) parcel.readFloat() else null,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
        parcel.writeString(bgImageUrl)
        if (bgImageAspectRatio != null) {
            parcel.writeInt(1)
            parcel.writeFloat(bgImageAspectRatio)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(title)
        parcel.writeString(titleTextColor)
        parcel.writeString(subtitle)
        parcel.writeString(subtitleTextColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReferralMaskHeaderModel> {
        override fun createFromParcel(parcel: Parcel): ReferralMaskHeaderModel {
            return ReferralMaskHeaderModel(parcel)
        }

        override fun newArray(size: Int): Array<ReferralMaskHeaderModel?> {
            return arrayOfNulls(size)
        }
    }
}
