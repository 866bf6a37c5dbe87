/*
 * Holds an optional tag name and copies it to and from a Parcel as a single string.
 */
package com.lormevan.consumer.api.model

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.api.model.BaseModel

data class TagIntent(
    val name: String?
): BaseModel(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString encodes null itself, so the reader needs only one readString.
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TagIntent> {
        override fun createFromParcel(parcel: Parcel): TagIntent {
            return TagIntent(
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TagIntent?> {
            return arrayOfNulls(size)
        }
    }
}
