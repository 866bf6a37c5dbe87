/*
 * Supplies a header title and a numeric anchor id through the HeaderAnchorable interface, giving
 * the id as its decimal string, and parcels both fields with the id first and the title second.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable

import com.lormevan.consumer.hotel_v2.model.common.HeaderAnchorable

import com.google.gson.annotations.SerializedName

data class HeaderAnchorModel(
    @SerializedName("anchor_id")
    val id: Int,
    val title: String
) : HeaderAnchorable, Parcelable  {

    override fun getHeaderText(): String = title

    override fun getStringId(): String = id.toString()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<HeaderAnchorModel> {
        override fun createFromParcel(parcel: Parcel): HeaderAnchorModel {
            // The title is non-null in the constructor, so a parcel whose string reads back null
            // throws a NullPointerException here.
            return HeaderAnchorModel(parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<HeaderAnchorModel?> {
            return arrayOfNulls(size)
        }
    }
}
