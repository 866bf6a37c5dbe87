/*
 * Carries the title and MrcData of a widget that reports its kind as hotel_mrc. It parcels itself
 * by writing the title, then a 0 or 1 flag, then the MrcData only when the flag is 1. The Parcel
 * constructor reads these back in that same order through MrcData.CREATOR.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.hotel_v2.model.common.Anchorable
import com.google.gson.annotations.SerializedName

data class HotelMrcConfig(
        @SerializedName("title") val title: String? = null,
        @SerializedName("data") val data: MrcData? = null
): OyoWidgetConfig(), Anchorable {

    constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else MrcData.CREATOR.createFromParcel(parcel)) {
    }

    override fun getType(): String? = "hotel_mrc"

    override fun getTypeInt(): Int = 174

    /**
     * The anchor id is the string form of the inherited id.
     */
    override fun getStringId(): String = id.toString()

    /**
     * Only title and data are compared here and in hashCode; inherited state such as id takes no
     * part.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HotelMrcConfig) return false

        if (title != other.title) return false
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        val mrcData = data
        if (mrcData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            mrcData.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable lookup
     * expects.
     */
    companion object CREATOR : Parcelable.Creator<HotelMrcConfig> {
        override fun createFromParcel(parcel: Parcel): HotelMrcConfig {
            return HotelMrcConfig(parcel)
        }

        override fun newArray(size: Int): Array<HotelMrcConfig?> {
            return arrayOfNulls(size)
        }
    }

}
