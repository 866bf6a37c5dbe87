/*
 * Holds the icon code, title and colour for an icon, filled by Gson and parceled in field order.
 * iconCode is a non-null Int, so it is written as a plain int with no presence marker.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RightIcon (
        @SerializedName("icon_code") val iconCode:Int=0,
        @SerializedName("title") val title:String?,
        @SerializedName("icon_color") val iconColor:String?):Parcelable{
    companion object {
        @JvmField
        val CREATOR:
                Parcelable.Creator<RightIcon> = object : Parcelable.Creator<RightIcon> {

            override fun createFromParcel(source: Parcel): RightIcon = RightIcon(source)

            override fun newArray(size: Int): Array<RightIcon?> = arrayOfNulls(size)
        }
    }

    /**
     * The reads use named arguments but still run in the listed order, which must match
     * writeToParcel: the int, then title, then colour.
     */
    protected constructor(source: Parcel) : this(
            iconCode = source.readInt(),
            title= source.readString(),
            iconColor=source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(iconCode)
        dest.writeString(title)
        dest.writeString(iconColor)
    }

    override fun describeContents(): Int  = 0;

}
