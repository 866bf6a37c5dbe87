/*
 * Carries an icon, text and distance string for one place and parcels them as three strings.
 * createFromParcel reads them back in the same order, so reordering either side would swap fields.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable

data class PlaceItemData(var icon: String? = null,
                         var text: String? = null,
                         var distance: String? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(icon)
        dest.writeString(text)
        dest.writeString(distance)
    }

    companion object CREATOR : Parcelable.Creator<PlaceItemData> {
        override fun createFromParcel(parcel: Parcel): PlaceItemData {
            // Arguments are read in write order: icon, text, distance.
            return PlaceItemData(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<PlaceItemData?> {
            return arrayOfNulls(size)
        }
    }
}
