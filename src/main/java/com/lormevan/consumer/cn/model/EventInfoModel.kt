/*
 * Describes one event with an id, a name, a time it occurred and its properties, all nullable
 * strings, and makes it Parcelable.
 */
package com.lormevan.consumer.cn.model

import android.os.Parcel
import android.os.Parcelable

data class EventInfoModel(
    var id: String?,
    var name: String?,
    var occurredAt: String?,
    var properties: String?
) : Parcelable {
    /**
     * Reads id, name, occurredAt and properties in the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(occurredAt)
        parcel.writeString(properties)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EventInfoModel> {
        override fun createFromParcel(parcel: Parcel): EventInfoModel {
            return EventInfoModel(parcel)
        }

        /**
         * Returns an array of nulls for Android to fill with unparceled events.
         */
        override fun newArray(size: Int): Array<EventInfoModel?> {
            return arrayOfNulls(size)
        }
    }
}
