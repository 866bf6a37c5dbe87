/*
 * Describes a request attached to a call-to-action: a URL, a type and an optional CTARequestBody,
 * read from JSON via Gson and passed between components as a Parcelable. The body is written
 * inline after a 0/1 presence flag, so CTAData can write and read a whole request tree in one pass
 * over the parcel.
 */
package com.lormevan.consumer.hotel_v2.model.common

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CTARequest(
    @SerializedName(value = "url")
    val url: String? = null,

    @SerializedName(value = "type")
    val type: String? = null,

    @SerializedName(value = "body")
    val body: CTARequestBody? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<CTARequest> {
        override fun createFromParcel(parcel: Parcel): CTARequest {
            // Mirrors writeToParcel: url, then type, then the flag. Only a flag of 1 hands the
            // parcel to CTARequestBody.CREATOR, which goes on reading from the current position.
            return CTARequest(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else CTARequestBody.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<CTARequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(type)
        if (body == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            body.writeToParcel(parcel, flags)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CTARequest) return false

        if (url != other.url) return false
        if (type != other.type) return false
        if (body != other.body) return false

        return true
    }

    override fun hashCode(): Int {
        var result = url?.hashCode() ?: 0
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (body?.hashCode() ?: 0)
        return result
    }
}
