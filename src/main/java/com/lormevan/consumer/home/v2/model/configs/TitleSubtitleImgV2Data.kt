/*
 * Carries the content of a title, subtitle and image block: image URL, background color, styled
 * title and subtitle, a CTA, an expiry time and a data source. Gson fills it from JSON, and it
 * moves between components as a Parcel. writeToParcel and the parcel constructor share one field
 * order, with each nullable object or Int preceded by a 0 or 1 presence flag.
 */
package com.lormevan.consumer.home.v2.model.configs

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.hotel_v2.model.common.CTA

data class TitleSubtitleImgV2Data(
    @SerializedName("image_url") val imgUrl : String?,
    @SerializedName("bg_color") val bgColor : String?,
    @SerializedName("title_text") val title : TextConfig?,
    @SerializedName("sub_title_text") val subTitle : TextConfig?,
    @SerializedName("cta") val cta : CTA?,
    @SerializedName("expiry_time") val expiryTime : Int?,
    @SerializedName("data_source") val dataSource: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.run { TextConfig.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.run { TextConfig.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.run { CTA.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
       parcel.writeString(imgUrl)
       parcel.writeString(bgColor)
       if (title == null) parcel.writeInt(0) else {
           parcel.writeInt(1)
           title.writeToParcel(parcel, flags)
       }
        if (subTitle == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            subTitle.writeToParcel(parcel, flags)
        }
        if (cta == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            cta.writeToParcel(parcel, flags)
        }
        // The flag is separate from the value, so an expiryTime of 0 writes 1 then 0 and reads
        // back as 0, not null.
        if(expiryTime == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(expiryTime)
        }
        parcel.writeString(dataSource)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TitleSubtitleImgV2Data> {
        override fun createFromParcel(parcel: Parcel): TitleSubtitleImgV2Data {
            return TitleSubtitleImgV2Data(parcel)
        }

        override fun newArray(size: Int): Array<TitleSubtitleImgV2Data?> {
            return arrayOfNulls(size)
        }
    }


}
