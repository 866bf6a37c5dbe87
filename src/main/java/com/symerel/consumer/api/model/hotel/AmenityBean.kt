/*
 * Amenity with a numeric id, a code and two names, made Parcelable for passing between Android
 * components. Fields go into the parcel as id, code, cnName, name, and the Parcel constructor
 * reads them in that same order.
 */
package com.symerel.consumer.api.model.hotel

import android.os.Parcel
import android.os.Parcelable

data class AmenityBean(val id: Int, val code: String? = null, val cnName: String? = null, val name: String? = null) :Parcelable {
    constructor(source:Parcel):this(
        source.readInt(),
        source.readString(),
        source.readString(),
        source.readString()
        )

    override fun writeToParcel(dest: Parcel, flags: Int) {

        dest.writeInt(id)
        dest.writeString(code)
        dest.writeString(cnName)
        dest.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup needs.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AmenityBean> = object : Parcelable.Creator<AmenityBean> {
            override fun createFromParcel(source: Parcel): AmenityBean {
                return AmenityBean(source)
            }

            override fun newArray(size: Int): Array<AmenityBean?> {
                return arrayOfNulls<AmenityBean>(size)
            }
        }
    }
}
