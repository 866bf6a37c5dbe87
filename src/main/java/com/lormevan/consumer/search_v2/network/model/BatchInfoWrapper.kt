/*
 * Wraps an optional BatchInfo under the JSON key data and parcels it as an int presence flag,
 * followed by BatchInfo's own fields when data is non-null.
 */
package com.lormevan.consumer.search_v2.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BatchInfoWrapper(
        @SerializedName("data") val data: BatchInfo?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BatchInfoWrapper?> = object : Parcelable.Creator<BatchInfoWrapper?> {
            override fun createFromParcel(`in`: Parcel): BatchInfoWrapper? {
                // A flag of 0 gives a wrapper whose data is null. Any other value hands the rest
                // of the stream to BatchInfo.CREATOR.
                return BatchInfoWrapper(
                        if (`in`.readInt() === 0) null else BatchInfo.CREATOR.createFromParcel(`in`)
                )
            }

            override fun newArray(size: Int): Array<BatchInfoWrapper?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            data.writeToParcel(dest, flags)
        }
    }

}
