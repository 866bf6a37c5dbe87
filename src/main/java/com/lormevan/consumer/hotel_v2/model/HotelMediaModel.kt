/*
 * Holds one hotel media entry: its id, full and thumbnail URLs, media type and room category name.
 * Gson fills it from JSON using the serialized field names, and it moves between Android
 * components as a Parcelable. writeToParcel writes the five strings in a fixed order, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same order, so the two must
 * change together. equals and hashCode are written by hand and cover the same four fields, so
 * equal objects get equal hashes.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import unnamed.EqualityUtils

data class HotelMediaModel(
        @field:SerializedName("id") var id: String? = null,
        @field:SerializedName("url") var url: String? = null,
        @field:SerializedName("thumbnail_url") var thumbnailUrl: String? = null,
        @field:SerializedName("media_type") var mediaType: String? = null,
        @field:SerializedName("room_category_name") val roomCategoryName: String? = null
) : Parcelable {

    /**
     * String values that the media_type field is expected to carry; the annotation exists only in
     * source, and nothing in this class checks mediaType against them.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class HotelMediaType {
        companion object {
            const val VIDEO = "video"
            const val IMAGE = "image"
            const val IMAGE_360 = "image-360"
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        dest.writeString(this.url)
        dest.writeString(this.thumbnailUrl)
        dest.writeString(this.mediaType)
        dest.writeString(this.roomCategoryName)
    }

    // roomCategoryName is left out of equals and hashCode
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        val that = other as HotelMediaModel?

        if (!EqualityUtils.areEqual(id, that!!.id)) return false
        if (!EqualityUtils.areEqual(url, that.url)) return false
        if (!EqualityUtils.areEqual(thumbnailUrl, that.thumbnailUrl)) return false
        return EqualityUtils.areEqual(mediaType, that.mediaType)

    }

    override fun hashCode(): Int {
        var result = if (id != null) id!!.hashCode() else 0
        result = 31 * result + (if (url != null) url!!.hashCode() else 0)
        result = 31 * result + if (thumbnailUrl != null) thumbnailUrl!!.hashCode() else 0
        result = 31 * result + if (mediaType != null) mediaType!!.hashCode() else 0
        return result
    }

    /**
     * Each readString consumes the next string in the parcel, so the argument order must mirror
     * the write order in writeToParcel.
     */
    protected constructor(`in`: Parcel) : this(`in`.readString(), `in`.readString(), `in`.readString(), `in`.readString(), `in`.readString()) {}

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<HotelMediaModel> = object : Parcelable.Creator<HotelMediaModel> {
            override fun createFromParcel(source: Parcel): HotelMediaModel {
                return HotelMediaModel(source)
            }

            override fun newArray(size: Int): Array<HotelMediaModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
