/*
 * Wraps one JSON value, postpaid_allowed, which is kept as a nullable string rather than a boolean
 * and is parcelled as a single string.
 */
package com.lormevan.consumer.api.model

import android.os.Parcel
import android.os.Parcelable

import com.lormevan.consumer.core.api.model.BaseModel

import com.google.gson.annotations.SerializedName

data class RRV2FilterRestrictions(
    @SerializedName("postpaid_allowed")
    val postpaidAllowed: String? = null

) : BaseModel(), Parcelable {
    /**
     * Only one string goes into the parcel, so createFromParcel must read exactly one. Adding a
     * field means changing both methods together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(postpaidAllowed)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RRV2FilterRestrictions> {
        override fun createFromParcel(parcel: Parcel): RRV2FilterRestrictions {
            return RRV2FilterRestrictions(parcel.readString())
        }

        override fun newArray(size: Int): Array<RRV2FilterRestrictions?> {
            return arrayOfNulls(size)
        }
    }
}
