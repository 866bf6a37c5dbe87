/*
 * Parcelable model carrying a single nullable string id. writeString and readString round-trip a
 * null id as null without a separate flag.
 */
package com.lormevan.consumer.api.model

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.api.model.BaseModel

data class LocationIntent(
    val id: String?
) : BaseModel(), Parcelable {

    companion object CREATOR : Parcelable.Creator<LocationIntent> {
        override fun createFromParcel(parcel: Parcel): LocationIntent {
            return LocationIntent(parcel)
        }

        override fun newArray(size: Int): Array<LocationIntent?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads back the single string that writeToParcel writes. Any field added later must be read
     * here in the same order it is written.
     */
    constructor(parcel: Parcel) : this(parcel.readString())

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
    }
}
