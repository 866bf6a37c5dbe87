/*
 * Holds a payload string and a transaction id read from the JSON keys "payload" and
 * "transaction_id", and passes them through an Android Parcel as two strings written and read in
 * the same fixed order.
 */
package com.lormevan.consumer.api.model

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.api.model.BaseModel
import com.google.gson.annotations.SerializedName

data class SDKData(@SerializedName("payload") val payload:String?,
                   @SerializedName("transaction_id") val transactionId:String?) : BaseModel(), Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Either string may be null; Parcel.writeString records the null, so the matching
        // readString returns null again.
        out.writeString(payload)
        out.writeString(transactionId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SDKData> {
            override fun createFromParcel(parcel: Parcel): SDKData {
                return SDKData(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<SDKData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
