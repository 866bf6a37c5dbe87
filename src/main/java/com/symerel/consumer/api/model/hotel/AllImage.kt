/*
 * Image category with its display name and image list, made Parcelable to pass between Android
 * components. writeToParcel writes category, categoryName, then the list, and the Parcel
 * constructor reads them back in that order, so both sides must change together.
 */
package com.symerel.consumer.api.model.hotel

import android.os.Parcel
import android.os.Parcelable

data class AllImage(val category:String?=null, val categoryName:String?=null, val imagesList: List<Image>?=null):Parcelable{
    /**
     * The list is rebuilt through Image's companion creator; a null list written by writeTypedList
     * reads back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.createTypedArrayList(Image)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(category)
        parcel.writeString(categoryName)
        parcel.writeTypedList(imagesList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AllImage> {
        override fun createFromParcel(parcel: Parcel): AllImage {
            return AllImage(parcel)
        }

        override fun newArray(size: Int): Array<AllImage?> {
            return arrayOfNulls(size)
        }
    }

}
