/*
 * Carries the outcome of a contact sync call as three optional strings, which Gson maps from the
 * status, error and recordUpdated keys, and makes it Parcelable.
 */
package com.lormevan.consumer.referral.phonebook.domain.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel

data class SyncContactsResponse(@SerializedName("status") val status: String? = null,
                                @SerializedName("error") val error: String? = null,
                                @SerializedName("recordUpdated") val recordUpdated: String? = null)
    : BaseModel(), Parcelable {

    /**
     * Reads the three strings in the same order writeToParcel writes them, and each may come back
     * null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        parcel.writeString(error)
        parcel.writeString(recordUpdated)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * CREATOR is the entry point Android uses to rebuild instances and typed arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<SyncContactsResponse> {
        override fun createFromParcel(parcel: Parcel): SyncContactsResponse {
            return SyncContactsResponse(parcel)
        }

        override fun newArray(size: Int): Array<SyncContactsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
