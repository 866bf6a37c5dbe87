/*
 * Wraps a TitleSubtitleImgV2Data and a title string as an OyoWidgetConfig that reports its type as
 * title_subtitle_img_v2 and 262. It parcels the data behind a presence flag, then the title, and
 * the parcel constructor reads them in that same order.
 */
package com.lormevan.consumer.home.v2.model.configs

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig

data class TitleSubtitleImgV2WidgetConfig(
    @SerializedName("data") val data : TitleSubtitleImgV2Data?,
    @SerializedName("title") val title : String?
) : OyoWidgetConfig() {

    override fun getType(): String = "title_subtitle_img_v2"
    override fun getTypeInt(): Int = 262
    /**
     * A flag of 0 leaves data null and goes straight to the title; any nonzero flag reads a full
     * TitleSubtitleImgV2Data first.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.run { TitleSubtitleImgV2Data.CREATOR.createFromParcel(parcel) },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(data == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
        parcel.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<TitleSubtitleImgV2WidgetConfig> {
        override fun createFromParcel(parcel: Parcel): TitleSubtitleImgV2WidgetConfig {
            return TitleSubtitleImgV2WidgetConfig(parcel)
        }

        override fun newArray(size: Int): Array<TitleSubtitleImgV2WidgetConfig?> {
            return arrayOfNulls(size)
        }
    }
}
