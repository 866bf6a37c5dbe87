/*
 * Pairs a URL with a Gson JSON object body so the two can travel as a Parcelable. The url string
 * is written first and the body second, and the Parcel constructor reads them back in that same
 * order.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import unnamed.JsonNodeParcelHelper
import com.google.gson.JsonObject

data class RequestUrlBody(var url: String?, var body: JsonObject?) : Parcelable {
    /**
     * The cast throws if the helper returns a JSON node that is not an object.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        JsonNodeParcelHelper.read(parcel) as JsonObject?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        // The body goes through JsonNodeParcelHelper, so reading it needs
        // JsonNodeParcelHelper.read and a cast back to JsonObject.
        JsonNodeParcelHelper.write(body, parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RequestUrlBody> {
        override fun createFromParcel(parcel: Parcel): RequestUrlBody {
            return RequestUrlBody(parcel)
        }

        override fun newArray(size: Int): Array<RequestUrlBody?> {
            return arrayOfNulls(size)
        }
    }
}
