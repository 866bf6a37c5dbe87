/*
 * Describes one search media entry, a URL with thumbnail and type, plus playback state: seek
 * position, hotel id and whether a thumbnail was added. It is parcelled field by field with a
 * presence flag for the nullable hotel id. A DiffUtil callback compares entries in lists. Equality
 * and hashCode use only url, thumbnailUrl and type, so two entries differing only in seek time,
 * hotel id or thumbnail flag count as equal.
 */
package com.lormevan.consumer.search.model

import android.os.Parcel
import android.os.Parcelable

import androidx.recyclerview.widget.DiffUtil

import com.google.gson.annotations.SerializedName

data class SearchMultimediaModel(
    @SerializedName("url") var url: String? = null,
    @SerializedName("thumbnail_url") var thumbnailUrl: String? = null,
    @SerializedName("type") var type: String? = null,
    var seekTime: Long = 0L,
    var hotelId: Int? = 0,
    var isThumbnailAdded: Boolean = false
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchMultimediaModel> = object : Parcelable.Creator<SearchMultimediaModel> {
            override fun createFromParcel(parcel: Parcel): SearchMultimediaModel {
                // Arguments are read left to right in the order writeToParcel writes them, with
                // the hotel id read only when its preceding flag is non-zero.
                return SearchMultimediaModel(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<SearchMultimediaModel?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Lets a list adapter match entries by URL and then decide whether to rebind them.
         */
        var DIFF_CALLBACK: DiffUtil.ItemCallback<SearchMultimediaModel> =
            object : DiffUtil.ItemCallback<SearchMultimediaModel>() {
                // Uses the nullable String equals, so two entries with null URLs count as the same
                // item.
                override fun areItemsTheSame(
                    oldItem: SearchMultimediaModel,
                    newItem: SearchMultimediaModel
                ): Boolean = oldItem.url.equals(newItem.url)


                // Relies on the overridden equals, so a change only to seekTime, hotelId or
                // isThumbnailAdded is not reported as a content change.
                override fun areContentsTheSame(
                    oldItem: SearchMultimediaModel,
                    newItem: SearchMultimediaModel
                ): Boolean {
                    return oldItem == newItem
                }
            }

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(thumbnailUrl)
        parcel.writeString(type)
        parcel.writeLong(seekTime)
        // A null hotelId writes just the 0 flag, and a value such as 5 writes 1 then 5.
        parcel.writeInt(if (hotelId != null) 1 else 0)
        hotelId?.let {
            parcel.writeInt(it)
        }
        parcel.writeInt(if (isThumbnailAdded) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }


    /**
     * Deliberately limited to the three serialized fields, and it replaces the data-class equality
     * that would otherwise compare all six.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SearchMultimediaModel

        if (url != other.url) return false
        if (thumbnailUrl != other.thumbnailUrl) return false
        if (type != other.type) return false

        return true
    }

    /**
     * Combines the same three fields as equals so that equal entries hash alike, with a null field
     * contributing 0.
     */
    override fun hashCode(): Int {
        var result = url?.hashCode() ?: 0
        result = 31 * result + (thumbnailUrl?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }
}
