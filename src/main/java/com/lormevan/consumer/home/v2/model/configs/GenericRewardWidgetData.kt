/*
 * Carries the content of the reward banner: an optional title object, a padding switch, media type
 * and data, an aspect ratio and a CTA. Gson fills it by serialized name, and it is written into a
 * parcel field by field. Every nullable non-string value is preceded by an int flag, 0 for null or
 * 1 for present.
 */
package com.lormevan.consumer.home.v2.model.configs

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.hotel_v2.model.common.CTA
import com.lormevan.consumer.widgets.shared.configs.TextItemConfig

/**
 * The defaults for titleObject and showPadding apply only when a Kotlin caller leaves them out;
 * the parcel constructor passes every argument, so a parcelled null stays null.
 */
data class GenericRewardWidgetData(
    @SerializedName("title_object")
    val titleObject: TextItemConfig? = null,
    @SerializedName("show_padding")
    val showPadding: Boolean? = true,
    @SerializedName("media_type")
    val mediaType: String?,
    @SerializedName("media_data")
    val mediaData: String?,
    @SerializedName("aspect_ratio")
    val aspectRatio: Float?,

    @SerializedName("cta")
    val cta: CTA?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else TextItemConfig.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        if (parcel.readInt() == 0) null else CTA.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (titleObject == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            titleObject.writeToParcel(parcel, flags)
        }
        if (showPadding == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (showPadding) 1 else 0)
        }
        parcel.writeString(mediaType)
        parcel.writeString(mediaData)
        if (aspectRatio == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(aspectRatio)
        }
        if (cta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cta.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GenericRewardWidgetData> {
        override fun createFromParcel(parcel: Parcel): GenericRewardWidgetData {
            return GenericRewardWidgetData(parcel)
        }

        override fun newArray(size: Int): Array<GenericRewardWidgetData?> {
            return arrayOfNulls(size)
        }
    }
}
