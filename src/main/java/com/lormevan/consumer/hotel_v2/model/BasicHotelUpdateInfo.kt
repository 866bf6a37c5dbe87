/*
 * Holds a JsonObject body and optional booking user info; extends BaseModel and implements Parcelable.
 * The body goes through writeValue and readValue, which write their own type tag. The user info
 * uses a presence flag followed by BookingUserInfo's own parcel layout. The reader consumes these
 * in the same order they are written.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.api.model.BaseModel
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class BasicHotelUpdateInfo(
        @SerializedName("body") var body: JsonObject?,
        @SerializedName("user_info") var bookingUserInfo: BookingUserInfo? = null
) : BaseModel(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(body)
        // A 1/0 presence flag precedes the user info.
        val bookingUserInfo = this.bookingUserInfo
        if (bookingUserInfo != null) {
            parcel.writeInt(1)
            bookingUserInfo.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BasicHotelUpdateInfo> {
        override fun createFromParcel(parcel: Parcel): BasicHotelUpdateInfo {
            // The body is read with JsonObject's class loader and cast to JsonObject?, so a null body written by
            // writeValue comes back as null.
            return BasicHotelUpdateInfo(
                    parcel.readValue(JsonObject::class.java.classLoader) as JsonObject?,
                    if (parcel.readInt() != 0) BookingUserInfo.CREATOR.createFromParcel(parcel) else null)
        }

        override fun newArray(size: Int): Array<BasicHotelUpdateInfo?> {
            return arrayOfNulls(size)
        }
    }

}
