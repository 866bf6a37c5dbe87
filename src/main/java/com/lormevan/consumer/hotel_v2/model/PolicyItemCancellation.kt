/*
 * A policy item reported by getType as "tree_display", carrying a title and a list of TreeData
 * parcelled as the title, a presence flag, a count, then each entry. The count lets
 * createFromParcel call TreeData.CREATOR exactly that many times, so the reader consumes exactly
 * what writeToParcel produced.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PolicyItemCancellation(
        @SerializedName("title") val title: String?,
        @SerializedName("data") val cancellationData: List<TreeData>?) : PolicyItems() {
    override fun describeContents(): Int {
        return 0
    }

    override fun getType(): String? {
        return "tree_display"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        // A null list writes only a 0 flag; an empty list writes 1 and a count of 0, and both come
        // back as they were.
        if (cancellationData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            val size = cancellationData.size
            dest.writeInt(size)
            for (treeDataicoData in cancellationData) {
                treeDataicoData.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<PolicyItemCancellation> {
        override fun createFromParcel(parcel: Parcel): PolicyItemCancellation {
            var list: MutableList<TreeData>? = null
            val title = parcel.readString()
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                list = ArrayList()
                // Each TreeData reads its own fields from the current parcel position, so entries
                // must be read in the order they were written.
                for (i in 0 until size) {
                    list.add(TreeData.CREATOR.createFromParcel(parcel))
                }
            }
            return PolicyItemCancellation(
                    title,
                    list
            )
        }

        override fun newArray(size: Int): Array<PolicyItemCancellation?> {
            return arrayOfNulls(size)
        }
    }
}
