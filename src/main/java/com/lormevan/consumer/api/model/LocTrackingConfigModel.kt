/*
 * Wraps the optional location tracking metadata from JSON and makes it parcelable. A leading int
 * flag records presence: 0 means null, and 1 means the nested model's own fields follow. The
 * parcel constructor reads that flag and then calls LocationTrackingResModel.CREATOR directly.
 */
package com.lormevan.consumer.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.service.location.model.LocationTrackingResModel

data class LocTrackingConfigModel(
    @SerializedName("location_tracking_metadata")
    val locationTrackingResModel: LocationTrackingResModel?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<LocTrackingConfigModel> {
        override fun createFromParcel(parcel: Parcel): LocTrackingConfigModel {
            return LocTrackingConfigModel(parcel)
        }

        override fun newArray(size: Int): Array<LocTrackingConfigModel?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this(
        parcel.readInt().let {
            if (it == 0) null else LocationTrackingResModel.CREATOR.createFromParcel(parcel)
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        locationTrackingResModel.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The nested model is written inline with no class name, unlike writeParcelable.
                // Reading it back therefore depends on calling that exact CREATOR, not
                // readParcelable.
                it.writeToParcel(parcel, flags)
            }
        }
    }
}
