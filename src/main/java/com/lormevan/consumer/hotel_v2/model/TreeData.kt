/*
 * Holds four optional strings filled by Gson from the annotated JSON keys, and lets the object
 * travel between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel
 * handle the fields in the same order: title, subTitle, color, text.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TreeData(
    @SerializedName("title")
    val title:String?,
    @SerializedName("sub_title")
    val subTitle: String?,
    @SerializedName("color")
    val color: String?,
    @SerializedName("text")
    val text: String?) : Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeString(color)
        parcel.writeString(text)
    }

    companion object{
        @JvmField val CREATOR=object : Parcelable.Creator<TreeData>{
            override fun createFromParcel(parcel: Parcel): TreeData {
                // Arguments are read back in exactly the order writeToParcel wrote them, and a
                // null string comes back as null.
                return TreeData(parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString())
            }

            override fun newArray(size: Int): Array<TreeData?> {
                return arrayOfNulls(size)
            }

        }
    }

}
