/*
 * Carries a key and an encryption version string from JSON, and moves them through a Parcel as two
 * strings written and read in the same order.
 */
package com.lormevan.consumer.api.model

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.api.model.BaseModel
import com.google.gson.annotations.SerializedName

data class PaymentCardEncryptionDetails(
    @SerializedName("key")
    val key: String?,
    @SerializedName("encryption_version")
    val encryptionVersion: String?
) : BaseModel(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(encryptionVersion)
    }

    override fun describeContents(): Int {
        // No file descriptors are written, so no content flags are reported.
        return 0
    }

    class Creator : Parcelable.Creator<PaymentCardEncryptionDetails> {
        override fun createFromParcel(parcel: Parcel): PaymentCardEncryptionDetails {
            // Reads key first, then encryptionVersion, matching writeToParcel; a null written for
            // either comes back as null.
            return PaymentCardEncryptionDetails(
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<PaymentCardEncryptionDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentCardEncryptionDetails> = Creator()
    }
}
