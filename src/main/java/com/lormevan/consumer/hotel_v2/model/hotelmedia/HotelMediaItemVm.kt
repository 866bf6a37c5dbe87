/*
 * Holds one hotel media entry as mutable nullable fields that can be carried through an Android
 * Parcel and compared when a list is diffed. writeToParcel and CREATOR must handle the fields in
 * the same order, or values land in the wrong properties. Equality and hashing both leave out
 * roomCategoryName. As a result, DIFF_CALLBACK sees two items that differ only in roomCategoryName
 * as having the same contents. getStringId returns tagId as the anchor string.
 */
package com.lormevan.consumer.hotel_v2.model.hotelmedia

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import com.lormevan.consumer.hotel_v2.model.common.Anchorable

data class HotelMediaItemVm(
    var mediaId: String? = null,
    var url: String? = null,
    var thumbnailUrl: String? = null,
    var mediaType: String? = null,
    var tagId: String? = null,
    var tagText: String? = null,
    var tagDescText: String? = null,
    var isTagMedia: Boolean = false,
    var roomCategoryName: String? = null,

) : Anchorable, Parcelable {

    /**
     * A null tagId becomes the empty string, so every untagged item reports the same anchor id.
     */
    override fun getStringId(): String = tagId ?: ""

    // roomCategoryName is not part of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes rather than using an is-check means an instance of any
        // subclass never equals a plain HotelMediaItemVm.
        if (javaClass != other?.javaClass) return false

        other as HotelMediaItemVm

        if (mediaId != other.mediaId) return false
        if (url != other.url) return false
        if (thumbnailUrl != other.thumbnailUrl) return false
        if (mediaType != other.mediaType) return false
        if (tagId != other.tagId) return false
        if (tagText != other.tagText) return false
        if (tagDescText != other.tagDescText) return false

        return isTagMedia == other.isTagMedia
    }

    /**
     * Mixes exactly the eight fields that equals compares, multiplying by 31 at each step, so
     * objects that are equal always hash alike; null fields contribute 0.
     */
    override fun hashCode(): Int {
        var result = mediaId?.hashCode() ?: 0
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (thumbnailUrl?.hashCode() ?: 0)
        result = 31 * result + (mediaType?.hashCode() ?: 0)
        result = 31 * result + (tagId?.hashCode() ?: 0)
        result = 31 * result + (tagText?.hashCode() ?: 0)
        result = 31 * result + (tagDescText?.hashCode() ?: 0)
        result = 31 * result + isTagMedia.hashCode()
        return result
    }

    /**
     * The write order (seven strings, then the boolean as an int 1 or 0, then roomCategoryName) is
     * the read order that createFromParcel depends on.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mediaId)
        parcel.writeString(url)
        parcel.writeString(thumbnailUrl)
        parcel.writeString(mediaType)
        parcel.writeString(tagId)
        parcel.writeString(tagText)
        parcel.writeString(tagDescText)
        parcel.writeInt(if (isTagMedia) 1 else 0)
        parcel.writeString(roomCategoryName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Declared as var, so anything can reassign the callback shared by all users of this
         * companion.
         */
        var DIFF_CALLBACK: DiffUtil.ItemCallback<HotelMediaItemVm> = object : DiffUtil.ItemCallback<HotelMediaItemVm>() {
            override fun areItemsTheSame(
                oldItem: HotelMediaItemVm,
                newItem: HotelMediaItemVm
            ): Boolean {
                // Identity rests only on mediaId, and two null mediaIds count as equal, so all
                // items without an id match one another.
                return oldItem.mediaId.equals(newItem.mediaId)
            }

            override fun areContentsTheSame(
                oldItem: HotelMediaItemVm,
                newItem: HotelMediaItemVm
            ): Boolean {
                // Goes through the overridden equals, so a change only in roomCategoryName does
                // not mark the contents as changed.
                return oldItem == newItem
            }
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<HotelMediaItemVm> {
            override fun createFromParcel(parcel: Parcel): HotelMediaItemVm {
                // Arguments follow the constructor order; readInt() != 0 turns the written 1 or 0
                // back into isTagMedia.
                return HotelMediaItemVm(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<HotelMediaItemVm?> {
                // Returns nullable slots to be filled by the Parcelable framework.
                return arrayOfNulls(size)
            }
        }
    }
}
