/*
 * Wraps an optional GST detail so Gson can fill it and Android can pass it as a parcel.
 * writeToParcel writes an int flag (0 for null, 1 for present) before the nested data, and CREATOR
 * reads that flag first, so both sides must keep the same order.
 */
package com.lormevan.consumer.bookingconfirmation.model.widgets

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel

data class UserGstnRequestData(
    @SerializedName("gstn_detail")
    val userGstInfo: UserGstnData?
) : BaseModel(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (userGstInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            userGstInfo.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserGstnRequestData> {
        override fun createFromParcel(parcel: Parcel): UserGstnRequestData {
            // Reads the flag written above; on any value but 0 the nested reader takes the rest.
            return UserGstnRequestData(
                if (parcel.readInt() == 0) null else UserGstnData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<UserGstnRequestData?> {
            return arrayOfNulls(size)
        }
    }
}
