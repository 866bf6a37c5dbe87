/*
 * Describes text styling and content lines: an optional size, a colour string and a list of
 * strings, read by Gson and made Parcelable.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Conditions(
    @SerializedName("text_size")
    val textSize: Int? = null,
    @SerializedName("text_color")
    val textColor: String? = null,
    @SerializedName("content")
    val contentList: ArrayList<String>? = null,
) : Parcelable {
    /**
     * The nullable Int is stored as a 0/1 flag, followed by the value only when the flag is 1; for
     * textSize 14 the parcel holds 1, 14, then the colour and the string list.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.createStringArrayList()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (textSize == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(textSize)
        }
        parcel.writeString(textColor)
        parcel.writeStringList(contentList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Conditions> {
        override fun createFromParcel(parcel: Parcel): Conditions {
            return Conditions(parcel)
        }

        override fun newArray(size: Int): Array<Conditions?> {
            return arrayOfNulls(size)
        }
    }

}
