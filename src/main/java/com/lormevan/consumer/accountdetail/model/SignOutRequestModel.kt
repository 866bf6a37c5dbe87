/*
 * Holds the device, location and version values for a sign-out request. Gson maps deviceId and
 * magicAbDisable to snake_case JSON keys, and the other fields keep their own names. The object is
 * flattened into a parcel one field at a time, and CREATOR rebuilds it by reading the fields in
 * the same order.
 */
package com.lormevan.consumer.accountdetail.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel

data class SignOutRequestModel(
    val idfa: String?,
    val lat: Double,
    val lon: Double,

    @SerializedName("device_id")
    val deviceId: String,
    @SerializedName("magik_ab_disable")
    val magicAbDisable: Boolean,
    val version: String?
) : BaseModel(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(idfa)
        parcel.writeDouble(lat)
        parcel.writeDouble(lon)
        parcel.writeString(deviceId)
        // The flag is stored as an int, 1 for true and 0 for false, and createFromParcel turns any
        // nonzero int back into true.
        parcel.writeInt(if (magicAbDisable) 1 else 0)
        parcel.writeString(version)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SignOutRequestModel> {
        override fun createFromParcel(parcel: Parcel): SignOutRequestModel {
            // deviceId is non-null, so if the parcel yields null at that position, the !! throws
            // instead of building a model.
            return SignOutRequestModel(
                parcel.readString(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SignOutRequestModel?> {
            return arrayOfNulls(size)
        }
    }
}
