/*
 * Gson model holding a title and an optional list of nullable CategoryAmenitiesData;
 * AmenitiesDetailData parcels a list of these items. The parcel layout is the title string, then a
 * presence flag and the size, then a null flag and the fields for each item, and createFromParcel
 * reads the values back in that order.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AmenitiesDetailDataModelV2(
        @field:SerializedName("title")
        val title: String?,

        @field:SerializedName("content_list")
        val contentList: List<CategoryAmenitiesData?>?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The title is written before the list flag, so reading must take the string before
        // anything else.
        dest.writeString(title)
        // For example, the list [c, null] adds 1, 2, 1, c's fields, 0 after the title, and a null
        // list adds only 0.
        contentList?.also {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { v ->
                if (v == null) dest.writeInt(0) else {
                    dest.writeInt(1)
                    v.writeToParcel(dest, flags)
                }
            }
        } ?: dest.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AmenitiesDetailDataModelV2> {
            override fun createFromParcel(source: Parcel): AmenitiesDetailDataModelV2 {
                var folderList: ArrayList<CategoryAmenitiesData?>? = null
                // The title is read first to match its position in writeToParcel.
                val title = source.readString()
                if (source.readInt() != 0) {
                    folderList = arrayListOf<CategoryAmenitiesData?>().apply {
                        repeat(source.readInt()) {
                            // A 0 flag puts null back at that position in the list.
                            add(if (source.readInt() == 0) null else CategoryAmenitiesData.CREATOR.createFromParcel(source))
                        }
                    }
                }
                return AmenitiesDetailDataModelV2(title = title, contentList = folderList)
            }

            override fun newArray(size: Int): Array<AmenitiesDetailDataModelV2?> {
                return arrayOfNulls(size)
            }
        }
    }

}
