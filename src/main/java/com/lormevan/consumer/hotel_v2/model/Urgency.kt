/*
 * Holds nine optional strings and one optional Boolean filled by Gson from the annotated JSON
 * keys, and flattens them into an Android Parcel so the object can be passed between components.
 * writeToParcel emits the fields in constructor order, and CREATOR.createFromParcel reads them
 * back by position. The two sequences must stay in step whenever a field is added or moved, or
 * every later field would be read from the wrong slot.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Urgency(
    @SerializedName("type")
    val type: String?,
    @SerializedName("rating_count")
    val title: String?,
    @SerializedName("title_color")
    val primaryColor: String?,
    @SerializedName("title")
    val primaryText: String?,
    @SerializedName("subtitle_color")
    val secondaryColor: String?,
    @SerializedName("subtitle")
    val secondaryText: String?,
    @SerializedName("icon_title")
    val leftIcon: String?,
    @SerializedName("icon_subtitle")
    val rightIcon: String?,
    @SerializedName("hint_text")
    val description: String?,
    @SerializedName("is_border")
    val border: Boolean?,
    @SerializedName("background_color")
    val backgroundColor: String?) : Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(title)
        parcel.writeString(primaryColor)
        parcel.writeString(primaryText)
        parcel.writeString(secondaryColor)
        parcel.writeString(secondaryText)
        parcel.writeString(leftIcon)
        parcel.writeString(rightIcon)
        parcel.writeString(description)
        // presence flag, followed by the value only when present
        if(border==null)
            parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            // The Boolean is stored as an int, 1 for true and 0 for false. For example, border =
            // true writes 1 then 1, while null writes only 0.
            parcel.writeInt(if(border) 1 else 0)
        }
        parcel.writeString(backgroundColor)

    }


    companion object{
        @JvmField val CREATOR=object:Parcelable.Creator<Urgency>{
            override fun createFromParcel(parcel: Parcel): Urgency {
                // The second readInt runs only when the flag was nonzero, which mirrors the write
                // side. A flag of 0 gives null and consumes no value, 1 then 0 gives false, and 1
                // then 1 gives true.
                return Urgency(
                    parcel.readString(),parcel.readString(),parcel.readString(),
                    parcel.readString(),parcel.readString(),parcel.readString(),
                    parcel.readString(),parcel.readString(),parcel.readString(),
                    if(parcel.readInt()==0) null else if(parcel.readInt()==0) false else true,
                    parcel.readString())
                }

            override fun newArray(size: Int): Array<Urgency?> {
                return arrayOfNulls(size)
            }
        }
    }
}
