/*
 * Pairs an optional deal id with optional DealMetaData, and writes a presence flag before each one
 * in the parcel. The metadata is nested inline through its own writeToParcel and CREATOR rather
 * than writeParcelable. No class name is written, so the reader must call DealMetaData.CREATOR
 * directly.
 */
package com.lormevan.consumer.search.core.request_model

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.api.model.BaseModel
import com.google.gson.annotations.SerializedName

data class DealsInfo(
        @SerializedName("deal_id") val dealId: Int?,
        @SerializedName("metadata") val metadata: DealMetaData?) : BaseModel(), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DealsInfo> = object : Parcelable.Creator<DealsInfo> {
            // The id flag and value are read before the metadata flag, matching the order in
            // writeToParcel.
            override fun createFromParcel(parcel: Parcel) = DealsInfo(
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) DealMetaData.CREATOR.createFromParcel(parcel) else null)
            override fun newArray(size: Int): Array<DealsInfo?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (dealId != null) {
            parcel.writeInt(1)
            parcel.writeInt(dealId)
        } else {
            parcel.writeInt(0)
        }

        if (metadata != null) {
            parcel.writeInt(1)
            // The metadata fields follow the 1 flag directly, and this is what
            // DealMetaData.CREATOR.createFromParcel expects to read next.
            metadata.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }
}
