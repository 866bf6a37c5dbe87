/*
 * Carries the redesigned policy list and the dropdown flag used by HotelRestrictionsV2Config. They
 * are parcelled as a dropdown int, a list presence flag, the size, then each item. Items go
 * through writeParcelable, which records each item's class and its null state, so no separate flag
 * per item is needed, unlike the notes list in HotelRestrictionsDataConfig.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class HotelRestrictionsV2DataConfig(
        @field:SerializedName("show_dropdown")
        val dropdown: Boolean = false,
        @field:SerializedName("hotel_redesigned_policy_data")
        val policies: List<PolicyItems?>?,

) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (dropdown) 1 else 0)
        if (policies != null) {
            parcel.writeInt(1)
            parcel.writeInt(policies.size)
            for (policy in policies) {
                parcel.writeParcelable(policy, flags)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<HotelRestrictionsV2DataConfig> {
        override fun createFromParcel(`in`: Parcel): HotelRestrictionsV2DataConfig {
            return HotelRestrictionsV2DataConfig(
                    dropdown = `in`.readInt() != 0,
                    policies = if (`in`.readInt() != 0) {
                        val policy: MutableList<PolicyItems?> = mutableListOf()
                        var n = `in`.readInt()
                        while (n != 0) {
                            // readParcelable needs a class loader to resolve the class name that
                            // writeParcelable recorded, and here it uses this class's loader. The
                            // loop reads exactly the count that was written.
                            policy.add(`in`.readParcelable(HotelRestrictionsV2DataConfig::class.java.classLoader))
                            n--
                        }
                        policy
                    } else {
                        null
                    }

            )
        }

        override fun newArray(size: Int): Array<HotelRestrictionsV2DataConfig?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HotelRestrictionsV2DataConfig> = Creator()
    }
}
