/*
 * Carries a payment callback's message, code, query params and extra key-value data, and flattens
 * it into a Parcel. The three strings are written as they are. The map follows as a presence flag,
 * its size, and each key followed by its value. createFromParcel reads everything back in exactly
 * that order.
 */
package com.lormevan.consumer.payament.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PaymentCallbackObject(
    @SerializedName("message")
    val message: String?,
    @SerializedName("code")
    val code: String?,
    @SerializedName("qParams")
    val params: String?,
    @SerializedName("extraData")
    val metadata: HashMap<String, String>?
) : Parcelable {

    class Creator : Parcelable.Creator<PaymentCallbackObject> {

        override fun createFromParcel(input: Parcel): PaymentCallbackObject {
            val message = input.readString()
            val code = input.readString()
            val params = input.readString()

            val metadata: HashMap<String, String>?
            val hasMap = input.readInt()
            // A flag of 1 with a size of 0 rebuilds an empty map rather than null, so empty
            // metadata and absent metadata stay distinct.
            if (hasMap != 0) {
                var mapSize = input.readInt()
                metadata = HashMap(mapSize)
                // Counts down from the written size. For two entries it reads key, value, key,
                // value and stops at zero.
                while (mapSize != 0) {
                    val key = input.readString()
                    val value = input.readString()
                    metadata[key] = value
                    mapSize--
                }
            } else {
                metadata = null
            }
            return PaymentCallbackObject(message, code, params, metadata)
        }

        override fun newArray(size: Int): Array<PaymentCallbackObject?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeString(message)
        parcel.writeString(code)
        parcel.writeString(params)
        if (metadata != null) {
            parcel.writeInt(1)
            parcel.writeInt(metadata.size)
            for ((key, value) in metadata) {
                parcel.writeString(key)
                parcel.writeString(value)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentCallbackObject> = Creator()
    }
}
