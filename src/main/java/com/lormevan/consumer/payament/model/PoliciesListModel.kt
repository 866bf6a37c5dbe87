/*
 * Holds a titled list of policy groups, parsed from the title and data JSON keys, and writes it
 * into a Parcel with each PolicyModel's own parcel form nested inside the list. Writing and
 * reading follow one field order, so both sides must change together.
 */
package com.lormevan.consumer.payament.model

import android.os.Parcel
import android.os.Parcelable

import com.lormevan.consumer.core.api.model.BaseModel

import com.google.gson.annotations.SerializedName

data class PoliciesListModel(

        @SerializedName("title")
        val title: String? = null,

        @SerializedName("data")
        val policyModels: List<PolicyModel?>?
) : BaseModel(), Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(title)
            // presence flag, size, then a presence flag before each element
            if (policyModels != null) {
                writeInt(1)
                writeInt(policyModels.size)
                for (policyModel in policyModels) {
                    if (policyModel != null) {
                        writeInt(1)
                        // Writes the element inline through its own writeToParcel, with no class
                        // name, so the reader must call PolicyModel.CREATOR directly.
                        policyModel.writeToParcel(this, 0)
                    } else {
                        writeInt(0)
                    }
                }
            } else {
                writeInt(0)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PoliciesListModel> {
        override fun createFromParcel(parcel: Parcel): PoliciesListModel {
            val title = parcel.readString()
            var policyModels: ArrayList<PolicyModel?>? = null
            // A zero flag restores a null list, not an empty one; for a list [a, null] the stream
            // holds 1, 2, 1, a's fields, 0.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val list = ArrayList<PolicyModel?>(size)
                repeat(size) {
                    list.add(if (parcel.readInt() != 0) PolicyModel.CREATOR.createFromParcel(parcel) else null)
                }
                policyModels = list
            }
            return PoliciesListModel(title, policyModels)
        }

        override fun newArray(size: Int): Array<PoliciesListModel?> {
            return arrayOfNulls(size)
        }
    }
}
