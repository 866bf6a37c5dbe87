/*
 * Holds one card BIN value with the message to show when it fails, and parcels both as strings.
 */
package com.lormevan.consumer.api.model

import android.os.Parcel
import android.os.Parcelable

import com.lormevan.consumer.core.api.model.BaseModel

import com.google.gson.annotations.SerializedName

data class BinValidation(

    @SerializedName("bin") val bin: String?,
    @SerializedName("failure_message") val failureMessage: String?
) : BaseModel(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // No presence flags are needed because Parcel.writeString records null itself and
        // readString gives it back, so both nullable fields round-trip. bin is always written and
        // read first.
        parcel.writeString(bin)
        parcel.writeString(failureMessage)
    }

    override fun describeContents(): Int {
        return 0
    }

    @Suppress("UNCHECKED_CAST")
    class Creator : Parcelable.Creator<BinValidation> {

        override fun createFromParcel(parcel: Parcel): BinValidation {
            return BinValidation(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BinValidation?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BinValidation> = Creator()
    }

}
