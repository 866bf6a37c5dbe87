/*
 * Wraps a TitleSubtitleImgV2Data, parsed from the "data" key, as a ReasonOptionItem of type
 * "title_subtitle_img_v2". When parceled, the wrapper adds nothing of its own: it writes only the
 * inner data, and CREATOR rebuilds it by reading that data straight from the parcel.
 */
package com.lormevan.consumer.bookingconfirmation.model.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.home.v2.model.configs.TitleSubtitleImgV2Data

data class TitleSubtitleImage constructor(
        @SerializedName("data")
        val data: TitleSubtitleImgV2Data) : ReasonOptionItem() {

    override fun getType(): String = "title_subtitle_img_v2"

    override fun describeContents() = 0

    /**
     * No marker or extra field is written, so the parcel holds exactly what the inner data writes.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        data.writeToParcel(this, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TitleSubtitleImage> = object : Parcelable.Creator<TitleSubtitleImage> {
            override fun createFromParcel(source: Parcel): TitleSubtitleImage = TitleSubtitleImage(
                    TitleSubtitleImgV2Data.CREATOR.createFromParcel(source)
            )
            override fun newArray(size: Int): Array<TitleSubtitleImage?> = arrayOfNulls(size)
        }
    }
}
