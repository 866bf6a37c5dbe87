/*
 * Gson model that holds two optional lists, the header anchors and the category content, with
 * Parcelable written by hand. headerList is written first and contentList second. Each is written
 * as a presence flag, the size, and then its items, with no per-item null flag, so the elements
 * must be non-null. createFromParcel reads the two blocks in that same order.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AmenitiesDetailDataModel(

        @field:SerializedName("header_list")
        val headerList: List<HeaderAnchorModel>?,

        @field:SerializedName("content_list")
        val contentList: List<CategoryAmenitiesData>?,

) : Parcelable {

    /**
     * For example, two headers and a null contentList are written as 1, 2, h1's fields, h2's
     * fields, 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        headerList?.also {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { v -> v.writeToParcel(dest, flags) }
        } ?: dest.writeInt(0)
        contentList?.also {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { v -> v.writeToParcel(dest, flags) }
        } ?: dest.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AmenitiesDetailDataModel> {
            override fun createFromParcel(source: Parcel): AmenitiesDetailDataModel {
                var headerList: ArrayList<HeaderAnchorModel>? = null
                var folderList: ArrayList<CategoryAmenitiesData>? = null
                // The first flag and size read here belong to headerList; if they were read in the
                // other order, the two lists would be mixed up.
                if (source.readInt() != 0) {
                    headerList = arrayListOf<HeaderAnchorModel>().apply {
                        repeat(source.readInt()) {
                            add(HeaderAnchorModel.CREATOR.createFromParcel(source))
                        }
                    }
                }
                // folderList holds the contentList data and is passed as the second constructor
                // argument.
                if (source.readInt() != 0) {
                    folderList = arrayListOf<CategoryAmenitiesData>().apply {
                        repeat(source.readInt()) {
                            add(CategoryAmenitiesData.CREATOR.createFromParcel(source))
                        }
                    }
                }
                return AmenitiesDetailDataModel(headerList, folderList)
            }

            override fun newArray(size: Int): Array<AmenitiesDetailDataModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
