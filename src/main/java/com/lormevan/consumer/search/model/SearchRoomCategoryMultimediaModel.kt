/*
 * Pairs a room category id with its combined media list and flattens both into a Parcel. Each
 * nullable field goes out as a 0/1 flag followed by its value. The list field adds its count and
 * then its elements. createFromParcel reads the fields in exactly the order writeToParcel writes
 * them, so adding or reordering a field means changing both methods.
 */
package com.lormevan.consumer.search.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Model for the combined media of a room category
 */
data class SearchRoomCategoryMultimediaModel(
        var roomCategoryId: Int? = 0,
        @SerializedName("combined_media")
        var combinedMedia: List<SearchMultimediaModel>? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<com.lormevan.consumer.search.model.SearchRoomCategoryMultimediaModel> = object : Parcelable.Creator<com.lormevan.consumer.search.model.SearchRoomCategoryMultimediaModel> {
            override fun createFromParcel(source: Parcel): com.lormevan.consumer.search.model.SearchRoomCategoryMultimediaModel {
                // A flag of 0 restores null, so an unparcelled object can hold a null id even
                // though the constructor default is 0.
                val roomCategoryId =
                        if (source.readInt() == 0) null else source.readInt()

                val combinedMedia =
                        if (source.readInt() == 0) null else {
                            // c is the element count written by writeToParcel. Flag 1 and count 3
                            // reads three media entries in sequence.
                            val c = source.readInt()
                            val list =
                                    ArrayList<SearchMultimediaModel>(c)
                            var i = 0
                            while (i < c) {
                                // Each element is read through SearchMultimediaModel.CREATOR,
                                // matching element.writeToParcel below, because no class name is
                                // stored per element.
                                list.add(SearchMultimediaModel.CREATOR.createFromParcel(source))
                                i++
                            }
                            list
                        }

                return com.lormevan.consumer.search.model.SearchRoomCategoryMultimediaModel(
                        roomCategoryId,
                        combinedMedia
                )
            }

            override fun newArray(size: Int): Array<com.lormevan.consumer.search.model.SearchRoomCategoryMultimediaModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {
        // The id's flag and value are written before the media list because the reader takes the
        // id first.
        roomCategoryId.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(it)
            }
        }

        combinedMedia.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Writing the size first lets the reader size its ArrayList and know where the
                // list ends.
                writeInt(it.size)
                for (element in it) {
                    element.writeToParcel(dest, flags)
                }
            }
        }
    }
}
