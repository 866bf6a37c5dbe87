/*
 * Holds one titled group of cancellation policies, parsed from the title and policies JSON keys,
 * and writes it to a Parcel as the title, a presence flag, a size and then each policy. It is
 * nested inside PoliciesListModel's parcel, so its read must consume exactly what it wrote.
 */
package com.lormevan.consumer.payament.model

import android.os.Parcel
import android.os.Parcelable

import com.lormevan.consumer.api.model.CancellationPolicy
import com.lormevan.consumer.core.api.model.BaseModel

import com.google.gson.annotations.SerializedName

data class PolicyModel(

        @SerializedName("title")
        val title: String?,

        @SerializedName("policies")
        val policyEntities: List<CancellationPolicy>? = null
) : BaseModel(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(title)
            // presence flag, size, then each policy as a parcelable
            if (policyEntities != null) {
                writeInt(1)
                writeInt(policyEntities.size)
                for (policy in policyEntities) {
                    // writeParcelable records the policy's class name before its fields, so the
                    // reader can rebuild it without knowing the type in advance.
                    writeParcelable(policy, flags)
                }
            } else {
                writeInt(0)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<PolicyModel> {
        override fun createFromParcel(parcel: Parcel): PolicyModel {
            val title = parcel.readString()
            var policyEntities: ArrayList<CancellationPolicy?>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val list = ArrayList<CancellationPolicy?>(size)
                repeat(size) {
                    // PolicyModel's class loader resolves the class name that writeParcelable
                    // stored.
                    list.add(parcel.readParcelable<CancellationPolicy>(PolicyModel::class.java.classLoader))
                }
                policyEntities = list
            }
            @Suppress("UNCHECKED_CAST")
            return PolicyModel(title, policyEntities as List<CancellationPolicy>?)
        }

        override fun newArray(size: Int): Array<PolicyModel?> {
            return arrayOfNulls(size)
        }
    }
}
