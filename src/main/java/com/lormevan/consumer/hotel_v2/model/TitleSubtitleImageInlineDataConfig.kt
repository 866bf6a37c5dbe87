/*
 * Carries the content of an inline row, which Gson maps from JSON: a title and a subtitle, each
 * with an optional size and colour, an image URL with an optional size, and an optional CTA.
 * writeToParcel flattens the fields in declaration order and writes a 0/1 presence flag before
 * each nullable Int and before the CTA. The Parcel constructor reads that same sequence back. The
 * two must change together, since any mismatch shifts every later read.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.hotel_v2.model.common.CTA

/**
 * cta has no default value, so Kotlin callers must pass it explicitly even though it may be null.
 */
data class TitleSubtitleImageInlineDataConfig(@SerializedName("title")
                                               val title: String? = null,
                                               @SerializedName("title_size")
                                               val titleSize: Int? = null,
                                               @SerializedName("title_color")
                                               val title_color: String? = null,
                                               @SerializedName("subtitle")
                                               val subtitle: String? = null,
                                               @SerializedName("subtitle_size")
                                               val subtitleSize: Int? = null,
                                               @SerializedName("subtitle_color")
                                               val subtitle_color: String? = null,
                                               @SerializedName("image_url")
                                               val image_url: String? = null,
                                               @SerializedName("image_size")
                                               val imageSize: Int? = null,
                                               @SerializedName("cta")
                                               val cta: CTA?) : Parcelable {
    /**
     * Arguments are evaluated left to right, so each if reads its flag exactly where writeToParcel
     * wrote it. With a titleSize of 18, the stream begins title, 1, 18, title_color.
     */
    protected constructor(`in`: Parcel) : this(`in`.readString(),
            if (`in`.readInt() == 0) null else `in`.readInt(), `in`.readString(), `in`.readString(),
            if (`in`.readInt() == 0) null else `in`.readInt(), `in`.readString(), `in`.readString(),
            if (`in`.readInt() == 0) null else `in`.readInt(),
            if (`in`.readInt() != 0) CTA.CREATOR.createFromParcel(`in`) else null) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        if (titleSize == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(titleSize)
        }
        dest.writeString(title_color)
        dest.writeString(subtitle)
        if (subtitleSize == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(subtitleSize)
        }
        dest.writeString(subtitle_color)
        dest.writeString(image_url)
        if (imageSize == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(imageSize)
        }
        // After the flag, the CTA writes its own fields and reuses the flags value passed in here.
        if (cta == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            cta.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TitleSubtitleImageInlineDataConfig> = object : Parcelable.Creator<TitleSubtitleImageInlineDataConfig> {
            override fun createFromParcel(source: Parcel): TitleSubtitleImageInlineDataConfig {
                return TitleSubtitleImageInlineDataConfig(source)
            }

            override fun newArray(size: Int): Array<TitleSubtitleImageInlineDataConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
