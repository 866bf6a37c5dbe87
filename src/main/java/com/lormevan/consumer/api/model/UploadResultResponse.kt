/*
 * Holds the outcome of an upload: a success flag, a message and a url. writeToParcel writes them
 * in the order that createFromParcel reads them back.
 */
package com.lormevan.consumer.api.model

import android.os.Parcel
import android.os.Parcelable

data class UploadResultResponse (
    val success: Boolean?,
    val message: String?,
    val url: String?
): Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Copying the property to a local lets the null check smart-cast it to Boolean.
        val success = this.success
        if (success == null) {
            out.writeInt(0)
        } else {
            // A present Boolean takes two ints: flag 1, then 1 for true or 0 for false. A null
            // Boolean takes a single int, 0.
            out.writeInt(1)
            out.writeInt(if (success) 1 else 0)
        }
        out.writeString(this.message)
        out.writeString(this.url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UploadResultResponse> = object : Parcelable.Creator<UploadResultResponse> {

            override fun createFromParcel(parcel: Parcel): UploadResultResponse {
                return UploadResultResponse(
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        // Any nonzero int reads back as true.
                        parcel.readInt() != 0
                    },
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<UploadResultResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
