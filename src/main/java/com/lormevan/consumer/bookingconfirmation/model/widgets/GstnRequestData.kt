/*
 * Wraps a UserGstnRequestData under the JSON key booking in a BaseModel subclass that is also
 * Parcelable. It writes a presence flag followed by the nested object, and reads both back in that
 * order.
 */
package com.lormevan.consumer.bookingconfirmation.model.widgets

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel

data class GstnRequestData(
    @SerializedName("booking") val booking : UserGstnRequestData?
) : BaseModel(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A lone 0 flag stands for a missing booking, so createFromParcel skips the nested read.
        if (booking == null) {parcel.writeInt(0)} else {
            parcel.writeInt(1)
            booking.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GstnRequestData> {
        override fun createFromParcel(parcel: Parcel): GstnRequestData {
            return GstnRequestData(
              if (parcel.readInt() == 0) null else {
                  UserGstnRequestData.CREATOR.createFromParcel(parcel)
              }
            )
        }

        override fun newArray(size: Int): Array<GstnRequestData?> {
            return arrayOfNulls(size)
        }
    }

}
