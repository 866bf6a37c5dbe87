/*
 * Wraps an optional list of CancellationPolicy items so it can be read from JSON by Gson and
 * carried in a Parcel. Serialization writes a presence flag, then a count, then each policy
 * through writeParcelable, and the parcel constructor reads that sequence back in the same order.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.api.model.CancellationPolicy

data class CancellationPolicyModel(
        @SerializedName("cancellation_policies")
        val cancellationPolicies: List<CancellationPolicy>? = null
) : Parcelable {
    /**
     * Each element is read with readParcelable using this class's class loader; a flag of 0 gives
     * null, while a count of 0 gives an empty ArrayList.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else {
                arrayListOf<CancellationPolicy>().also {
                    (0 until parcel.readInt()).forEach {
                        _ -> it. add(parcel.readParcelable(CancellationPolicyModel::class.java.classLoader))
                    }
                }
            }
    ) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (cancellationPolicies == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cancellationPolicies.size)
            cancellationPolicies.forEach {
                parcel.writeParcelable(it, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CancellationPolicyModel> {
        override fun createFromParcel(parcel: Parcel): CancellationPolicyModel = CancellationPolicyModel(parcel)

        override fun newArray(size: Int): Array<CancellationPolicyModel?> = arrayOfNulls(size)
    }
}
