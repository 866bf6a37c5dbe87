/*
 * Holds mutable optional values filled by Gson from the annotated JSON keys, all defaulting to
 * null, and flattens them into a Parcel in constructor order. CREATOR.createFromParcel reads the
 * same sequence back, so the write order and read order must match.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UrgencyMealData(
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("icon_code")
    var iconCode: Int? = null,
    @SerializedName("icon_color")
    var iconColor: String? = null,
    @SerializedName("background")
    var background: String? = null,
    @SerializedName("text_color")
    var textColor: String? = null
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // presence flag, followed by the value only when present
        if(iconCode==null)
            parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            // The non-null assertion is needed because iconCode is a var, so the null check above
            // cannot smart-cast it. An iconCode of 0 writes flag 1 and then 0, so it reads back as
            // 0, not null.
            parcel.writeInt(iconCode!!)
        }
        parcel.writeString(iconColor)
        parcel.writeString(background)
        parcel.writeString(textColor)
    }

    companion object{
        @JvmField val CREATOR=object:Parcelable.Creator<UrgencyMealData>{
            override fun createFromParcel(parcel: Parcel): UrgencyMealData {
                // The flag is read first, and the value is read only when the flag is nonzero,
                // matching the optional int written between title and iconColor.
                return UrgencyMealData(parcel.readString(), if(parcel.readInt()==0) null else parcel.readInt(),
                    parcel.readString(),parcel.readString(),parcel.readString())
            }

            override fun newArray(size: Int): Array<UrgencyMealData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
