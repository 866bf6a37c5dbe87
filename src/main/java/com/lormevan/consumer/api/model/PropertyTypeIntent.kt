/*
 * Carries one nullable name through an Android Parcel: writeToParcel stores it as a single string
 * and the CREATOR companion reads it back into a new instance.
 */
package com.lormevan.consumer.api.model

import android.os.Parcel
import android.os.Parcelable

import com.lormevan.consumer.core.api.model.BaseModel

data class PropertyTypeIntent(
    val name: String?
) : BaseModel(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so it appears as the static field the platform looks up when rebuilding
     * instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<PropertyTypeIntent> {
        override fun createFromParcel(parcel: Parcel): PropertyTypeIntent {
            return PropertyTypeIntent(parcel.readString())
        }

        override fun newArray(size: Int): Array<PropertyTypeIntent?> {
            return arrayOfNulls(size)
        }
    }
}
