/*
 * Wraps one optional BookingDetails under the JSON key booking and makes it Parcelable.
 * writeToParcel and the Parcel constructor use a single int as a presence flag: 0 means null, and
 * 1 means the BookingDetails fields follow.
 */
package com.lormevan.consumer.booking.model.api

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.api.model.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * Request body for the Bff Estimate request
 */
data class BffEstimateRequestBody(
    @SerializedName("booking")
    val booking: BookingDetails?): BaseModel(), Parcelable {

    /**
     * Reads the flag before it hands off to BookingDetails.CREATOR, which mirrors writeToParcel.
     * Reading in any other order would misalign every field after it.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0)
            null
        else BookingDetails.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (booking == null) out.writeInt(0) else { out.writeInt(1); booking.writeToParcel(out, flags) }
    }

    override fun describeContents() = 0

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<BffEstimateRequestBody> = object : Parcelable.Creator<BffEstimateRequestBody> {
            override fun createFromParcel(source: Parcel): BffEstimateRequestBody {
                return BffEstimateRequestBody(source)
            }

            override fun newArray(size: Int): Array<BffEstimateRequestBody?> {
                return arrayOfNulls(size)
            }
        }
    }
}
