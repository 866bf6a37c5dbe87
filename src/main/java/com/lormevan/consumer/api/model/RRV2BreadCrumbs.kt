/*
 * Holds a type and url pair that Gson fills from the JSON keys named in the annotations. Both
 * values can also be passed through an Android Parcel as two strings.
 */
package com.lormevan.consumer.api.model

import android.os.Parcel
import android.os.Parcelable

import com.lormevan.consumer.core.api.model.BaseModel

import com.google.gson.annotations.SerializedName

data class RRV2BreadCrumbs(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("url")
    val url: String? = null

) : BaseModel(), Parcelable {
    /**
     * Fields are written in constructor order, type then url. createFromParcel reads them
     * positionally in the same order, so reordering either side would swap the two values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RRV2BreadCrumbs> {
        override fun createFromParcel(parcel: Parcel): RRV2BreadCrumbs {
            return RRV2BreadCrumbs(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<RRV2BreadCrumbs?> {
            return arrayOfNulls(size)
        }
    }
}
